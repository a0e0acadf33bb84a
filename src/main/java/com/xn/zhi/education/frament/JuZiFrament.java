/*
 * Shows a paged list of knowledge entries of the article type given by articleType(), filtered by
 * the grade, subject and version ids stored in SharedPreferenceUtils. A pull to refresh sets page
 * to 1 and a load more raises it, and both go through initRequest. The response handler either
 * replaces vlist or appends to it, and it moves page back when the server returns no rows.
 * newAdapter() and articleType() are package-level hooks that a subclass can override to reuse
 * this whole flow with other rows and another type.
 */
package com.xn.zhi.education.frament;

import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.xn.zhi.education.Bean.studysapcebean.KnowledgeListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.studyspace.JuziAdapter;
import com.xn.zhi.education.http.HttpUrl;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 句子：知识列表里 article_type 为 SENTENCE 的条目，可朗读、选词查词、加入生词本
 */
public class JuZiFrament extends Fragment {
    @BindView(R.id.juzi_rv_content)
    RecyclerView juziRvContent;
    @BindView(R.id.rf_juzi)
    TwinklingRefreshLayout rfJuzi;
    Unbinder unbinder;
    /**
     * This is typed as the base adapter so a subclass's newAdapter() can return any row type for
     * the same bean.
     */
    BaseQuickAdapter<KnowledgeListBean.DataBean, BaseViewHolder> adapter;
    /**
     * The rows of all pages loaded so far. The same instance is handed to setNewData each time.
     */
    List<KnowledgeListBean.DataBean> vlist = new ArrayList<>();
    /**
     * The 1-based page number sent as pagenum. It is raised before a load more request and lowered
     * again when that page comes back empty.
     */
    int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.juzi_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        juziRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = newAdapter();
        juziRvContent.setAdapter(adapter);
        initRefresh();
        // The fields outlive the view, so when onCreateView runs again after onDestroyView, this
        // resets paging so the first answer clears the old rows.
        page = 1;
        initRequest();
        return view;
    }

    /** 句子的行：可朗读、查词；知识点页换成阅读的行 */
    BaseQuickAdapter<KnowledgeListBean.DataBean, BaseViewHolder> newAdapter() {
        return new JuziAdapter(getContext());
    }

    /**
     * This value is sent as article_type and is also used to label the log lines.
     */
    String articleType() {
        return "SENTENCE";
    }

    private void initRefresh() {
        // Sets the footer shown while loading more and a header with the lode arrow for pull to
        // refresh.
        rfJuzi.setBottomView(new LoadingView(getContext()));
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getContext());
        sinaRefreshView.setArrowResource(R.drawable.lode);
        rfJuzi.setHeaderView(sinaRefreshView);
        rfJuzi.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                page = 1;
                initRequest();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                page++;
                initRequest();
            }
        });
    }

    private void initRequest() {
        OkHttpUtils.post()
                .url(HttpUrl.knowledgeList)
                .addParams("pagenum", page + "")
                .addParams("limit", "12")
                .addParams("class_id", SharedPreferenceUtils.getString("gradeId"))
                .addParams("subject_id", SharedPreferenceUtils.getString("subjectId"))
                .addParams("versions_id", SharedPreferenceUtils.getString("versionId"))
                .addParams("article_type", articleType())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi", articleType() + "列表" + e);
                        // unbind() in onDestroyView sets rfJuzi to null, so a late error after the
                        // view is gone stops here.
                        if (rfJuzi == null) return;
                        // Both finish calls run because the same callback serves refresh and load
                        // more, and it does not record which of the two started the request.
                        rfJuzi.finishRefreshing();
                        rfJuzi.finishLoadmore();
                        ToastUtils.showShortToast(getContext(), R.string.wangluoyichang);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("zhi", articleType() + "列表---" + response);
                        // The view may be gone (tab swiped away) before the answer arrives.
                        if (rfJuzi == null) return;
                        rfJuzi.finishRefreshing();
                        rfJuzi.finishLoadmore();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only code 1 is treated as data. Any other code is shown to the user
                            // through its msg field.
                            if (jsonObject.getInt("code") == 1) {
                                KnowledgeListBean bean = new Gson().fromJson(response, KnowledgeListBean.class);
                                // For example, page 1 clears and then adds 12 rows, and page 2
                                // adds 12 more for 24. A refresh returns to page 1 and replaces
                                // them all.
                                if (page == 1) {
                                    vlist.clear();
                                }
                                vlist.addAll(bean.getData());
                                // The same list goes to the adapter again, so the appended rows
                                // show.
                                adapter.setNewData(vlist);
                            } else {
                                // No more rows: stay on the last page that had some.
                                if (page > 1) {
                                    // For example, if page 3 fails, page goes back to 2, so the
                                    // next load more asks for 3 again instead of skipping to 4.
                                    page--;
                                } else {
                                    // An empty first page clears the rows left from an earlier
                                    // load, so the list shows the current filter.
                                    vlist.clear();
                                    adapter.setNewData(vlist);
                                }
                                ToastUtils.showShortToast(getContext(), jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            // A malformed body is only logged. Since both finish calls ran before
                            // parsing, the refresh indicators still stop.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the bound fields to null is what the null checks in the request callbacks rely
        // on.
        unbinder.unbind();
    }
}
