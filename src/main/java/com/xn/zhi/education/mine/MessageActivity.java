/*
 * Shows the user's messages. BaseActivity builds the titled screen around activity_message, then
 * onCreate binds the RecyclerView, attaches MessageListAdapter and sends the request. The request
 * carries the stored user id and user type and asks for page 1 with 20 rows. A response with code
 * 1 replaces the adapter's rows, and any other code shows the server's msg. No later page is ever
 * requested.
 */
package com.xn.zhi.education.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.xn.zhi.education.Bean.mineBean.MessageListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.MessageListAdapter;
import com.xn.zhi.education.http.HttpUrl;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//消息列表
public class MessageActivity extends BaseActivity {
    @BindView(R.id.message_rv)
    RecyclerView messageRv;
    MessageListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first: BaseActivity sets mContext and inflates the layout holding message_rv,
        // which the bind call then looks up.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Created before the request is sent, so the response callback can fill it.
        adapter = new MessageListAdapter(mContext);
        messageRv.setLayoutManager(new LinearLayoutManager(mContext));
        messageRv.setAdapter(adapter);
        initViews();
    }

    private void initViews() {
        // pagenum and limit are fixed, so only the first page of 20 is asked for.
        OkHttpUtils.post().url(HttpUrl.msglist)
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pagenum", "1")
                .addParams("limit", "20")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showShortToast(mContext, "网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.d("jia", "消息列表--" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 1) {
                        MessageListBean bean = new Gson().fromJson(response, MessageListBean.class);
                        adapter.setNewData(bean.getData());
                    } else {
                        ToastUtils.showLongToast(mContext, "" + jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing code or msg only prints a trace, leaving the
                    // list empty.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    public String setTitleText() {
        return "消息";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_message;
    }
}
