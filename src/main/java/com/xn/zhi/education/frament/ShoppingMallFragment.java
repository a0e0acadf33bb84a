/*
 * Builds a mall screen with an image banner above three tabbed child fragments. onCreateView binds
 * the views and calls initView, which wires the pager, the tabs and their custom tab views. It
 * then calls lunBo, which posts the banner request, and starts the banner turning every 4000 ms.
 * The banner pages are only set when the response arrives, and clicking any page opens
 * KeChengActivity. Tab selection and page changes are wired to each other, so moving either one
 * moves the other.
 */
package com.xn.zhi.education.frament;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ToxicBakery.viewpager.transforms.BackgroundToForegroundTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.xn.zhi.education.Bean.LunBoBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.activity.listitem.xianxiake.KeChengActivity;
import com.xn.zhi.education.adapter.OneFraPagerAdapter;
import com.xn.zhi.education.utils.NetworkImageHolderView;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城
 */
public class ShoppingMallFragment extends Fragment {
    @BindView(R.id.shopppingmall_viewpager)
    ViewPager shopppingmallViewpager;
    @BindView(R.id.LunBo)
    ConvenientBanner LunBo;
    Unbinder unbinder;

    private List<String> list_Title;
    private List<Fragment> fragmentList;
    OneFraPagerAdapter adapter;
    Context context;
    /**
     * Found with findViewById rather than through the binding, so unbind does not clear it.
     */
    TabLayout shopppingmallTablayout;
    /**
     * Replaced wholesale by each successful banner response.
     */
    List<LunBoBean.DataBean> list = new ArrayList<>();
    /**
     * One cover URL per banner entry, in response order; this is the list handed to the banner.
     */
    List<String> Piclist = new ArrayList<>();
    /**
     * Ends up holding the custom view of the last tab handled by the loop in initView.
     */
    View childView = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept for the pager adapter built in initView.
        context = getActivity();
        View view = inflater.inflate(R.layout.shoppingmall_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run before initView, which uses the tab layout straight away.
        shopppingmallTablayout = view.findViewById(R.id.shopppingmall_tablayout);

        initView();
        lunBo();
        // Turning starts right after the request is posted; the pages themselves are set later, in
        // the response callback.
        LunBo.startTurning(4000);
        return view;
    }

