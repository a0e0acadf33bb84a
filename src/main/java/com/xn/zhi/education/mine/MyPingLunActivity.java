/*
 * Shows a list of comments for the user whose id and type are stored in shared preferences.
 * onCreate binds the views, then initViews attaches the adapter to the RecyclerView and posts a
 * single request for page 1. A successful response is parsed with Gson into CommentListBean, and
 * its data replaces the contents of list before being handed to the adapter. A network failure
 * only shows a toast. The title and layout are supplied through the BaseActivity hooks at the end.
 */
package com.xn.zhi.education.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.xn.zhi.education.Bean.mineBean.CommentListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.MyPingLunAdapter;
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

public class MyPingLunActivity extends BaseActivity {
    @BindView(R.id.my_pinglun_rv)
    RecyclerView myPinglunRv;
    MyPingLunAdapter adapter;
    /**
     * Holds the rows currently shown; it is cleared before each fill, so a repeated response never
     * duplicates rows.
     */
    List<CommentListBean.DataBean> list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, because myPinglunRv stays null until the binding assigns it.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The adapter is attached before the request is sent, so it already exists when the
        // asynchronous response arrives.
        adapter=new MyPingLunAdapter(mContext);
        myPinglunRv.setLayoutManager(new LinearLayoutManager(mContext));
        myPinglunRv.setAdapter(adapter);

        //我的评论列表
        OkHttpUtils.post().url("http://203.0.113.10/education/api/5be167bb6b0ba")
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("pagenum", 1+"")
                .addParams("user_type",SharedPreferenceUtils.getString("user_type"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(mContext, R.string.wangluoyichang);
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // Parsing into a JSONObject first makes a non-JSON body throw JSONException,
                    // which is caught below before Gson runs.
                    JSONObject jsonObject = new JSONObject(response);
                    Log.d("jia", "生词列表--" + response);
                    CommentListBean bean = new Gson().fromJson(response, CommentListBean.class);
                    // The list is cleared and refilled, then the same list object is passed to the
                    // adapter, so the adapter and list show identical rows.
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.setNewData(list);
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
        return "我的评论";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_my_pinglun;
    }


}
