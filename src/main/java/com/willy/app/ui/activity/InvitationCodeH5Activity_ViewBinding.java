/*
 * Attaches the InvitationCodeH5Activity layout's title, type badge, QR image and code text to the
 * activity, and sends taps on the back icon, when it exists, to clickView. The four field lookups
 * are required and throw on a missing id. The back-icon lookup may find nothing, and then no
 * listener is set. unbind clears everything it set and refuses a second call.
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

public class InvitationCodeH5Activity_ViewBinding implements Unbinder {
  private InvitationCodeH5Activity target;

  /**
   * Null when the layout lacks the back icon, which is why unbind checks it.
   */
  private View viewBack;

  @UiThread
  public InvitationCodeH5Activity_ViewBinding(InvitationCodeH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeH5Activity_ViewBinding(final InvitationCodeH5Activity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_invitation_type, "field 'mIvType'", ImageView.class);
    target.mIvCode = Utils.findRequiredViewAsType(source, R.id.iv_invitation_code, "field 'mIvCode'", ImageView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'mTvCode'", TextView.class);
    // Not a required lookup, because the click handler is Optional; a missing back icon leaves
    // viewBack null instead of throwing.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      viewBack = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationCodeH5Activity target = this.target;
    // Nulling target here turns any repeat unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvType = null;
    target.mIvCode = null;
    target.mTvCode = null;

    // Guards the case where the optional back icon was never found.
    if (viewBack != null) {
      viewBack.setOnClickListener(null);
      viewBack = null;
    }
  }
}
