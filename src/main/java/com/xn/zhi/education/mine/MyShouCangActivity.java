/*
 * Shows a paged list of the user's collected items, 10 per page, with pull-to-refresh and pull-up
 * loading. initViews requests the current page; page 1 replaces both the adapter data and clist,
 * while later pages are appended to both. Pull-down resets page to 1 and pull-up increments it,
 * each after a short delay, and a failed request steps page back. Tapping a row opens a detail
 * screen chosen by the row's item_type, pub_type and item_category, with the item id passed as the
 * "id" extra.
 */
package com.xn.zhi.education.mine;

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
import com.xn.zhi.education.Bean.mineBean.CollectListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.Study.ZhiShiVideoActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.ArtTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.FileTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.PicTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.SVidTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.jigou.VidTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecArtTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecFileTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecPicTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecSVidTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.laoshi.TecVidTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.xuesheng.StuArtTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.xuesheng.StuFileTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.xuesheng.StuPicTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.xuesheng.StuSVidTypeActivity;
import com.xn.zhi.education.activity.listitem.xiangqing.xuesheng.StuVidTypeActivity;
import com.xn.zhi.education.activity.listitem.xianxiake.XianXiaKeChengXiangQingActivity;
import com.xn.zhi.education.adapter.MyShouCangAdapter;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MyShouCangActivity extends BaseActivity {
    @BindView(R.id.my_shoucang_rv)
    RecyclerView myShoucangRv;
    @BindView(R.id.my_shoucang_refresh)
    TwinklingRefreshLayout myShoucangRefresh;
    MyShouCangAdapter adapter;

    /**
     * Mirrors the adapter's rows in the same order, so a click position indexes straight into this
     * list.
     */
    List<CollectListBean.DataBean> clist=new ArrayList<>();

    /**
     * Number of the next page to request, starting at 1; shared by the refresh callbacks,
     * initViews and onError.
     */
    int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The adapter is created before the first request, so the response callbacks and the click
        // listener have it ready.
        initAdapter();
        initViews();
        initRefresh();
    }

    private void initRefresh() {
        SinaRefreshView headerView=new SinaRefreshView(mContext);
        headerView.setArrowResource(R.drawable.lode);
        myShoucangRefresh.setHeaderView(headerView);
        myShoucangRefresh.setBottomView(new LoadingView(mContext));
        myShoucangRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // After 1000 ms, page is reset to 1 and the list is reloaded. finishRefreshing
                // runs as soon as the request is posted, not when its response comes back.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page=1;
                        initViews();
                        myShoucangRefresh.finishRefreshing();
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Example: with page at 1, pulling up requests page 2. If that request
                        // fails, onError sets page back to 1, so the next pull-up asks for page 2
                        // again.
                        page++;
                        initViews();
                        myShoucangRefresh.finishLoadmore();
                    }
                }, 1500);
                }
        });
    }

    public void initAdapter() {
        adapter=new MyShouCangAdapter(mContext);
        myShoucangRv.setLayoutManager(new LinearLayoutManager(mContext));
        myShoucangRv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Knowledge-base items (item_type "KAP") are checked first and open the video
                // screen whatever their pub_type.
                if ("KAP".equals(clist.get(position).getItem_type())) {//知识库视频
                    startActivity(new Intent(mContext, ZhiShiVideoActivity.class).putExtra("id", clist.get(position).getItem_id()));
                    return;
                }
                // pub_type picks the screen family. COM handles ART, VID, SVID, FILE, PIC and CUR;
                // STU and TEA each handle the first five. An unmatched pub_type or category opens
                // nothing.
                switch (clist.get(position).getPub_type()){
                    case "COM":
                        if (clist.get(position).getItem_category().equals("ART")) {
                            startActivity(new Intent(mContext, ArtTypeActivity.class).putExtra("id",clist.get(position).getItem_id()));
                        }
                        if (clist.get(position).getItem_category().equals("VID")) {
                            startActivity(new Intent(mContext, VidTypeActivity.class).putExtra("id",clist.get(position).getItem_id()));
                        }

                        if (clist.get(position).getItem_category().equals("SVID")) {
                            startActivity(new Intent(mContext, SVidTypeActivity.class).putExtra("id",clist.get(position).getItem_id()));

                        }
                        if (clist.get(position).getItem_category().equals("FILE")) {
                            startActivity(new Intent(mContext, FileTypeActivity.class).putExtra("id",clist.get(position).getItem_id()));
                        }
                        if (clist.get(position).getItem_category().equals("PIC")) {
                            startActivity(new Intent(mContext, PicTypeActivity.class).putExtra("id",clist.get(position).getItem_id()));
                        }

                        // CUR exists only for COM items and opens the offline course detail
                        // screen.
                        if (clist.get(position).getItem_category().equals("CUR")) {
                            startActivity(new Intent(mContext, XianXiaKeChengXiangQingActivity.class).putExtra("id",clist.get(position).getItem_id()));
                        }

                        break;
                    case "STU"://学生-
                        if (clist.get(position).getItem_category().equals("ART")) {
                            startActivity(new Intent(mContext, StuArtTypeActivity.class).putExtra("id",clist.get(position).getItem_id()));
                        }
                        if (clist.get(position).getItem_category().equals("VID")) {
                            startActivity(new Intent(mContext, StuVidTypeActivity.class).putExtra("id",clist.get(position).getItem_id()));
                        }

                        if (clist.get(position).getItem_category().equals("SVID")) {
                            startActivity(new Intent(mContext, StuSVidTypeActivity.class).putExtra("id",clist.get(position).getItem_id()));
                        }
                        if (clist.get(position).getItem_category().equals("FILE")) {
                            startActivity(new Intent(mContext, StuFileTypeActivity.class).putExtra("id",clist.get(position).getItem_id()));
                        }
                        if (clist.get(position).getItem_category().equals("PIC")) {
                            startActivity(new Intent(mContext, StuPicTypeActivity.class).putExtra("id",clist.get(position).getItem_id()));
                        }


                        break;
                    case "TEA"://老师
                        if (clist.get(position).getItem_category().equals("ART")) {
                            startActivity(new Intent(mContext, TecArtTypeActivity.class).putExtra("id",clist.get(position).getItem_id()));
                        }
                        if (clist.get(position).getItem_category().equals("VID")) {
                            startActivity(new Intent(mContext, TecVidTypeActivity.class).putExtra("id",clist.get(position).getItem_id()));

                        }

                        if (clist.get(position).getItem_category().equals("SVID")) {
                            startActivity(new Intent(mContext, TecSVidTypeActivity.class).putExtra("id",clist.get(position).getItem_id()));

                        }
                        if (clist.get(position).getItem_category().equals("FILE")) {
                            startActivity(new Intent(mContext, TecFileTypeActivity.class).putExtra("id",clist.get(position).getItem_id()));

                        }
                        if (clist.get(position).getItem_category().equals("PIC")) {
                            startActivity(new Intent(mContext, TecPicTypeActivity.class).putExtra("id",clist.get(position).getItem_id()));

                        }


                        break;
                }
            }
        });

    }

    private void initViews() {
        //我收藏的列表
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be169414834d")
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("pagenum","" + page)
                .addParams("limit", "10")
                .addParams("user_type",SharedPreferenceUtils.getString("user_type"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Rolls back the page counter after a failed load more, so the same page is
                // requested next time; page 1 is never decremented.
                if (page > 1) page--;//加载失败的页下次重新请求
                ToastUtils.showShortToast(mContext, R.string.wangluoyichang);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("jia", "我的收藏列表.--" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Code 1 means success; code -1 shows the server message and ends loading
                    // more. Any other code does nothing.
                    if (jsonObject.getInt("code") == 1) {
                        CollectListBean bean = new Gson().fromJson(response, CollectListBean.class);
                        // Example: page 1 returns 10 rows, so clist holds 10. Page 2 then returns
                        // 4, and clist holds 14. Position 12 is the third row of page 2.
                        if (page == 1) {
                            clist.clear();
                            adapter.setNewData(bean.getData());
                        }else{
                            adapter.addData(bean.getData());
                            }
                        // Added after the page-1 clear, so clist always ends with exactly the rows
                        // the adapter shows.
                        clist.addAll(bean.getData());
                        adapter.loadMoreComplete();
                        }else if (jsonObject.getInt("code") == -1) {
                        ToastUtils.showLongToast(mContext, "" + jsonObject.getString("msg"));
                        adapter.loadMoreEnd();
                        adapter.loadMoreComplete();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "我的收藏";
    }

    /**
     * Layout resource handed to BaseActivity for this screen.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_my_shoucang;
    }


}
