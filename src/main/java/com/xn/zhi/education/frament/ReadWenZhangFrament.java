/*
 * Shows a paged list of articles fetched from a server, with pull-to-refresh and load-more.
 * onResume and the refresh handler set page to 1 and call initReQuest, while load-more raises page
 * by one first. initReQuest builds the adapter once per view and posts the request. The callback
 * either replaces the data (page 1) or appends to it (later pages), in both the adapter and rlist.
 * The page field is shared by all of these paths and by the error handler.
 */
package com.xn.zhi.education.frament;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.xn.zhi.education.Bean.studysapcebean.KnowledgeListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.studyspace.ReadartAdapter;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//读文章的fragment
public class ReadWenZhangFrament extends Fragment {
    @BindView(R.id.readart_rv_content)
    RecyclerView readartRvContent;
    @BindView(R.id.rf_content)
    TwinklingRefreshLayout rfContent;
    Unbinder unbinder;

    ReadartAdapter readartAdapter;
    /**
     * Mirrors what the adapter shows: cleared on page 1 and extended by every successful response.
     */
    List<KnowledgeListBean.DataBean> rlist = new ArrayList<>();
    /**
     * One-based page number, sent as pagenum with 12 items per page.
     */
    int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.readwenzhang_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initRefresh();
        return view;
    }

    private void initRefresh() {
        // The header view has a custom arrow image; the footer is the library's loading view.
        rfContent.setBottomView(new LoadingView(getContext()));
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getContext());
        sinaRefreshView.setArrowResource(R.drawable.lode);
        rfContent.setHeaderView(sinaRefreshView);
        rfContent.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The Handler is made on the UI thread where the listener runs, so the runnable
                // runs there after 1000 ms. finishRefreshing follows the call at once, because the
                // request is asynchronous and its result comes later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // unbind sets rfContent to null, so if the view was destroyed during the
                        // delay, the runnable stops here.
                        if (rfContent == null) return;
                        page = 1;
                        initReQuest();
                        rfContent.finishRefreshing();

                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rfContent == null) return;
                        // For example, with page 1 on screen, pulling up sends pagenum 2. If that
                        // request fails, onError lowers page back to 1.
                        page++;
                        initReQuest();
                        rfContent.finishLoadmore();
                    }
                }, 1500);
            }
        });
    }

    /**
     * The first call on a view sets its layout manager and adapter. It then posts the list request
     * for the current page, using grade, subject and version ids from shared preferences.
     */
    private void initReQuest() {
        if (readartRvContent.getAdapter() == null) {
        readartRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        readartAdapter = new ReadartAdapter(getContext());
        // Each item fades in from half opacity and grows from half its width.
        readartAdapter.openLoadAnimation(new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{
                        ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f),
                        ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f)
                };
            }
        });
        readartRvContent.setAdapter(readartAdapter);
        }
        // Sends the page number, a fixed limit of 12, and the grade, subject and version ids saved
        // in shared preferences, with the article type ARTICLE.
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5be15c48ead34")
                .addParams("pagenum", page + "")
                .addParams("limit", "12")
                .addParams("class_id", SharedPreferenceUtils.getString("gradeId"))
                .addParams("subject_id", SharedPreferenceUtils.getString("subjectId"))
                .addParams("versions_id", SharedPreferenceUtils.getString("versionId"))
                .addParams("article_type", "ARTICLE")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The failed page is asked for again on the next load-more.
                        if (page > 1) page--;
                        ToastUtils.showShortToast(getContext(), R.string.wangluoyichang);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "句子列表---" + response);
                        JSONObject jsonObject = null;
                        try {
                            // The code field picks the branch: 1 shows data, -1 shows the message
                            // and ends loading, any other value only shows the message.
                            jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 1) {
                                KnowledgeListBean knowledgeListBean = new Gson().fromJson(response, KnowledgeListBean.class);
                                // Page 1 replaces everything. For example, a refresh after three
                                // pages (36 items) leaves only the new 12.
                                if (page == 1) {
                                    rlist.clear();
                                    readartAdapter.setNewData(knowledgeListBean.getData());
                                } else {
                                    readartAdapter.addData(knowledgeListBean.getData());
                                }
                                // Runs for both branches, so rlist and the adapter hold the same
                                // items in the same order.
                                rlist.addAll(knowledgeListBean.getData());
                                readartAdapter.loadMoreComplete();

                            } else if (jsonObject.getInt("code") == -1) {
                                // Here page keeps its raised value, so a later load-more asks for
                                // the page after it.
                                ToastUtils.showLongToast(getContext(), jsonObject.getString("msg") + "");
                                readartAdapter.loadMoreEnd();
                                readartAdapter.loadMoreComplete();
                            } else {
                                ToastUtils.showLongToast(getContext(), jsonObject.getString("msg") + "");
                            }
                        } catch (JSONException e) {
                            // A reply that isn't valid JSON only logs the stack trace; no toast is
                            // shown and page is not lowered.
                            e.printStackTrace();
                        }
                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls readartRvContent and rfContent, which is what the guards in the delayed runnables
        // check.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests again on every resume, from the first page.
        page = 1;
        initReQuest();

    }
}
