/*
 * Shows a local HTML page from the app's assets in a WebView. onCreateView inflates the layout and
 * binds the WebView through ButterKnife. It then sets the WebView up for a wide viewport that fits
 * the page to the screen, JavaScript, zoom with built-in controls and a single-column layout, and
 * loads the asset page. onDestroyView releases the binding.
 */
package com.xn.zhi.education.frament;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.xn.zhi.education.R;

/**
 * 平台
 */
public class PingTaiFragment extends Fragment {
    @BindView(R.id.pingtai_frg_wb)
    WebView pingtaiFrgWb;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pingtaifragment_layout, container, false);
        // The binding is what sets pingtaiFrgWb, so it must run before any of the settings calls
        // below.
        unbinder = ButterKnife.bind(this, view);
        pingtaiFrgWb.getSettings().setUseWideViewPort(true);
        //将图片调整到适合webview的大小
        pingtaiFrgWb.getSettings().setLoadWithOverviewMode(true);
        // 设置能够解析Javascript
        pingtaiFrgWb.getSettings().setJavaScriptEnabled(true);
        //这个是设置是否支持缩放
        pingtaiFrgWb.getSettings().setSupportZoom(true);
        //这个是设置是否支持按钮组件放大或者缩小
        pingtaiFrgWb.getSettings().setBuiltInZoomControls(true);
        //设置自适应屏幕，两者合用
        pingtaiFrgWb.getSettings().setUseWideViewPort(true); // 关键点
        pingtaiFrgWb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Used to decode pages that declare no charset of their own.
        pingtaiFrgWb.getSettings().setDefaultTextEncodingName("utf-8");
        pingtaiFrgWb.loadUrl("file:///android_asset/aaa.html");
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on onCreateView having set unbinder; this also nulls pingtaiFrgWb.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
