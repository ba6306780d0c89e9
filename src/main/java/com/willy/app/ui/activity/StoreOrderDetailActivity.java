/*
 * Shows one store order and lets the user act on it: dial the store or the rider, open the store
 * in a map app, confirm receipt, ask for a return, cancel the order or withdraw a return. initData
 * first builds the goods list, the return-image strip and the bottom contact dialog, then fetches
 * a token and the order detail at the same time. getOrderInfo fills the screen and stores the
 * fields that the click handlers read later (status, shop id, store phone, store name,
 * coordinates). For some statuses it also calls getRunermsg or getReturnGoods. Any call that
 * changes the order either reloads the detail or finishes the activity, and may post a
 * MessageEvent so the list screen that opened it can update.
 */
package com.willy.app.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.willy.app.R;
import com.willy.app.adapter.ShowImagesAdapter;
import com.willy.app.adapter.StoreOrderGoodsAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.MessageEvent;
import com.willy.app.entity.OrderGoods;
import com.willy.app.entity.StoreOrderStatusBean;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.EventBusUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.BottomFullDialog;
import com.willy.app.view.TipDialog;
import com.willy.app.view.WarningDialog;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

/**
 * Detail screen for one order. The order number comes from the "orderNo" intent extra, and an
 * optional "fragmentId" extra selects which list screen gets notified of status changes.
 */
