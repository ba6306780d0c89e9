/*
 * Shows one special's header and its goods in a two-column grid, and plugs into GoodsListActivity
 * by filling in its adapter, item-id and page-loading hooks. The class uses the inherited list
 * fields mRvList, mGoods, mPageNumber and mTvTitle, plus pageCallback. initData starts two
 * independent requests: getSpecial fills the header, and getGoods loads the first page of goods.
 * The two responses may arrive in either order, because neither request waits for the other.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.MoreGoodsSpecialAdapter;
import com.willy.app.entity.SpecialGoodsBean;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

/**
 * A special (专场): its picture and description above its goods, two to a row, paged 10 at a time.
 * The special's id arrives in the "classId" extra (home router jumpType 5, coupons for a special).
 */
public class SpecialDetailActivity extends GoodsListActivity<SpecialGoodsBean> {

    /**
     * Filled by SpecialDetailActivity_ViewBinding, together with the inherited title, refresh
     * layout and list views.
     */
    @BindView(R.id.iv_special_image)
    ImageView mIvImage;
    @BindView(R.id.tv_special_desc)
    TextView mTvDesc;

    /**
     * Taken from the intent once. It is sent both as the header's id and as the goods filter, so a
     * missing extra goes out as a null parameter in both requests.
     */
    private String mClassId;

    @Override
    protected int initView() {
        return R.layout.activity_special_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mClassId = getIntent().getStringExtra("classId");
        // The adapter wraps the inherited mGoods list, so page callbacks that change that list are
        // what the grid shows.
        mGoodsAdapter = new MoreGoodsSpecialAdapter(R.layout.item_more_goods_special, mGoods, this);
        mRvList.setLayoutManager(new GridLayoutManager(this, 2));
        mRvList.setAdapter(mGoodsAdapter);
        getSpecial();
        getGoods(mPageNumber);
    }

    /**
     * The special's name, picture and description; an unknown special shows the server's message.
     */
    private void getSpecial() {
        OkGo.<JSONObject>get(UrlUtil.getGoodsSpecialById())
                .tag(this)
                .params("classId", mClassId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        // Any other code leaves the header views as the layout drew them and only
                        // shows the toast.
                        if (body.getInteger("code") == 200) {
                            // The data field comes back as a JSON string, so it is parsed a second
                            // time to read its fields.
                            JSONObject data = JSON.parseObject(body.getString("data"));
                            mTvTitle.setText(data.getString("specialName"));
                            mTvDesc.setText(data.getString("description"));
                            Glide.with(SpecialDetailActivity.this)
                                    .load("http://image.shop.example/consumer/" + data.getString("imgUrl"))
                                    .into(mIvImage);
                        } else {
                            ToastUtil.showShort(body.getString("message"));
                        }
                    }
                });
    }

    @Override
    int goodId(SpecialGoodsBean goods) {
        // Gives the base class the id it needs to identify a tapped goods item.
        return goods.getId();
    }

    @Override
    void getGoods(int pageNumber) {
        // Paging is 1-based through "start", with 10 per page. classType "3" selects goods of a
        // special rather than another kind of class, and pageCallback appends to or replaces
        // mGoods.
        OkGo.<JSONObject>get(UrlUtil.queryGoodsByClassId())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 10)
                .params("classId", mClassId)
                .params("classType", "3")
                .execute(pageCallback(SpecialGoodsBean.class));
    }
}
