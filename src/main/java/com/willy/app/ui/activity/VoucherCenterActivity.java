/*
 * Coupon center screen: loads the coupons on offer for the logged-in user, lets the user claim
 * one, and sends the use button to a screen chosen by the coupon's scope. The user id comes from
 * the UserInfo JSON stored under preference "u"; if none is stored, no request is made and the
 * empty layout stays. getVoucher fills mMultiItemEntities with one of two item types depending on
 * whether scopeOfApplication is 4, and the adapter renders from that same list. A successful claim
 * clears the list and calls getVoucher again, rebuilding it from the server.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.NewVoucherCenterAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.UserInfo;
import com.willy.app.newmodel.UserCouponCenterItem;
import com.willy.app.newmodel.UserCouponCenterItem2;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class VoucherCenterActivity extends BaseActivity{

    @BindView(R.id.vocherList)
    RecyclerView vocherList;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView mRight;
    private NewVoucherCenterAdapter mNewVoucherCenterAdapter;
    /**
     * Set only when a stored user exists; stays null otherwise, and the claim request passes it as
     * is.
     */
    private String mUserId;
    /**
     * Shared with the adapter; click positions index straight into it.
     */
    private ArrayList<MultiItemEntity> mMultiItemEntities;
    @Override
    protected int initView() {
        return R.layout.activity_voucher_center;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("领券中心");
        mRight.setText("我的优惠券");
        mMultiItemEntities = new ArrayList<>();
        mNewVoucherCenterAdapter = new NewVoucherCenterAdapter(mMultiItemEntities, this);
        vocherList.setLayoutManager(new LinearLayoutManager(this));
        vocherList.setAdapter(mNewVoucherCenterAdapter);
        mNewVoucherCenterAdapter.bindToRecyclerView(vocherList);
        mNewVoucherCenterAdapter.setEmptyView(R.layout.layout_no_voucher);
        // The stored JSON is parsed into UserInfo; a null result skips loading entirely.
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        if (userInfo != null) {
            mUserId = userInfo.getId() + "";
            getVoucher(mUserId);
        }
    }

    @Override
    protected void initEvent() {

        mNewVoucherCenterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The item type decides which bean class to cast to; both expose the id, scope and
                // source id used below.
                if (mMultiItemEntities.get(position) instanceof UserCouponCenterItem) {
                   UserCouponCenterItem bean;
                    bean = (UserCouponCenterItem) mMultiItemEntities.get(position);
                    // The claim button posts this coupon's id; the list refreshes only if the
                    // server answers code 200.
                    if (view.getId()==R.id.getNow){
                        getUserVoucher(mUserId,bean.getId());
                    }

                    if (view.getId() == R.id.doNow) {
                        // Scope picks the destination: 1 opens WelFareActivity, 2 a goods-type
                        // search by source id, 3 a special page with it as classId, 4 product
                        // detail with it as integer goodId and activitygoods "1"; other values do
                        // nothing. For example scope 3 with source id 12 starts
                        // SpecialDetailActivity with classId "12".
                        switch (bean.getScopeOfApplication()) {
                            case 1:
                                startActivity(new Intent(VoucherCenterActivity.this, WelFareActivity.class));
                                break;
                            case 2:
                                startActivity(new Intent(VoucherCenterActivity.this, SearchGoodsTypeIdActivity.class).putExtra("search",bean.getApplicableSourcesId()+""));
                                break;
                            case 3:
                                startActivity(new Intent(VoucherCenterActivity.this, SpecialDetailActivity.class).putExtra("classId",bean.getApplicableSourcesId()+""));
                                break;
                            case 4:
                                // Needs a numeric source id; Integer.valueOf throws
                                // NumberFormatException otherwise.
                                startActivity(new Intent(VoucherCenterActivity.this, CommodityDetailActivity.class).putExtra("goodId",Integer.valueOf(bean.getApplicableSourcesId())).putExtra("activitygoods","1"));
                                break;
                        }
                    }
                }

                // Scope-4 coupons arrive here because getVoucher builds them as
                // UserCouponCenterItem2; claiming works the same as above.
                if (mMultiItemEntities.get(position) instanceof UserCouponCenterItem2) {
                    UserCouponCenterItem2 bean1;
                    bean1 = (UserCouponCenterItem2) mMultiItemEntities.get(position);
                    if (view.getId()==R.id.getNow){
                        getUserVoucher(mUserId,bean1.getId());
                    }
                    if (view.getId() == R.id.dowNow) {
                        switch (bean1.getScopeOfApplication()) {
                            case 1:
                                startActivity(new Intent(VoucherCenterActivity.this, WelFareActivity.class));
                                break;
                            case 2:
                                startActivity(new Intent(VoucherCenterActivity.this, SearchGoodsTypeIdActivity.class).putExtra("search",bean1.getApplicableSourcesId()+""));
                                break;
                            case 3:
                                startActivity(new Intent(VoucherCenterActivity.this, SpecialDetailActivity.class).putExtra("classId",bean1.getApplicableSourcesId()+""));
                                break;
                            case 4:
                                startActivity(new Intent(VoucherCenterActivity.this, CommodityDetailActivity.class).putExtra("goodId",Integer.valueOf(bean1.getApplicableSourcesId())).putExtra("activitygoods","1"));
                                break;
                        }
                    }
                }
            }
        });
    }


    /**
     * Loads the offered coupons for userId and appends them without clearing, so a reload must
     * empty mMultiItemEntities first, as getUserVoucher does.
     */
    public void getVoucher(String userId) {
        GetRequest<JSONObject> params = OkGo.<JSONObject>get(UrlUtil.queryUserCouponCenter()).tag(this)
                .params("userId",userId);
        params.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();


                Logger.d(body);
                // Any code other than 200 shows the server's message as a toast and adds nothing.
                if (body.getInteger("code")==200){
                    JSONArray data = JSONArray.parseArray(body.getString("data"));
                    if (data!=null){
                        for (Object obj : data) {
                            // Each element is parsed twice: once to read scopeOfApplication, then
                            // into the chosen class; scope 4 becomes UserCouponCenterItem2, scope
                            // 2 becomes UserCouponCenterItem.
                            if (JSON.parseObject(obj.toString()).getInteger("scopeOfApplication")==4){
                                UserCouponCenterItem2 userCouponCenterItem2 = JSON.parseObject(obj.toString(), UserCouponCenterItem2.class);
                                mMultiItemEntities.add(userCouponCenterItem2);
                            }else {
                                UserCouponCenterItem userCouponCenterItem = JSON.parseObject(obj.toString(), UserCouponCenterItem.class);
                                mMultiItemEntities.add(userCouponCenterItem);
                            }
                        }
                        mNewVoucherCenterAdapter.notifyDataSetChanged();
                    }
                }else {
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }
        });
    }
    /**
     * Posts a claim for couponId; on code 200 the list is emptied and redrawn at once, then
     * getVoucher refills it for the same user.
     */
    public void getUserVoucher(String userId, String couponId) {
        PostRequest<JSONObject> params = OkGo.<JSONObject>post(UrlUtil.insertUserCoupon()).tag(this)
                .params("userId", userId)
                .params("couponId", couponId);
        params.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                if (body.getInteger("code") == 200) {
                    mMultiItemEntities.clear();
                    mNewVoucherCenterAdapter.notifyDataSetChanged();
                    getVoucher(userId);
                } else {
                    ToastUtil.showShort(body.getString("message"));
                }
                body.clear();
            }
        });
    }

    /**
     * The back arrow closes the screen; the right-hand text opens MyCouponActivity.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.tv_right})
    @Nullable
    public void clickView(View view) {

        switch (view.getId()){
            case R.id.iv_activity_actionbar_left:
            finish();
                break;
            case R.id.tv_right:
            startActivity(MyCouponActivity.class);
                break;
        }
    }
}
