/*
 * Shows welfare goods grouped by category. A request fetches the category list and puts a fixed 推荐
 * entry first, and each category becomes a tab backed by its own ClassGoodswelfFragment in a
 * ViewPager driven by a SlidingTabLayout. The same category list feeds a popup grid opened from
 * the more icon, where picking an item switches the tab and marks that item selected. A category
 * id can arrive through setChooseItem before or after the list loads: before, it is stored in
 * classId and applied when the response builds the tabs; after, the tab is switched directly.
 * initData must run before initEvent, since initEvent attaches a listener to the adapter initData
 * creates.
 */
package com.willy.app.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.ClassGoodsFragmentAdapter;
import com.willy.app.adapter.WelFareClassModelAdapter;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.CouponType;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.search.SearchActivity;
import com.willy.app.ui.twolevefragment.ClassGoodswelfFragment;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

// 福利社
public class TabLeagueStoreFragment extends BaseFragment {
  @BindView(R.id.iv_activity_actionbar_left)
  ImageView mTvLeft;
  @BindView(R.id.lv2goods)
  ViewPager lv2Goods;
  @BindView(R.id.classtablay)
  SlidingTabLayout classtablay;
  @BindView(R.id.et_maintab_actionbar_search)
  TextView etMaintabActionbarSearch;
  @BindView(R.id.iv_more)
  ImageView iv_more;
  private ImageView iv_close;
  /**
   * Pages for the ViewPager, one per entry in mCouponTypes, appended in the same order.
   */
  private ArrayList<Fragment> fragments = new ArrayList<>();
  private PopupWindow mPopupWindow;
  private RecyclerView rv_more_classify;

  private WelFareClassModelAdapter mMoreClassifyAdapter;
  /**
   * Category list shared by the tab titles, the ViewPager pages and the popup grid; it is null
   * until initData and empty until the response arrives, which setChooseItem uses to decide
   * whether to defer.
   */
  private ArrayList<CouponType> mCouponTypes;
  private View gray_layout;
  @BindView(R.id.ll_search)
  LinearLayout mLlSearch;

  //从分类跳转
  private String classId = "";
  //当前选中的位置
  private int chooseTab = 0;

