/*
 * Shows a list of published entries in a RecyclerView, fetched by a POST whose pub_type parameter
 * comes from pubType(). onCreateView builds the list with the adapter from newAdapter(), and
 * onResume requests again, so the whole list is reloaded each time the fragment returns to the
 * foreground. Subclasses override only newAdapter() and pubType(), so the same layout, request and
 * parsing serve each publisher type. A response with code 1 is parsed with Gson and replaces the
 * adapter's rows, and any other code shows the server's msg as a toast.
 */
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.xn.zhi.education.Bean.MechanismListBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.MechanismFragmentAdapter;
import com.xn.zhi.education.http.HttpUrl;
import com.xn.zhi.education.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城 - 机构发布列表
 */
public class MechanismFragment extends Fragment {
    RecyclerView rv;
    /**
     * Created in onCreateView, which runs before onResume starts the first request, so the
     * callback always finds it set.
     */
    BaseQuickAdapter<MechanismListBean.DataBean, BaseViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_owner_list, container, false);
        rv = view.findViewById(R.id.owner_list_rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = newAdapter();
        rv.setAdapter(adapter);
        return view;
    }

    /**
     * Hook for subclasses, called once per onCreateView; it is package-private, so an override
     * must sit in this package.
     */
    BaseQuickAdapter<MechanismListBean.DataBean, BaseViewHolder> newAdapter() {
        return new MechanismFragmentAdapter(getActivity());
    }

    /** 发布者类型：机构 COM，老师 TEA，学生 STU */
    String pubType() {
        return "COM";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, and always asks for the full list with no
        // paging.
        getList();
    }

    //发布列表
    public void getList() {
        // The pubType() value is both sent and used in the log tag text, so an override changes
        // both.
        OkHttpUtils.post().url(HttpUrl.jigoufabulist).addParams("pub_type", pubType()).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("zhi", pubType() + "列表" + e);
                ToastUtils.showShortToast(getContext(), R.string.wangluoyichang);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("zhi", pubType() + "列表...." + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when code is missing; that is caught below and
                    // the list keeps its old rows.
                    if (jsonObject.getInt("code") == 1) {
                        MechanismListBean bean = new Gson().fromJson(response, MechanismListBean.class);
                        adapter.setNewData(bean.getData());
                    } else {
                        ToastUtils.showShortToast(getContext(), jsonObject.getString("msg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing code or msg ends here: the trace is printed and
                    // the adapter is left untouched.
                    e.printStackTrace();
                }
            }
        });
    }
}
