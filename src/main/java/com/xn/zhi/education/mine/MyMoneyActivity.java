/*
 * Shows the user's coin balance, a horizontal strip of bank cards and a paged list of coin
 * transactions, and lets the user top up through a bottom popup. onCreate binds the views and
 * builds both adapters, then fires the balance, bank-card and transaction requests. Each request's
 * callback fills the matching view or adapter. The shared page field links the pull-to-refresh and
 * load-more listeners to initJiLu, which reads it when it builds each request. A top-up posts the
 * entered amount to the server and hands the returned URL to JPay in ALIPAY mode. onResume fetches
 * the balance again.
 */
package com.xn.zhi.education.mine;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jpay.JPay;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.xn.zhi.education.Bean.mineBean.BankCardListBean;
import com.xn.zhi.education.Bean.mineBean.IomoneyListBean;
import com.xn.zhi.education.Bean.mineBean.MyGoldBean;
import com.xn.zhi.education.Bean.mineBean.PayMoneyBean;
import com.xn.zhi.education.R;
import com.xn.zhi.education.adapter.MyMoneyBankAdapter;
import com.xn.zhi.education.adapter.MyMoneyMingXiAdapter;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.SharedPreferenceUtils;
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

public class MyMoneyActivity extends BaseActivity{


    @BindView(R.id.my_money_price_tv)
    TextView myMoneyPriceTv;
    @BindView(R.id.my_money_congzhi_btn)
    ImageView myMoneyCongzhiBtn;
    @BindView(R.id.my_money_tixian_btn)
    ImageView myMoneyTixianBtn;
    @BindView(R.id.setting_name_ll)
    LinearLayout settingNameLl;
    @BindView(R.id.my_money_bank_rv)
    RecyclerView myMoneyBankRv;
    @BindView(R.id.my_money_mingxi_rv)
    RecyclerView myMoneyMingxiRv;
    @BindView(R.id.refresh_jilu)
    TwinklingRefreshLayout refreshJilu;

    MyMoneyBankAdapter bankAdapter;
    /**
     * Bank cards from the latest BankCard response; it is cleared before each fill so repeated
     * calls replace the rows instead of appending them.
     */
    List<BankCardListBean.DataBean> blist = new ArrayList<>();
    /**
     * Transaction rows gathered across pages; it is cleared when page 1 arrives, so it holds only
     * the pages loaded since the last refresh.
     */
    List<IomoneyListBean.DataBean> mlist = new ArrayList<>();
    MyMoneyMingXiAdapter mingXiAdapter;
    /**
     * 1-based page number sent as pagenum with a limit of 10. Pull-to-refresh sets it back to 1,
     * load-more increments it, and initJiLu reads it both when building the request and when
     * deciding whether to replace or append rows.
     */
    int page=1;

    /**
     * Each initPop call creates a new popup and new child views; these fields keep the latest ones
     * so the payment listener in chongzhi can dismiss the popup that is currently open.
     */
    PopupWindow popupWindow;
    EditText chongzhiMoney;
    TextView tvBankNumber;
    Button btnChong;
    ImageView ivBank;

    @Override
    public int setBaseView() {
        return R.layout.activity_my_money;
    }

    @Override
    public String setTitleText() {
        return "我的金币";
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initAdapter, which calls setLayoutManager on the bound
        // RecyclerViews and would hit null fields otherwise.
        ButterKnife.bind(this);
        // The adapters are created before any request is sent, so the response callbacks always
        // have an adapter to hand data to.
        initAdapter();
        BankCard();
        initJiLu();
        // onResume runs after onCreate and calls MyGold again, so on first launch the balance is
        // requested twice.
        MyGold();
        initRefresh();
    }