@BindEventBus
public class StoreOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_storeorder_store_address)
    TextView mTvStoreAddress;
    @BindView(R.id.ll_storeorder_store_address)
    LinearLayout mLlStoreAddress;
    @BindView(R.id.tv_storeorder_name)
    TextView mTvName;
    @BindView(R.id.tv_storeorder_store_mobile)
    TextView mTvStoreMobile;
    @BindView(R.id.tv_storeorder_store_no)
    TextView mTvNo;
    @BindView(R.id.tv_storeorder_store_time)
    TextView mTvTime;
    @BindView(R.id.tv_storeorder_store_market)
    TextView tvStoreMarket;
    @BindView(R.id.tv_storeorder_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_storeorder_post)
    TextView mTvPost;
    @BindView(R.id.tv_storeorder_coupon)
    TextView mTvCoupon;
    @BindView(R.id.tv_storeorder_total)
    TextView mTvTotal;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_storeorder_post_type)
    TextView mTvPostType;
    @BindView(R.id.ll_storeorder_post_address)
    LinearLayout mLlPostAddress;
    @BindView(R.id.tv_storeorder_post_address)
    TextView mTvPostAddress;
    @BindView(R.id.tv_storeorder_status)
    TextView mTvStatus;
    @BindView(R.id.tv_service_charge)
    TextView mTvServiceCharge;
    @BindView(R.id.tv_store_submit)
    TextView tvStoreSubmit;
    @BindView(R.id.returnText)
    TextView returnText;
    @BindView(R.id.run_name)
    TextView runName;
    @BindView(R.id.run_phone)
    TextView runPhone;
    @BindView(R.id.order_detail_send_name)
    LinearLayout ordeDetailSendName;
    @BindView(R.id.rl_discounts_price)
    RelativeLayout rlDiscountsPrice;
    @BindView(R.id.tv_discounts_price)
    TextView tvDiscountsPrice;
    @BindView(R.id.showReturnN)
    LinearLayout showReturnN;
    @BindView(R.id.showReturnY)
    LinearLayout showReturnY;
    @BindView(R.id.showReturnYs)
    LinearLayout showReturnYs;
    @BindView(R.id.userAuditRemark)
    TextView userAuditRemark;
    @BindView(R.id.showReturnMoney)
    TextView showReturnMoney;
    @BindView(R.id.showReturn)
    RelativeLayout showReturn;
    @BindView(R.id.applyReturnImages)
    RecyclerView applyReturnImages;
    @BindView(R.id.showTimeCome)
    LinearLayout showTimeCome;
    @BindView(R.id.showTimeComeTv)
    TextView showTimeComeTv;
    @BindView(R.id.userAuditRemark2)
    TextView userAuditRemark2;
    @BindView(R.id.myquan)
    TextView myquan;
    @BindView(R.id.canelOrderLy)
    RelativeLayout canelOrderLy;
    @BindView(R.id.showRevoke)
    RelativeLayout showRevoke;
    @BindView(R.id.tv_return_money_type)
    TextView tv_return_money_type;
    @BindView(R.id.tv_storeorder_goodsm)
    TextView tvStoreorderGoodsm;


    /**
     * Goods adapter backed by mOrderGoodsList. The list is cleared and refilled in place, so the
     * adapter keeps the same instance and only needs notifyDataSetChanged.
     */
    private StoreOrderGoodsAdapter mOrderGoodsAdapter;
    private ArrayList<OrderGoods> mOrderGoodsList;
    /**
     * Order number from the launching intent. Every request on this screen is keyed by it.
     */
    private String orderNo;
    /**
     * Authorization header for modifyOrderState. It is set only after gettoken gets a 200 response
     * and stays null until then.
     */
    private String token;
    /**
     * Shop id from the last detail response. modifyOrderState sends it as the "userId" parameter.
     */
    private int mshopid;
    /**
     * Store phone from the last detail response. The store-call buttons and the bottom dialog all
     * dial this number.
     */
    private String mStoreIphone;
    /**
     * Store latitude parsed from the second part of "lngAndLat" and passed raw to the map apps.
     */
    private double mLat;
    /**
     * Store longitude parsed from the first part of "lngAndLat".
     */
    private double mLng;
    /**
     * Order status from the last detail response. The submit button sends this value plus one as
     * the new state.
     */
    private int morderstatus;

    /**
     * Bottom sheet for starting a return. getOrderInfo binds its "goToReturn" button and store
     * phone label, so it must be built before the first detail request.
     */
    private BottomFullDialog bottomFullDialog;
    /**
     * Image URLs of the pending return, shared with mShowImagesAdapter and refilled in place by
     * getReturnGoods.
     */
    private ArrayList<String> mReturnImage;
    ShowImagesAdapter mShowImagesAdapter;

    /**
     * Store name from the detail response, used as the marker title in the map apps.
     */
    private String mStoreName;

    @Override
    protected int initView() {
        // Supplies the layout resource for this screen to BaseActivity.
        return R.layout.activity_storeorder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("订单详情");
        orderNo = getIntent().getStringExtra("orderNo");
        // The adapters are created before the requests below start, because the response callbacks
        // write into these lists and notify their adapters.
        mOrderGoodsList = new ArrayList<>();

        mOrderGoodsAdapter = new StoreOrderGoodsAdapter(R.layout.item_store_order_detail, mOrderGoodsList, this);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setAdapter(mOrderGoodsAdapter);

        bottomFullDialog = new BottomFullDialog(this, R.style.BottomFullDialog);

        mReturnImage = new ArrayList<>();
        mShowImagesAdapter = new ShowImagesAdapter(R.layout.item_show_image, mReturnImage, this);
        // One row laid out horizontally, so the return images scroll sideways.
        applyReturnImages.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        applyReturnImages.setAdapter(mShowImagesAdapter);

        // Both requests run at the same time, and neither waits for the other. The order detail
        // request does not use the token.
        gettoken();
        getOrderInfo(orderNo);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Routes every clickable view. Some ids share a branch, so two buttons can do the same thing.
     */
    @OnClick({R.id.iv_activity_actionbar_left, R.id.phone_image, R.id.reApply, R.id.returnOrder, R.id.run_phone, R.id.tv_storeorder_store_mobile, R.id.tv_storeorder_store_map, R.id.tv_store_submit, R.id.callStore, R.id.callStore2, R.id.cancellAtion, R.id.returnRevoke, R.id.canelOrder})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_storeorder_store_mobile:
                callPhone(mStoreIphone);
                break;
            case R.id.tv_storeorder_store_map:
                // Passes the package ids of the two map apps. The result holds the display labels
                // of the apps that are installed.
                ArrayList<String> result = isAvilible("com.baidu.BaiduMap", "com.autonavi.minimap");
                if (result.size() > 0) {
                    showMapDialog(result.toArray(new String[result.size()]), mLng, mLat, mStoreName);
                } else {
                    ToastUtil.showShort("您还未安装百度地图或高德地图！");
                }
                break;
            case R.id.tv_store_submit:
                // Sends the status loaded last. For example, a loaded status of 1 makes
                // modifyOrderState post orderState 2.
                modifyOrderState(morderstatus, orderNo, mshopid + "");
                break;
            case R.id.callStore:
            case R.id.callStore2:
                callPhone(mStoreIphone);
                break;
            case R.id.returnOrder:
            // Both buttons open the same bottom sheet. Its two phone buttons get new listeners
            // each time it is shown, and the return button keeps the listener set by the last
            // getOrderInfo.
            case R.id.reApply:
                bottomFullDialog.setCancelable(true);
                bottomFullDialog.setCanceledOnTouchOutside(true);
                bottomFullDialog.show();
                bottomFullDialog.findViewById(R.id.storePhone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(mStoreIphone);
                    }
                });
                bottomFullDialog.findViewById(R.id.callphone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone(mStoreIphone);
                    }
                });
                break;
            case R.id.cancellAtion:
            case R.id.canelOrder:
                // Code 14 gives the cancel confirmation, and confirming it calls getCanelGoods.
                showSettingDialog(14);
                break;
            case R.id.returnRevoke:
                // Code 20 gives the return-withdrawal confirmation, and confirming it calls
                // modiyRevoke.
                showSettingDialog(20);
                break;
            case R.id.run_phone:
            case R.id.phone_image:

                // Dials the number currently shown in the rider panel, which getRunermsg fills in.
                callPhone(runPhone.getText().toString().trim());
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. A
     * null phone string becomes "tel:null".
     */
    private void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Scans every installed package and returns a display label for each of the two ids that is
     * present. The list is empty if neither is installed, and labels appear in the order the
     * package manager lists them. showMapDialog compares the labels literally, so the strings here
     * and there must stay the same.
     */
    public ArrayList<String> isAvilible(String packageName1, String packageName2) {
        final PackageManager packageManager = getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        ArrayList<String> packageNames = new ArrayList<>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String packageName = pinfo.get(i).packageName;
                if (packageName.equals(packageName1)) {
                    packageNames.add("百度地图");
                } else if (packageName.equals(packageName2)) {
                    packageNames.add("高德地图");
                }
            }
        }
        return packageNames;
    }

    /**
     * Shows an action sheet with the given labels and opens the chosen map app at the store. lng
     * and lat are taken as raw coordinates. Only the Baidu label gets them converted first; every
     * other position opens the Amap app.
     */
    private void showMapDialog(String[] stringItems, double lng, double lat, String name) {
        ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("请选择地图").show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (stringItems[position].equals("百度地图")) {
                    // The converted array is [lon, lat], and the Baidu URI wants "lat,lon", so
                    // index 1 goes first.
                    double[] doubles = gaoDeToBaidu(lng, lat);
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("baidumap://map/marker?location=" + doubles[1] + "," + doubles[0] + "&title=" + Uri.encode(name) + "&content=" + "&traffic=on"));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // The Amap app takes the unconverted coordinates, with lat and lon as separate
                    // parameters. setPackage makes only that app handle the intent.
                    Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=ylbh" + "&poiname=" + Uri.encode(name) + "&lat=" + lat + "&lon=" + lng + "&dev=0");
                    intent.setData(uri);
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * No body, so events posted on the bus cause nothing on this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {

    }

    /**
     * Shifts a lon/lat pair in polar form. The radius gets a small sine term, the angle gets a
     * small cosine term, and fixed offsets are added to the result. The variable named PI actually
     * holds pi·3000/180. Worked example: (0, 0) gives z = 0, theta = 0.000003, result [0.0065,
     * 0.006]. The returned order is [lon, lat].
     */
    private double[] gaoDeToBaidu(double gd_lon, double gd_lat) {
        double[] bd_lat_lon = new double[2];
        double PI = 3.14159265358979324 * 3000.0 / 180.0;
        double x = gd_lon, y = gd_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * PI);
        bd_lat_lon[0] = z * Math.cos(theta) + 0.0065;
        bd_lat_lon[1] = z * Math.sin(theta) + 0.006;
        return bd_lat_lon;
    }

    /**
     * Loads the order and drives almost every visible part of the screen. It sets the status label
     * and buttons by status, fills the delivery block, the amounts, the goods and the pickup time.
     * It caches the fields that the click handlers use and binds the return button. It runs on
     * start, after a successful state change and after a return screen reports RESULT_OK.
     */
    private void getOrderInfo(String orderNo) {
        Log.e("cee", orderNo);
        GetRequest getRequest = OkGo.<JSONObject>get(UrlUtil.getRevokePage())
                .tag(this);
        getRequest.params("orderNo", orderNo);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Log.e("测试1", body.toString());
                // Any other code shows the server "description" in a toast and leaves the screen
                // as it was.
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    // From here on, body refers to the parsed "data" object, not the whole
                    // response.
                    body = JSON.parseObject(body.getString("data"));
                    int orderstatus = body.getInteger("orderstatus");
                    morderstatus = body.getInteger("orderstatus");
                    mshopid = body.getInteger("shopid");
                    mStoreIphone = body.getString("storeIphone");
                    // The status picks the label, colour and buttons. For 0 and 1 the
                    // distributionType then narrows it: 2 and 3 get their own labels, and anything
                    // else is treated as pickup.
                    switch (orderstatus) {
                        case 0:
                            // distributionType comes as a string and is parsed here. A non-numeric
                            // value throws before any view is set.
                            switch (Integer.valueOf(body.getString("distributionType"))) {
                                case 2:
                                    mTvStatus.setText("待配送");
                                    showRevoke.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    mTvStatus.setText("待确认");
                                    showRevoke.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    mTvStatus.setText("已付款");
                                    // For pickup orders, withdrawal is offered only when goodsType
                                    // is "0".
                                    if (body.getString("goodsType").equals("0"))
                                        showRevoke.setVisibility(View.VISIBLE);
                                    break;
                            }
                            // Status 0 is shown in red whatever the distribution type.
                            mTvStatus.setTextColor(0xffff0000);
                            tvStoreSubmit.setVisibility(View.GONE);
                            break;
                        case 1:
                            switch (Integer.valueOf(body.getString("distributionType"))) {
                                case 2:
                                    mTvStatus.setText("配送中");
                                    tvStoreSubmit.setVisibility(View.VISIBLE);
                                    mTvStatus.setTextColor(getResources().getColor(R.color.color_00CA12));
                                    showReturn.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    mTvStatus.setText("待配送");
                                    tvStoreSubmit.setVisibility(View.GONE);
                                    mTvStatus.setTextColor(0xffff0000);
                                    break;
                                default:
                                    mTvStatus.setText("待使用");
                                    tvStoreSubmit.setVisibility(View.GONE);
                                    mTvStatus.setTextColor(getResources().getColor(R.color.color_00CA12));
                                    if (body.getString("goodsType").equals("0"))
                                        showReturn.setVisibility(View.VISIBLE);
                                    break;
                            }

                            break;
                        // Completed. Only distributionType "3" loads the rider panel. orderstatus
                        // is 2 in this branch, so the inner test always passes.
                        case 2:
                            mTvStatus.setText("已完成");
                            tvStoreSubmit.setVisibility(View.GONE);
                            if (body.getString("distributionType").equals("3"))
                                if (orderstatus != 24)
                                    getRunermsg(body.getString("orderno"));
                            break;
                        // Cancelled. The rider panel is hidden.
                        case 24:
                            mTvStatus.setText("已取消");
                            tvStoreSubmit.setVisibility(View.GONE);
                            ordeDetailSendName.setVisibility(View.GONE);
                            break;
                        // Status 8 is shown as in delivery and always loads the rider panel.
                        case 8:
                            mTvStatus.setText("配送中");
                            mTvStatus.setTextColor(getResources().getColor(R.color.color_00CA12));
                            tvStoreSubmit.setVisibility(View.GONE);
                            getRunermsg(body.getString("orderno"));
                            break;
                        // Status 25 shows the completed label with the return option. The submit
                        // button appears only for distributionType 2, and for other types it keeps
                        // its layout visibility.
                        case 25:
                            mTvStatus.setText("已完成");
                            showReturn.setVisibility(View.VISIBLE);
                            switch (Integer.valueOf(body.getString("distributionType"))) {
                                case 2:
                                    tvStoreSubmit.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    tvStoreSubmit.setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // The three return statuses (21 refused, 7 agreed, 20 awaiting the store)
                        // each switch on the return panels and call getReturnGoods. That method
                        // requests the same detail again to read the return record.
                        case 21:
                            mTvStatus.setText("退货中-商家已拒绝");
                            mTvStatus.setTextColor(getResources().getColor(R.color.red));
                            tvStoreSubmit.setVisibility(View.GONE);
                            showReturnY.setVisibility(View.VISIBLE);
                            canelOrderLy.setVisibility(View.GONE);
                            showReturnN.setVisibility(View.VISIBLE);
                            getReturnGoods();
                            break;
                        case 7:
                            mTvStatus.setText("退货中-商家已同意");
                            mTvStatus.setTextColor(getResources().getColor(R.color.color_00CA12));
                            showReturnY.setVisibility(View.VISIBLE);
                            canelOrderLy.setVisibility(View.GONE);
                            showReturnYs.setVisibility(View.VISIBLE);
                            tvStoreSubmit.setVisibility(View.GONE);
                            getReturnGoods();
                            break;
                        // While the store has not answered, the cancel row stays visible so the
                        // user can withdraw the request, and the return entry is hidden.
                        case 20:
                            mTvStatus.setText("退货中-等待商家同意");
                            mTvStatus.setTextColor(getResources().getColor(R.color.color_F56B27));
                            tvStoreSubmit.setVisibility(View.GONE);
                            ordeDetailSendName.setVisibility(View.GONE);
                            showReturnY.setVisibility(View.VISIBLE);
                            canelOrderLy.setVisibility(View.VISIBLE);
                            showReturnN.setVisibility(View.GONE);
                            showReturn.setVisibility(View.GONE);
                            getReturnGoods();
                            break;
                        // Any status not listed hides all three return panels.
                        default:
                            showReturnY.setVisibility(View.GONE);
                            showReturnN.setVisibility(View.GONE);
                            showReturnYs.setVisibility(View.GONE);
                            break;
                    }

                    // Delivery types 2 and 3 show the recipient block and hide the store address.
                    // Any other type is pickup: it shows the store address and hides the recipient
                    // block.
                    switch (Integer.valueOf(body.getString("distributionType"))) {
                        case 2:
                            mTvPostType.setText("商家配送");
                            mLlStoreAddress.setVisibility(View.GONE);
                            // Formats the recipient as "name  phone" on one line and the address
                            // on the next.
                            mTvPostAddress.setText(String.format("%1$s  %2$s\n%3$s", body.getString("addressUserName"), body.getString("addressIphone"), body.getString("addressText")));
                            break;
                        case 3:
                            mTvPostType.setText("识潮专送");
                            mLlStoreAddress.setVisibility(View.GONE);
                            mTvPostAddress.setText(String.format("%1$s  %2$s\n%3$s", body.getString("addressUserName"), body.getString("addressIphone"), body.getString("addressText")));
                            break;
                        default:
                            mTvPostType.setText("到店自取");
                            mLlPostAddress.setVisibility(View.GONE);
                            mTvStoreAddress.setText(body.getString("addressInfo"));
                            break;
                    }
                    // Only when the opener passed fragmentId does this post the loaded status and
                    // distribution type, so that list can update its row.
                    int fragmentId = getIntent().getIntExtra("fragmentId", -1);

                    if (fragmentId != -1)
                        EventBusUtil.post(new MessageEvent(1123337, new StoreOrderStatusBean(fragmentId, morderstatus, body.getString("distributionType"))));
                    mTvPost.setText(String.format("¥ %1$s", body.getDouble("deliverMoney")));
                    // The bottom sheet's store phone label, filled in further down once the phone
                    // is known.
                    TextView bphone = (TextView) bottomFullDialog.findViewById(R.id.storePhone);
                    // orderType is "1" for any non-empty value other than "0". For example, "2"
                    // also becomes "1", and null or "" stay "0".
                    String orderType = "0";
                    String orderNos = orderNo;
                    if (body.getString("orderType") != null && !body.getString("orderType").isEmpty() && !body.getString("orderType").equals("0"))
                        orderType = "1";

                    mTvServiceCharge.setText(String.format("¥ %1$s", body.getDouble("serviceMoney")));
                    // For paytype 1 and 3 the switch below overwrites this coupon label again.
                    if (orderType.equals("1")) {
                        mTvCoupon.setText(String.format("- %1$s", body.getInteger("coupons")));
                    }
                    tvStoreMarket.setText(body.getString("orderremarks"));

                    double useCouponMoney = body.getDouble("useCouponMoney");
                    // A zero or negative coupon amount hides the discount row.
                    if (useCouponMoney <= 0) {
                        // 未使用优惠券
                        rlDiscountsPrice.setVisibility(View.GONE);
                    } else {
                        // 使用优惠券
                        rlDiscountsPrice.setVisibility(View.VISIBLE);
                        tvDiscountsPrice.setText(String.format("-￥%1$s", useCouponMoney));
                    }
                    // Goods amount = total − delivery + coupon discount. For example, total 58.5,
                    // delivery 5 and coupon 3 give 56.5.
                    double goodsTa = body.getDouble("totalmoney") - body.getDouble("deliverMoney") + useCouponMoney;
                    BigDecimal bd = new BigDecimal(goodsTa);
                    // Rounds half-up to two decimals. 12.345 becomes 12.35, although the double
                    // passed to BigDecimal may be a little below 12.345.
                    double fgoodsTa = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    // These values are copied into locals before the listener below captures them.
                    // The body.clear() at the end therefore cannot change what the return screen
                    // receives.
                    String coupons = body.getInteger("coupons") + "";
                    Integer couponmoney = body.getInteger("couponmoney");
                    String s1 = orderType;
                    // Rebinds the return button on every load, so it always carries the latest
                    // amounts. For orderType "1" the "goodsmoney" extra is the coupon count, and
                    // otherwise it is the rounded goods amount. Request code 8807 is matched in
                    // onActivityResult.
                    bottomFullDialog.findViewById(R.id.goToReturn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomFullDialog.dismiss();
                            Intent intent = new Intent(StoreOrderDetailActivity.this, ReturnOrderActivity.class);
                            intent.putExtra("orderType", s1);
                            intent.putExtra("orderNo", orderNos);
                            intent.putExtra("couponmoney", couponmoney);
                            intent.putExtra("goodsmoney", s1.equals("1") ? coupons : (fgoodsTa + ""));
                            startActivityForResult(intent, 8807);
                        }
                    });
                    mStoreName = body.getString("storeName");
                    mTvName.setText(mStoreName);
                    bphone.setText("联系商家：" + mStoreIphone);
                    bphone.setText("联系商家：" + mStoreIphone);
                    mTvStoreMobile.setText(mStoreIphone);
                    // Expects "lng,lat". Fewer than two parts, or a part that is not a number,
                    // throws here, and the goods, time and totals below are then left unfilled.
                    String[] lngorlan = body.getString("lngAndLat").split(",");
                    mLng = Double.valueOf(lngorlan[0]);
                    mLat = Double.valueOf(lngorlan[1]);
                    mTvNo.setText(body.getString("orderno"));
                    // createtime is read as epoch milliseconds and formatted in the device's
                    // default time zone.
                    mTvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(new Date(body.getLong("createtime"))));
                    // Clears and refills the list the adapter holds, so repeated loads never
                    // duplicate goods.
                    mOrderGoodsList.clear();
                    for (Object object : JSON.parseArray(body.getString("goodsList"))) {
                        OrderGoods orderGoods = JSON.parseObject(object.toString(), OrderGoods.class);
                        // Unlike the check above, only an exact "1" marks goods with that type.
                        // Any other value, including null, sets "0".
                        String type = body.getString("orderType");
                        if (type != null && type.equals("1")) {
                            orderGoods.setOrderType(type);
                        } else {
                            orderGoods.setOrderType("0");
                        }
                        mOrderGoodsList.add(orderGoods);
                    }
                    mOrderGoodsAdapter.notifyDataSetChanged();
                    // The total is built as "共计 ¥ <amount>". Index 0 is 共, 1 is 计, 2 is the space
                    // and 3 is ¥.
                    String format = String.format("共计 ¥ %1$s", body.getDouble("totalmoney") + "");
                    SpannableString spannableString = new SpannableString(format);
                    // Colours from index 3 to the end, so only "¥ 58.5" of "共计 ¥ 58.5" gets the
                    // highlight.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#AF31AF")), 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // paytype 1 shows a money total, and 3 shows coins plus a fixed 0.01. Any
                    // other paytype leaves the total and goods-amount labels untouched.
                    switch (Integer.valueOf(body.getString("paytype"))) {
                        case 1:
                            // Anything thrown inside, such as a null orderType, is swallowed. The
                            // goods amount and coupon labels then keep their earlier text, and the
                            // total is still set below.
                            try {
                                if (body.getString("orderType").equals("1")) {
                                    tvStoreorderGoodsm.setText(String.format("%1$s潮币", body.getInteger("coupons")));
                                    mTvCoupon.setText(String.format("-%1$s", body.getInteger("coupons")));
                                } else {
                                    tvStoreorderGoodsm.setText(String.format("￥%1$s", fgoodsTa + ""));
                                    // A missing couponmoney is shown as 0.
                                    if (couponmoney != null && couponmoney > 0)
                                        mTvCoupon.setText(String.format("+%1$s", couponmoney));
                                    else
                                        mTvCoupon.setText(String.format("%1$s", couponmoney != null ? couponmoney : 0));

                                }
                            } catch (Exception e) {

                            }
                            mTvTotal.setText(spannableString);
                            break;
                        case 3:
                            // Drops ".0" from the float text. For example, coupons 120 reads as
                            // "120.0" and is shown as "120".
                            mTvTotal.setText("共计 " + (body.getFloat("coupons") + "").replace(".0", "") + "潮币" + "+￥0.01");
                            mTvCoupon.setText(String.format("- %1$s", body.getInteger("coupons")));
                            break;
                    }
                    // Only goodsType "5" shows the expected pickup time, and an empty deliveryTime
                    // hides that row.
                    if (body.getString("goodsType").equals("5")) {
                        if (body.getString("deliveryTime").equals("")) {
                            showTimeCome.setVisibility(View.GONE);
                        } else {
                            showTimeCome.setVisibility(View.VISIBLE);
                        }
                        showTimeComeTv.setText("预计" + body.getString("deliveryTime") + "提货");
                    } else {
                        showTimeCome.setVisibility(View.GONE);
                    }
                }else {
                    ToastUtil.showShort(body.getString("description"));
                }
                // Clears whatever body refers to at this point: the parsed data on success, the
                // response otherwise.
                body.clear();
            }
        });
    }

    /**
     * Fetches the token that modifyOrderState sends as its Authorization header. On a non-200
     * response the token keeps its old value and the server message is toasted.
     */
    private void gettoken() {
        GetRequest getRequest = OkGo.<JSONObject>get(UrlUtil.getTokenInfoURL())
                .tag(this);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    token = body.getString("data");
                } else {
                    ToastUtils.showShort(body.getString("message"));
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Posts the new order state as orderState + 1, with the shop id sent as userId. For example, a
     * confirm from status 25 sends 26. On success it notifies listeners, shows a toast and reloads
     * the detail. On a server refusal it shows the message, closes the screen when the dialog is
     * dismissed, and refreshes the token in the meantime.
     */
    private void modifyOrderState(int orderState, String orderNo, String shopid) {
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.getModifyOrderStateURL())
                .tag(this).params("orderState", (orderState + 1)).params("orderNo", orderNo).params("userId", shopid).headers("Authorization", token);
        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    EventBusUtil.post(new MessageEvent(1118754));
                    Toast.makeText(StoreOrderDetailActivity.this, "确认成功", Toast.LENGTH_LONG).show();
                    // Qualified with the class name because the parameter has the same name as the
                    // field.
                    getOrderInfo(StoreOrderDetailActivity.this.orderNo);
                } else {
                    TipDialog tipDialog = new TipDialog(StoreOrderDetailActivity.this, body.getString("message"));
                    tipDialog.show();
                    tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                    gettoken();
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                // Transport errors also trigger a token refresh, so a later tap can send a fresh
                // header.
                gettoken();
            }
        });
    }

    /**
     * Loads the rider's name and phone for the order, with the order number added as a path
     * segment. The rider panel is shown even if the lookup fails. Its text is filled only when
     * "status" is 0, and this endpoint reports success through "status", not "code".
     */
    private void getRunermsg(String orderNo) {
        GetRequest getRequest = OkGo.<JSONObject>get(UrlUtil.getRunerMsg() + "/" + orderNo)
                .tag(this);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Log.e("测试骑手信息", body.toString());
                ordeDetailSendName.setVisibility(View.VISIBLE);
                if (body.containsKey("status") && body.getInteger("status") == 0) {
                    body = JSON.parseObject(body.getString("data"));
                    runName.setText(body.getString("workerName"));
                    runPhone.setText(body.getString("workerPhone"));
                }
                body.clear();
            }
        });
    }

    /**
     * Requests the order detail again and reads only the first entry of "returnList". An empty or
     * missing list throws inside the outer try, which leaves the return panels as they were. A
     * return status of 2 shows the refusal reason, and 3 shows the store's note, hidden when it is
     * empty.
     */
    private void getReturnGoods() {
        GetRequest getRequest = OkGo.<JSONObject>get(UrlUtil.getRevokePage())
                .tag(this);
        getRequest.params("orderNo", orderNo);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                try {
                    Log.e("测试骑手信息", body.toString());
                    showReturnY.setVisibility(View.VISIBLE);
                    if (body.containsKey("code") && body.getInteger("code") == 200) {
                        body = JSON.parseObject(body.getString("data"));
                        JSONObject returnListbody = JSON.parseObject(JSON.parseArray(body.getString("returnList")).get(0).toString());
                        switch (Integer.valueOf(returnListbody.getString("returnStatus"))) {
                            case 2:
                                userAuditRemark.setText("拒绝原因：" + returnListbody.getString("userAuditRemark"));
                                break;
                            case 3:
                                if (returnListbody.getString("userAuditRemark").equals("")) {
                                    userAuditRemark2.setVisibility(View.GONE);
                                } else {
                                    userAuditRemark2.setVisibility(View.VISIBLE);
                                }
                                userAuditRemark2.setText("商家提醒：" + returnListbody.getString("userAuditRemark"));
                                break;
                        }

                        String orderType = "0";
                        if (body.getString("orderType") != null && !body.getString("orderType").isEmpty() && !body.getString("orderType").equals("0"))
                            orderType = "1";
                        // Coin orders show the coin count returned, and others show the requested
                        // refund amount.
                        if (orderType.equals("1")) {
                            tv_return_money_type.setText("退还潮币");
                            showReturnMoney.setText(String.format("%1$s", body.getInteger("coupons")));
                        } else {
                            tv_return_money_type.setText("退款金额");
                            showReturnMoney.setText("￥" + returnListbody.getDouble("applyReturnMoney"));
                        }

                        returnText.setText(returnListbody.getString("applyReturnRemark"));
                        // Refilled in place for the shared adapter. Image URLs come as one
                        // comma-separated string. A missing field throws into the inner catch and
                        // leaves the strip empty.
                        mReturnImage.clear();
                        try {
                            for (String url : returnListbody.getString("applyReturnImages").split(",")) {
                                mReturnImage.add(url);
                            }
                        } catch (Exception e) {

                        }
                        mShowImagesAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {

                }
                body.clear();
            }
        });
    }

    /**
     * Cancels the order for the user stored under preference key "u". On a 200 response it
     * notifies the opener's list when fragmentId was given, toasts the server's "data" text and
     * closes the screen. Other codes change nothing except the panel visibility.
     */
    private void getCanelGoods() {
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);
        PostRequest postRequest = OkGo.<JSONObject>post(UrlUtil.getCanelOrder())
                .tag(this);
        postRequest.params("userId", userInfo.getId() + "");
        postRequest.params("orderNo", orderNo);
        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Log.e("测试骑手信息", body.toString());
                showReturnY.setVisibility(View.VISIBLE);
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    int fragmentId = getIntent().getIntExtra("fragmentId", -1);
                    if (fragmentId != -1) {
                        EventBusUtil.post(new MessageEvent(1123344, fragmentId));
                    }
                    Toast.makeText(StoreOrderDetailActivity.this, body.getString("data"), Toast.LENGTH_SHORT).show();
                    finish();
                }
                body.clear();
            }
        });
    }

    /**
     * Shows a confirmation whose wording depends on type. Only the left button acts: 20 withdraws
     * the return and 14 cancels the order. Any other type just closes the dialog.
     */
    private void showSettingDialog(int type) {
        WarningDialog warningDialog = new WarningDialog(StoreOrderDetailActivity.this, type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
                if (type == 20) {
                    modiyRevoke();
                }
                if (type == 14) {
                    getCanelGoods();
                }

            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
            }
        });
    }

    /**
     * Withdraws the pending return for the user id stored under preference key "ui". On success it
     * posts a general refresh event, then an event with fragmentId when one was given, and closes
     * the screen. Failures show the server message and keep the screen open.
     */
    private void modiyRevoke() {
        Log.e("用户id", PreferencesUtil.getString("ui", true));
        PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.RevokeOrder())
                .tag(this);
        postRequest.params("userId", PreferencesUtil.getString("ui", true));
        postRequest.params("orderNo", orderNo);
        postRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Log.e("测试点击", body.toString());
                if (body.containsKey("code") && body.getInteger("code") == 200) {
                    EventBusUtil.post(new MessageEvent(1123097));
                    int fragmentId = getIntent().getIntExtra("fragmentId", -1);
                    if (fragmentId != -1)
                        EventBusUtil.post(new MessageEvent(1123344, fragmentId));
                    finish();
                } else {
                    Toast.makeText(StoreOrderDetailActivity.this, body.getString("message"), Toast.LENGTH_SHORT).show();
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                Log.e("测试点击", response.toString());

            }
        });
    }

    /**
     * A return screen started with 8807 that ends with RESULT_OK triggers a full reload. The goods
     * are cleared at once, and the token and detail are then fetched again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 8807) {
            mOrderGoodsList.clear();
            mOrderGoodsAdapter.notifyDataSetChanged();
            gettoken();
            getOrderInfo(orderNo);
        }
    }
}
