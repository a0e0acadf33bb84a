/*
 * Hosts the home screen: three bottom tabs swap fragments inside the main_fl container, and a
 * fourth button opens a dialog that starts one of six publishing screens. Tab taps go through
 * onClick to showTab. showTab creates each fragment on first use, keeps it in the fragments array,
 * and afterwards only hides and shows it. A static instance field exposes the live activity while
 * it exists.
 */
package com.xn.zhi.education;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.xn.zhi.education.fabu.ReleasedArticleActivity;
import com.xn.zhi.education.fabu.ReleasedFileActivity;
import com.xn.zhi.education.fabu.ReleasedKeChengActivity;
import com.xn.zhi.education.fabu.ReleasedPictureActivity;
import com.xn.zhi.education.fabu.ReleasedVideoActivity;
import com.xn.zhi.education.fabu.ReleasedXiLieVideoActivity;
import com.xn.zhi.education.frament.FiveFragment;
import com.xn.zhi.education.frament.OneFragment;
import com.xn.zhi.education.frament.TwoFragment;
import com.xn.zhi.education.utils.BaseActivity;

/**
 * 主页：底部 首页 / 学习 / 我的，中间 发布
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate and cleared in onDestroy only if it still points to this object, so a newer
     * instance that has already replaced it is not wiped.
     */
    public static MainActivity instance;

    /**
     * Parallel to FABU_SCREENS: the dialog row index picks from both, so row 3 starts
     * ReleasedVideoActivity. Keep the two arrays the same length and order.
     */
    private static final String[] FABU_NAMES = {"发布文章", "发布图片", "发布文件", "发布视频", "发布系列视频", "发布线下课程"};
    private static final Class<?>[] FABU_SCREENS = {ReleasedArticleActivity.class, ReleasedPictureActivity.class,
            ReleasedFileActivity.class, ReleasedVideoActivity.class, ReleasedXiLieVideoActivity.class, ReleasedKeChengActivity.class};

    /**
     * Slots 0, 1 and 2 hold OneFragment, TwoFragment and FiveFragment; each stays null until its
     * tab is first shown.
     */
    private Fragment[] fragments = new Fragment[3];
    private TextView[] tabs = new TextView[3];

    @Override
    public boolean showTitle() {
        return false;
    }

    @Override
    public String setTitleText() {
        return null;
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        tabs[0] = findViewById(R.id.main_tv_home);
        tabs[1] = findViewById(R.id.main_tv_study);
        tabs[2] = findViewById(R.id.main_tv_mine);
        // All three tab views must exist in the layout, or this loop throws a
        // NullPointerException.
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        findViewById(R.id.main_tv_fabu).setOnClickListener(this);
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_tv_home:
                showTab(0);
                break;
            case R.id.main_tv_study:
                showTab(1);
                break;
            case R.id.main_tv_mine:
                showTab(2);
                break;
            case R.id.main_tv_fabu:
                new AlertDialog.Builder(mContext).setTitle("发布").setItems(FABU_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(mContext, FABU_SCREENS[which]));
                    }
                }).show();
                break;
        }
    }

    /**
     * 切换底部标签：首次 add，之后 hide / show（TwoFragment.onHiddenChanged 依赖于此）
     */
    private void showTab(int index) {
        // Hiding every created fragment first leaves only the chosen one visible after commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Adding only once keeps each fragment's state across tab switches. Later visits use show,
        // which reaches the fragment as onHiddenChanged rather than as a new create.
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new OneFragment() : index == 1 ? new TwoFragment() : new FiveFragment();
            transaction.add(R.id.main_fl, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commit();
        for (int i = 0; i < tabs.length; i++) {
            // Colours the selected tab bule and the other two color333.
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.bule : R.color.color333));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }
}
