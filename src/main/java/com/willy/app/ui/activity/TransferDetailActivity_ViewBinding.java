/*
 * Binds TransferDetailActivity's six @BindView fields by id and attaches a debouncing listener to
 * the back arrow and to the confirm button. Both listeners forward to clickView, which tells the
 * two apart by view id. unbind clears the six fields and both listeners. Any field or listener
 * added to the activity must be added to both halves here.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;

/**
 * Binds TransferDetailActivity's store, phone, 潮币 and amount views, and routes back and 确认转赠
 * to clickView.
 */
public class TransferDetailActivity_ViewBinding implements Unbinder {
  private TransferDetailActivity target;

  /**
   * Kept only so that unbind can detach the listener from the view it was set on.
   */
  private View leftView;

  /**
   * Kept for the same reason, for the confirm button.
   */
  private View sureView;

  @UiThread
  public TransferDetailActivity_ViewBinding(TransferDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferDetailActivity_ViewBinding(final TransferDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_actionbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_transfer_detail_pic, "field 'mIvPic'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_transfer_detail_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_transfer_detail_phone, "field 'mTvPhone'", TextView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_transfer_detail_mine, "field 'mTvMine'", TextView.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_transfer_detail_number, "field 'mEtNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_actionbar_left, "method 'clickView'");
    leftView = view;
    // Debouncing keeps a fast double tap from calling clickView twice. On the confirm button that
    // would send two transfers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_detail_sure, "method 'clickView'");
    sureView = view;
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
    TransferDetailActivity target = this.target;
    // target was nulled by the first call, so a second unbind throws before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvPic = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvMine = null;
    target.mEtNumber = null;

    leftView.setOnClickListener(null);
    leftView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
