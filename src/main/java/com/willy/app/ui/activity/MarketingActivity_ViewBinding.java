/*
 * Wires clicks on MarketingActivity's back arrow and seven marketing rows to its clickView method,
 * treating each of these views as optional. A view whose id is not found is skipped and its field
 * stays null, and unbind checks each field before removing a listener. No activity fields are
 * assigned, so unbinding only detaches listeners and drops the target.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.willy.app.R;

public final class MarketingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null target means unbinding already happened.
   */
  private MarketingActivity target;

  /**
   * Each field holds a view that got a listener, or null if its id was not found.
   */
  private View ivActivityActionbarLeftView;

  private View clickTarget1;

  private View clickTarget2;

  private View clickTarget3;

  private View clickTarget4;

  private View clickTarget5;

  private View clickTarget6;

  private View clickTarget7;

  /**
   * Looks views up under the window's decor view, so the activity's content must be in place for
   * any of them to be found.
   */
  @UiThread
  public MarketingActivity_ViewBinding(MarketingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingActivity_ViewBinding(final MarketingActivity target, View source) {
    this.target = target;

    View view;
    // findViewById returns null for a missing id instead of throwing, so a layout without this
    // view still binds.
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      ivActivityActionbarLeftView = view;
      // Debounced: after one click, further clicks on any debounced view are ignored until the
      // main thread runs the posted re-enable.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    // Rows 1 to 7 follow the same pattern. Every row forwards to clickView, which has to tell them
    // apart by view id.
    view = source.findViewById(R.id.ll_marketing_1);
    if (view != null) {
      clickTarget1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_marketing_2);
    if (view != null) {
      clickTarget2 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_marketing_3);
    if (view != null) {
      clickTarget3 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_marketing_4);
    if (view != null) {
      clickTarget4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_marketing_5);
    if (view != null) {
      clickTarget5 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_marketing_6);
    if (view != null) {
      clickTarget6 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.ll_marketing_7);
    if (view != null) {
      clickTarget7 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
  }

  /**
   * Throws on a second call. The null checks mirror the optional lookups: a view that was never
   * found has no listener to detach.
   */
  @Override
  public void unbind() {
    MarketingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (ivActivityActionbarLeftView != null) {
      ivActivityActionbarLeftView.setOnClickListener(null);
      ivActivityActionbarLeftView = null;
    }
    if (clickTarget1 != null) {
      clickTarget1.setOnClickListener(null);
      clickTarget1 = null;
    }
    if (clickTarget2 != null) {
      clickTarget2.setOnClickListener(null);
      clickTarget2 = null;
    }
    if (clickTarget3 != null) {
      clickTarget3.setOnClickListener(null);
      clickTarget3 = null;
    }
    if (clickTarget4 != null) {
      clickTarget4.setOnClickListener(null);
      clickTarget4 = null;
    }
    if (clickTarget5 != null) {
      clickTarget5.setOnClickListener(null);
      clickTarget5 = null;
    }
    if (clickTarget6 != null) {
      clickTarget6.setOnClickListener(null);
      clickTarget6 = null;
    }
    if (clickTarget7 != null) {
      clickTarget7.setOnClickListener(null);
      clickTarget7 = null;
    }
  }
}
