/*
 * Shows the version information page: it supplies its title, the activity_version_info layout and
 * a true showTitle flag to BaseActivity. Beyond calling ButterKnife.bind in onCreate it adds
 * nothing, so no data is loaded and nothing responds to clicks.
 */
package com.xn.zhi.education.mine;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class VersionInfoActivity extends BaseActivity {

    List<String> list = new ArrayList<>();

    @Override
    public String setTitleText() {
        return "版本信息";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_version_info;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
