/*
 * Shows the user's addresses in two lists that do not scroll on their own, both loaded from the
 * same query endpoint with different addressType values, and lets the user return one to the
 * caller, mark a default, edit it or delete it. initData reads the user id and the intent extras,
 * builds each list with its adapter, and starts both loads. When goType is 0 or 1 the first list
 * gets type 1 and the second gets type 2; any other goType swaps them. initEvent attaches
 * listeners to the adapters that initData creates, so it relies on initData having run first. A
 * successful delete and the matching EventBus event both clear the two lists and then reload them
 * in the same goType order, because the loaders only append rows.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.AddressAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Address;
import com.willy.app.entity.MessageEvent;
import com.willy.app.other.BindEventBus;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.WarningDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.Nullable;

@BindEventBus
public class AddressManageActivity extends BaseActivity {

    @BindView(R.id.tv_actionbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_address_list)
    RecyclerView mRvList;
    @BindView(R.id.rv_address_list2)
    RecyclerView mRvList2;
    @BindView(R.id.addShopAddress)
    TextView addShopAddress;
    @BindView(R.id.addStoreAddress)
    TextView addStoreAddress;

    /**
     * Each adapter is built over its list instance in initData. The loaders and the reset paths
     * change these lists in place and then notify the adapter, so the list fields are never
     * reassigned.
     */
    private AddressAdapter mAddressAdapter;
    private AddressAdapter mAddressAdapter2;

    private ArrayList<Address> mAddressList;
    private ArrayList<Address> mAddressList2;

    /**
     * -1 means no default position is known. The loaders set it to the index of a row whose
     * isDefault is "1", and the default toggle sets it too. mDefaultIndex holds positions in the
     * first list and mDefaultIndex2 holds positions in the second list.
     */
    private int mDefaultIndex = -1;//默认地址位置
    private int mDefaultIndex2 = -1;

    /**
     * Read once from preferences under key "ui" and sent with every list and default request.
     */
    private String mUserId;
    /**
     * Comes from the "order" extra and defaults to false. Only when it is true does tapping a row
     * that has coordinates return that row to the caller.
     */
    private boolean mOrder;
    /**
     * Comes from the "goType" extra and defaults to 0. It decides which address type fills the
     * first list, which add button is shown, and which rows may be returned.
     */
    private int goType;


    @Override
    protected int initView() {
        return R.layout.activity_addressmanage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("地址管理");
        mUserId = PreferencesUtil.getString("ui", true);

        mOrder=getIntent().getBooleanExtra("order",false);
        goType=getIntent().getIntExtra("goType",0);

        mAddressList = new ArrayList<>();
        mAddressAdapter = new AddressAdapter(R.layout.item_address_list, mAddressList,goType);
        // The layout manager reports that it cannot scroll vertically, so each list never scrolls
        // by itself.
        mRvList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvList.setAdapter(mAddressAdapter);

        mAddressList2 = new ArrayList<>();
        mAddressAdapter2 = new AddressAdapter(R.layout.item_address_list, mAddressList2,goType);
        mRvList2.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvList2.setAdapter(mAddressAdapter2);
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);

        // Example: goType 2 shows only the store add button, loads addressType 2 into the first
        // list and addressType 1 into the second.
        if (goType==1||goType==0){
            //商品展示为1
            addShopAddress.setVisibility(View.VISIBLE);
            addStoreAddress.setVisibility(View.GONE);
            getAddressList(mUserId, 1);
            getAddressList2(mUserId, 2);
        }else {
            addShopAddress.setVisibility(View.GONE);
            addStoreAddress.setVisibility(View.VISIBLE);
            getAddressList(mUserId, 2);
            getAddressList2(mUserId, 1);
        }

    }

    @Override
    protected void initEvent() {
        // Rows with null coordinates open warning dialog type 9 instead. Otherwise, when mOrder is
        // set, goType 1 accepts only rows whose telephone value is "1", and goType 2 accepts only
        // the other rows. An accepted row is returned as a Parcelable under "address" with
        // RESULT_OK before the activity finishes. With goType 0 the tap does nothing.
        mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view2, int position) {
                if (mAddressList.get(position).getLngAndLat()!=null){
                    if (mOrder){
                        if (goType==1){
                            if (mAddressList.get(position).getTelephone().equals("1")){
                                Intent intent=new Intent();
                                // The cast requires Address to implement Parcelable; otherwise it
                                // throws ClassCastException.
                                intent.putExtra("address",(Parcelable) mAddressList.get(position));
                                setResult(RESULT_OK,intent);
                                finish();
                            }else {
                                Toast.makeText(AddressManageActivity.this,"当前地址不可用",Toast.LENGTH_SHORT).show();
                            }
                        }else if (goType==2){
                            if (mAddressList.get(position).getTelephone().equals("1")){
                                Toast.makeText(AddressManageActivity.this,"当前地址不可用",Toast.LENGTH_SHORT).show();
                            }else {
                                Intent intent=new Intent();
                                intent.putExtra("address",(Parcelable) mAddressList.get(position));
                                setResult(RESULT_OK,intent);
                                finish();
                            }
                        }
                    }
                }else {
                    showWarningDialog2(mAddressList.get(position), 9);
                }
            }
        });
        // Example of the default toggle: with the default at index 2, tapping index 0 sets row 2
        // to "0" and row 0 to "1", stores 0 in mDefaultIndex, refreshes the list, then sends the
        // request. The local change is made before the server answers, and a failed request only
        // shows a toast.
        mAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Address a = mAddressList.get(position);
                int addressId = a.getId();
                switch (view.getId()) {
                    case R.id.ll_item_address_default://默认地址
                        // Tapping the row that is already the default changes nothing and sends no
                        // request.
                        if (position != mDefaultIndex) {//新设置为默认
                            if (mDefaultIndex != -1) {//以前有默认，以前的默认去除
                                mAddressList.get(mDefaultIndex).setIsDefault("0");
                            }
                            a.setIsDefault("1");
                            mDefaultIndex = position;
                            mAddressAdapter.notifyDataSetChanged();
                            setDefaultAddress(addressId, mUserId);
                        }
                        break;
                    case R.id.ll_item_address_edit://编辑
                        // The editor depends on the row: rows whose telephone value is "1" open
                        // addNewShopAddressActivity, and all other rows open
                        // addStoreAddressActivity. Both receive the row's id and isDefault.
                        if (mAddressList.get(position).getTelephone().equals("1")){
                            //商品
                            Intent intent = new Intent(AddressManageActivity.this, addNewShopAddressActivity.class);
                            intent.putExtra("id", addressId);
                            intent.putExtra("isDefault", a.getIsDefault());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(AddressManageActivity.this, addStoreAddressActivity.class);
                            intent.putExtra("id", addressId);
                            intent.putExtra("isDefault", a.getIsDefault());
                            startActivity(intent);
                        }

                        break;
                    case R.id.ll_item_address_delete://删除
                        // The default positions are cleared only once the delete succeeds, just
                        // before both lists reload.
                        showWarningDialog(addressId, position, 3);
                        break;
                }
            }
        });
        // Same selection rules as the first list's item handler, applied to mAddressList2.
        mAddressAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view2, int position) {
                if (mAddressList2.get(position).getLngAndLat()!=null){
                    if (mOrder){
                        if (goType==1){
                            if (mAddressList2.get(position).getTelephone().equals("1")){
                                Intent intent=new Intent();
                                intent.putExtra("address",(Parcelable) mAddressList2.get(position));
                                setResult(RESULT_OK,intent);
                                finish();
                            }else {
                                Toast.makeText(AddressManageActivity.this,"当前地址不可用",Toast.LENGTH_SHORT).show();
                            }
                        }else if (goType==2){
                            if (mAddressList2.get(position).getTelephone().equals("1")){
                                Toast.makeText(AddressManageActivity.this,"当前地址不可用",Toast.LENGTH_SHORT).show();
                            }else {
                                Intent intent=new Intent();
                                intent.putExtra("address",(Parcelable) mAddressList2.get(position));
                                setResult(RESULT_OK,intent);
                                finish();
                            }
                        }
                    }
                }else {
                    showWarningDialog2(mAddressList2.get(position), 9);
                }
            }
        });

        // Same actions as the first list's child handler. Here the default toggle reads and writes
        // mDefaultIndex2 against mAddressList2.
        mAddressAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Address a = mAddressList2.get(position);
                int addressId = a.getId();
                switch (view.getId()) {
                    case R.id.ll_item_address_default://默认地址
                        if (position != mDefaultIndex2) {//新设置为默认
                            if (mDefaultIndex2 != -1) {//以前有默认，以前的默认去除
                                mAddressList2.get(mDefaultIndex2).setIsDefault("0");
                            }
                            a.setIsDefault("1");
                            mDefaultIndex2 = position;
                            mAddressAdapter2.notifyDataSetChanged();
                            setDefaultAddress(addressId, mUserId);
                        }
                        break;
                    case R.id.ll_item_address_edit://编辑
                        if (mAddressList2.get(position).getTelephone().equals("1")){
                            //商品
                            Intent intent = new Intent(AddressManageActivity.this, addNewShopAddressActivity.class);
                            intent.putExtra("id", addressId);
                            intent.putExtra("isDefault", a.getIsDefault());
                            startActivity(intent);
                        }else {
                            Intent intent = new Intent(AddressManageActivity.this, addStoreAddressActivity.class);
                            intent.putExtra("id", addressId);
                            intent.putExtra("isDefault", a.getIsDefault());
                            startActivity(intent);
                        }
                        break;
                    case R.id.ll_item_address_delete://删除
                        // The position goes to deleteAddress, but on success that method reloads
                        // both lists rather than removing this single row.
                        showWarningDialog(addressId, position, 3);
                        break;
                }
            }
        });
    }

    /**
     * The back icon finishes with RESULT_OK and an empty intent, so the caller gets no "address"
     * extra. The two add buttons open their editors with no id.
     */
    @OnClick({R.id.iv_activity_actionbar_left,R.id.addShopAddress,R.id.addStoreAddress})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.addShopAddress:
                startActivity(addNewShopAddressActivity.class);
                break;
            case R.id.addStoreAddress:
                startActivity(addStoreAddressActivity.class);
                break;
        }
    }

    /**
     * 自定义对话框
     */
    private void showWarningDialog(int addressId, int position, int type) {
        // Only the right button goes on to deleteAddress. The left button just dismisses the
        // dialog.
        final WarningDialog warningDialog = new WarningDialog(this,type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
                deleteAddress(addressId, position);
            }
        });
    }

    /**
     * Used for rows without coordinates. Confirming opens AddAddressActivity with the row's id and
     * isDefault, so the address can be completed there.
     */
    private void showWarningDialog2(Address address, int type) {
        final WarningDialog warningDialog = new WarningDialog(this,type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override
            public void onLeftClick() {
                warningDialog.dismiss();
            }

            @Override
            public void onRightClick() {
                warningDialog.dismiss();
                Intent intent = new Intent(AddressManageActivity.this, AddAddressActivity.class);
                intent.putExtra("id", address.getId());
                intent.putExtra("isDefault", address.getIsDefault());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取地址列表
     */
    private void getAddressList(String userId, int type) {

        Log.e("测试nnn",""+userId);
        // Asks for the first page with pageSize 150 for one addressType. Rows are appended to
        // mAddressList without clearing it, so every reload path clears the list before calling
        // this.
        OkGo.<JSONObject>get(UrlUtil.getQueryAddressInfoURL())
                .tag(this)
                .params("userId", userId)
                .params("start", 1)
                .params("pageSize", 150)
                .params("addressType", type)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Log.e("测试版本",jsonObject.toString());
                        Logger.d(jsonObject);
                        Integer code = jsonObject.getInteger("code");
                        if (code == 200) {
                            jsonObject = JSON.parseObject(jsonObject.getString("data"));
                            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("result"));
                            // A missing or empty result array leaves both the list and
                            // mDefaultIndex unchanged.
                            if (jsonArray != null && jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    Address a = (Address)JSON.parseObject(jsonArray.get(i).toString(),Address.class);
                                    // The index i matches the list position only because the list
                                    // was empty before the loop. If several rows are flagged, the
                                    // last one wins; for example, flags at rows 1 and 3 leave
                                    // mDefaultIndex at 3.
                                    if (a.getIsDefault().equals("1")) {//设置默认地址
                                        mDefaultIndex = i;
                                    }
                                    mAddressList.add(a);
                                }
                                mAddressAdapter.notifyDataSetChanged();
                                // Each Address was parsed from its own element string, so clearing
                                // the parsed JSON does not affect the rows already added.
                                jsonArray.clear();
                            }
                        } else {
                            // A non-200 code shows the server message and leaves the list
                            // unchanged.
                            ToastUtil.showShort(jsonObject.getString("message"));
                        }
                        jsonObject.clear();
                    }
                });
    }

    /**
     * Same as getAddressList, but it fills mAddressList2 and mAddressAdapter2. It writes
     * mDefaultIndex2 instead of mDefaultIndex.
     */
    private void getAddressList2(String userId, int type) {
        Log.e("测试nnn",""+userId);
        OkGo.<JSONObject>get(UrlUtil.getQueryAddressInfoURL())
                .tag(this)
                .params("userId", userId)
                .params("start", 1)
                .params("pageSize", 150)
                .params("addressType", type)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Log.e("测试版本",jsonObject.toString());
                        Logger.d(jsonObject);
                        Integer code = jsonObject.getInteger("code");
                        if (code == 200) {
                            jsonObject = JSON.parseObject(jsonObject.getString("data"));
                            JSONArray jsonArray = JSON.parseArray(jsonObject.getString("result"));
                            if (jsonArray != null && jsonArray.size() > 0) {
                                for (int i = 0; i < jsonArray.size(); i++) {
                                    Address a = (Address)JSON.parseObject(jsonArray.get(i).toString(),Address.class);
                                    if (a.getIsDefault().equals("1")) {//设置默认地址
                                        mDefaultIndex2 = i;
                                    }
                                    mAddressList2.add(a);
                                }
                                mAddressAdapter2.notifyDataSetChanged();
                                jsonArray.clear();
                            }
                        } else {
                            ToastUtil.showShort(jsonObject.getString("message"));
                        }
                        jsonObject.clear();
                    }
                });
    }

    /**
     * 设置默认地址
     */
    private void setDefaultAddress(int id, String mUserId) {
        // Posts isDefault=1 for the given id. The reply is checked only so that a non-200 code can
        // be shown as a toast.
        OkGo.<JSONObject>post(UrlUtil.getModifyAddressInfoURL())
                .tag(this)
                .params("isDefault", 1)
                .params("id", id)
                .params("userId", mUserId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        if (jsonObject.getInteger("code") != 200) {
                            ToastUtil.showShort(jsonObject.getString("message"));
                        }
                        jsonObject.clear();
                    }
                });
    }

    /**
     * 删除地址
     */
    private void deleteAddress(int addressId, int position) {
        // Deletes by addressId. On code 200 it rebuilds both lists from the server with the same
        // goType mapping as initData, so no local row removal is needed.
        OkGo.<JSONObject>get(UrlUtil.getRemoveAddressInfoURL())
                .tag(this)
                .params("addressId", addressId)
                .execute(new JsonObjectCallback(this) {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject jsonObject = response.body();
                        Logger.d(jsonObject);
                        Integer code = jsonObject.getInteger("code");
                        if (code == 200) {
                            // The indices have to be reset because the loaders only write them
                            // when a flagged row arrives. A leftover value would point into the
                            // reloaded list.
                            mDefaultIndex = -1;
                            mDefaultIndex2 = -1;
                            // The size checks only skip a needless refresh when a list is already
                            // empty.
                            if (mAddressList.size()>0){
                                mAddressList.clear();
                                mAddressAdapter.notifyDataSetChanged();
                            }
                            if (mAddressList2.size()>0){
                                mAddressList2.clear();
                                mAddressAdapter2.notifyDataSetChanged();
                            }
                            if (goType==1||goType==0){
                                //商品展示为1
                                getAddressList(mUserId, 1);
                                getAddressList2(mUserId, 2);
                            }else {
                                getAddressList(mUserId, 2);
                                getAddressList2(mUserId, 1);
                            }
                        } else {
                            ToastUtil.showShort(jsonObject.getString("message"));
                        }
                        jsonObject.clear();
                    }
                });
    }



    /**
     * Runs on the main thread, so it can change the lists and notify the adapters directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent messageEvent) {
        // Only events with code 1119300 trigger the clear-and-reload. Events with any other code
        // are ignored.
        if (messageEvent.getCode() == 1119300) {
            if (mAddressList.size()>0){
                mAddressList.clear();
                mAddressAdapter.notifyDataSetChanged();
            }
            if (mAddressList2.size()>0){
                mAddressList2.clear();
                mAddressAdapter2.notifyDataSetChanged();
            }
            if (goType==1||goType==0){
                //商品展示为1
                getAddressList(mUserId, 1);
                getAddressList2(mUserId, 2);
            }else {
                getAddressList(mUserId, 2);
                getAddressList2(mUserId, 1);
            }
        }
    }
}
