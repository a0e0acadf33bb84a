/*
 * Shows a paged list of courses from a remote API in a vertical RecyclerView with pull-to-refresh
 * and load-more. onCreate binds the views, then initData builds the list, adapter and tap
 * handlers, kecheng requests the current page, and refresh installs the header, footer and their
 * listeners. The field page decides which page kecheng asks for: pull-to-refresh sets it back to 1
 * and load-more raises it by one before calling kecheng again. Tap handlers index into list, which
 * kecheng fills in the same order it hands to the adapter, so position n maps to the nth fetched
 * entry.
 */
package com.xn.zhi.education.activity.listitem.xianxiake;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.xn.zhi.education.Bean.kecheng.KeChengListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.kecheng.KeChengListAdapter;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class KeChengActivity extends BaseActivity {
    @BindView(R.id.KeCheng_rv)
    RecyclerView KeChengRv;
    @BindView(R.id.KeCheng_Refresh)
    TwinklingRefreshLayout KeChengRefresh;
    /**
     * Built in initData; each successful response passes it the whole accumulated list.
     */
    KeChengListAdapter adapter;
    /**
     * Every course entry fetched so far, with page 1 first; emptied only when a page-1 response
     * succeeds.
     */
    List<KeChengListBean.DataBean> list;
    /**
     * 1-based page number sent as pagenum; no upper bound is checked here.
     */
    int page = 1;
    @Override
    public int setBaseView() {
        return R.layout.activity_ke_cheng_list;
    }

    @Override
    public String setTitleText() {
        return "线下课程";
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initData, because KeChengRv and KeChengRefresh stay null until the
        // binding fills them.
        ButterKnife.bind(this);
        // initData has to create list and adapter before kecheng runs, since the response handler
        // adds to list and calls the adapter.
        initData();
        kecheng();
        refresh();
    }

    public void initData(){
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        KeChengRv.setLayoutManager(manager);
        KeChengRefresh.setEnableLoadmore(true);
        KeChengRefresh.setEnableRefresh(true);
        adapter = new KeChengListAdapter(mContext);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry's id goes to the detail screen as the extra "id".
                startActivity(new Intent(mContext,XianXiaKeChengXiangQingActivity.class)
                        .putExtra("id",list.get(position).getId()));
            }
        });
        // Child-view taps only log the entry's price and name; no screen is opened.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                list.get(position).getId();
                Log.e("price",list.get(position).getPrice()+"");
                Log.e("name",list.get(position).getCurriculum_name()+"");
                list.get(position).getCurriculum_name();
            }
        });
        KeChengRv.setAdapter(adapter);
    }

    /**
     * Page 1 replaces the list; a later page is added below the earlier ones.
     */
    public void kecheng(){
        Map<String,String> map = new HashMap<>();
        // page is sent as text, e.g. page 3 becomes "3"; limit and category_id are sent empty and
        // user_type is fixed.
        map.put("pagenum",page+"");
        map.put("limit","");
        map.put("user_type","COM");
        map.put("category_id","");
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5beb841aa84a7")
                .params(map)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The layout is null once the view binding's unbind has cleared the field, so the
                // check keeps a late callback from touching it.
                if (KeChengRefresh!=null){
                    // Both are stopped because one callback serves pull-to-refresh and load-more
                    // alike, and either may be running.
                    KeChengRefresh.finishRefreshing();
                    KeChengRefresh.finishLoadmore();
                }
                Log.e("zhi","课程列表"+e);
                ToastUtils.showShortToast(mContext,R.string.wangluoyichang);

            }

            @Override
            public void onResponse(String response, int id) {
                if (KeChengRefresh!=null){
                    KeChengRefresh.finishRefreshing();
                    KeChengRefresh.finishLoadmore();
                }
                Log.e("zhi","课程列表...."+response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Only code 1 counts as success; any other code shows the server's msg, and
                    // malformed JSON or a missing code is only printed, leaving the list as it
                    // was.
                    if (object.getInt("code")==1){
                        KeChengListBean bean = new Gson().fromJson(response,KeChengListBean.class);
                        // Example: after a pull-to-refresh page is 1, so the old rows are dropped;
                        // with page 3, the third page is added after pages 1 and 2.
                        if (page == 1) list.clear();
                        list.addAll(bean.getData());
                        adapter.setNewData(list);
                    }else {
                        ToastUtils.showLongToast(mContext,""+object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    public void refresh(){
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.drawable.lode);
        KeChengRefresh.setHeaderView( headerView );
        LoadingView loadingView = new LoadingView( mContext );
        KeChengRefresh.setBottomView( loadingView );
        KeChengRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh( refreshLayout );
                // The request starts after a 1000 ms delay on the main thread; finishRefreshing is
                // called as soon as kecheng has sent it, and the response callback calls it again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        kecheng();
                        KeChengRefresh.finishRefreshing();
                    }
                },1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore( refreshLayout );
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Raised before the request, e.g. from 2 to 3, so kecheng sends "3"; a
                        // failed request does not lower it again, so the next load-more asks for
                        // the page after.
                        page++;
                        kecheng();
                        KeChengRefresh.finishLoadmore();
                    }
                },2000);
            }
        });
    }
}
