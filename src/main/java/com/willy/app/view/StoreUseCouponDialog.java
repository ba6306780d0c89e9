/*
 * A bottom-sheet dialog fragment that lists coupons in two tabs sharing one list view.
 * setDialogData copies the caller's lists and selected position, and it must run before the view
 * is created. Each tab click builds a fresh adapter over one of the lists. A pick from the list or
 * from the no-coupon label goes through select, which reports to the listener and then dismisses.
 */
package com.willy.app.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.willy.app.R;
import com.willy.app.newmodel.StoreCouponItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺下单选优惠券的底部弹窗：“可用/不可用”两页券列表。点一张可用券回调 OnSelectCoupon(位置, 券面额)，
 * 点“不使用优惠券”回调 OnSelectCoupon(-1, 0)，随后关闭。
 */
public class StoreUseCouponDialog extends DialogFragment {

    /**
     * These are owned copies, so later changes to the caller's lists do not alter what is shown;
     * the coupon items themselves are shared.
     */
    private final List<StoreCouponItem> mUsableCoupon = new ArrayList<>();
    private final List<StoreCouponItem> mUnUsableCoupon = new ArrayList<>();
    /*** 当前选中的可用券位置，-1为没有（也看券自己的 choose 标记）*/
    private int mSelectPosition = -1;
    private OnSelectCouponListener mOnSelectCouponListener;
    private TextView mTvUsable;
    private TextView mTvUnusable;
    private RecyclerView mRvCoupon;

    public void setDialogData(List<StoreCouponItem> usableCoupon, List<StoreCouponItem> unUsableCoupon, int selectPosition) {
        // Clearing and then adding means a repeated call replaces the data rather than appending
        // to it.
        mUsableCoupon.clear();
        mUsableCoupon.addAll(usableCoupon);
        mUnUsableCoupon.clear();
        mUnUsableCoupon.addAll(unUsableCoupon);
        mSelectPosition = selectPosition;
    }

    public void setOnSelectCouponListener(OnSelectCouponListener onSelectCouponListener) {
        mOnSelectCouponListener = onSelectCouponListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, to take effect; it
        // removes the title area.
        setStyle(STYLE_NO_TITLE, R.style.BottomFullDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_store_use_coupon, container, false);
        mTvUsable = view.findViewById(R.id.tv_store_coupon_usable);
        mTvUnusable = view.findViewById(R.id.tv_store_coupon_unusable);
        mRvCoupon = view.findViewById(R.id.rv_store_coupon);
        mRvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        // The counts are written once here, so calling setDialogData after the view exists changes
        // neither the titles nor the shown list.
        mTvUsable.setText("可用优惠券(" + mUsableCoupon.size() + ")");
        mTvUnusable.setText("不可用优惠券(" + mUnUsableCoupon.size() + ")");
        mTvUsable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(true);
            }
        });
        mTvUnusable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(false);
            }
        });
        view.findViewById(R.id.tv_store_coupon_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_store_coupon_unuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A position of -1 and a price of 0 mean no coupon, matching the -1 convention of
                // the selected position.
                select(-1, 0);
            }
        });
        // Starts on the usable tab each time the view is created.
        showList(true);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window settings go in onStart because the dialog and its window exist by then. The
        // transparent background lets the layout's own shape show, and the gravity and size make
        // it a full-width sheet at the bottom.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void showList(boolean usable) {
        mTvUsable.setTextColor(Color.parseColor(usable ? "#AF31AF" : "#666666"));
        mTvUnusable.setTextColor(Color.parseColor(usable ? "#666666" : "#AF31AF"));
        // A new adapter on each switch rebinds every row for the chosen list, and mSelectPosition
        // is read at bind time.
        mRvCoupon.setAdapter(new CouponAdapter(usable ? mUsableCoupon : mUnUsableCoupon, usable));
    }

    private void select(int position, double price) {
        if (mOnSelectCouponListener != null) {
            // Notifies the listener first and dismisses even when there is no listener, so a pick
            // always closes the sheet.
            mOnSelectCouponListener.OnSelectCoupon(position, price);
        }
        dismiss();
    }

    private class CouponAdapter extends RecyclerView.Adapter<CouponHolder> {
        private final List<StoreCouponItem> mCoupons;
        private final boolean mUsable;

        CouponAdapter(List<StoreCouponItem> coupons, boolean usable) {
            mCoupons = coupons;
            mUsable = usable;
        }

        @NonNull
        @Override
        public CouponHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CouponHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_use_coupon, parent, false));
        }

        /**
         * Unusable coupons are greyed and take no clicks; a usable one is ticked when it is the
         * selected position or marked chosen.
         */
        @Override
        public void onBindViewHolder(@NonNull CouponHolder holder, int position) {
            final StoreCouponItem item = mCoupons.get(position);
            holder.mTvMoney.setText("¥" + item.getMoney());
            holder.mTvFull.setText("满" + item.getFullMoney() + "可用");
            holder.mTvStore.setText(item.getStoreName());
            holder.mTvDate.setText(String.format("限%1$s至%2$s使用", item.getEffectiveDateStart(), item.getEffectiveDate()));
            holder.itemView.setAlpha(mUsable ? 1f : 0.5f);
            holder.mTvCheck.setVisibility(mUsable && (position == mSelectPosition || item.isChoose()) ? View.VISIBLE : View.INVISIBLE);
            if (mUsable) {
                // The position is copied into a final local so the anonymous listener can capture
                // it.
                final int index = position;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The coupon's money text is parsed as a double, so "10" gives 10.0; text
                        // that is not a number throws NumberFormatException when the row is
                        // tapped.
                        select(index, Double.parseDouble(item.getMoney()));
                    }
                });
            } else {
                // Rows of the unusable list take no clicks; the listener is cleared explicitly
                // rather than relying on how the holder was last bound.
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return mCoupons.size();
        }
    }

    /**
     * Looks up its five text views once per inflated row so binding does not search the view tree
     * again.
     */
    private static class CouponHolder extends RecyclerView.ViewHolder {
        final TextView mTvMoney;
        final TextView mTvFull;
        final TextView mTvStore;
        final TextView mTvDate;
        final TextView mTvCheck;

        CouponHolder(View itemView) {
            super(itemView);
            mTvMoney = itemView.findViewById(R.id.tv_coupon_money);
            mTvFull = itemView.findViewById(R.id.tv_coupon_full);
            mTvStore = itemView.findViewById(R.id.tv_coupon_store);
            mTvDate = itemView.findViewById(R.id.tv_coupon_date);
            mTvCheck = itemView.findViewById(R.id.tv_coupon_check);
        }
    }

    public interface OnSelectCouponListener {
        void OnSelectCoupon(int position, double price);
    }
}
