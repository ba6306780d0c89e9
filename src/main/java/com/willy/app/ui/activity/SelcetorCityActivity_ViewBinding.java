/*
 * Connects SelcetorCityActivity's five @BindView fields and its back-button click to views found
 * under a source view, and undoes that in unbind. The one-argument constructor uses the activity
 * window's decor view as that source. Each lookup is required, so a missing id or a view of the
 * wrong type throws during construction rather than leaving a null field.
 */
package com.willy.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.willy.app.R;
import com.willy.app.view.LetterListView;

public class SelcetorCityActivity_ViewBinding implements Unbinder {
  private SelcetorCityActivity target;

  private View llSelectorcityActionbarBackView;

  @UiThread
  public SelcetorCityActivity_ViewBinding(SelcetorCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelcetorCityActivity_ViewBinding(final SelcetorCityActivity target, View source) {
    this.target = target;

    View view;
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_selectorcity_actionbar_search, "field 'mEtSearch'", EditText.class);
    target.mLvList = Utils.findRequiredViewAsType(source, R.id.lv_city_list, "field 'mLvList'", ListView.class);
    target.mLvLetters = Utils.findRequiredViewAsType(source, R.id.lv_city_letters, "field 'mLvLetters'", LetterListView.class);
    target.mLvSearch = Utils.findRequiredViewAsType(source, R.id.lv_city_search, "field 'mLvSearch'", ListView.class);
    target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_city_noResult, "field 'mTvNoResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_selectorcity_actionbar_back, "method 'clickView'");
    llSelectorcityActionbarBackView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a double tap calls clickView once.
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
    SelcetorCityActivity target = this.target;
    // A second unbind throws; otherwise the target and fields are cleared and the click listener
    // is removed so the view no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mLvList = null;
    target.mLvLetters = null;
    target.mLvSearch = null;
    target.mTvNoResult = null;

    llSelectorcityActionbarBackView.setOnClickListener(null);
    llSelectorcityActionbarBackView = null;
  }
}
