/*
 * Shows a paged list of the riders that belong to the logged-in user, and lets the user add riders
 * or delete selected ones. initData builds the list and adapter and fetches page 1. Pulling down
 * resets to page 1 and pulling up fetches the next page; both go through getRiderList, which
 * appends parsed rows to the shared mRiders list and finishes the matching spinner. isEdit
 * switches the screen between two modes. In normal mode, a row tap opens the detail screen and the
 * bottom button opens the add screen. In edit mode, a row tap toggles selection and the bottom
 * button asks to delete.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.RiderAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Rider;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.ClassicsHeaderDefault;
import com.willy.app.view.WarningDialog;

import java.util.ArrayList;
import java.util.List;

public class RiderManagementActivity extends BaseActivity {
    @BindView(R.id.referee) SmartRefreshLayout referee;
    @BindView(R.id.rider_list) RecyclerView riderList;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.iv_right) TextView mIvRight;
    @BindView(R.id.textview_addrider) TextView textviewAddrider;
    /**
     * Request code that onActivityResult matches when the add-rider screen returns.
     */
    private final int GOTOADDRIDER = 8080;
    /**
     * True while in selection mode; decides what row taps and the bottom button do.
     */
    private boolean isEdit = false;
    /**
     * The same list instance is handed to the adapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<Rider> mRiders;
    private RiderAdapter mRiderAdapter;
    /**
     * One-based page number sent to the server as "start".
     */
    private int mStart = 1;
    /**
     * True when the pending request is a refresh or a reload after add or delete, false for
     * load-more; it picks which spinner setRefreshOrLoadmoreState finishes.
     */
    private boolean mUpOrDown = false;

    @Override protected int initView() {
        return R.layout.activity_rider_management;
    }

    @Override protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("骑手管理");
        mIvRight.setText("编辑");
        mRiders = new ArrayList<>();
        mRiderAdapter = new RiderAdapter(R.layout.rider_item, mRiders,this);
        riderList.setLayoutManager(new LinearLayoutManager(this));
        riderList.setAdapter(mRiderAdapter);
        //1.获取用户基本信息，获取用户id
        UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true),UserInfo.class);
        // mUpOrDown is still false here, so this first response finishes the load-more state. A
        // failure leaves mStart at 1, because the rollback needs mStart > 1.
        getRiderList(mStart, userInfo.getId() , userInfo.getUserType());
    }

    public void getRider() {

    }

    @Override protected void initEvent() {
        referee.setRefreshHeader(new ClassicsHeaderDefault(this));
        referee.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle( SpinnerStyle.Scale).setAnimatingColor(getResources().getColor(R.color.color_f2)));
        referee.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more leaves edit mode and clears every row's selection flags before fetching,
            // so the appended rows join a list with nothing selected.
            @Override public void onLoadMore(RefreshLayout refreshlayout) {
            mUpOrDown = false;
            mIvRight.setText("编辑");
            textviewAddrider.setText("添加骑手");
            isEdit = false;
            for (int i = 0; i < mRiders.size(); i++) {
                mRiders.get(i).setChoose(false);
                mRiders.get(i).setChooseRider(false);
            }
            mRiderAdapter.notifyDataSetChanged();
            isEdit =false;
                //1.获取用户基本信息，获取用户id
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true),UserInfo.class);
            // mStart is advanced before the request and stepped back if the request fails.
            getRiderList(++mStart,  userInfo.getId() , userInfo.getUserType());
            }

            // Refresh exits edit mode and empties the list at once; rows come back only when the
            // page-1 response appends them.
            @Override public void onRefresh(RefreshLayout refreshlayout) {
            mIvRight.setText("编辑");
            textviewAddrider.setText("添加骑手");
            isEdit =false;
                mRiders.clear();
                mRiderAdapter.notifyDataSetChanged();
                mUpOrDown = true;
                mStart = 1;
                //1.获取用户基本信息，获取用户id
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true),UserInfo.class);
                getRiderList(mStart,  userInfo.getId() , userInfo.getUserType());
            }
        });

        mRiderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the child view with id chooseriderl is handled; taps on other children are
                // ignored.
                switch (view.getId()) {
                    case R.id.chooseriderl:
                        if(isEdit) {
                            Log.e("测试点击","" + mRiders.get(position).isChoose());

                            // In edit mode a tap toggles only this row's pick flag; setChoose,
                            // which marks edit mode on each row, is left alone.
                            if(mRiders.get(position).isChooseRider()) {//true
                                mRiders.get(position).setChooseRider(false);
                            }else{//false
                                mRiders.get(position).setChooseRider(true);
                            }
                            mRiderAdapter.notifyDataSetChanged();
                        }else {
                            // The rider id is passed to the detail screen as a String extra named
                            // "userid".
                            startActivity(new Intent(RiderManagementActivity.this,RiderDetailActivity.class).putExtra("userid",mRiders.get(position).getRiderId()+""));
                        }
                        break;
                }
            }
        });
    }

    @OnClick({ R.id.iv_activity_actionbar_left, R.id.iv_right,R.id.textview_addrider })
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.iv_right:
                // Leaving edit mode clears both flags on every row. Entering it sets
                // setChoose(true) on all rows but clears every pick, so edit mode always starts
                // with nothing selected.
                if(isEdit) {
                    mIvRight.setText("编辑");
                    textviewAddrider.setText("添加骑手");
                    for (int i = 0; i < mRiders.size(); i++) {
                        mRiders.get(i).setChoose(false);
                        mRiders.get(i).setChooseRider(false);
                    }
                    mRiderAdapter.notifyDataSetChanged();
                    isEdit =false;
                } else {
                    mIvRight.setText("完成");
                    textviewAddrider.setText("删除骑手");
                    for (int i = 0; i < mRiders.size(); i++) {
                        mRiders.get(i).setChoose(true);
                        mRiders.get(i).setChooseRider(false);
                    }
                    mRiderAdapter.notifyDataSetChanged();
                    isEdit =true;
                }
                break;
            case R.id.textview_addrider:

                if(isEdit) {
                    // Deletion is not done here; it runs only from the dialog's left button.
                    showWarningDialog(12);
                }else{
                    startActivityForResult(new Intent(this,AddRiderActivity.class),GOTOADDRIDER);
                }
                break;
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add screen reloads the list from page 1; any other
        // result keeps the current rows.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case GOTOADDRIDER:
                    mRiders.clear();
                    mRiderAdapter.notifyDataSetChanged();
                    mUpOrDown = true;
                    mStart = 1;
                    UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true),UserInfo.class);
                    getRiderList(mStart, userInfo.getId() , userInfo.getUserType());
                    break;
            }
        }
    }

    /**
     * upOrDown true finishes the pull-down refresh, false finishes the pull-up load; the second
     * flag tells the layout whether it succeeded.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            referee.finishRefresh(successOrFailure);
        } else {
            referee.finishLoadMore(successOrFailure);
        }
    }

    private void showWarningDialog(int type) {
        WarningDialog warningDialog = new WarningDialog(this, type);
        warningDialog.show();
        warningDialog.setOnLeftOrRightClickListener(new WarningDialog.OnLeftOrRightClickListener() {
            @Override public void onLeftClick() {
                warningDialog.dismiss();
                //删除骑手
                String ids = "";
                // Selected ids are joined with a trailing comma: riders 5 and 9 selected give
                // "5,9,". With none selected, ids stays empty and the request is still sent.
                for (int i = 0; i < mRiders.size(); i++) {
                    if( mRiders.get(i).isChooseRider()) {
                        ids += mRiders.get(i).getRiderId()+",";
                    }
                }
                //1.获取用户基本信息，获取用户id
                UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true),UserInfo.class);
                getDelectList(ids,userInfo.getId());
            }

            @Override public void onRightClick() {
                warningDialog.dismiss();
            }
        });
    }

    private void getRiderList(int start, int parentId, int userType) {
        // The page size is fixed at 10. The request is tagged with this activity, so OkGo can
        // cancel it by tag.
        GetRequest<JSONObject> getRequest = OkGo.<JSONObject>get(UrlUtil.getRiderListURL()).tag(this).params("start", start).params("pageSize", 10).params("parentId",parentId).params("userType",userType);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override public void onSuccess(Response<JSONObject> response) {
                JSONObject object = response.body();
                Logger.d(object);
                Log.e("测试骑手",object.toString());
                // Other codes append no rows and finish the spinner as a failure.
                if (object.getInteger("code") == 200) {
                    setRefreshOrLoadmoreState(mUpOrDown, true);
                    object = JSON.parseObject(object.getString("data"));
                    // nextPage turns pull-up loading on or off, so it is disabled once the server
                    // reports no further page.
                    referee.setEnableLoadMore(object.getBoolean("nextPage"));
                    // A data object without "result" still counts as success but adds no rows.
                    if (object.containsKey("result")) {
                        JSONArray storeArray = JSON.parseArray(object.getString("result"));
                        for (Object tempRider : storeArray) {
                            // Each array element is re-serialized and parsed into a Rider and
                            // appended. A refresh therefore depends on mRiders having been cleared
                            // before the request.
                            mRiders.add(JSON.parseObject(tempRider.toString(),
                                Rider.class));
                            Log.e("测试骑手","1");
                        }
                        mRiderAdapter.notifyDataSetChanged();
                        // The rows are already copied into mRiders, so the parsed array is
                        // emptied.
                        storeArray.clear();
                    }
                } else {
                    // Example: a pull-up from page 2 raises mStart to 3. If that request fails,
                    // mStart drops back to 2, and the next pull-up asks for page 3 again.
                    if (!mUpOrDown && mStart > 1) {
                        mStart--;
                    }
                    setRefreshOrLoadmoreState(mUpOrDown, false);
                }
                // Clears whichever object "object" last held: the parsed data on code 200,
                // otherwise the response body.
                object.clear();
            }

            @Override public void onError(Response<JSONObject> response) {
                super.onError(response);
                // Network-level failures apply the same page rollback and spinner handling as a
                // non-200 code.
                if (!mUpOrDown && mStart > 1) {
                    mStart--;
                }
                setRefreshOrLoadmoreState(mUpOrDown, false);
            }
        });
    }

    private void getDelectList(String riderIds, int parentId) {
        PostRequest<JSONObject> getRequest = OkGo.<JSONObject>post(UrlUtil.getRiderDelect()).tag(this).params("riderIds",riderIds).params("parentId",parentId);
        getRequest.execute(new JsonObjectCallback(this) {
            @Override public void onSuccess(Response<JSONObject> response) {
                JSONObject object = response.body();
                Logger.d(object);
                Log.e("测试骑手",object.toString());
                // On success the screen leaves edit mode and reloads page 1 as a refresh. A
                // non-200 code shows nothing and leaves edit mode and the selections unchanged.
                if (object.getInteger("code") == 200) {
                    Toast.makeText(RiderManagementActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                    mIvRight.setText("编辑");
                    textviewAddrider.setText("添加骑手");
                    isEdit =false;
                    mRiders.clear();
                    mRiderAdapter.notifyDataSetChanged();
                    mUpOrDown = true;
                    mStart = 1;
                    //1.获取用户基本信息，获取用户id
                    UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u",true),UserInfo.class);
                    getRiderList(mStart, userInfo.getId() , userInfo.getUserType());
                }
                object.clear();
            }

            @Override public void onError(Response<JSONObject> response) {
                super.onError(response);
                // A failed delete leaves edit mode and the selections as they were.
                setRefreshOrLoadmoreState(mUpOrDown, false);
            }
        });
    }
}
