/*
 * Binds the title text view and back icon of AddUderPlayActivity into its annotated fields, and
 * forwards back-icon clicks to clickView through a debouncing listener. Both views are required
 * lookups, so the layout must contain both ids. Unbind clears the fields and the listener.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

public class AddUderPlayActivity_ViewBinding implements Unbinder {
  private AddUderPlayActivity target;

  private View ivActivityActionbarLeftView;

  @UiThread
  public AddUderPlayActivity_ViewBinding(AddUderPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddUderPlayActivity_ViewBinding(final AddUderPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "field 'ivActivityActionbarLeft' and method 'clickView'");
    target.ivActivityActionbarLeft = Utils.castView(view, R.id.iv_activity_actionbar_left, "field 'ivActivityActionbarLeft'", ImageView.class);
    ivActivityActionbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddUderPlayActivity target = this.target;
    // Keeping target in a local before nulling the field lets the method still clear the
    // activity's view fields after the binding is marked released; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.ivActivityActionbarLeft = null;

    // No null check is needed here, since the constructor either stored this view or failed.
    ivActivityActionbarLeftView.setOnClickListener(null);
    ivActivityActionbarLeftView = null;
  }
}
