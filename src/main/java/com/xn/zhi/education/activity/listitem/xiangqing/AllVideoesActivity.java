/*
 * Lists all videos for one publish id. onCreate sets the layout, binds the views with ButterKnife
 * and reads the id from the intent. AllVideo then sets up the list and posts a single request with
 * a limit of 10. On a reply with code 1 the parsed data replaces the adapter's list; any other
 * code toasts the server's msg, and a network error is only logged.
 */
package com.xn.zhi.education.activity.listitem.xiangqing;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.xn.zhi.education.Bean.ZhangJieNumBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.AllVideoAdapter;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class AllVideoesActivity extends AppCompatActivity {


    @BindView(R.id.all_video_rv)
    RecyclerView allVideoRv;
    List<ZhangJieNumBean.DataBean> alllist;
    String id = "";
    AllVideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_videoes);
        // Binding must come before AllVideo, which uses allVideoRv.
        ButterKnife.bind(this);
        // Replaces the "" default; if the extra is missing the field becomes null and the request
        // sends the text "null".
        id = getIntent().getStringExtra("id");
        AllVideo();

    }

    public void AllVideo() {
        // A new list and a new adapter on every call, so the adapter only ever holds this call's
        // reply.
        alllist = new ArrayList<>();
        allVideoRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AllVideoAdapter(this);
        allVideoRv.setAdapter(adapter);
        OkHttpUtils.post()
                .url("http://203.0.113.10/education/api/5be4fc2cea7cb")
                .addParams("publish_id", id + "")
                .addParams("limit", "10")
                .build()
                .execute(new StringCallback() {
                    // Inside both callbacks the int parameter named id hides the field.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("zhi", "所有视频" + e);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "所有视频..." + response);
                        try {
                            // A reply without a code or msg key ends in the JSONException handler,
                            // which only prints the trace.
                            JSONObject object = new JSONObject(response);
                            if (object.getInt("code") == 1) {
                                ZhangJieNumBean bean = new Gson().fromJson(response, ZhangJieNumBean.class);
                                alllist.clear();
                                alllist.addAll(bean.getData());
                                adapter.setNewData(alllist);
                            } else ToastUtils.showLongToast(AllVideoesActivity.this, "" + object.getString("msg"));
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }
}
