/*
 * Wires click handling for the invitation-type screen: the constructor looks up seven views by id
 * under the given root and, for each one it finds, installs a debouncing listener that forwards
 * the clicked view to target.clickView, so one method receives every click and must tell them
 * apart by the view passed in. Views are looked up with plain findViewById, so a layout lacking
 * any of these ids is accepted and that view is skipped. The binding is used once: construct it,
 * then call unbind exactly once, which drops the activity reference and detaches every listener it
 * installed.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.willy.app.R;

/**
 * Holds the activity only until unbind, which nulls it; that null also marks the binding as spent.
 */
public final class InvitationTypeActivity_ViewBinding implements Unbinder {
  private InvitationTypeActivity target;

  /**
   * Each View field keeps a bound view so unbind can remove its listener; it stays null when its
   * id was not found.
   */
  private View ivActivityActionbarLeft;

  private View ivInvitationtypeNor;

  private View ivInvitationtypeVip;

  private View ivInvitationtypeShopNor;

  private View ivInvitationtypeShopHigh;

  private View ivInvitationtypeOther;

  private View ivInvitationtypePartnerShop;

  @UiThread
  public InvitationTypeActivity_ViewBinding(InvitationTypeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationTypeActivity_ViewBinding(final InvitationTypeActivity target, View source) {
    this.target = target;

    View view;
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    // The null check is what makes every one of these views optional; without it a missing id
    // would throw when the listener is set.
    if (view != null) {
      ivActivityActionbarLeft = view;
      // The debouncing wrapper drops a click that arrives while an earlier click is still being
      // handled, so a double tap does not call clickView twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_invitationtype_nor);
    if (view != null) {
      ivInvitationtypeNor = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_invitationtype_vip);
    if (view != null) {
      ivInvitationtypeVip = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_invitationtype_shop_nor);
    if (view != null) {
      ivInvitationtypeShopNor = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_invitationtype_shop_high);
    if (view != null) {
      ivInvitationtypeShopHigh = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_invitationtype_other);
    if (view != null) {
      ivInvitationtypeOther = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_invitationtype_partner_shop);
    if (view != null) {
      ivInvitationtypePartnerShop = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view gets the same null check as in the constructor, since views that were never found
    // were never stored.
    if (ivActivityActionbarLeft != null) {
      ivActivityActionbarLeft.setOnClickListener(null);
      ivActivityActionbarLeft = null;
    }
    if (ivInvitationtypeNor != null) {
      ivInvitationtypeNor.setOnClickListener(null);
      ivInvitationtypeNor = null;
    }
    if (ivInvitationtypeVip != null) {
      ivInvitationtypeVip.setOnClickListener(null);
      ivInvitationtypeVip = null;
    }
    if (ivInvitationtypeShopNor != null) {
      ivInvitationtypeShopNor.setOnClickListener(null);
      ivInvitationtypeShopNor = null;
    }
    if (ivInvitationtypeShopHigh != null) {
      ivInvitationtypeShopHigh.setOnClickListener(null);
      ivInvitationtypeShopHigh = null;
    }
    if (ivInvitationtypeOther != null) {
      ivInvitationtypeOther.setOnClickListener(null);
      ivInvitationtypeOther = null;
    }
    if (ivInvitationtypePartnerShop != null) {
      ivInvitationtypePartnerShop.setOnClickListener(null);
      ivInvitationtypePartnerShop = null;
    }
  }
}
