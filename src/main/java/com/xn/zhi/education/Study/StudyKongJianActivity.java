/*
 * Shows a menu screen of nine bound LinearLayout entries, with its layout and title supplied
 * through the BaseActivity overrides. Every entry's click goes to onViewClicked. The bound fields
 * are never read here; clicks reach the handler through the id list on @OnClick.
 */
package com.xn.zhi.education.Study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.BaseActivity;

/**
 * 学习空间
 */

public class StudyKongJianActivity extends BaseActivity {


    @BindView(R.id.ll_study_zhishi)
    LinearLayout llStudyZhishi;
    @BindView(R.id.ll_study_paizhaosou)
    LinearLayout llStudyPaizhaosou;
    @BindView(R.id.ll_study_zuoye)
    LinearLayout llStudyZuoye;
    @BindView(R.id.ll_study_xiti)
    LinearLayout llStudyXiti;
    @BindView(R.id.ll_study_shengciben)
    LinearLayout llStudyShengciben;
    @BindView(R.id.ll_study_xuexixiaozu)
    LinearLayout llStudyXuexixiaozu;
    @BindView(R.id.ll_study_xuexiguiji)
    LinearLayout llStudyXuexiguiji;
    @BindView(R.id.ll_study_kaoshi)
    LinearLayout llStudyKaoshi;
    @BindView(R.id.ll_study_cuoti)
    LinearLayout llStudyCuoti;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_study_kong_jian;
    }

    @Override
    public String setTitleText() {
        return "学习空间";
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    /**
     * All nine ids share one handler, but only ll_study_zhishi has a case, which opens
     * SelectionSubjectsActivity; any other id leaves the switch without doing anything.
     */
    @OnClick({R.id.ll_study_zhishi, R.id.ll_study_paizhaosou, R.id.ll_study_zuoye, R.id.ll_study_xiti, R.id.ll_study_shengciben, R.id.ll_study_xuexixiaozu, R.id.ll_study_xuexiguiji, R.id.ll_study_kaoshi, R.id.ll_study_cuoti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_study_zhishi:
                startActivity(new Intent(mContext, SelectionSubjectsActivity.class));
                break;
        }
    }
}
