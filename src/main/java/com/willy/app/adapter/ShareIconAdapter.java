/*
 * Fills each share-option row with the ShareIcon's label text and its drawable resource as the
 * icon, with no other state or logic.
 */
package com.willy.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.ShareIcon;

import java.util.List;

public class ShareIconAdapter extends BaseQuickAdapter<ShareIcon, BaseViewHolder>
{
  public ShareIconAdapter(int layoutResId, List<ShareIcon> data)
  {
    super(layoutResId, data);
  }

  protected void convert(BaseViewHolder helper, ShareIcon bean) {
    helper.setText(R.id.tv_share_text, bean.getText());
    helper.setImageResource(R.id.iv_icon, bean.getDrawable());
  }
}