    /**
     * Posts the user type and user id read from shared preferences. When code is 1, it shows the
     * balance from MyGoldBean in the price text. Any other code shows the server's msg as a toast.
     * A response that is not valid JSON is only printed.
     */
    public void MyGold() {
        Map<String, String> params = new HashMap<>();
        params.put("user_type", SharedPreferenceUtils.getString("user_type"));
        params.put("user_id", SharedPreferenceUtils.getString("userid"));

        OkHttpUtils
                .post()
                .params(params)
                .url("http://203.0.113.1/education/api/5be5019f62711")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Log.e("zhi","。。。。"+ e);
                        ToastUtils.showShortToast(mContext, "网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "我的金币余额。。。。" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 1) {
                                MyGoldBean myGoldBean = new Gson().fromJson(response, MyGoldBean.class);
                                myMoneyPriceTv.setText(myGoldBean.getData().getBalance());
                            } else {
                                ToastUtils.showLongToast(mContext, "" + jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The bank-card list scrolls horizontally and the transaction list uses the default vertical
     * layout; each list has its own layout manager because a manager can serve only one
     * RecyclerView.
     */
    public void initAdapter() {
        bankAdapter = new MyMoneyBankAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        myMoneyBankRv.setLayoutManager(manager);
        myMoneyBankRv.setAdapter(bankAdapter);

        mingXiAdapter = new MyMoneyMingXiAdapter(mContext);
        LinearLayoutManager manager1 = new LinearLayoutManager(mContext);
        myMoneyMingxiRv.setLayoutManager(manager1);
        myMoneyMingxiRv.setAdapter(mingXiAdapter);
    }

    /**
     * Always requests page 1 with a limit of 10. The response is mapped straight to
     * BankCardListBean without reading its code field. Network errors leave the current list
     * unchanged.
     */
    public void BankCard() {

        OkHttpUtils.post()
                .url("http://203.0.113.1/education/api/5be50385afca1")
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pagenum", "1")
                .addParams("limit", "10")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "银行卡---" + response);
                        BankCardListBean bankCardListBean = new Gson().fromJson(response, BankCardListBean.class);
                        blist.clear();
                        blist.addAll(bankCardListBean.getData());

                        // The adapter receives blist itself, so the list shown is the one this
                        // callback just refilled.
                        bankAdapter.setNewData(blist);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });


    }


    @OnClick({R.id.my_money_congzhi_btn, R.id.my_money_tixian_btn})
    public void onViewClicked(View view) {
        // The recharge button opens the top-up popup. The withdraw button is routed here by the
        // binding but matches no case.
        switch (view.getId()) {

            case R.id.my_money_congzhi_btn:
                initPop();
                break;
        }
    }

