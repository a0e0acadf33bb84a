/*
 * Shows textbooks in a three-column grid, fetched from the server one page at a time, with
 * pull-to-refresh and pull-up load-more. onCreateView binds the views, requests page 1, then wires
 * the refresh layout. Refresh resets page to 1 and load-more increments it, and both then call the
 * same initRequest. The response handler replaces the list for page 1 and appends for later pages,
 * keeping tblist in step with the adapter so item clicks can look up each link. Grade, subject and
 * version filters are read from shared preferences on every request.
 */
package com.xn.zhi.education.frament.knowledgeFrg;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.xn.zhi.education.Bean.studysapcebean.TextbookListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.Study.knowledgeAct.TextbookInfoActivity;
import com.xn.zhi.education.adapter.studyspace.TextbookAdapter;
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

public class TextBookFrament extends Fragment {


    @BindView(R.id.knowledge_rv_textbook)
    RecyclerView knowledgeRvTextbook;
    @BindView(R.id.rf_book)
    TwinklingRefreshLayout rfBook;
    Unbinder unbinder;
    TextbookAdapter adapter;
    /**
     * One-based page number sent as "pagenum"; refresh, load-more and the error rollback all
     * change it.
     */
    int page = 1;
    /**
     * Holds the same items in the same order as the adapter, because the click handler reads links
     * from here by adapter position.
     */
    List<TextbookListBean.DataBean> tblist = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.textbook_fragment, container, false);
        // Binding must come before initRequest, which reads knowledgeRvTextbook straight away.
        unbinder = ButterKnife.bind(this, inflate);
        initRequest();
        initRefresh();
        return inflate;
    }

    private void initRefresh() {
        rfBook.setBottomView(new LoadingView(getContext()));
        SinaRefreshView sinaRefreshView = new SinaRefreshView(getContext());
        sinaRefreshView.setArrowResource(R.drawable.lode);
        rfBook.setHeaderView(sinaRefreshView);
        rfBook.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The request starts after a one-second delay and the header is closed right
                // after, so it closes before the response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After onDestroyView unbinds, rfBook is null, so a runnable still pending
                        // when the view is gone returns without touching views or the network.
                        if (rfBook == null) return;
                        page = 1;
                        initRequest();
                        rfBook.finishRefreshing();//结束刷新
                    }
                }, 1000);//延时1秒自动结束刷新
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rfBook == null) return;
                        // For example page 2 becomes 3; if that request fails, onError puts it
                        // back to 2, so the next pull asks for page 3 again.
                        page++;
                        initRequest();
                        rfBook.finishLoadmore(); //结束加载更多
                    }
                }, 1500);//延时1.5秒自动结束加载更多
            }
        });
    }

    private void initRequest() {
        // The list and its adapter are set up once per view so later pages are appended to the same data
        if (knowledgeRvTextbook.getAdapter() == null) {
            knowledgeRvTextbook.setLayoutManager(new GridLayoutManager(getContext(), 3));
            adapter = new TextbookAdapter(getContext());
            knowledgeRvTextbook.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Safe to index tblist by position only while it mirrors the adapter's items,
                    // which the response handler maintains.
                    startActivity(new Intent(getContext(), TextbookInfoActivity.class)
                            .putExtra("url", tblist.get(position).getLink_url())
                    );
                }
            });
        }
        Log.d("jia","ID--" + SharedPreferenceUtils.getString("gradeId")
                + SharedPreferenceUtils.getString("subjectId")
                + SharedPreferenceUtils.getString("versionId"));
        // Each page asks for 12 items, filtered by the three ids saved in preferences; an unset id
        // is sent as whatever getString returns.
        OkHttpUtils.post().url(HttpUrl.textbookList)
                .addParams("pagenum", page + "")
                .addParams("limit", "12")
                .addParams("class_id", SharedPreferenceUtils.getString("gradeId"))
                .addParams("subject_id", SharedPreferenceUtils.getString("subjectId"))
                .addParams("versions_id", SharedPreferenceUtils.getString("versionId"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zhi", "知识课本===" + e);
                // Undoes a load-more increment, but never drops below 1, so a failed first-page
                // request leaves page at 1.
                if (page > 1) page--;
                ToastUtils.showShortToast(getContext(), R.string.wangluoyichang);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("zhi", "知识课本===" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Code 1 carries data; -1 shows the server message and marks load-more as
                    // ended; any other code only shows the message.
                    if (jsonObject.getInt("code") == 1) {
                        TextbookListBean textbookListBean = new Gson().fromJson(response, TextbookListBean.class);
                        // Page 1 clears tblist and replaces the adapter data; later pages append
                        // to the adapter. In both cases addAll below brings tblist to the same
                        // contents.
                        if (page == 1) {
                            tblist.clear();
                            adapter.setNewData(textbookListBean.getData());
                        } else {
                            adapter.addData(textbookListBean.getData());
                        }
                        tblist.addAll(textbookListBean.getData());
                        adapter.loadMoreComplete();
                    } else if (jsonObject.getInt("code") == -1) {
                        ToastUtils.showLongToast(getContext(), "" + jsonObject.getString("msg"));
                        adapter.loadMoreEnd();
                        adapter.loadMoreComplete();
                    } else {
                        ToastUtils.showLongToast(getContext(), "" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing "code" only prints the trace: the list is
                    // unchanged and page is not rolled back.
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // A recreated view starts again from page 1; tblist is emptied only when that first
        // response arrives.
        page = 1;
    }
}
