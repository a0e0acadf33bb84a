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

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.xn.zhi.education.Bean.studysapcebean.KnowledgeListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.studyspace.ReadartAdapter;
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
 * 知识点：知识列表里 article_type 为 KNOWLEDGE 的条目
 */
public class ZhiShiDianFrament extends Fragment {
    @BindView(R.id.zhishidian_rv_content)
    RecyclerView zhishidianRvContent;
    @BindView(R.id.rf_zhishidian)
    TwinklingRefreshLayout rfZhishidian;
    Unbinder unbinder;
    ReadartAdapter adapter;
    List<KnowledgeListBean.DataBean> vlist = new ArrayList<>();
    int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zhishidian_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        zhishidianRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ReadartAdapter(getContext());
        zhishidianRvContent.setAdapter(adapter);
        initRefresh();
        page = 1;
        initRequest();
        return view;
    }

    private void initRefresh() {
        rfZhishidian.setBottomView(new LoadingView(getContext()));
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getContext());
        sinaRefreshView.setArrowResource(R.drawable.lode);
        rfZhishidian.setHeaderView(sinaRefreshView);
        rfZhishidian.setOnRefreshListener(new RefreshListenerAdapter() {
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
                .addParams("article_type", "KNOWLEDGE")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi", "知识点列表" + e);
                        if (rfZhishidian == null) return;
                        rfZhishidian.finishRefreshing();
                        rfZhishidian.finishLoadmore();
                        ToastUtils.showShortToast(getContext(), R.string.wangluoyichang);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("zhi", "知识点列表---" + response);
                        // The view may be gone (tab swiped away) before the answer arrives.
                        if (rfZhishidian == null) return;
                        rfZhishidian.finishRefreshing();
                        rfZhishidian.finishLoadmore();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 1) {
                                KnowledgeListBean bean = new Gson().fromJson(response, KnowledgeListBean.class);
                                if (page == 1) {
                                    vlist.clear();
                                }
                                vlist.addAll(bean.getData());
                                adapter.setNewData(vlist);
                            } else {
                                // No more rows: stay on the last page that had some.
                                if (page > 1) {
                                    page--;
                                } else {
                                    vlist.clear();
                                    adapter.setNewData(vlist);
                                }
                                ToastUtils.showShortToast(getContext(), jsonObject.getString("msg"));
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
        unbinder.unbind();
    }
}
