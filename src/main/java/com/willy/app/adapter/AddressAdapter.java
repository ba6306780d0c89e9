/*
 * Binds delivery addresses into list rows and colours each row according to the mode given at
 * construction. Each row shows area, postal code, street plus optional door detail, contact and
 * phone, and routes clicks on its default, delete and edit areas to the adapter's child-click
 * listener. The default badge is shown only for addresses marked default, while goType together
 * with each address's telephone field picks dark or grey text and one of two badge backgrounds.
 */
package com.willy.app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.Address;

import java.util.List;

/**
 * Describe:收货信息
 */

public class AddressAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    /**
     * Mode chosen by the caller: 1 and 2 colour rows from the telephone field in opposite ways,
     * and any other value always uses dark text.
     */
    private int goType;

    public AddressAdapter(int layoutResId, List<Address> data, int goType) {
        super(layoutResId, data);
        this.goType = goType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Address bean) {
        // A null door detail is replaced by an empty string so the street line never ends in the
        // text null.
        helper.setText(R.id.tv_item_address_area, bean.getAreaName())
                .setText(R.id.tv_item_address_postalCode, bean.getZip())
                .setText(R.id.tv_item_address_street, bean.getAreaInfo() + (bean.getDoorInformation() == null ? "" : bean.getDoorInformation()))
                .setText(R.id.tv_item_address_contact, "收货人：" + bean.getTrueName())
                .setText(R.id.tv_item_address_phone, bean.getMobile())
                .addOnClickListener(R.id.ll_item_address_default)
                .addOnClickListener(R.id.ll_item_address_delete)
                .addOnClickListener(R.id.ll_item_address_edit);

        // isDefault is compared with "1" and must not be null, or equals throws a
        // NullPointerException; for "1" the badge is selected and visible, otherwise it is removed
        // from the layout with GONE.
        helper.getView(R.id.iv_item_address_default).setSelected(bean.getIsDefault().equals("1"));
        helper.getView(R.id.iv_item_address_default).setVisibility(bean.getIsDefault().equals("1") ? View.VISIBLE : View.GONE);
        // The badge view is cast to TextView, so the layout must declare it as one; its background
        // is set in the branches below.
        TextView iv_item_address_default = (TextView) helper.getView(R.id.iv_item_address_default);

        // Mode 1: a telephone value of "1" gives dark #333333 text with the shape_deafuat badge,
        // any other value gives grey #999999 text with shape_deafuat2. In modes 1 and 2
        // getTelephone must not be null.
        if (this.goType == 1) {
            if (bean.getTelephone().equals("1")) {
                helper.setTextColor(R.id.tv_item_address_contact, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_item_address_phone, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_item_address_street, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_item_address_contact, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_item_address_phone, Color.parseColor("#333333"));
                iv_item_address_default.setBackgroundResource(R.drawable.shape_deafuat);
            } else {
                helper.setTextColor(R.id.tv_item_address_contact, Color.parseColor("#999999"));
                helper.setTextColor(R.id.tv_item_address_phone, Color.parseColor("#999999"));
                helper.setTextColor(R.id.tv_item_address_street, Color.parseColor("#999999"));
                helper.setTextColor(R.id.tv_item_address_contact, Color.parseColor("#999999"));
                helper.setTextColor(R.id.tv_item_address_phone, Color.parseColor("#999999"));
                iv_item_address_default.setBackgroundResource(R.drawable.shape_deafuat2);
            }
        } else if (this.goType == 2) {
            // Mode 2 inverts mode 1: telephone "1" gives grey text and shape_deafuat2, anything
            // else gives dark text and shape_deafuat.
            if (bean.getTelephone().equals("1")) {
                helper.setTextColor(R.id.tv_item_address_contact, Color.parseColor("#999999"));
                helper.setTextColor(R.id.tv_item_address_phone, Color.parseColor("#999999"));
                helper.setTextColor(R.id.tv_item_address_street, Color.parseColor("#999999"));
                helper.setTextColor(R.id.tv_item_address_contact, Color.parseColor("#999999"));
                helper.setTextColor(R.id.tv_item_address_phone, Color.parseColor("#999999"));

                iv_item_address_default.setBackgroundResource(R.drawable.shape_deafuat2);
            } else {

                helper.setTextColor(R.id.tv_item_address_contact, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_item_address_phone, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_item_address_street, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_item_address_contact, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_item_address_phone, Color.parseColor("#333333"));
                iv_item_address_default.setBackgroundResource(R.drawable.shape_deafuat);

            }
        } else {

            // Any other goType, such as 0, ignores the telephone field and styles the row dark
            // with shape_deafuat.
            helper.setTextColor(R.id.tv_item_address_contact, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_item_address_phone, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_item_address_street, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_item_address_contact, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_item_address_phone, Color.parseColor("#333333"));
            iv_item_address_default.setBackgroundResource(R.drawable.shape_deafuat);
        }
    }
}
