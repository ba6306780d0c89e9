/*
 * Looks up QrCodeActivity's title, code image and hint views, stores them in the activity's
 * fields, and sends back-arrow clicks to clickView. unbind clears those fields and detaches the
 * listener, and it may be called only once.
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

/**
 * Binds QrCodeActivity's title, code image and hint, and routes the back arrow to clickView.
 */
public class QrCodeActivity_ViewBinding implements Unbinder {
  private QrCodeActivity target;

  /**
   * Kept only so that unbind can remove the back arrow's listener.
   */
  private View leftView;

  @UiThread
  public QrCodeActivity_ViewBinding(QrCodeActivity target) {
    // Using the decor view as the root lets any view in the activity's layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCodeActivity_ViewBinding(final QrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_code, "field 'mIvCode'", ImageView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    leftView = view;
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
    QrCodeActivity target = this.target;
    // A second unbind is detected because target is already null, and it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvCode = null;
    target.mTvHint = null;

    leftView.setOnClickListener(null);
    leftView = null;
  }
}
