/*
 * Shows a calendar above a list of saved words for one chosen day, which is fetched from a remote
 * endpoint for the stored user. The date starts as the calendar's current day and changes when the
 * user taps a date. Every reload goes through initRequest, which rebuilds the adapter and
 * listeners and then posts the query with the held Year, Month and Day. A long press posts the
 * item's id to a delete endpoint and, on success, runs initRequest again so the list is reloaded.
 * A non-success list response swaps the RecyclerView for gloWu.
 */
package com.xn.zhi.education.Study;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.xn.zhi.education.Bean.studysapcebean.DeleteNewBean;
import com.xn.zhi.education.Bean.studysapcebean.NewWordsBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.studyspace.GlossaryAdapter;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class GlossaryActivity extends AppCompatActivity implements CalendarView.OnDateSelectedListener, CalendarView.OnMonthChangeListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.glo_tv_month)
    TextView gloTvMonth;
    @BindView(R.id.glo_cv)
    CalendarView gloCv;
    @BindView(R.id.glo_rv_content)
    RecyclerView gloRvContent;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.glo_wu)
    TextView gloWu;
    GlossaryAdapter adapter;
    /**
     * Backing list for the adapter; item positions index into it, so it is cleared and refilled in
     * place rather than replaced.
     */
    List<NewWordsBean.DataBean> nlist=new ArrayList<>();
    /**
     * Date sent with every list request, seeded from the calendar in onCreate and overwritten by
     * onDateSelected.
     */
    int Month;
    int Year;
    int Day;
    MediaPlayer mediaPlayer=new MediaPlayer();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     setContentView(R.layout.activity_glossary);
        ButterKnife.bind(this);
        // These must be set before initRequest, because the request reads them.
        Month=gloCv.getCurMonth();
        Year=gloCv.getCurYear();
        Day=gloCv.getCurDay();
     initRequest();
    }

    /**
     * Each call creates a fresh GlossaryAdapter and registers the calendar listeners again, then
     * requests the words for the held date; the new adapter stays empty until the response
     * arrives.
     */
    private void initRequest() {
        gloCv.setOnDateSelectedListener(this);
        gloCv.setOnMonthChangeListener(this);
        gloRvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter=new GlossaryAdapter(this);
        // Items animate in from half opacity and half width up to full size.
        adapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{
                        ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f),
                };
            }
        });
        // Long press deletes the word from the glossary
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The id is taken from nlist at the pressed position, which matches the adapter's
                // order because nlist is the list passed to setNewData.
                OkHttpUtils.post()
                        .url("http://203.0.113.10/education/api/5be161c8400c1")
                        .addParams("id",nlist.get(position).getId())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {

                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.d("jia","删除结果--"+response);
                                DeleteNewBean bean=new Gson().fromJson(response,DeleteNewBean.class);
                                // Code 1 means deleted, and the whole setup then runs again to
                                // refetch the list for the same date; any other code toasts the
                                // server's msg.
                                if(bean.getCode()==1){
                                    ToastUtils.showShortToast(GlossaryActivity.this,"删除成功");
                                    initRequest();
                                }else {
                                    ToastUtils.showShortToast(GlossaryActivity.this,""+bean.getMsg());
                                }
                            }
                        });
                return true;
            }
        });
        gloRvContent.setAdapter(adapter);
        Log.d("jia","年"+Year+"月"+ Month+"日"+Day);
        // user_id and user_type come from SharedPreferenceUtils, pagenum is fixed at 1 so only the
        // first page is asked for, and year, moth and day go as decimal strings, e.g. Day 7 is
        // sent as "7".
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5be1620ad5e73")
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("pagenum","1")
                .addParams("words_type","SPACE")
                .addParams("user_type",SharedPreferenceUtils.getString("user_type"))
                .addParams("year",Year+"")
                .addParams("moth",Month+"")
                .addParams("day",Day+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShortToast(GlossaryActivity.this, R.string.wangluoyichang);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // new JSONObject throws JSONException when the body is not a JSON object;
                        // the exception is only printed and the views keep their previous state.
                        try {
                            JSONObject object=new JSONObject(response);
                            Log.d("jia","生词列表--"+response);
                            NewWordsBean bean=new Gson().fromJson(response,NewWordsBean.class);
                            if(bean.getCode()==1){
                                gloRvContent.setVisibility(View.VISIBLE);
                                gloWu.setVisibility(View.GONE);
                                // Clearing first makes each reload replace the list instead of
                                // appending to it.
                                nlist.clear();
                                nlist.addAll(bean.getData());
                                adapter.setNewData(nlist);
                            }else {
                                // Any code other than 1 hides the list and shows gloWu, and nlist
                                // is left untouched.
                                gloRvContent.setVisibility(View.GONE);
                                gloWu.setVisibility(View.VISIBLE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Stores the selected date every time but reloads only when isClick is true, so a selection
     * reported with isClick false just sets the date for the next reload.
     */
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        Month=calendar.getMonth();
        Year=calendar.getYear();
        Day=calendar.getDay();
        if(isClick){
            initRequest();
        }
    }

    /**
     * Updates only the month label, e.g. month 3 shows 3月; the held date and the list stay as they
     * are.
     */
    @Override
    public void onMonthChange(int year, int month) {
        gloTvMonth.setText(month+"月");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mediaPlayer.release();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
