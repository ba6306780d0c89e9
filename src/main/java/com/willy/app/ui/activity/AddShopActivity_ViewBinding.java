/*
 * Wires ten views of AddShopActivity's layout to the activity's clickView method through
 * debouncing click listeners, and undoes that wiring on unbind. Each view is looked up with
 * findViewById and skipped if absent, so a layout that lacks any of these ids still binds without
 * error. The bound views are kept in fields only so that unbind can detach their listeners.
 */
package com.willy.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.willy.app.R;

public final class AddShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already released.
   */
  private AddShopActivity target;

  /**
   * Each view field holds the view found in the constructor, or stays null when the layout lacks
   * that id.
   */
  private View actionbarLeftView;

  private View mainImageLabelView;

  private View mainImageButtonView;

  private View image1LabelView;

  private View image1ButtonView;

  private View image2LabelView;

  private View image2ButtonView;

  private View areaView;

  private View postView;

  private View submitView;

  @UiThread
  public AddShopActivity_ViewBinding(AddShopActivity target) {
    // Uses the activity window's decor view as the root, so lookups cover the whole content
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddShopActivity_ViewBinding(final AddShopActivity target, View source) {
    this.target = target;

    // One scratch variable is reused for every lookup; each view found is stored in its own field
    // before its listener is attached.
    View view;
    view = source.findViewById(R.id.iv_activity_actionbar_left);
    if (view != null) {
      actionbarLeftView = view;
      // The debouncing listener ignores a click that follows another too quickly, so a double tap
      // does not reach clickView twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_addshop_img01);
    if (view != null) {
      mainImageLabelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_addshop_mainpic);
    if (view != null) {
      mainImageButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_addshop_img02);
    if (view != null) {
      image1LabelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_addshop_pic01);
    if (view != null) {
      image1ButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_addshop_img03);
    if (view != null) {
      image2LabelView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_addshop_pic02);
    if (view != null) {
      image2ButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_addshop_area);
    if (view != null) {
      areaView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_addshop_post);
    if (view != null) {
      postView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickView(p0);
        }
      });
    }
    view = source.findViewById(R.id.tv_addshop_submit);
    if (view != null) {
      submitView = view;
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
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each stored view has its listener removed and its reference dropped; the null checks match
    // the optional lookups in the constructor.
    if (actionbarLeftView != null) {
      actionbarLeftView.setOnClickListener(null);
      actionbarLeftView = null;
    }
    if (mainImageLabelView != null) {
      mainImageLabelView.setOnClickListener(null);
      mainImageLabelView = null;
    }
    if (mainImageButtonView != null) {
      mainImageButtonView.setOnClickListener(null);
      mainImageButtonView = null;
    }
    if (image1LabelView != null) {
      image1LabelView.setOnClickListener(null);
      image1LabelView = null;
    }
    if (image1ButtonView != null) {
      image1ButtonView.setOnClickListener(null);
      image1ButtonView = null;
    }
    if (image2LabelView != null) {
      image2LabelView.setOnClickListener(null);
      image2LabelView = null;
    }
    if (image2ButtonView != null) {
      image2ButtonView.setOnClickListener(null);
      image2ButtonView = null;
    }
    if (areaView != null) {
      areaView.setOnClickListener(null);
      areaView = null;
    }
    if (postView != null) {
      postView.setOnClickListener(null);
      postView = null;
    }
    if (submitView != null) {
      submitView.setOnClickListener(null);
      submitView = null;
    }
  }
}
