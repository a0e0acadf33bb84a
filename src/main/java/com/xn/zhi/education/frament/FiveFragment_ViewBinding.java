/*
 * Connects FiveFragment's annotated fields and its onViewClicked handler to the views of the
 * inflated layout, and later disconnects them. The constructor looks up each required view in
 * source, casts it to the field's type and assigns it to the target. For the thirteen clickable
 * views it also keeps the view in a private field and installs a DebouncingOnClickListener that
 * forwards to onViewClicked. unbind reverses this: it nulls all seventeen target fields, removes
 * each listener it installed and drops its own references, after which the fragment's network
 * callbacks see null views and return early.
 */
package com.xn.zhi.education.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class FiveFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private FiveFragment target;

  /**
   * Each view field below holds one clickable view so unbind can remove the listener set on it; a
   * field is tied to its id only by its assignment in the constructor.
   */
  private View view2131296537;

  private View view2131296702;

  private View view2131296706;

  private View view2131296704;

  private View view2131296701;

  private View view2131296703;

  private View view2131296705;

  private View view2131296707;

  private View view2131296699;

  private View view2131296700;

  private View view2131296580;

  private View view2131296579;

  private View view2131296634;

  @UiThread
  public FiveFragment_ViewBinding(final FiveFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view follows the same steps: look it up, cast it and assign the field,
    // remember the view for unbind, then route its clicks through a DebouncingOnClickListener to
    // onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_My_JinBi, "field 'llMyJinBi' and method 'onViewClicked'");
    target.llMyJinBi = Utils.castView(view, R.id.ll_My_JinBi, "field 'llMyJinBi'", LinearLayout.class);
    view2131296702 = view;
    // DebouncingOnClickListener filters rapid repeated taps, so not every tap of a quick burst
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_My_ShouCang, "field 'llMyShouCang' and method 'onViewClicked'");
    target.llMyShouCang = Utils.castView(view, R.id.ll_My_ShouCang, "field 'llMyShouCang'", LinearLayout.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_My_PingLun, "field 'llMyPingLun' and method 'onViewClicked'");
    target.llMyPingLun = Utils.castView(view, R.id.ll_My_PingLun, "field 'llMyPingLun'", LinearLayout.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_My_GuanZhu, "field 'llMyGuanZhu' and method 'onViewClicked'");
    target.llMyGuanZhu = Utils.castView(view, R.id.ll_My_GuanZhu, "field 'llMyGuanZhu'", LinearLayout.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_My_LiuLanJiLu, "field 'llMyLiuLanJiLu' and method 'onViewClicked'");
    target.llMyLiuLanJiLu = Utils.castView(view, R.id.ll_My_LiuLanJiLu, "field 'llMyLiuLanJiLu'", LinearLayout.class);
    view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_My_ShengCiBen, "field 'llMyShengCiBen' and method 'onViewClicked'");
    target.llMyShengCiBen = Utils.castView(view, R.id.ll_My_ShengCiBen, "field 'llMyShengCiBen'", LinearLayout.class);
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_My_YaoQingHaoYou, "field 'llMyYaoQingHaoYou' and method 'onViewClicked'");
    target.llMyYaoQingHaoYou = Utils.castView(view, R.id.ll_My_YaoQingHaoYou, "field 'llMyYaoQingHaoYou'", LinearLayout.class);
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_My_Classes, "field 'llMyClasses' and method 'onViewClicked'");
    target.llMyClasses = Utils.castView(view, R.id.ll_My_Classes, "field 'llMyClasses'", LinearLayout.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_My_DingDan, "field 'llMyDingDan' and method 'onViewClicked'");
    target.llMyDingDan = Utils.castView(view, R.id.ll_My_DingDan, "field 'llMyDingDan'", LinearLayout.class);
    view2131296700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views take no clicks here, so they are only looked up by type; switchIdentity
    // attaches their listeners itself.
    target.mfrgTvStudent = Utils.findRequiredViewAsType(source, R.id.mfrg_tv_student, "field 'mfrgTvStudent'", TextView.class);
    target.mfrgTvTeacher = Utils.findRequiredViewAsType(source, R.id.mfrg_tv_teacher, "field 'mfrgTvTeacher'", TextView.class);
    target.mfrgFlChange = Utils.findRequiredViewAsType(source, R.id.mfrg_fl_change, "field 'mfrgFlChange'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.five_frg_updmyinfo, "field 'fiveFrgUpdmyinfo' and method 'onViewClicked'");
    target.fiveFrgUpdmyinfo = Utils.castView(view, R.id.five_frg_updmyinfo, "field 'fiveFrgUpdmyinfo'", LinearLayout.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar view has no click binding; initRequest loads the image into it.
    target.fiveFrgMyIcon = Utils.findRequiredViewAsType(source, R.id.five_frg_my_icon, "field 'fiveFrgMyIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onViewClicked'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The advert view is bound last; RequestImg later fills it, and onViewClicked opens its stored
    // link.
    view = Utils.findRequiredView(source, R.id.iv_adve, "field 'ivAdve' and method 'onViewClicked'");
    target.ivAdve = Utils.castView(view, R.id.iv_adve, "field 'ivAdve'", ImageView.class);
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Marked CallSuper, so any subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    FiveFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the view fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is reset, so the guard trips on every later call.
    this.target = null;

    // Nulling the fragment's fields drops its references to the old layout and lets the null
    // checks in FiveFragment's callbacks take effect.
    target.llMyJinBi = null;
    target.llMyShouCang = null;
    target.llMyPingLun = null;
    target.llMyGuanZhu = null;
    target.llMyLiuLanJiLu = null;
    target.llMyShengCiBen = null;
    target.llMyYaoQingHaoYou = null;
    target.llMyClasses = null;
    target.llMyDingDan = null;
    target.imgSetting = null;
    target.mfrgTvStudent = null;
    target.mfrgTvTeacher = null;
    target.mfrgFlChange = null;
    target.fiveFrgUpdmyinfo = null;
    target.fiveFrgMyIcon = null;
    target.imgMessage = null;
    target.ivAdve = null;

    // Each listener is removed before the held view is dropped, breaking the link from the view
    // back to the fragment.
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
    view2131296703.setOnClickListener(null);
    view2131296703 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296700.setOnClickListener(null);
    view2131296700 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
  }
}
