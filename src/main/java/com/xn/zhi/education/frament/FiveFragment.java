/*
 * Shows the user's profile page. On view creation it binds the layout views, wires the
 * student/teacher toggle and requests an advert image; on every resume it requests the user's
 * details and loads the avatar. Both requests go through OkHttpUtils with a StringCallback, and
 * their callbacks write into views bound in onCreateView, so each callback first checks that its
 * view is still bound, since onDestroyView clears the bindings. The advert callback also stores
 * the advert's link in linkurl, which the click handler passes on to VideoWebActivity. Taps on the
 * page's rows and icons all go through onViewClicked, which either opens an activity or shows a
 * waiting dialog.
 */
package com.xn.zhi.education.frament;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.xn.zhi.education.Bean.mineBean.AdvertPicBean;
import com.xn.zhi.education.Bean.mineBean.UserInfoDetailBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.Study.GlossaryActivity;
import com.xn.zhi.education.Study.VideoWebActivity;
import com.xn.zhi.education.adapter.FiveFragmentAdapter;
import com.xn.zhi.education.mine.MessageActivity;
import com.xn.zhi.education.mine.MyMoneyActivity;
import com.xn.zhi.education.mine.MyPingLunActivity;
import com.xn.zhi.education.mine.MyShouCangActivity;
import com.xn.zhi.education.mine.SettingActivity;
import com.xn.zhi.education.mine.UserInfoActivity;
import com.xn.zhi.education.mine.YaoQingHaoYouActivity;
import com.xn.zhi.education.utils.Glide.GlideUtil;
import com.xn.zhi.education.utils.ProgressDialogUtil;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FiveFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so onDestroyView
     * depends on onCreateView having run first.
     */
    Unbinder unbinder;
    /**
     * Set in onAttach and used as the Intent context for most of the activity launches in
     * onViewClicked.
     */
    Context context;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.mfrg_tv_student)
    TextView mfrgTvStudent;
    @BindView(R.id.mfrg_tv_teacher)
    TextView mfrgTvTeacher;
    @BindView(R.id.mfrg_fl_change)
    FrameLayout mfrgFlChange;
    @BindView(R.id.five_frg_updmyinfo)
    LinearLayout fiveFrgUpdmyinfo;
    @BindView(R.id.ll_My_JinBi)
    LinearLayout llMyJinBi;
    @BindView(R.id.ll_My_ShouCang)
    LinearLayout llMyShouCang;
    @BindView(R.id.ll_My_PingLun)
    LinearLayout llMyPingLun;
    @BindView(R.id.ll_My_GuanZhu)
    LinearLayout llMyGuanZhu;
    @BindView(R.id.ll_My_LiuLanJiLu)
    LinearLayout llMyLiuLanJiLu;
    @BindView(R.id.five_frg_my_icon)
    ImageView fiveFrgMyIcon;
    @BindView(R.id.img_message)
    ImageView imgMessage;
    @BindView(R.id.ll_My_ShengCiBen)
    LinearLayout llMyShengCiBen;
    @BindView(R.id.ll_My_YaoQingHaoYou)
    LinearLayout llMyYaoQingHaoYou;
    @BindView(R.id.ll_My_Classes)
    LinearLayout llMyClasses;
    @BindView(R.id.ll_My_DingDan)
    LinearLayout llMyDingDan;
    @BindView(R.id.iv_adve)
    ImageView ivAdve;
    FiveFragmentAdapter adapter;
    List<String> list;
    /**
     * Target link of the advert image; it keeps its initial value until RequestImg gets an advert,
     * so a tap on the advert before then passes that initial value as the url extra.
     */
    String linkurl="";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_five, container, false);
        // Binding has to come before switchIdentity and RequestImg, because both use the bound
        // view fields.
        unbinder = ButterKnife.bind(this, view);
        switchIdentity();//学生和老师身份切换
        RequestImg();//请求广告
        return view;

    }


    /**
     * 切换老师和学生身份
     */
    private void switchIdentity() {
        // Each tab's listener highlights its own tab and clears the other, so only one looks
        // selected; both set the same frame background. Only the look changes here; no identity
        // value is stored or sent.
        mfrgTvStudent.setOnClickListener(new View.OnClickListener() {//学生端
            @Override
            public void onClick(View v) {
                mfrgTvStudent.setBackgroundResource(R.drawable.bg_txt_green);
                mfrgTvStudent.setTextColor(Color.parseColor("#ffffff"));
                mfrgTvTeacher.setTextColor(Color.parseColor("#555555"));
                mfrgTvTeacher.setBackground(null);
                mfrgFlChange.setBackgroundResource(R.drawable.bg_txt_gray_kuang);

            }
        });
        mfrgTvTeacher.setOnClickListener(new View.OnClickListener() {//老师端
            @Override
            public void onClick(View v) {
                mfrgTvTeacher.setBackgroundResource(R.drawable.bg_txt_green);
                mfrgTvTeacher.setTextColor(Color.parseColor("#ffffff"));
                mfrgTvStudent.setTextColor(Color.parseColor("#555555"));
                mfrgTvStudent.setBackground(null);
                mfrgFlChange.setBackgroundResource(R.drawable.bg_txt_gray_kuang);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field back to null, which is why the network callbacks check their
        // view before use; a second call throws IllegalStateException.
        unbinder.unbind();
    }


    /**
     * One handler serves all thirteen clickable ids and picks its action by view id; the follow,
     * history, courses and order rows only show the waiting dialog rather than opening a screen.
     */
    @OnClick({R.id.five_frg_updmyinfo, R.id.ll_My_JinBi, R.id.ll_My_ShouCang, R.id.ll_My_PingLun, R.id.ll_My_GuanZhu, R.id.ll_My_LiuLanJiLu, R.id.ll_My_ShengCiBen, R.id.ll_My_YaoQingHaoYou, R.id.ll_My_Classes, R.id.ll_My_DingDan, R.id.img_setting,R.id.img_message,R.id.iv_adve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.five_frg_updmyinfo://修改个人信息
                startActivity(new Intent(context,UserInfoActivity.class));
                break;
            case R.id.ll_My_JinBi://金币
                startActivity(new Intent(context,MyMoneyActivity.class));
                break;
            case R.id.ll_My_ShouCang://收藏
                startActivity(new Intent(context,MyShouCangActivity.class));
                break;
            case R.id.ll_My_PingLun://评论
                startActivity(new Intent(context,MyPingLunActivity.class));
                break;
            case R.id.ll_My_GuanZhu://关注
                ProgressDialogUtil.showWaitingDialog(getContext());
                break;
            case R.id.ll_My_LiuLanJiLu://浏览记录
                ProgressDialogUtil.showWaitingDialog(getContext());
                break;
            case R.id.ll_My_ShengCiBen://生词本
                startActivity(new Intent(getContext(), GlossaryActivity.class));
                break;
            case R.id.ll_My_YaoQingHaoYou://邀请好友
                startActivity(new Intent(context, YaoQingHaoYouActivity.class));
                break;
            case R.id.ll_My_Classes://我的课程
                ProgressDialogUtil.showWaitingDialog(getContext());
                break;
            case R.id.ll_My_DingDan://订单
                ProgressDialogUtil.showWaitingDialog(getContext());
                break;
            case R.id.img_setting://设置
                startActivity(new Intent(context, SettingActivity.class));
                break;
            case R.id.img_message://消息
                startActivity(new Intent(context, MessageActivity.class));
                break;
            case R.id.iv_adve://广告图
                // Passes the link stored by RequestImg as the "url" extra.
                startActivity(new Intent(context, VideoWebActivity.class).putExtra("url",linkurl));
                break;
        }
    }

    /**
     * Posts to the advert endpoint with no parameters. If the response has code 1 and a non-empty
     * data array, it shows the first advert's picture through GlideUtil.ShowRoundCornerImg with
     * the value 5 and keeps that advert's link for clicks. Errors are only logged.
     */
    public void RequestImg() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.1/education/api/5c4e79c98f464")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi", "广告图片===" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "广告图片===" + response);
                        // Skips the update when the view has been unbound, for example when the
                        // response arrives after onDestroyView has run.
                        if (ivAdve == null) return;
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Checks the raw JSON first, so Gson parsing and get(0) only run when
                            // data holds at least one entry; a missing code or data key throws
                            // JSONException, which is caught and printed.
                            if (jsonObject.getInt("code")==1 && jsonObject.getJSONArray("data").length() > 0){
                                AdvertPicBean bean = new Gson().fromJson(response, AdvertPicBean.class);
                                GlideUtil.ShowRoundCornerImg(getContext(),bean.getData().get(0).getPic_url(),5,ivAdve);
                                linkurl=bean.getData().get(0).getLink_url();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this fragment reloads the avatar.
        initRequest();
    }

    /**
     * Sends the stored user_type and userid preferences as parameters; when the returned code is
     * 1, it loads the icon through GlideUtil.ShowCircleImg, passing R.mipmap.zanwu as well.
     */
    private void initRequest() {
        Log.d("jia","ID---"+SharedPreferenceUtils.getString("userid"));
        OkHttpUtils
                .post()
                .url("http://203.0.113.1/education/api/5be166dca8a1d")
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("id", SharedPreferenceUtils.getString("userid"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("jia", "----" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "===" + response);
                        UserInfoDetailBean bean = new Gson().fromJson(response, UserInfoDetailBean.class);
                        // Stops if the view was unbound after onDestroyView or if the server code
                        // is not 1.
                        if (fiveFrgMyIcon == null || bean.getCode() != 1) return;
                        GlideUtil.ShowCircleImg(getContext(), bean.getData().getIcon(), R.mipmap.zanwu, fiveFrgMyIcon);

                    }
                });
    }
}
