/*
 * Shows an order screen with three tabs, titled All, Awaiting receipt and Awaiting review, each
 * backed by its own ThreeFragment in a ViewPager. onCreate fills the fragment and title lists at
 * matching indexes, then links the TabLayout to the pager and gives each tab a custom text view.
 * Tab selection moves the pager and restyles the text, and page swipes select the matching tab, so
 * the two stay in step. getTabView reads list_Title, so titles must be added before the tab loop
 * runs.
 */
package com.xn.zhi.education.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.OneFraPagerAdapter;
import com.xn.zhi.education.frament.ThreeFragment;
import com.xn.zhi.education.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.my_order_vp)
    ViewPager myOrderVp;

    OneFraPagerAdapter adapter;
    List<String> list = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> list_Title = new ArrayList<>();
    /**
     * Ends up holding the custom view of the last tab processed by the loop.
     */
    View childView = null;

    @Override
    public int setBaseView() {
        return R.layout.activity_my_order;
    }

    @Override
    public String setTitleText() {
        return "我的订单";
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Titles are added in the same order as the fragments, so index i names page i.
        list_Title = new ArrayList<>();
        fragmentList.add(new ThreeFragment());
        fragmentList.add(new ThreeFragment());
        fragmentList.add(new ThreeFragment());
        list_Title.add("全部");
        list_Title.add("待收货");
        list_Title.add("待评价");
        //new一个适配器
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList);
        //添加Adapter
        myOrderVp.setAdapter(pagerAdapter);
        //绑定
        tabLayout.setupWithViewPager(myOrderVp);
        //设置Tab标签
        for (int i = 0; i < list_Title.size(); i++) {
            // setupWithViewPager has already created one tab per page, so getTabAt returns a tab
            // for each of the three indexes.
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
            childView = tabLayout.getTabAt(i).getCustomView();
            // Tab 0 is the page shown at start, so its text is made white here. Its bold text and
            // pressed background are not applied until onTabSelected runs for it.
            if (i == 0) {
                TextView textView = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tab_text);
                textView.setTextColor(getResources().getColor(R.color.white));
            }
        }
        // On selection the pager moves to the tab's page and the text turns bold and white on the
        // pressed background. On unselection the text goes back to color333 with normal weight and
        // the normal background.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                myOrderVp.setCurrentItem(tab.getPosition());
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                    textView.getPaint().setFakeBoldText(true);
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.tablayout_item_pressed);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView textView = tab.getCustomView().findViewById(R.id.tab_text);
                    textView.setTextColor(getResources().getColor(R.color.color333));
                    textView.getPaint().setFakeBoldText(false);
                    textView.setBackgroundResource(R.drawable.tablayout_item_normal);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        myOrderVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe selects the matching tab, which fires onTabSelected and restyles the
                // tabs the same way a tap does.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 自定义Tab标签样式
     */
    public View getTabView(int position) {
        // Builds one tab label from tablayout_item, with its title taken from list_Title at the
        // same position and its text starting in color333, the unselected style.
        View view = LayoutInflater.from(this).inflate(R.layout.tablayout_item, null);
        TextView tvTitle = view.findViewById(R.id.tab_text);
        tvTitle.setText(list_Title.get(position));
        tvTitle.setTextColor(getResources().getColor(R.color.color333));
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Serves fragments by position from the list passed in, so the page count is always that
     * list's size, three on this screen.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mfragmentList1;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mfragmentList1 = list;
        }


        @Override
        public Fragment getItem(int position) {
            return mfragmentList1.get(position);
        }

        @Override
        public int getCount() {
            return mfragmentList1.size();
        }
    }

}