    //轮播图
    public void lunBo() {
        Map<String, String> param = new HashMap<>();
        // pic_type=STOR is the only parameter sent.
        param.put("pic_type", "STOR");
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5c0b3b8bbf9b2").params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zhi", "平台轮播图" + e);
                ToastUtils.showShortToast(getContext(), R.string.wangluoyichang);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("zhi", "平台轮播图...." + response);
                // unbind nulls LunBo, so a reply that arrives after the view is gone is dropped
                // here.
                if (LunBo == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    //code 1 正确返回
                    if (jsonObject.getInt("code") == 1) {
                        LunBoBean lunBoBean = new Gson().fromJson(response, LunBoBean.class);
                        list = lunBoBean.getData();
                        Piclist.clear();
                        // For example, a reply with three entries gives three cover URLs and so
                        // three banner pages.
                        for (int i = 0; i < list.size(); i++) {
                            Piclist.add(list.get(i).getCover());
                        }
                        //设置轮播图样式为不带标题的样式
                        LunBo.setPages(
                                new CBViewHolderCreator<NetworkImageHolderView>() {
                                    @Override
                                    public NetworkImageHolderView createHolder() {
                                        return new NetworkImageHolderView();
                                    }
                                }, Piclist)
                                //设置指示器的图片
                                .setPageIndicator(new int[]{R.drawable.banner_white, R.drawable.banner_gray})
                                //设置翻页的效果，不需要翻页效果可用不设
                                .setPageTransformer(new BackgroundToForegroundTransformer());


                        //设置点击监听事件
                        LunBo.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // position is ignored, so every page opens the same screen.
                                startActivity(new Intent(getContext(), KeChengActivity.class));
                            }
                        });
                    } else {
                        // Any code other than 1 shows the server message and leaves whatever pages
                        // the banner already had.
                        ToastUtils.showLongToast(getContext(), jsonObject.getString("msg") + "");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Order matters: the pager gets its adapter, the tabs are built from the pager, and only then
     * can the loop at the end fetch each tab by index and give it a custom view.
     */
    private void initView() {
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();

        MechanismFragment mechanismFragment = new MechanismFragment();
        TeacherFragment teacherFragment = new TeacherFragment();
        StudentFragment studentFragment = new StudentFragment();

        // Fragment order matches the title order below, so index i pairs a page with its tab
        // label.
        fragmentList.add(mechanismFragment);
        fragmentList.add(teacherFragment);
        fragmentList.add(studentFragment);

        list_Title.add("机构");
        list_Title.add("老师");
        list_Title.add("学生");

        adapter = new OneFraPagerAdapter(getChildFragmentManager(), context, fragmentList, list_Title);
        shopppingmallViewpager.setAdapter(adapter);
        // The loop at the end calls getTabAt(i) and uses the result at once, so it relies on this
        // call having created the tabs.
        shopppingmallTablayout.setupWithViewPager(shopppingmallViewpager);

        //TabLayout监听器
        shopppingmallTablayout.setOnTabSelectedListener(
                new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        //tab被选中
                        shopppingmallViewpager.setCurrentItem(tab.getPosition());

                        if (tab != null && tab.getCustomView() != null) {
                            // Selecting a tab makes its text bold and shows the indicator image;
                            // its text color is left as it was.
                            View customView = tab.getCustomView();
                            TextView mTabTextView = customView.findViewById(R.id.tab_text);
                            mTabTextView.getPaint().setFakeBoldText(true);
                            ImageView tab_indicator = customView.findViewById(R.id.tab_indicator);
                            tab_indicator.setBackgroundResource(R.drawable.tablayout_item_indicator);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        //未被选中
                        if (tab != null && tab.getCustomView() != null) {
                            // Unselecting restores the default color and weight, and resource 0
                            // removes the indicator background.
                            View customView = tab.getCustomView();
                            TextView mTabTextView = customView.findViewById(R.id.tab_text);
                            mTabTextView.setTextColor(getResources().getColor(R.color.color333));
                            mTabTextView.getPaint().setFakeBoldText(false);
                            ImageView tab_indicator = customView.findViewById(R.id.tab_indicator);
                            tab_indicator.setBackgroundResource(0);
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        // tab已经被选中了
                    }
                }
        );

        shopppingmallViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tabs in step with swipes; select() runs onTabSelected, which sets the
                // pager to the page it is already on.
                TabLayout.Tab tab = shopppingmallTablayout.getTabAt(position);
                tab.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Each tab gets its own inflated view and pressed background. Tab 0 is already selected
        // before the listener is added, so onTabSelected never ran for it, and its selected color
        // and indicator are set by hand here.
        for (int i = 0; i < list_Title.size(); i++) {
            shopppingmallTablayout.getTabAt(i).setCustomView(getTabView(i));
            childView = shopppingmallTablayout.getTabAt(i).getCustomView();
            childView.setBackgroundResource(R.drawable.tablayout_item_pressed);//设置tab项的背景
            if (i == 0) {
                TextView mTabTextView = shopppingmallTablayout.getTabAt(0).getCustomView().findViewById(R.id.tab_text);
                ImageView mTabImageView = shopppingmallTablayout.getTabAt(0).getCustomView().findViewById(R.id.tab_indicator);
                mTabTextView.setTextColor(getResources().getColor(R.color.textColor_login));
                mTabImageView.setBackgroundResource(R.drawable.tablayout_item_indicator);
            }
        }


    }

    public View getTabView(int position) {
        // Inflated with no parent so the tab can take the view; position must be a valid index
        // into list_Title.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_mall_item, null);
        TextView mTabTextView = view.findViewById(R.id.tab_text);
        mTabTextView.setText(list_Title.get(position));
        mTabTextView.setTextColor(getResources().getColor(R.color.color333));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears shopppingmallViewpager and LunBo, but not shopppingmallTablayout.
        unbinder.unbind();
    }
}