    /**
     * Fetches the current page of transactions. Code 1 loads the rows, code -1 ends loading more
     * with the server's msg shown as a toast, and any other code only shows the msg. Network
     * errors are ignored, so the adapter's load-more state is left as it was.
     */
    private void initJiLu() {
        OkHttpUtils.post()
                .url("http://203.0.113.1/education/api/5be1674256114")
                .addParams("user_id", SharedPreferenceUtils.getString("userid"))
                .addParams("user_type", SharedPreferenceUtils.getString("user_type"))
                .addParams("pagenum", "" + page)
                .addParams("limit", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Log.d("jia", "交易--" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 1) {

                                IomoneyListBean iomoneyListBean = new Gson().fromJson(response, IomoneyListBean.class);
                                // Example: after a pull-to-refresh, page is 1 and setNewData
                                // replaces every row. After one load-more, page is 2 and addData
                                // appends that page's rows below the first 10.
                                if (page == 1) {
                                    mlist.clear();
                                    mingXiAdapter.setNewData(iomoneyListBean.getData());
                                } else {
                                    mingXiAdapter.addData(iomoneyListBean.getData());
                                }
                                mlist.addAll(iomoneyListBean.getData());
                                // Tells the adapter that this load-more round is done, so it can
                                // offer the next one.
                                mingXiAdapter.loadMoreComplete();
                            } else if (jsonObject.getInt("code") == -1) {
                                mingXiAdapter.loadMoreEnd();
                                mingXiAdapter.loadMoreComplete();
                                ToastUtils.showLongToast(mContext, "" + jsonObject.getString("msg"));
                            } else {
                                ToastUtils.showLongToast(mContext, "" + jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });

    }

    private void initRefresh() {
        // The footer shown during load-more and the arrow header shown during pull-down are set
        // before the listener, so both gestures have indicator views.
        refreshJilu.setBottomView(new LoadingView(mContext));
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.drawable.lode);
        refreshJilu.setHeaderView(headerView);
        refreshJilu.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                // After a 1 s delay, page goes back to 1 and page 1 is requested again.
                // finishRefreshing runs right after the request is sent, not when its response
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        initJiLu();
                        refreshJilu.finishRefreshing();       // 停止刷新
                    }
                }, 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before initJiLu so the request asks for the next page, e.g.
                        // from 1 to 2. The footer closes 1.5 s after the pull, once the request
                        // has been sent.
                        page++;
                        initJiLu();
                        refreshJilu.finishLoadmore();       // 停止加载
                    }
                }, 1500);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the balance again each time the screen returns to the foreground, e.g. after the
        // payment flow started by chongzhi.
        MyGold();
    }

    private void initPop() {
        // Inflated with no parent and shown at MATCH_PARENT size, so the popup's root covers the
        // whole window and the panel inside it sits within that area.
        final View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_bottom_recharge, null);
        popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        // A focusable popup takes input focus, so the amount EditText can receive keyboard input
        // and touches go to the popup, not to the activity behind it.
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.anim_edit_text_popup);
        // Anchored to the decor view with BOTTOM gravity and zero offsets.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        ColorDrawable cd = new ColorDrawable(0x60000000);
        popView.setBackgroundDrawable(cd);

        chongzhiMoney = (EditText) popView.findViewById(R.id.pop_tv_money);
        tvBankNumber = (TextView) popView.findViewById(R.id.pop_tv_backname);
        btnChong = (Button) popView.findViewById(R.id.pop_btn_confirmrecharge);
        ivBank = (ImageView) popView.findViewById(R.id.pop_iv_bank);
        // Dismisses the popup when a touch is released above the top edge of the ll_popupwindow
        // panel. Example: with the panel's top at 900 px, a release at y = 400 closes it, while a
        // release at y = 1000 keeps it open. Returning true consumes every touch on the root view.
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                final View selectorView = popView.findViewById(R.id.ll_popupwindow);
                int height = selectorView.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        popupWindow.dismiss();
                    }
                }
                return true;
            }
        });
        // Amounts that are empty after trimming get a prompt. Any other text is passed to chongzhi
        // as typed, without numeric checks.
        btnChong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(chongzhiMoney.getText().toString().trim())) {
                    ToastUtils.showLongToast(mContext,"请输入充值金额");
                } else {
                    chongzhi(chongzhiMoney.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Posts the amount as price, the stored user type as role_type and the user id. On code 1, the
     * URL from PayMoneyBean goes to JPay in ALIPAY mode. Success dismisses the popup. Errors and
     * cancels only show a toast, so the popup stays open for another attempt.
     */
    public void chongzhi(String s) {
        Map<String, String> params = new HashMap<>();
        params.put("price", s);
        params.put("role_type", SharedPreferenceUtils.getString("user_type"));
        params.put("user_id", SharedPreferenceUtils.getString("userid"));

        OkHttpUtils
                .post()
                .params(params)
                .url("http://203.0.113.1/education/api/5be4f79a2e437")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        Log.e("zhi","获取微信支付信息。。。。"+ e);
                        ToastUtils.showShortToast(mContext, "支付异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("zhi", "获取支付宝支付信息。。。。" + response);

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 1) {
                                PayMoneyBean payMoneyBean = new Gson().fromJson(response, PayMoneyBean.class);
                                JPay.getIntance(MyMoneyActivity.this).toPay(JPay.PayMode.ALIPAY, payMoneyBean.getData().getUrl(), new JPay.JPayListener() {
                                    @Override
                                    public void onPaySuccess() {
                                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                                        // Dismisses whichever popup initPop created last, because
                                        // the field is overwritten on every open.
                                        popupWindow.dismiss();
                                    }

                                    // 支付失败
                                    @Override
                                    public void onPayError(int code, String message) {
                                        Toast.makeText(mContext, "支付失败>" + code + " " + message, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onPayCancel() {
                                        Toast.makeText(mContext, "取消了支付", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onUUPay(String data, String arg1, String arg2) {

                                    }

                                });
                            } else {
                                ToastUtils.showLongToast(mContext, "" + jsonObject.getString("msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
