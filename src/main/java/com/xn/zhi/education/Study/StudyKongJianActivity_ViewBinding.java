/*
 * Binds nine required LinearLayout items of a StudyKongJianActivity layout to the activity's
 * fields and gives each one a click listener, then undoes all of that in unbind. Each constructor
 * looks up every view by id, checks its type, stores it on the target and keeps a private copy so
 * its listener can be removed later. The constructor must run once on the UI thread after the
 * layout is set, and unbind once when the screen goes away. All nine listeners call the same
 * onViewClicked(View), so the activity tells the items apart by the clicked view.
 */
package com.xn.zhi.education.Study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class StudyKongJianActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses null here as its marker that the bindings are already
     * cleared.
     */
    private StudyKongJianActivity target;

    /**
     * These nine fields duplicate the activity's view fields so unbind can detach listeners even
     * after the activity's own fields are nulled.
     */
    private View zhishiView;
    private View xitiView;
    private View cuotiView;
    private View shengcibenView;
    private View xuexiguijiView;
    private View xuexixiaozuView;
    private View zuoyeView;
    private View kaoshiView;
    private View paizhaosouView;

    @UiThread
    public StudyKongJianActivity_ViewBinding(StudyKongJianActivity target) {
        // Searches the whole window from the decor view, so setContentView must have run before
        // this constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyKongJianActivity_ViewBinding(final StudyKongJianActivity target, View view) {
        this.target = target;

        View view1;
        // findRequiredView throws if the id is not in the tree; the description text is only used
        // in that error message.
        view1 = Utils.findRequiredView(view, R.id.ll_study_zhishi, "field 'llStudyZhishi' and method 'onViewClicked'");
        // castView fails with the field name in the message if the view found is not a
        // LinearLayout.
        target.llStudyZhishi = Utils.castView(view1, R.id.ll_study_zhishi, "field 'llStudyZhishi'", LinearLayout.class);
        zhishiView = view1;
        // The debouncing listener drops a click that arrives before the previous one has been
        // reset, so rapid taps open a target handler once; the anonymous class holds the final
        // target.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through unchanged, so the activity's handler must
                // branch on its id.
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.ll_study_xiti, "field 'llStudyXiti' and method 'onViewClicked'");
        target.llStudyXiti = Utils.castView(view1, R.id.ll_study_xiti, "field 'llStudyXiti'", LinearLayout.class);
        xitiView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.ll_study_cuoti, "field 'llStudyCuoti' and method 'onViewClicked'");
        target.llStudyCuoti = Utils.castView(view1, R.id.ll_study_cuoti, "field 'llStudyCuoti'", LinearLayout.class);
        cuotiView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.ll_study_shengciben, "field 'llStudyShengciben' and method 'onViewClicked'");
        target.llStudyShengciben = Utils.castView(view1, R.id.ll_study_shengciben, "field 'llStudyShengciben'", LinearLayout.class);
        shengcibenView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.ll_study_xuexiguiji, "field 'llStudyXuexiguiji' and method 'onViewClicked'");
        target.llStudyXuexiguiji = Utils.castView(view1, R.id.ll_study_xuexiguiji, "field 'llStudyXuexiguiji'", LinearLayout.class);
        xuexiguijiView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.ll_study_xuexixiaozu, "field 'llStudyXuexixiaozu' and method 'onViewClicked'");
        target.llStudyXuexixiaozu = Utils.castView(view1, R.id.ll_study_xuexixiaozu, "field 'llStudyXuexixiaozu'", LinearLayout.class);
        xuexixiaozuView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.ll_study_zuoye, "field 'llStudyZuoye' and method 'onViewClicked'");
        target.llStudyZuoye = Utils.castView(view1, R.id.ll_study_zuoye, "field 'llStudyZuoye'", LinearLayout.class);
        zuoyeView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.ll_study_kaoshi, "field 'llStudyKaoshi' and method 'onViewClicked'");
        target.llStudyKaoshi = Utils.castView(view1, R.id.ll_study_kaoshi, "field 'llStudyKaoshi'", LinearLayout.class);
        kaoshiView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.ll_study_paizhaosou, "field 'llStudyPaizhaosou' and method 'onViewClicked'");
        target.llStudyPaizhaosou = Utils.castView(view1, R.id.ll_study_paizhaosou, "field 'llStudyPaizhaosou'", LinearLayout.class);
        paizhaosouView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        StudyKongJianActivity target = this.target;
        // A second unbind call fails here instead of dereferencing already-cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field work so that any later call reaches the check above.
        this.target = null;

        target.llStudyZhishi = null;
        target.llStudyXiti = null;
        target.llStudyCuoti = null;
        target.llStudyShengciben = null;
        target.llStudyXuexiguiji = null;
        target.llStudyXuexixiaozu = null;
        target.llStudyZuoye = null;
        target.llStudyKaoshi = null;
        target.llStudyPaizhaosou = null;

        // Removing each listener drops the captured target reference, so views that outlive the
        // activity do not keep it in memory.
        zhishiView.setOnClickListener(null);
        zhishiView = null;
        xitiView.setOnClickListener(null);
        xitiView = null;
        cuotiView.setOnClickListener(null);
        cuotiView = null;
        shengcibenView.setOnClickListener(null);
        shengcibenView = null;
        xuexiguijiView.setOnClickListener(null);
        xuexiguijiView = null;
        xuexixiaozuView.setOnClickListener(null);
        xuexixiaozuView = null;
        zuoyeView.setOnClickListener(null);
        zuoyeView = null;
        kaoshiView.setOnClickListener(null);
        kaoshiView = null;
        paizhaosouView.setOnClickListener(null);
        paizhaosouView = null;
    }
}
