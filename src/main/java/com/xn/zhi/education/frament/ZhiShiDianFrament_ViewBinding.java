package com.xn.zhi.education.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xn.zhi.education.R;

public class ZhiShiDianFrament_ViewBinding implements Unbinder {
    private ZhiShiDianFrament target;

    @UiThread
    public ZhiShiDianFrament_ViewBinding(ZhiShiDianFrament target, View source) {
        this.target = target;

        target.zhishidianRvContent = Utils.findRequiredViewAsType(source, R.id.zhishidian_rv_content, "field 'zhishidianRvContent'", RecyclerView.class);
        target.rfZhishidian = Utils.findRequiredViewAsType(source, R.id.rf_zhishidian, "field 'rfZhishidian'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZhiShiDianFrament target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zhishidianRvContent = null;
        target.rfZhishidian = null;
    }
}
