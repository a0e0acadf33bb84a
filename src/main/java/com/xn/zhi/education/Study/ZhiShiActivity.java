/*
 * Shows five learning pages (knowledge points, sentences, reading, textbook, video) in a ViewPager
 * under a TabLayout with a custom tab view each, below a header that shows the subject and version
 * passed in the intent. The fragment list and the title list are filled in matching order, and the
 * adapter, the tab loop and getTabView all index them by the same position. A tab listener and a
 * page listener keep tab and page in step and restyle the selected tab. Video playback is released
 * when the screen pauses, and the back key goes to the player first.
 */
package com.xn.zhi.education.Study;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xn.zhi.education.R;
import com.xn.zhi.education.frament.JuZiFrament;
import com.xn.zhi.education.frament.ReadWenZhangFrament;
import com.xn.zhi.education.frament.VideoFrament;
import com.xn.zhi.education.frament.ZhiShiDianFrament;
import com.xn.zhi.education.frament.knowledgeFrg.TextBookFrament;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class ZhiShiActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.Zhishi_tab)
    TabLayout ZhishiTab;
    @BindView(R.id.vp_content)
    ViewPager vpContent;


    /**
     * Must stay the same length and order as Zhishititles: the adapter counts fragments but names
     * pages from titles.
     */
    private List<Fragment> ZhiShiFragment;
    private List<String> Zhishititles;
    View childView = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_shi);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra gives null, which leaves the TextView empty.
        tvSubject.setText(intent.getStringExtra("sub"));
        tvVersion.setText(intent.getStringExtra("ver"));
        initView();

    }

    private void initView() {

        ZhiShiFragment = new ArrayList<>();
        ZhiShiDianFrament zhiShiDianFrament = new ZhiShiDianFrament();
        JuZiFrament juZiFrament = new JuZiFrament();
        ReadWenZhangFrament readWenZhangFrament = new ReadWenZhangFrament();
        TextBookFrament textBookFrament = new TextBookFrament();
        VideoFrament videoFrament = new VideoFrament();
        ZhiShiFragment.add(zhiShiDianFrament);
        ZhiShiFragment.add(juZiFrament);
        ZhiShiFragment.add(readWenZhangFrament);
        ZhiShiFragment.add(textBookFrament);
        ZhiShiFragment.add(videoFrament);

        Zhishititles = new ArrayList<>();
        Zhishititles.add("知识点");
        Zhishititles.add("句子");
        Zhishititles.add("阅读文章");
        Zhishititles.add("课本");
        Zhishititles.add("视频");
        // FragmentPagerAdapter keeps each fragment in the manager after first use, so these
        // instances are created once per activity.
        ZhiShiAdapter zhiShiAdapter = new ZhiShiAdapter(getSupportFragmentManager());
        vpContent.setAdapter(zhiShiAdapter);
        //关联ViewPager
        ZhishiTab.setupWithViewPager(vpContent);
        for (int i = 0; i < Zhishititles.size(); i++) {
            // getTabAt(i) is non-null only while the title count does not exceed the page count.
            ZhishiTab.getTabAt(i).setCustomView(getTabView(i));

            // Overwritten on each pass, so after the loop it holds the last tab's view.
            childView = ZhishiTab.getTabAt(i).getCustomView();

            // Only the first tab gets black text at start; the bold text and pressed background
            // come from the listener set after this loop.
            if (i == 0) {
                TextView textView = ZhishiTab.getTabAt(0).getCustomView().findViewById(R.id.tab_text);
                textView.setTextColor(getResources().getColor(R.color.black));

            }


        }
        // Tab taps move the pager, and page swipes select the tab. Either input keeps
        // the two in step.
        ZhishiTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                vpContent.setCurrentItem(tab.getPosition());
                if (tab != null && tab.getCustomView() != null) {
                    TextView text = tab.getCustomView()
                            .findViewById(R.id.tab_text);
                    text.getPaint().setFakeBoldText(true);
                    text.setTextColor(Color.WHITE);
                    text.setBackgroundResource(R.drawable.tablayout_item_pressed1);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    TextView text = tab.getCustomView()
                            .findViewById(R.id.tab_text);
                    text.setTextColor(getResources().getColor(R.color.color333));
                    text.getPaint().setFakeBoldText(false);
                    text.setBackgroundResource(R.drawable.tablayout_item_normal1);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a tab that is already selected reaches the empty onTabReselected, so
                // the round trip between tab and pager stops after one pass.
                ZhishiTab.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    public View getTabView(int position) {
        // Inflated with no parent, so the root's layout parameters from the XML are not applied.
        View view = LayoutInflater.from(this).inflate(R.layout.tablayout_item, null);
        TextView tv = view.findViewById(R.id.tab_text);
        tv.setText(Zhishititles.get(position));
        tv.setTextColor(getResources().getColor(R.color.color333));
        return view;
    }

    //Adapter
    private class ZhiShiAdapter extends FragmentPagerAdapter {

        public ZhiShiAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment built in initView; with five pages, positions run 0 to 4.
            return ZhiShiFragment.get(position);
        }

        @Override
        public int getCount() {
            return ZhiShiFragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return Zhishititles.get(position);
        }


    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closes only this screen; the bound back ImageView triggers it.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and releases every player, so a video never keeps playing once this screen is no
        // longer in front.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // True when the player handled the key itself, for example by leaving full screen, and
        // then the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
