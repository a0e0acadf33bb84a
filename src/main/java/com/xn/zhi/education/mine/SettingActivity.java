/*
 * Runs the settings screen: it keeps a background-music switch in step with a value stored under
 * "stamark", and it signs the user out behind a confirmation dialog. In onCreate, binding comes
 * first, then initBackMusic restores the switch and attaches its listener. The listener starts and
 * binds AudioService, or unbinds and stops it, sharing the audioService and isConnected fields
 * with conn and onDestroy. Logout wipes stored preferences, writes the music flag back from the
 * switch, closes MainActivity and opens LoginActivity.
 */
package com.xn.zhi.education.mine;

import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xn.zhi.education.MainActivity;
import com.xn.zhi.education.R;
import com.xn.zhi.education.login.LoginActivity;
import com.xn.zhi.education.utils.BaseActivity;
import com.xn.zhi.education.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_address_tv)
    TextView settingAddressTv;
    @BindView(R.id.setting_address_ll)
    LinearLayout settingAddressLl;
    @BindView(R.id.setting_feel_tv)
    TextView settingFeelTv;
    @BindView(R.id.setting_feel_ll)
    LinearLayout settingFeelLl;
    @BindView(R.id.setting_us_tv)
    TextView settingUsTv;
    @BindView(R.id.setting_us_ll)
    LinearLayout settingUsLl;
    @BindView(R.id.setting_version_tv)
    TextView settingVersionTv;
    @BindView(R.id.setting_version_ll)
    LinearLayout settingVersionLl;
    @BindView(R.id.login_out_btn)
    Button loginOutBtn;
    @BindView(R.id.sw_backmusic)
    Switch swBackmusic;
    List<String>list=new ArrayList<>();

    @Override
    public String setTitleText() {
        return "设置";
    }

    @Override
    public int setBaseView() {

        return R.layout.activity_setting;
    }

    @Override
    public boolean showTitle() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before initBackMusic, which reads and sets swBackmusic; before binding that
        // field is null.
        ButterKnife.bind(this);
        initBackMusic();
    }

    /**
     * Set only by conn once a binding connects, and cleared when the service disconnects, so it is
     * null until the first connection.
     */
    private AudioService audioService;
    /**
     * Holds the result of the latest bindService call made by the switch listener; the off branch
     * and onDestroy unbind only while it is true.
     */
    private boolean isConnected = false;

    private void initBackMusic() {
        String stamark = SharedPreferenceUtils.getString("stamark");
        // Only the exact value "1" shows the switch as on; "2" or any other stored value shows it
        // off. The state is set before the listener is attached, so restoring it does not start or
        // stop the service.
        if(stamark.equals("1")){
            swBackmusic.setChecked(true);
        }else{
            swBackmusic.setChecked(false);
        }
        // A single explicit intent serves start, bind and stop; it is final so the anonymous
        // listener can capture it.
        final Intent intent = new Intent();
        intent.setClass(SettingActivity.this, AudioService.class);
        // 设置监听器，在开关切换时触发
        swBackmusic.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle, on or off, calls bindService first and records whether it
                // succeeded; the off branch depends on this value.
                isConnected = bindService(intent, conn, Service.BIND_AUTO_CREATE);
                if (isChecked) {
                    // startService keeps the service running on its own, apart from the binding,
                    // and "1" is then stored so the next visit restores the switch as on.
                    startService(intent);
                    bindService(intent, conn, Service.BIND_AUTO_CREATE);
                    SharedPreferenceUtils.setString("stamark", "1");
                } else {
                    if (!isChecked) {
                        // Turning off unbinds, stops and stores "2" only when the bind above
                        // succeeded; otherwise the stored flag keeps its old value.
                        if (isConnected) {
                            unbindService(conn);
                            stopService(intent);
                            SharedPreferenceUtils.setString("stamark", "2");
                            // Reset so onDestroy does not unbind a connection that is already
                            // released.
                            isConnected = false;
                        }
                    } else {
                        audioService.haveFun();
                    }
                }
            }
        });

    }

    /**
     * One connection object serves every bindService call here; on connect it takes the service
     * from the AudioBinder, and on disconnect it drops that reference.
     */
    private ServiceConnection conn = new ServiceConnection() {
        public void onServiceDisconnected(ComponentName name) {
            audioService = null;
        }

        public void onServiceConnected(ComponentName name, IBinder service) {
            audioService = ((AudioService.AudioBinder) service).getService();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The version row and the logout button have cases here. Clicks on the other rows reach this
     * method and do nothing.
     */
    @OnClick({R.id.setting_address_ll, R.id.setting_feel_ll, R.id.setting_us_ll, R.id.setting_version_ll, R.id.login_out_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_version_ll:
                startActivity(new Intent(mContext, VersionInfoActivity.class));
                break;
            case R.id.login_out_btn:
                final AlertDialog alert = new AlertDialog.Builder(SettingActivity.this).create();
                alert.setMessage("确认退出登录吗？");
                alert.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alert.dismiss();
                    }
                });
                alert.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // removeAll also erases "stamark", so the branch below writes it back from
                        // the switch; for example, with music on, "1" survives the logout.
                        SharedPreferenceUtils.removeAll();
                        // The static MainActivity reference can be null when that screen is not
                        // alive, so it is closed only if present.
                        if (MainActivity.instance != null) {
                            MainActivity.instance.finish();
                        }
                        //背景音乐处理
                        if (swBackmusic.isChecked()) {
                            SharedPreferenceUtils.setString("stamark", "1");
                        } else {
                            SharedPreferenceUtils.setString("stamark", "2");
                        }
                        startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                        // Finishing after starting LoginActivity takes this screen off the back
                        // stack.
                        finish();
                    }
                });
                alert.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only when the latest bind succeeded and switching off has not already released
        // it.
        if (isConnected) {
            unbindService(conn);
        }
    }
}
