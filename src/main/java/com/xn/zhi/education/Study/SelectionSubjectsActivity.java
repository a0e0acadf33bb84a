/*
 * Lets the user pick one subject and one version from two three-column grids, each filled by its
 * own POST request. Tapping a grid item makes it the only selected one, keeps its name and id in
 * fields, and saves the id with SharedPreferenceUtils. The confirm button passes the two chosen
 * names to ZhiShiActivity and shows a toast instead until both have been picked. The layout and
 * title come from the BaseActivity overrides.
 */
package com.xn.zhi.education.Study;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.xn.zhi.education.Bean.BanBenBean;
import com.xn.zhi.education.Bean.KeMuBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.BanBenAdapter;
import com.xn.zhi.education.adapter.KeMuAdapter;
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

/*
   选择科目
 */
public class SelectionSubjectsActivity extends BaseActivity {


    @BindView(R.id.Select_KeMuRv)
    RecyclerView KeMuRv;
    @BindView(R.id.Que_btn)
    Button QueBtn;
    @BindView(R.id.Select_BanBenRv)
    RecyclerView BanBenRv;
    /**
     * Backing lists for the subject and version grids; each success response clears and refills
     * them, and item positions index into them.
     */
    List<KeMuBean.DataBean> list1;
    List<BanBenBean.DataBean> list2;
    KeMuAdapter adapter1;
    BanBenAdapter adapter2;
    /**
     * Last selection from each grid; all four stay null until the matching grid is tapped.
     */
    String versionId;
    String subjectId;
    String version;
    String subject;
    @Override
    public int setBaseView() {
        return R.layout.activity_selection_subjects;
    }

    @Override
    public String setTitleText() {
        return "选择科目";
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: init must create adapter1 and adapter2 before the requests and the two
        // select methods use them, and the bound RecyclerViews must be set by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        init();
        getkemu();
        getbanben();
        selectSubject();
        selectVersion();
    }

    /**
     * Single choice in the version grid: every item's flag is cleared, the tapped one is set, and
     * notifyDataSetChanged redraws all rows, e.g. tapping position 2 of 4 leaves only item 2
     * flagged; the id is also saved under versionId.
     */
    private void selectVersion() {
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i <list2.size() ; i++) {
                    list2.get(i).setVb(false);
                }
                list2.get(position).setVb(true);
               version= list2.get(position).getVersions_name();
               versionId=list2.get(position).getId();
               SharedPreferenceUtils.setString("versionId",versionId);
                adapter2.notifyDataSetChanged();
            }
        });
    }

    /**
     * Same single-choice scheme for subjects, with the id saved under subjectId.
     */
    private void selectSubject() {
        //选择科目后
        adapter1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i <list1.size() ; i++) {
                    list1.get(i).setB(false);
                }
                list1.get(position).setB(true);
                subject=list1.get(position).getSubject_name();
                subjectId=list1.get(position).getId();
                SharedPreferenceUtils.setString("subjectId",subjectId);
                adapter1.notifyDataSetChanged();
            }
        });
    }

    private void init() {
        list1=new ArrayList<>();
        list2=new ArrayList<>();
        // Both grids show three items per row.
        KeMuRv.setLayoutManager(new GridLayoutManager(mContext,3));
        BanBenRv.setLayoutManager(new GridLayoutManager(mContext,3));
        adapter1=new KeMuAdapter(mContext);
        adapter2=new BanBenAdapter(mContext);
        KeMuRv.setAdapter(adapter1);
        BanBenRv.setAdapter(adapter2);
    }
    /**
     * Success here means code read as the string "1"; the list is then replaced in place and
     * handed to adapter1, and otherwise the server's msg appears in a long toast.
     */
    public void getkemu(){
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/education/api/5be15dc437cb9")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zhi","科目列表"+e);
                ToastUtils.showShortToast(mContext, R.string.wangluoyichang);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("zhi","科目列表...."+response);
                try {
                    JSONObject object=new JSONObject(response);
                    if(object.getString("code").equals("1")){
                        KeMuBean bean=new Gson().fromJson(response,KeMuBean.class);
                        list1.clear();
                        list1.addAll(bean.getData());
                        adapter1.setNewData(list1);
                    }else {
                        ToastUtils.showLongToast(mContext,""+object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object, or one without code, ends here with only a
                    // printed trace, and the grid keeps its old items.
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Same flow for versions, except code is read with getInt, so it has to be a number or a
     * numeric string.
     */
    public void getbanben(){
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/education/api/5be15df89d5b7")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zhi","版本列表"+e);
                ToastUtils.showShortToast(mContext, R.string.wangluoyichang);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("zhi","版本列表...."+response);
                try {
                    JSONObject object=new JSONObject(response);
                    if(object.getInt("code")==1){
                        BanBenBean bean=new Gson().fromJson(response,BanBenBean.class);
                        list2.clear();
                        list2.addAll(bean.getData());
                        adapter2.setNewData(list2);
                    }else {
                        ToastUtils.showLongToast(mContext,""+object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so the toast appears until both grids have a
     * selection; only the names travel as extras, and the ids are stored only in
     * SharedPreferenceUtils.
     */
    @OnClick(R.id.Que_btn)
    public void onViewClicked() {
        if(TextUtils.isEmpty(subject)||TextUtils.isEmpty(version)){
            Toast.makeText(mContext,"请选择科目版本",Toast.LENGTH_SHORT).show();
        }else {
            Intent intent=new Intent(this, ZhiShiActivity.class);
            intent.putExtra("sub",subject);
            intent.putExtra("ver",version);
            startActivity(intent);
        }

    }
}
