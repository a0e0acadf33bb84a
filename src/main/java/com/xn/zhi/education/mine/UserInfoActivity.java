package com.xn.zhi.education.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xn.zhi.education.R;
import com.xn.zhi.education.utils.BaseActivity;

/**
 * Profile screen with a head picture, editable name and phone fields, and a modify button.
 */
public class UserInfoActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.user_info_head_pic)
    ImageView userInfoHeadPic;
    @BindView(R.id.user_info_name)
    EditText userInfoName;
    @BindView(R.id.user_info_phone)
    EditText userInfoPhone;
    @BindView(R.id.user_info_modify_btn)
    Button userInfoModifyBtn;


    @Override
    public String setTitleText() {
        return "个人资料";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_user_info;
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


    @OnClick({R.id.user_info_head_pic, R.id.user_info_modify_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_info_head_pic:
                break;
            case R.id.user_info_modify_btn:
                break;
        }
    }
}
