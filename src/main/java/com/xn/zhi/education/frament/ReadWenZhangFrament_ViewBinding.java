/*
 * Looks up the RecyclerView and the TwinklingRefreshLayout of a ReadWenZhangFrament by id as
 * required, type-checked views and stores them on it. unbind clears its own reference first and
 * then both fields. Nulling rfContent is what makes the fragment's delayed refresh runnables
 * return early.
 */
package com.xn.zhi.education.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xn.zhi.education.R;

public class ReadWenZhangFrament_ViewBinding implements Unbinder {
    private ReadWenZhangFrament target;

    @UiThread
    public ReadWenZhangFrament_ViewBinding(ReadWenZhangFrament target, View source) {
        this.target = target;

        target.readartRvContent = Utils.findRequiredViewAsType(source, R.id.readart_rv_content, "field 'readartRvContent'", RecyclerView.class);
        target.rfContent = Utils.findRequiredViewAsType(source, R.id.rf_content, "field 'rfContent'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReadWenZhangFrament target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.readartRvContent = null;
        target.rfContent = null;
    }
}
