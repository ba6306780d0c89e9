/*
 * Binds each SettingItem into a settings list row for BaseQuickAdapter: the description always
 * goes into the description view, and the item's isShow flag decides whether the row ends with the
 * arrow icon or with its type text.
 */
package com.willy.app.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.SettingItem;

import java.util.List;

public class SettingAdapter extends BaseQuickAdapter<SettingItem, BaseViewHolder>
{
  private TextView mTv;

  public SettingAdapter(int layoutResId, List<SettingItem> data)
  {
    super(layoutResId, data);
  }

  protected void convert(BaseViewHolder helper, SettingItem bean) {
    helper.setText(R.id.tv_item_setting_desc, bean.getDesc());

    // isShow true shows the arrow and hides the type text; false does the reverse.
    helper.getView(R.id.iv_item_setting_right).setVisibility(bean.isShow() ? View.VISIBLE : View.GONE);
    // mTv only holds the type view of the row currently being bound and is overwritten on every
    // call.
    this.mTv = helper.getView(R.id.tv_item_setting_type);
    if (bean.isShow()) {
      this.mTv.setVisibility(View.GONE);
    } else {
      this.mTv.setVisibility(View.VISIBLE);
      this.mTv.setText(bean.getType());
    }
  }
}
