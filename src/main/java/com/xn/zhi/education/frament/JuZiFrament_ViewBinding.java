/*
 * Binds the RecyclerView and the TwinklingRefreshLayout of juzi_fragment to JuZiFrament's fields
 * when ButterKnife.bind is called with the fragment and its view. unbind() sets them back to null,
 * and JuZiFrament's request callbacks check for that null before touching the view.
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

public class JuZiFrament_ViewBinding implements Unbinder {
    private JuZiFrament target;

    @UiThread
    public JuZiFrament_ViewBinding(JuZiFrament target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class throws here, inside onCreateView.
        target.juziRvContent = Utils.findRequiredViewAsType(source, R.id.juzi_rv_content, "field 'juziRvContent'", RecyclerView.class);
        target.rfJuzi = Utils.findRequiredViewAsType(source, R.id.rf_juzi, "field 'rfJuzi'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JuZiFrament target = this.target;
        // A second unbind() on the same binding throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.juziRvContent = null;
        target.rfJuzi = null;
    }
}