  @Override
  protected View initView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.activity_class_goods, container, false);
  }

  @Override
  protected void initData() {
    mCouponTypes = new ArrayList<>();
    mMoreClassifyAdapter = new WelFareClassModelAdapter(R.layout.item_more_classify, mCouponTypes);
    getGoodclassListShow();
  }

  @Override
  protected void initEvent() {
    // Tapping a category in the popup switches the tab, closes the popup and updates the selection
    // flags the grid draws from.
    mMoreClassifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        classtablay.setCurrentTab(position);
        mPopupWindow.dismiss();
        //切换选中状态
        chooseTab(position);
      }
    });
    etMaintabActionbarSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("from", 2));
      }
    });
  }

  private void getGoodclassListShow() {
    OkGo.<JSONObject>get(UrlUtil.getWelfareGoodsClassURL()).tag(getActivity()).execute(new JsonObjectCallback() {
      @Override
      public void onSuccess(Response<JSONObject> response) {
        JSONObject body = response.body();
        Logger.d(body);
        // Any code other than 200 leaves the tabs unbuilt, but the body is still cleared below.
        if (body.getInteger("code") == 200) {
          JSONArray jsonArray = JSON.parseArray(body.getString("data"));
          // The synthetic 推荐 entry always takes index 0, so server categories start at index 1;
          // for example, a response with three categories yields four tabs.
          CouponType mAll = new CouponType();
          mAll.setChildsId("8888");
          mAll.setClassName("推荐");
          mCouponTypes.add(mAll);
          for (Object o : jsonArray) {
            Logger.i("", "分类\t\t" + o.toString());
            mCouponTypes.add(JSON.parseObject(o.toString(), CouponType.class));
          }
          String[] classtabs = new String[mCouponTypes.size()];
          for (int i = 0; i < classtabs.length; i++) {
            // When several ids match classId the last one wins; with no match chooseTab keeps its
            // previous value, which is 0 on first load.
            if (classId != null) {
              if (classId.equals("" + mCouponTypes.get(i).getId())) {
                chooseTab = i;
              }
            } else {
              chooseTab = 0;
            }

            classtabs[i] = mCouponTypes.get(i).getClassName();
            fragments.add(ClassGoodswelfFragment.newInstance(i));
            Log.e("测试分类", mCouponTypes.toString());
            // Each category's id and name are saved under keys suffixed with the tab index, the
            // same index passed to newInstance.
            PreferencesUtil.putString("classwel" + i, mCouponTypes.get(i).getId() + "", true);
            PreferencesUtil.putString("classnamelv3" + i, mCouponTypes.get(i).getClassName() + "", true);
          }
          ClassGoodsFragmentAdapter classGoodsFragmentAdapter = new ClassGoodsFragmentAdapter(getActivity().getSupportFragmentManager(), classtabs, fragments);
          lv2Goods.setAdapter(classGoodsFragmentAdapter);
          classtablay.setViewPager(lv2Goods, classtabs);
          // Applies the position found from classId, so an id received through setChooseItem
          // before loading takes effect here.
          lv2Goods.setCurrentItem(chooseTab);
          jsonArray.clear();
        }

        body.clear();
      }
    });

  }

  @Nullable
  @OnClick({R.id.iv_activity_actionbar_left, R.id.iv_more})
  public void clickView(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.iv_more:
        showMorePopu();
        break;
      default:
        break;
    }
  }

  private void showMorePopu() {
    // The popup and its views are built once and reused; later calls only re-show it.
    if (mPopupWindow == null) {
      View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_more_classify, null, false);
      mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
      rv_more_classify = contentView.findViewById(R.id.rv_more_classify);
      iv_close = contentView.findViewById(R.id.iv_close);
      gray_layout = contentView.findViewById(R.id.gray_layout);
      rv_more_classify.setLayoutManager(new GridLayoutManager(getActivity(), 4));
      iv_close.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          mPopupWindow.dismiss();
        }
      });
      gray_layout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          mPopupWindow.dismiss();
        }
      });
    }
    rv_more_classify.setAdapter(mMoreClassifyAdapter);
    mPopupWindow.setOutsideTouchable(true);
    // A background drawable together with outside-touchable lets taps outside the popup dismiss
    // it.
    mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
    mPopupWindow.showAsDropDown(mLlSearch, 0, 0);
    mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        gray_layout.setVisibility(View.GONE);
      }
    });
    // The gray overlay is shown while the popup is open and hidden again by the dismiss listener.
    gray_layout.setVisibility(View.VISIBLE);
  }

  private void chooseTab(int chooseTab) {
    // Exactly one entry ends with setSelector true when chooseTab is in range; an out-of-range
    // index clears every flag.
    for (int i = 0; i < mCouponTypes.size(); i++) {
      if (i == chooseTab) {
        mCouponTypes.get(i).setSelector(true);
      } else {
        mCouponTypes.get(i).setSelector(false);
      }

    }
  }

  /**
   * 设置选中的分类
   *
   * @param id 分类 id
   */
  public void setChooseItem(String id) {
    Logger.i("setChooseItem:\t" + id + "\tnull == mCouponTypes:" + (null == mCouponTypes));
    Logger.i("setChooseItem\t" + JSONObject.toJSONString(mCouponTypes));
    // Before the categories have loaded, the id is only stored and applied when they arrive.
    if (null == mCouponTypes || mCouponTypes.isEmpty()) {
      classId = id;
    } else {
      // Defaults to the first tab (推荐) when no category id matches; if several match, the last
      // index is used.
      Integer position = 0;
      for (int i = 0; i < mCouponTypes.size(); i++) {
        if (String.valueOf(mCouponTypes.get(i).getId()).equals(id)) {
          position = i;
        }
      }
      Logger.i("-----------" + position);
      classtablay.setCurrentTab(position);
      chooseTab(position);
    }
  }
}
