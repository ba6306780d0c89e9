package com.kline.kline.adapter;

import com.willy.app.adapter.AddShopTypeAdapterJava;
import com.willy.app.entity.ShopType;

import java.util.List;

/**
 * The shop type grid under the name the Kotlin screen imports; the binding is AddShopTypeAdapterJava's.
 */
public class AddShopTypeAdapter extends AddShopTypeAdapterJava {
    public AddShopTypeAdapter(int layoutResId, List<ShopType> data) {
        super(layoutResId, data);
    }
}
