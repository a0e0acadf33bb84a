/*
 * Shows a web page in a WebView, taking its address from the "url" intent extra, under a
 * BaseActivity screen titled "网页". onCreate binds the view and then configures and loads it
 * through initWebView. The Back key steps back through the WebView's page history before the
 * activity handles it.
 */
package com.xn.zhi.education.Study.knowledgeAct;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.BaseActivity;

/**
 * 知识库-网页
 */
public class TextbookInfoActivity extends BaseActivity {

    @BindView(R.id.textbook_webview)
    WebView textbookWebview;

    String kebenurl = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // getStringExtra returns null when the extra is absent, and that value is passed unchanged
        // to loadUrl.
        kebenurl = getIntent().getStringExtra("url");
        Log.e("url","课本url......."+kebenurl);

        initWebView();
    }

    /**
     * Sets up JavaScript, DOM storage and fit-to-width scaling, attaches default clients, and then
     * loads the URL; the settings come first so the first page already uses them.
     */
    private void initWebView() {
        WebSettings webSettings = textbookWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // LOAD_DEFAULT uses cached resources as their HTTP headers allow; onKeyDown later switches
        // this to no-cache.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置适应Html5 //重点是这个设置
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);

        // Combined with the wide viewport, this zooms a wide page out so its full width fits on
        // the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setBuiltInZoomControls(false);//是否显示缩放机制
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        textbookWebview.setHorizontalScrollBarEnabled(false); //设置水平不显示
        textbookWebview.setVerticalScrollbarOverlay(true);    //设置垂直时候叠加
        textbookWebview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        // A default WebChromeClient lets the page use browser UI features such as JavaScript
        // dialogs.
        textbookWebview.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, links open inside this WebView instead of being handed to an
        // external browser.
        textbookWebview.setWebViewClient(new WebViewClient());

        textbookWebview.loadUrl(kebenurl);
    }


    /**
     * Supplies this screen's layout, whether to show a title, and the title text to BaseActivity.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_textbook_info;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "网页";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && textbookWebview.canGoBack()) {
            // Pages reached by going back are fetched again, not taken from the cache, and this
            // mode stays in effect for all later loads.
            textbookWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            textbookWebview.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }
}
