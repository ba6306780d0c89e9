package com.willy.app.ui.twolevefragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.MallNewTabTypeAdapter;
import com.willy.app.entity.CouponType;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.ClassgoodsActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

/**
 * One class's page: a strip of its sub-classes above its goods, two to a row, paged 14 at a time.
 * It is a page of MallGoodsClassifyActivity's vertical pager (one per level-1 class) and a tab of
 * ClassgoodsActivity; both store the class id under "classlv2" plus the index given to newInstance.
 * The sub-classes are kept under "data" plus the class id, where ClassgoodsActivity reads its tabs
 * when a sub-class icon opens it.
 */
public class ClassGoodsLv2Fragment extends ClassGoodsFragment {

    private ArrayList<CouponType> mClasses = new ArrayList<>();
    private MallNewTabTypeAdapter mClassAdapter;

    public static ClassGoodsLv2Fragment newInstance(int index) {
        ClassGoodsLv2Fragment fragment = new ClassGoodsLv2Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    void initClassList() {
        // Four icons to a row.
        int width = getResources().getDisplayMetrics().widthPixels;
        mClassAdapter = new MallNewTabTypeAdapter(R.layout.item_class_1, mClasses, width / 4 - 15);
        classList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        classList.setAdapter(mClassAdapter);
        getClassList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // An icon opens the tabs of this class's sub-classes on the one tapped.
        mClassAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.classlv2image) {
                    startActivity(new Intent(getActivity(), ClassgoodsActivity.class)
                            .putExtra("id", classid)
                            .putExtra("index", position + ""));
                }
            }
        });
    }

    /**
     * Loads the sub-classes; with none the strip is hidden.
     */
    private void getClassList() {
        OkGo.<JSONObject>get(UrlUtil.queryGoodsClassInfo())
                .tag(this)
                .params("classId", classid)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            PreferencesUtil.putString("data" + classid, body.getString("data"), true);
                            JSONArray array = JSON.parseArray(body.getString("data"));
                            mClasses.clear();
                            for (Object o : array) {
                                mClasses.add(JSON.parseObject(o.toString(), CouponType.class));
                            }
                            mClassAdapter.notifyDataSetChanged();
                            classList.setVisibility(mClasses.isEmpty() ? View.GONE : View.VISIBLE);
                        }
                    }
                });
    }
}
