/*
 * Shows the full comment list for one item inside a pull-to-refresh layout. onCreate reads the
 * item id from the launching intent. It then calls initPl, which sets up the list and posts a
 * request for comments of pub_type COM, and refresh, which wires the pull-down and pull-up
 * gestures to repeat that same request after a short delay. Each successful reply replaces the
 * whole list rather than adding to it. Both network callbacks close the refresh and load-more
 * indicators, on success and on failure.
 */
package com.xn.zhi.education.activity.listitem.xiangqing;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.xn.zhi.education.Bean.detailBean.HotPlBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.detailAdapter.PublishAdapter;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AllPingLunActivity extends BaseActivity {
    @BindView(R.id.Allpinglun_Refresh)
    TwinklingRefreshLayout AllpinglunRefresh;
    @BindView(R.id.all_pinglun_rv)
    RecyclerView allPinglunRv;
    @BindView(R.id.all_tv_content)
    TextView allTvContent;
    PublishAdapter adapter;
    String id;
    int page = 1;
    /**
     * Holds the comments from the latest successful reply; it is cleared and refilled in place,
     * then handed to the adapter.
     */
    List<HotPlBean.DataBean> hlist = new ArrayList<>();
    @Override
    public int setBaseView() {
        return R.layout.activity_all_ping_lun;
    }

    @Override
    public String setTitleText() {
        return "全部评论";
    }

    @Override
    public boolean showTitle() {
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before initPl, which sends it as item_id; if the extra is absent, id is
        // null and the string concatenation sends the text "null".
        id = getIntent().getStringExtra("id");
        // Both calls dereference the @BindView fields, so those views must already be bound at
        // this point or a NullPointerException follows.
        initPl();
        refresh();
    }

    /**
     * Each call installs a fresh layout manager and a new adapter before the request starts, so a
     * reload replaces the adapter as well as the data.
     */
    private void initPl() {
        allPinglunRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PublishAdapter(this);
        allPinglunRv.setAdapter(adapter);
        // The callbacks below take an int parameter named id that hides the field, but this
        // request is built outside them, so item_id uses the intent's string id.
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5be4fd51f2bac")
                .addParams("pagenum", "")
                .addParams("limit","")
                .addParams("item_id",""+id)
                .addParams("pub_type", "COM")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The null check covers a reply that arrives after the view binding's
                        // unbind has set this field to null.
                        if (AllpinglunRefresh != null) {
                            AllpinglunRefresh.finishRefreshing();
                            AllpinglunRefresh.finishLoadmore();
                        }
                        Log.e("zhi", "全部评论" + e);
                        ToastUtils.showLongToast(mContext, "网络错误，请稍后再试");
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        if (AllpinglunRefresh != null) {
                            AllpinglunRefresh.finishRefreshing();
                            AllpinglunRefresh.finishLoadmore();
                        }
                        Log.d("jia", "全部评论===" + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // Code 1 replaces the list. Code -1 shows a no-data text and leaves
                            // the current rows in place. Any other code toasts the server's msg. A
                            // reply without a code or msg key ends in the JSONException handler,
                            // which only prints the trace.
                            if (object.getInt("code")==1){
                                HotPlBean hotPlBean = new Gson().fromJson(response, HotPlBean.class);
                                hlist.clear();
                                hlist.addAll(hotPlBean.getData());
                                adapter.setNewData(hlist);
                            }else if(object.getInt("code")==-1){
                                allTvContent.setText("暂无数据");
                            }else ToastUtils.showLongToast(mContext,""+object.getString("msg"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void refresh() {
        AllpinglunRefresh.setHeaderView(new SinaRefreshView(mContext));
        AllpinglunRefresh.setBottomView(new LoadingView(mContext));
        AllpinglunRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The reload runs 1000 ms later through the current thread's looper;
                // finishRefreshing here runs as soon as the request is started, and the callbacks
                // call it again when the reply comes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initPl();
                        AllpinglunRefresh.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Works like pull-down but waits 1500 ms and raises page instead of resetting it;
                // because initPl clears hlist, the loaded rows replace the shown ones instead of
                // being added below them.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        initPl();
                        AllpinglunRefresh.finishLoadmore();
                    }
                }, 1500);
            }
        });
    }

}
