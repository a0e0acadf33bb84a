/*
 * ButterKnife binding for TextbookInfoActivity: it finds the page's single WebView by id and
 * stores it in the activity's field, with the window's decor view as the default root. unbind
 * clears that field and throws if it is called twice.
 */
package com.xn.zhi.education.Study.knowledgeAct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.xn.zhi.education.R;

public class TextbookInfoActivity_ViewBinding implements Unbinder {
  private TextbookInfoActivity target;

  @UiThread
  public TextbookInfoActivity_ViewBinding(TextbookInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextbookInfoActivity_ViewBinding(TextbookInfoActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a WebView.
    target.textbookWebview = Utils.findRequiredViewAsType(source, R.id.textbook_webview, "field 'textbookWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextbookInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textbookWebview = null;
  }
}
