/*
 * Connects the inflated layout to TwoFragment's fields and sends clicks back to it. The
 * constructor looks up twelve views in the source view and throws if an id is absent or has
 * another type. It sets a click listener on ten of them, and each listener calls onViewClicked.
 * Those ten views are also kept here so unbind can detach their listeners. Unbind then nulls the
 * fragment's fields and may run only once per binding.
 */
package com.xn.zhi.education.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class TwoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already released.
   */
  private TwoFragment target;

  /**
   * Kept only so unbind can remove the click listeners, which capture the fragment.
   */
  private View selectlvView;
  private View knowledgeView;
  private View exerciseView;
  private View wrongView;
  private View glossaryView;
  private View studytrackView;
  private View stduygroupView;
  private View homeworkView;
  private View testView;
  private View takephotoView;

  /**
   * Reached through ButterKnife.bind in onCreateView with the freshly inflated view, and must run
   * on the UI thread.
   */
  @UiThread
  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is absent or of
    // the wrong type.
    target.twoFrgTv = Utils.findRequiredViewAsType(source, R.id.two_frg_tv, "field 'twoFrgTv'", TextView.class);
    // Lookup and cast are split here because the same view receives both a field and a click
    // listener.
    view = Utils.findRequiredView(source, R.id.two_frg_tv_selectlv, "field 'twoFrgTvSelectlv' and method 'onViewClicked'");
    target.twoFrgTvSelectlv = Utils.castView(view, R.id.two_frg_tv_selectlv, "field 'twoFrgTvSelectlv'", TextView.class);
    selectlvView = view;
    // The debouncing listener lets only the first of rapid repeated taps through, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_frg_ll_knowledge, "field 'twoFrgLlKnowledge' and method 'onViewClicked'");
    target.twoFrgLlKnowledge = Utils.castView(view, R.id.two_frg_ll_knowledge, "field 'twoFrgLlKnowledge'", LinearLayout.class);
    knowledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_frg_ll_exercise, "field 'twoFrgLlExercise' and method 'onViewClicked'");
    target.twoFrgLlExercise = Utils.castView(view, R.id.two_frg_ll_exercise, "field 'twoFrgLlExercise'", LinearLayout.class);
    exerciseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_frg_ll_Wrong, "field 'twoFrgLlWrong' and method 'onViewClicked'");
    target.twoFrgLlWrong = Utils.castView(view, R.id.two_frg_ll_Wrong, "field 'twoFrgLlWrong'", LinearLayout.class);
    wrongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_frg_ll_glossary, "field 'twoFrgLlGlossary' and method 'onViewClicked'");
    target.twoFrgLlGlossary = Utils.castView(view, R.id.two_frg_ll_glossary, "field 'twoFrgLlGlossary'", LinearLayout.class);
    glossaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_frg_ll_studytrack, "field 'twoFrgLlStudytrack' and method 'onViewClicked'");
    target.twoFrgLlStudytrack = Utils.castView(view, R.id.two_frg_ll_studytrack, "field 'twoFrgLlStudytrack'", LinearLayout.class);
    studytrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_frg_ll_stduygroup, "field 'twoFrgLlStduygroup' and method 'onViewClicked'");
    target.twoFrgLlStduygroup = Utils.castView(view, R.id.two_frg_ll_stduygroup, "field 'twoFrgLlStduygroup'", LinearLayout.class);
    stduygroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_frg_ll_homework, "field 'twoFrgLlHomework' and method 'onViewClicked'");
    target.twoFrgLlHomework = Utils.castView(view, R.id.two_frg_ll_homework, "field 'twoFrgLlHomework'", LinearLayout.class);
    homeworkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_frg_ll_test, "field 'twoFrgLlTest' and method 'onViewClicked'");
    target.twoFrgLlTest = Utils.castView(view, R.id.two_frg_ll_test, "field 'twoFrgLlTest'", LinearLayout.class);
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The root layout gets no listener and serves as the anchor the fragment centers its popup on.
    target.twoFragment = Utils.findRequiredViewAsType(source, R.id.two_fragment, "field 'twoFragment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.two_frg_ll_takephoto, "field 'twoFrgLlTakephoto' and method 'onViewClicked'");
    target.twoFrgLlTakephoto = Utils.castView(view, R.id.two_frg_ll_takephoto, "field 'twoFrgLlTakephoto'", LinearLayout.class);
    takephotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail at once
    // with IllegalStateException.
    TwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling twoFragment here is what the fragment's response callback checks so it can skip work
    // after the view is destroyed.
    target.twoFrgTv = null;
    target.twoFrgTvSelectlv = null;
    target.twoFrgLlKnowledge = null;
    target.twoFrgLlExercise = null;
    target.twoFrgLlWrong = null;
    target.twoFrgLlGlossary = null;
    target.twoFrgLlStudytrack = null;
    target.twoFrgLlStduygroup = null;
    target.twoFrgLlHomework = null;
    target.twoFrgLlTest = null;
    target.twoFragment = null;
    target.twoFrgLlTakephoto = null;

    // Removing each listener drops the view's reference to the fragment held through the anonymous
    // listener, then the stored view itself is released.
    selectlvView.setOnClickListener(null);
    selectlvView = null;
    knowledgeView.setOnClickListener(null);
    knowledgeView = null;
    exerciseView.setOnClickListener(null);
    exerciseView = null;
    wrongView.setOnClickListener(null);
    wrongView = null;
    glossaryView.setOnClickListener(null);
    glossaryView = null;
    studytrackView.setOnClickListener(null);
    studytrackView = null;
    stduygroupView.setOnClickListener(null);
    stduygroupView = null;
    homeworkView.setOnClickListener(null);
    homeworkView = null;
    testView.setOnClickListener(null);
    testView = null;
    takephotoView.setOnClickListener(null);
    takephotoView = null;
  }
}
