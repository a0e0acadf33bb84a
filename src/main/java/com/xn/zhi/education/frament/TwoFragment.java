/*
 * Shows a study tab whose main job is picking a grade level. On creation, and each time the
 * fragment is unhidden, it posts a request for the level list and parses the six groups into
 * lists. It then opens a centered popup, and a pick updates a label and saves the level id under
 * gradeId in shared preferences. Clicks on the bound views reopen that popup, start a subject or
 * glossary activity, or show a waiting dialog. View fields are filled by binding in onCreateView
 * and set to null by unbind in onDestroyView, and the network callback checks for that before
 * touching any view.
 */
package com.xn.zhi.education.frament;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.xn.zhi.education.Bean.ClassesListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.Study.GlossaryActivity;
import com.xn.zhi.education.Study.SelectionSubjectsActivity;
import com.xn.zhi.education.utils.PopupWindow;
import com.xn.zhi.education.utils.ProgressDialogUtil;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class TwoFragment extends Fragment {

    @BindView(R.id.two_frg_tv)
    TextView twoFrgTv;
    @BindView(R.id.two_frg_tv_selectlv)
    TextView twoFrgTvSelectlv;
    @BindView(R.id.two_frg_ll_knowledge)
    LinearLayout twoFrgLlKnowledge;
    @BindView(R.id.two_frg_ll_exercise)
    LinearLayout twoFrgLlExercise;
    @BindView(R.id.two_frg_ll_Wrong)
    LinearLayout twoFrgLlWrong;
    @BindView(R.id.two_frg_ll_glossary)
    LinearLayout twoFrgLlGlossary;
    @BindView(R.id.two_frg_ll_studytrack)
    LinearLayout twoFrgLlStudytrack;
    @BindView(R.id.two_frg_ll_stduygroup)
    LinearLayout twoFrgLlStduygroup;
    @BindView(R.id.two_frg_ll_homework)
    LinearLayout twoFrgLlHomework;
    @BindView(R.id.two_frg_ll_test)
    LinearLayout twoFrgLlTest;
    @BindView(R.id.two_fragment)
    LinearLayout twoFragment;
    @BindView(R.id.two_frg_ll_takephoto)
    LinearLayout twoFrgLlTakephoto;
    /**
     * Returned by bind in onCreateView and released in onDestroyView, so onDestroyView relies on
     * onCreateView having run first.
     */
    Unbinder unbinder;
    /**
     * Context from onAttach, used as the context when the popup is built.
     */
    Context context;
    /**
     * The one level popup, or null until the first successful response, so a tap on the selector
     * does nothing before then.
     */
    PopupWindow pw;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        unbinder = ButterKnife.bind(this, view);
        classes();
        return view;
    }

    /**
     * Hold the level groups of one response in getter order getSMALL, getJUN, getHIGHT, getUNI,
     * getCOLL, getGRAD. This matches the popup's num values 1 to 6, and the lists are handed to
     * each new popup.
     */
    List<ClassesListBean.DataBean.SMALLBean> list1 = new ArrayList<>();
    List<ClassesListBean.DataBean.JUNBean> list2 = new ArrayList<>();
    List<ClassesListBean.DataBean.HIGHTBean> list3 = new ArrayList<>();
    List<ClassesListBean.DataBean.UNIBean> list4 = new ArrayList<>();
    List<ClassesListBean.DataBean.COLLBean> list5 = new ArrayList<>();
    List<ClassesListBean.DataBean.GRADBean> list6 = new ArrayList<>();

    /**
     * Posts the form parameters and handles the reply in the callback. It runs from onCreateView
     * and from onHiddenChanged, so each call may replace the popup built by the one before.
     */
    private void classes() {
        Map<String, String> map = new HashMap<>();
        map.put("class_type", "");
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/education/api/5be15de008167")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged, leaving the lists and any earlier popup
                        // as they were.
                        Log.e("zhi", "级别列表" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "级别列表ssss" + response);
                        // Unbind sets twoFragment to null in onDestroyView, so a reply that
                        // arrives after the view is destroyed stops here instead of touching
                        // cleared views.
                        if (twoFragment == null) return;
                        try {
                            JSONObject object = new JSONObject(response);
                            // getString throws JSONException when code is absent, which the catch
                            // below prints. Only the string "1" counts as success, and any other
                            // code changes nothing and shows no popup.
                            String status = object.getString("code");
                            if (status.equals("1")) {
                                // Parsed again into the typed bean, which is final because the
                                // click listener below reads from it.
                                final ClassesListBean bean = new Gson().fromJson(response, ClassesListBean.class);
                                // Clearing before addAll keeps each list equal to this response
                                // alone, so repeated loads never stack duplicates.
                                list1.clear();
                                list2.clear();
                                list3.clear();
                                list4.clear();
                                list5.clear();
                                list6.clear();
                                list1.addAll(bean.getData().getSMALL());
                                list2.addAll(bean.getData().getJUN());
                                list3.addAll(bean.getData().getHIGHT());
                                list4.addAll(bean.getData().getUNI());
                                list5.addAll(bean.getData().getCOLL());
                                list6.addAll(bean.getData().getGRAD());
                                // Every successful response replaces pw with a new popup, closing
                                // the one before. The popup stays open until a row in groups 1 to 6
                                // is picked.
                                if (pw != null) pw.dismiss();
                                pw = new PopupWindow(context, list1, list2, list3, list4, list5, list6, new PopupWindow.setOnDialogClickListener() {
                                    @Override
                                    public void onClick(View v, int num, int pos) {
                                        // num selects the group and pos the row inside it. For
                                        // example, num 3 and pos 0 show the first getHIGHT entry's
                                        // class_name and store its id under gradeId. Lookups use
                                        // this response's bean, so a pick always matches the lists
                                        // this popup was given.
                                        if (num == 1) {
                                            twoFrgTvSelectlv.setText(bean.getData().getSMALL().get(pos).getClass_name());
                                            // The id is turned into a string with + "" because the
                                            // preference setter takes a string value.
                                            SharedPreferenceUtils.setString("gradeId", bean.getData().getSMALL().get(pos).getId() + "");
                                            pw.dismiss();
                                        } else if (num == 2) {
                                            twoFrgTvSelectlv.setText(bean.getData().getJUN().get(pos).getClass_name());
                                            SharedPreferenceUtils.setString("gradeId", bean.getData().getJUN().get(pos).getId() + "");
                                            pw.dismiss();
                                        } else if (num == 3) {
                                            twoFrgTvSelectlv.setText(bean.getData().getHIGHT().get(pos).getClass_name());
                                            SharedPreferenceUtils.setString("gradeId", bean.getData().getHIGHT().get(pos).getId() + "");
                                            pw.dismiss();
                                        } else if (num == 4) {
                                            twoFrgTvSelectlv.setText(bean.getData().getUNI().get(pos).getClass_name());
                                            SharedPreferenceUtils.setString("gradeId", bean.getData().getUNI().get(pos).getId() + "");
                                            pw.dismiss();
                                        } else if (num == 5) {
                                            twoFrgTvSelectlv.setText(bean.getData().getCOLL().get(pos).getClass_name());
                                            SharedPreferenceUtils.setString("gradeId", bean.getData().getCOLL().get(pos).getId() + "");
                                            pw.dismiss();
                                        } else if (num == 6) {
                                            twoFrgTvSelectlv.setText(bean.getData().getGRAD().get(pos).getClass_name());
                                            SharedPreferenceUtils.setString("gradeId", bean.getData().getGRAD().get(pos).getId() + "");
                                            pw.dismiss();
                                        }
                                    }
                                });
                                if (pw != null) {
                                    // Centered over the fragment's root layout with no offset.
                                    pw.showAtLocation(twoFragment, Gravity.CENTER, 0, 0);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind nulls every bound field, which the response callback relies on. The popup is
        // dismissed so it does not stay on screen after the view is gone.
        unbinder.unbind();
        if (pw != null) pw.dismiss();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the fragment becomes visible again, so each return reloads the list and opens
        // a fresh popup.
        if (hidden != true) {
            classes();
        }
    }

    /**
     * One handler for all ten bound click targets, dispatched by view id.
     */
    @OnClick({R.id.two_frg_ll_takephoto, R.id.two_frg_tv_selectlv, R.id.two_frg_ll_knowledge, R.id.two_frg_ll_exercise, R.id.two_frg_ll_Wrong, R.id.two_frg_ll_glossary, R.id.two_frg_ll_studytrack, R.id.two_frg_ll_stduygroup, R.id.two_frg_ll_homework, R.id.two_frg_ll_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.two_frg_tv_selectlv:
                // Reopens the popup from the last successful load without a new request.
                if (pw != null)
                    pw.showAtLocation(twoFragment, Gravity.CENTER, 0, 0);
                break;
            case R.id.two_frg_ll_takephoto:
                // Seven targets only show the waiting dialog: takephoto, exercise, Wrong,
                // studytrack, stduygroup, homework and test.
                ProgressDialogUtil.showWaitingDialog(getContext());
                break;
            case R.id.two_frg_ll_knowledge:
                // Knowledge and glossary each start their activity from the fragment's current
                // context.
                startActivity(new Intent(getContext(), SelectionSubjectsActivity.class));
                break;
            case R.id.two_frg_ll_exercise:
                ProgressDialogUtil.showWaitingDialog(getContext());
                break;
            case R.id.two_frg_ll_Wrong:
                ProgressDialogUtil.showWaitingDialog(getContext());
                break;
            case R.id.two_frg_ll_glossary:
                startActivity(new Intent(getContext(), GlossaryActivity.class));
                break;
            case R.id.two_frg_ll_studytrack:
                ProgressDialogUtil.showWaitingDialog(getContext());
                break;
            case R.id.two_frg_ll_stduygroup:
                ProgressDialogUtil.showWaitingDialog(getContext());
                break;
            case R.id.two_frg_ll_homework:
                ProgressDialogUtil.showWaitingDialog(getContext());
                break;
            case R.id.two_frg_ll_test:
                ProgressDialogUtil.showWaitingDialog(getContext());
                break;
        }
    }
}
