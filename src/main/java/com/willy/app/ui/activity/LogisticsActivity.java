/*
 * Shows the shipment trace for one order. initData reads an OrderCount from the intent, shows its
 * order id and ship code, then posts the ship code to the express-info endpoint. On a 200
 * response, the carrier name is shown and each entry of data.traces is parsed into a LogisticsNew
 * and appended to the list the adapter displays. Any parse failure shows a "no logistics info"
 * toast instead. The back icon finishes the activity.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.LogisticsAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.LogisticsNew;
import com.willy.app.entity.OrderCount;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public class LogisticsActivity extends BaseActivity {

  @BindView(R.id.iv_activity_actionbar_left)
  ImageView                 mIvActivityActionbarLeft;
  @BindView(R.id.tv_actionbar_center)
  TextView                  mTvTitle;
  @BindView(R.id.rv_logistics_list)
  RecyclerView              mRvList;
  private               LogisticsAdapter    mLogisticsAdapter;
  /**
   * The same list instance is handed to the adapter. Responses append to it in place and then
   * notify the adapter, so it must not be replaced.
   */
  private               ArrayList<LogisticsNew>   mLogisticses;
  @BindView(R.id.tv_logistics_orderId)
  TextView                  mTvId;
  @BindView(R.id.tv_logistics_business)
  TextView                  mTvBusiness;
  @BindView(R.id.tv_logistics_no)
  TextView                  mTvNo;
  private boolean             mHasSpell;
  private int                 mHasSpellIndex = -1;
  private String[]            mBusinessArray;
  private String[]            mBusinessSpellArray;
  private String mId;

  @Override
  protected int initView() {
    return R.layout.activity_logistics;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    mTvTitle.setText("物流详情");
    // The starting intent must carry an OrderCount under "order". Without it, getParcelableExtra
    // yields null and the next line throws.
    OrderCount orderBean= getIntent().getParcelableExtra("order");
    mId=orderBean.getShipCode();
    mTvId.setText(orderBean.getOrderId());
    mTvNo.setText(mId);
    mBusinessArray = getResources().getStringArray(R.array.business);
    mBusinessSpellArray = getResources().getStringArray(R.array.business_spell);
    mLogisticses =new ArrayList<>();
    mLogisticsAdapter = new LogisticsAdapter(R.layout.item_logistics_list,mLogisticses);
    mRvList.setLayoutManager(new LinearLayoutManager(this));
    mRvList.setAdapter(mLogisticsAdapter);
    Logger.d(mId);
    getOrderViewTranInfol(mId);
  }
  /**
   * 获取物流信息
   */
  private void getOrderViewTranInfol(String shipCode) {

    // The request is tagged with the activity so it can be cancelled by that tag. The ship code is
    // sent as "expressNo".
    PostRequest<JSONObject> request = OkGo.<JSONObject>post(UrlUtil.getExpressInfoURLNew()).tag(this)
        .params("expressNo",shipCode);
    request.execute(new JsonObjectCallback(this) {
      @Override
      public void onSuccess(Response<JSONObject> response) {
        JSONObject ob=response.body();
        Logger.d(ob);
        try {
          // getInteger returns an Integer. If "code" is absent, unboxing throws, and the catch
          // below shows the no-info toast.
          if (ob.getInteger("code")==200){
            // "data" is read as a string and parsed again, so it works whether the server sends it
            // as an object or as JSON text.
            ob=(JSONObject) JSON.parse(ob.getString("data"));
            mTvBusiness.setText(ob.getString("companyName"));
            JSONArray jsonArray=JSON.parseArray(ob.getString("traces"));
            // Each trace element is turned back into text and mapped to LogisticsNew. For example,
            // two traces add two rows before the single notify.
            for (Object resons:jsonArray){
              Logger.d(resons.toString());
              mLogisticses.add(JSON.parseObject(resons.toString(),LogisticsNew.class));
            }
            mLogisticsAdapter.notifyDataSetChanged();
          }else {
            ToastUtil.showShort(ob.getString("message"));
          }
          // Clears whichever object ob now refers to: the inner data object on success, or the
          // response body otherwise.
          ob.clear();
        }catch (Exception e){
          ToastUtil.showShort("暂无物流信息");
        }

      }
    });
  }

  @Override
  protected void initEvent() {

  }
  @Nullable
  @OnClick({R.id.iv_activity_actionbar_left})
  public void clickView(View v) {
    finish();
  }
}
