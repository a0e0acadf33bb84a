/*
 * Shows a web page whose address arrives in the launching intent's "url" extra, inside a
 * full-screen WebView. onCreate binds the view, reads the extra and then configures and loads the
 * WebView; the back key first walks the page history and only closes the activity when there is
 * none left.
 */
package com.xn.zhi.education.Study;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xn.zhi.education.R;

public class VideoWebActivity extends AppCompatActivity {
    String url;
    @BindView(R.id.video_webview)
    WebView videoWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_web);
        ButterKnife.bind(this);
        // Read once here and used only by initWebView, so it must be set before that call.
        url = getIntent().getStringExtra("url");
        Log.e("url", "zhi......." + url);
        // Needs ButterKnife.bind above, since initWebView dereferences videoWebview straight away.
        initWebView();
    }

    private void initWebView() {
        //设置支持javascript脚本
        WebSettings webSettings = videoWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置是否允许webview使用javascript开启窗口，默认为false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置WebView是否使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //对于不包含宽度信息的HTML，可以设置此选项实现页面内容全显示
        webSettings.setUseWideViewPort(true);
        //页面按屏幕宽度缩放显示
        webSettings.setLoadWithOverviewMode(true);
        //设置WebView是否使用定位
        webSettings.setGeolocationEnabled(true);
        //设置缩放工具是否显示
        webSettings.setBuiltInZoomControls(false);
        //设置渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //去除水平滚动条
        videoWebview.setHorizontalScrollBarEnabled(false);
        //垂直滚动条覆盖在内容上
        videoWebview.setVerticalScrollbarOverlay(true);
        //设置滚动条的样式
        videoWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        videoWebview.setWebChromeClient(new WebChromeClient());
        // With a plain WebViewClient set, links the page opens load inside this WebView instead of
        // being handed to another app.
        videoWebview.setWebViewClient(new WebViewClient());
        videoWebview.loadUrl(url);
    }

    /**
     * 返回键优先用于 WebView 的历史返回
     *
     * @param keyCode 按键
     * @param event   传递事件
     * @return 是否已处理该按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && videoWebview.canGoBack()) {
            // The cache mode is switched before going back and nothing restores LOAD_DEFAULT, so
            // every later load in this activity bypasses the cache.
            videoWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            videoWebview.goBack();
            return true;
        }
        // With no page history left, default handling applies and the back key closes the
        // activity.
        return super.onKeyDown(keyCode, event);
    }
}
