/*
 * A TabLayout whose tabs use the tablayout_item custom view, with text in tab_text and an image in
 * tab_indicator. Every constructor calls init, which registers a listener that restyles tabs as
 * they are selected or unselected. The selected tab gets bold white text, a pressed background and
 * an indicator image; an unselected tab gets light red text, the normal background and no
 * indicator. setTitle then adds one tab per title string.
 */
package com.xn.zhi.education.mine;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.xn.zhi.education.R;

import java.util.List;

public class MyTabLayout extends TabLayout {

    /**
     * Keeps the list passed to the most recent setTitle call.
     */
    private List<String> titles;

    public MyTabLayout(Context context) {
        super(context);
        init();
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * @description 初始化
     */
    private void init() {
        addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view, such as tabs added without setTitle, are left
                // unstyled.
                if (tab != null && tab.getCustomView() != null) {
                    TextView tabTv = tab.getCustomView().findViewById(R.id.tab_text);
                    tabTv.getPaint().setFakeBoldText(true);
                    tabTv.setTextColor(Color.WHITE);
                    tabTv.setBackgroundResource(R.drawable.tablayout_item_pressed);
                    ImageView indicatorIv = tab.getCustomView().findViewById(R.id.tab_indicator);
                    indicatorIv.setBackgroundResource(R.drawable.tablayout_item_indicator);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView tabTv = tab.getCustomView().findViewById(R.id.tab_text);
                    tabTv.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                    tabTv.getPaint().setFakeBoldText(false);
                    tabTv.setBackgroundResource(R.drawable.tablayout_item_normal);
                    ImageView indicatorIv = tab.getCustomView().findViewById(R.id.tab_indicator);
                    // Resource id 0 removes the indicator background.
                    indicatorIv.setBackgroundResource(0);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Appends tabs without removing existing ones, so calling it twice shows every title twice.
     * TabLayout selects the first tab added to an empty layout, and the listener registered in
     * init styles it.
     */
    public void setTitle(List<String> titles) {
        this.titles = titles;
        for (String title : this.titles) {
            TabLayout.Tab tab = newTab();
            // The custom view is inflated when it is set here, so tab_text exists before the title
            // is written.
            tab.setCustomView(R.layout.tablayout_item);

            if (tab.getCustomView() != null) {
                TextView tabTv = tab.getCustomView().findViewById(R.id.tab_text);
                tabTv.setText(title);
            }
            addTab(tab);
        }
    }

}
