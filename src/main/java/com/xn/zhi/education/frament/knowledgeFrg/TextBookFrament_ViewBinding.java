/*
 * Fills TextBookFrament's list and refresh-layout fields from the inflated view by id when
 * constructed, and sets them back to null on unbind. ButterKnife.bind in the fragment returns this
 * kind of Unbinder, and the fragment calls unbind from onDestroyView.
 */
package com.xn.zhi.education.frament.knowledgeFrg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.xn.zhi.education.R;

public class TextBookFrament_ViewBinding implements Unbinder {
    private TextBookFrament target;

    @UiThread
    public TextBookFrament_ViewBinding(TextBookFrament target, View source) {
        this.target = target;

        // Throws if no view with this id exists or it has the wrong type, so the layout must
        // contain both ids.
        target.knowledgeRvTextbook = Utils.findRequiredViewAsType(source, R.id.knowledge_rv_textbook, "field 'knowledgeRvTextbook'", RecyclerView.class);
        target.rfBook = Utils.findRequiredViewAsType(source, R.id.rf_book, "field 'rfBook'", TwinklingRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextBookFrament target = this.target;
        // A second unbind for one binding throws, so unbind must run once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling rfBook is what the fragment's delayed runnables check to skip work after the
        // view is destroyed.
        target.knowledgeRvTextbook = null;
        target.rfBook = null;
    }
}
