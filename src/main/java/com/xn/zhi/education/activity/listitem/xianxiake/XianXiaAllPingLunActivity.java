/*
 * Shows every comment for one course item, whose id comes from the intent extra "id", in a
 * RecyclerView with pull-to-refresh and load-more. onCreate binds the views, reads the id, lets
 * initPl set up the list view and send the request, then lets refresh install the header, footer
 * and listeners. Each refresh or load-more calls initPl again, which installs a new adapter and,
 * on success, replaces the shown comments with the response. The listeners also reset or raise
 * page before each new call.
 */
package com.xn.zhi.education.activity.listitem.xianxiake;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.xn.zhi.education.Bean.kecheng.XianXiaKeAllPingLunBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.kecheng.XianXiaKeAllPlAdapter;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class XianXiaAllPingLunActivity extends BaseActivity {
    @BindView(R.id.kecheng_all_pinglun_rv)
    RecyclerView kechengAllPinglunRv;
    @BindView(R.id.kecheng_Allpinglun_Refresh)
    TwinklingRefreshLayout kechengAllpinglunRefresh;
    @BindView(R.id.tv_shuju)
    TextView tvShuju;
    XianXiaKeAllPlAdapter adapter;
    int page = 1;
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent.
     */
    String id = "";
    /**
     * Created at declaration so it exists before the first response arrives.
     */
    List<XianXiaKeAllPingLunBean.DataBean> list=new ArrayList<>();
    @Override
    public int setBaseView() {
        return R.layout.activity_xian_xia_all_ping_lun;
    }

    @Override
    public String setTitleText() {
        return"线下课程全部评论";
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must be read before initPl, which sends it as item_id.
        id = getIntent().getStringExtra("id");
        initPl();
        refresh();
    }
    private void initPl() {
        kechengAllPinglunRv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is made and set on every call, replacing the one from the previous load.
        adapter = new XianXiaKeAllPlAdapter(this);
        kechengAllPinglunRv.setAdapter(adapter);
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5be4fd51f2bac")
                .addParams("pagenum","")
                .addParams("limit","")
                .addParams("item_id",""+id)
                .addParams("pub_type","COM")
                .addParams("item_type","CUR")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showLongToast(mContext, "网络错误，请稍后再试");
                // Null once the view binding has been unbound, so a late callback skips the
                // layout.
                if (kechengAllpinglunRefresh!=null){
                    kechengAllpinglunRefresh.finishRefreshing();
                    kechengAllpinglunRefresh.finishLoadmore();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (kechengAllpinglunRefresh!=null){
                    kechengAllpinglunRefresh.finishRefreshing();
                    kechengAllpinglunRefresh.finishLoadmore();
                }
                Log.e("zhi","线下课程所有评论==="+response);
                try {
                    JSONObject object  = new JSONObject(response);
                    // Code 1 replaces the comments, code -1 writes a no-data message into tvShuju
                    // and keeps the list, and any other code shows the server's msg.
                    if (object.getInt("code")==1){
                        XianXiaKeAllPingLunBean bean = new Gson().fromJson(response,XianXiaKeAllPingLunBean.class);
                        // Clearing before adding means every successful response, whether from
                        // refresh or load-more, replaces the list rather than extending it.
                        list.clear();
                        list.addAll(bean.getData());
                        adapter.setNewData(list);
                    }else if (object.getInt("code")==-1) {
                        tvShuju.setText("暂无数据");
                    } else{
                        ToastUtils.showLongToast(mContext, "" + object.getString("msg"));

                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing code is only printed; the list and text view
                    // stay as they were.
                    e.printStackTrace();
                }

            }
        });
    }

    public void refresh() {
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        kechengAllpinglunRefresh.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mContext);
        kechengAllpinglunRefresh.setBottomView(loadingView);
        kechengAllpinglunRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reloads after 1000 ms; finishRefreshing runs right after the request is sent,
                // and the response callback calls it again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initPl();
                        kechengAllpinglunRefresh.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Load-more waits 1500 ms before initPl; the footer is closed as soon as the
                // request is sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        initPl();
                        kechengAllpinglunRefresh.finishLoadmore();
                    }
                }, 1500);
            }
        });
    }

}
