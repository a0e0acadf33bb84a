package com.xn.zhi.education.study;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.xn.zhi.education.AppHarness;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Small helpers of the study-space tests: hosting a tab, lists, popups. */
final class StudyScreens {
    private StudyScreens() {
    }

    /** Measures and lays out a detached view tree (popup contents) at phone size. */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /** The list of the sentences tab, or of the knowledge-points tab that shares its layout. */
    static RecyclerView knowledgeList(android.support.v4.app.FragmentActivity a, boolean points) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.xn.zhi.education.frament.JuZiFrament
                    && f instanceof com.xn.zhi.education.frament.ZhiShiDianFrament == points) {
                return f.getView().findViewById(com.xn.zhi.education.R.id.juzi_rv_content);
            }
        }
        throw new AssertionError("tab not shown");
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row view at an adapter position, scrolled into view and laid out. */
    static View row(RecyclerView rv, int pos) {
        AppHarness.waitUntil(() -> {
            if (rv.findViewHolderForAdapterPosition(pos) != null) return true;
            rv.scrollToPosition(pos);
            int w = rv.getWidth() == 0 ? 720 : rv.getWidth();
            int h = rv.getHeight() == 0 ? 1280 : rv.getHeight();
            rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + w, rv.getTop() + h);
            return false;
        });
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static Map<String, Object> lastRow(String table) {
        List<Map<String, Object>> rows = AppHarness.server().store.table(table);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }
}
