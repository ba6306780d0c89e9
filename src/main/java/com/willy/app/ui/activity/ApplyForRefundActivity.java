/*
 * Lets the user pick which goods of an order go into a refund, return-and-refund or exchange
 * request, then forwards that choice. initData keeps only the goods from the "goods" extra whose
 * state is 1, clears every selection flag and sets the titles from the "type" extra. Tapping a row
 * toggles that item's flag. The next button requires at least one selection, removes the
 * unselected goods from the list, opens the activity that matches the type with the order extras,
 * and finishes.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.willy.app.R;
import com.willy.app.adapter.ApplyForReturnAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.Goods1;
import com.willy.app.ui.applyreturn.RefundActivity;
import com.willy.app.ui.applyreturn.RefundMoneyActivity;
import com.willy.app.ui.applyreturn.RefundShopActivity;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;

import java.util.ArrayList;

/**
 * 申请退款或者退货退款
 */
public class ApplyForRefundActivity extends BaseActivity {
    @BindView(R.id.applyList)
    RecyclerView applyList;
    @BindView(R.id.typeText)
    TextView typeText;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Holds the filtered goods; the adapter and the click handlers share this same list, so
     * removals in clickView change what the adapter holds.
     */
    private ArrayList<Goods1> mGoodsList;
    ApplyForReturnAdapter mApplyForReturnAdapter;
    @BindView(R.id.tv_activity_actionbar_title)
    TextView mTvTitle;

    @Override
    protected int initView() {
        return R.layout.activity_applyforreturn;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The "goods" extra must be present, because the loop below dereferences it.
        mGoodsList = (ArrayList<Goods1>) getIntent().getSerializableExtra("goods");
        ArrayList<Goods1> mGoodsList2 = new ArrayList<>();
        for (int i = 0; i < mGoodsList.size(); i++) {
            Log.e("测试做饼", mGoodsList.get(i).getState() + "");
            // Only goods with state 1 are offered; for example, states [1, 2, 1] keep the first
            // and third items.
            if (mGoodsList.get(i).getState() == 1) {
                mGoodsList2.add(mGoodsList.get(i));
            }
        }
        mGoodsList.clear();
        // From here on, mGoodsList is the filtered list, which the adapter below receives.
        mGoodsList = mGoodsList2;
        //默认全部不选
        for (Goods1 g : mGoodsList) {
            g.setChoose(false);
        }
        mApplyForReturnAdapter = new ApplyForReturnAdapter(R.layout.item_applyforreturn, mGoodsList, this);
        applyList.setLayoutManager(new LinearLayoutManager(this));
        applyList.setAdapter(mApplyForReturnAdapter);

        Log.e("测试列表", getIntent().getStringExtra("orderNo") + "");
        // Types 1, 2 and 3 choose the refund, return-and-refund and exchange wording; any other
        // value keeps the layout's default texts.
        switch (getIntent().getIntExtra("type", 0)) {
            case 1:
                mTvTitle.setText("申请退款");
                typeText.setText("选择您要退款的宝贝");
                break;
            case 2:
                mTvTitle.setText("申请退货退款");
                typeText.setText("选择您要退货退款的宝贝");
                break;
            case 3:
                mTvTitle.setText("申请换货");
                typeText.setText("选择您要换货的宝贝");
                break;
        }
        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
    }

    @Override
    protected void initEvent() {
        mApplyForReturnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!mGoodsList.get(position).isChoose()) {
                    mGoodsList.get(position).setChoose(true);
                } else {
                    mGoodsList.get(position).setChoose(false);
                }
                // Refreshes the whole list after toggling a single flag.
                mApplyForReturnAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.iv_activity_actionbar_left, R.id.tvNext})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tvNext:
                boolean ischoose = false;
                // A single chosen item is enough to pass the check.
                for (int i = 0; i < mGoodsList.size(); i++) {
                    if (mGoodsList.get(i).isChoose()) {
                        ischoose = true;
                    }
                }
                if (!ischoose) {
                    Toast.makeText(this, "最小选择一个商品", Toast.LENGTH_SHORT).show();
                } else {
                    //删除没被选择的
                    for (int i = mGoodsList.size() - 1; i >= 0; i--) {
                        if (!mGoodsList.get(i).isChoose()) {
                            mGoodsList.remove(i);
                        }
                    }
                    switch (getIntent().getIntExtra("type", 0)) {
                        case 1:
                            startActivity(new Intent(this, RefundActivity.class).putExtra("goods", mGoodsList).putExtra("orderNo", getIntent().getStringExtra("orderNo")).putExtra("doType", 0).putExtra("orderData",getIntent().getStringExtra("orderData")));
                            break;
                        case 2:
                            startActivity(new Intent(this, RefundMoneyActivity.class).putExtra("goods", mGoodsList).putExtra("orderNo", getIntent().getStringExtra("orderNo")).putExtra("doType", 0).putExtra("orderData",getIntent().getStringExtra("orderData")));
                            break;
                        case 3:
                            // Only the exchange path forwards the "address" parcelable; all three
                            // paths pass doType 0 along with the original orderNo and orderData.
                            startActivity(new Intent(this, RefundShopActivity.class).putExtra("goods", mGoodsList).putExtra("orderNo", getIntent().getStringExtra("orderNo")).putExtra("address", (Parcelable) getIntent().getParcelableExtra("address")).putExtra("doType", 0).putExtra("orderData",getIntent().getStringExtra("orderData")));
                            break;
                    }
                    // Finishes even when the type matched no case, in which case no activity is
                    // opened.
                    finish();
                }
                break;
        }
    }
}
