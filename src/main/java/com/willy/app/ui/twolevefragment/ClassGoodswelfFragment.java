/*
 * Shows one goods category as a two-column product grid whose first row is a full-width header
 * holding a strip of sub-category tiles. The category comes from a preference keyed by the tab
 * index passed to newInstance(), and onCreate() reads it. initData() seeds the header row and
 * loads page 1 with getProductList(). Later pages are requested by pull-up load-more or by a
 * fling. Each successful page appends products after the header and then calls
 * getGoodclassListShow(), which refills the header strip, picks its grid shape from the tile count
 * and rewires its scroll and click listeners. The fields mPageNumber, mLoading, mHasNextPage and
 * mUpOrDown are shared between the listeners and the request callbacks.
 */
package com.willy.app.ui.twolevefragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.MallNewTabTypeAdapter;
import com.willy.app.adapter.ShoppingMallGoodAdapter2;
import com.willy.app.base.BaseFragment;
import com.willy.app.entity.CouponType;
import com.willy.app.entity.MainGooddd;
import com.willy.app.entity.SearchParams;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.activity.ClassgoodsWelActivity;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.util.JsonNewObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.VpRecyView;

import java.util.ArrayList;

public class ClassGoodswelfFragment extends BaseFragment {

  @BindView(R.id.classlist) VpRecyView classList;
  @BindView(R.id.exchange_goods_list) RecyclerView exchangeGoodsList;
  @BindView(R.id.reorload) SmartRefreshLayout reorLoad;
  @BindView(R.id.class_bf) RelativeLayout classBf;
  @BindView(R.id.mytopscr) RelativeLayout mytopscr;
  @BindView(R.id.mytap) TextView mytap;
  @BindView(R.id.mytap2) TextView mytap2;
  /**
   * Backing list shared by reference with the grid adapter. Index 0 is always the header item
   * (item type 1), and products start at index 1.
   */
  private ArrayList<MainGooddd> mMallGoods;
  private ShoppingMallGoodAdapter2 mShoppingGoodsAdapter;
  private SearchParams mSearchParams;
  private ArrayList<CouponType> mCouponTypes;
  private MallNewTabTypeAdapter mMallNewTabTypeAdapter;
  /**
   * True while the pending request came from pull-to-refresh and false for load-more or a fling.
   * It tells setRefreshOrLoadmoreState() which indicator to finish.
   */
  private boolean mUpOrDown;
  /**
   * One-based page counter, sent as the "start" parameter. Refresh resets it to 1, and each
   * load-more or fling increments it before requesting.
   */
  private int mPageNumber = 1;
  /**
   * Set just before a product request executes and cleared in both onSuccess and onError. While it
   * is set, the fling listener does not request another page.
   */
  private boolean mLoading;
  /**
   * Mirrors the server's "nextPage" flag from the last successful page and gates fling-triggered
   * loading.
   */
  private boolean mHasNextPage = true;
  /**
   * Kept so the previous strip listener can be removed before a new one is added. Without this,
   * each category reload would stack another listener.
   */
  private RecyclerView.OnScrollListener mClassVpScrollListener;
  private GridLayoutManager mGridLayoutManager;
  /**
   * Category id read from preferences. It is sent as gcIds, and when it is not "0" it must parse
   * as an int for getGoodclassListShow().
   */
  private String classid;
  /**
   * The tab index as text. It is parsed back to an int for the header's class type and appended to
   * preference keys.
   */
  private String tabindex;

  /**
   * Screen width in pixels, used to size each sub-category tile. For example, 1080 px gives 1080 /
   * 4 - 15 = 255.
   */
  int width;

  @Override protected View initView(LayoutInflater inflater, ViewGroup container) {
    return inflater.inflate(R.layout.item_fragment_tab_new_mall, container, false);
  }

  /**
   * Requires tabindex to be set by onCreate(), because Integer.valueOf throws
   * NumberFormatException on null or non-numeric text.
   */
  @SuppressLint("RestrictedApi") @Override protected void initData() {

    mCouponTypes = new ArrayList<>();

    WindowManager mWildowmanager = getActivity().getWindowManager();
    DisplayMetrics mDisplayMetrics = new DisplayMetrics();
    mWildowmanager.getDefaultDisplay().getMetrics(mDisplayMetrics);
    width = mDisplayMetrics.widthPixels;

    //初始刷新样式
    try {

      reorLoad.getRefreshHeader().setPrimaryColors(getResources().getColor(R.color.color_f2));
      reorLoad.setRefreshFooter(
          new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale)
              .setAnimatingColor(getResources().getColor(R.color.color_fa)));
    } catch (Exception e) {

    }
    mMallGoods = new ArrayList<>();
    mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
    // The adapter holds mMallGoods itself, so later add() calls appear once notifyDataSetChanged()
    // is called.
    mShoppingGoodsAdapter =
        new ShoppingMallGoodAdapter2(R.layout.item_shopping_goods, mMallGoods, getActivity());
    exchangeGoodsList.setLayoutManager(mGridLayoutManager);
    exchangeGoodsList.setAdapter(mShoppingGoodsAdapter);

    // 首项为占满整行的分类头部
    mMallGoods.clear();
    MainGooddd mallGood2 = new MainGooddd();
    mallGood2.setItemType(1);
    mallGood2.setClassType(Integer.valueOf(tabindex));
    mMallGoods.add(mallGood2);
    mShoppingGoodsAdapter.notifyDataSetChanged();
    // With two columns the header at position 0 fills a whole row, and products pair up after it.
    // Positions 1 and 2 share the first row, 3 and 4 the next.
    mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        //这里根据position返回不同的item所占的spanSize数值
        return position == 0 ? 2 : 1;
      }
    });
    // 加载数据
    getProductList(mPageNumber, classid, false);
  }

  /**
   * Wires the grid's fling prefetch, product clicks, refresh and load-more, and the arrow hints on
   * the fragment's own classList.
   */
  @Override protected void initEvent() {
    exchangeGoodsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      boolean isSlidingToLast = false;

      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        // A fling that enters SETTLING requests the next page while no request is pending and
        // more pages remain. The page number advances each time.
        if (newState == RecyclerView.SCROLL_STATE_SETTLING && !mLoading && mHasNextPage) {
          Log.e("测试预加载", "测试预加载");
          // 加载数据
          mUpOrDown = false;
          getProductList(++mPageNumber, classid, false);
        }
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy>0 表示向下滑动
        if (dy > 0) {
          isSlidingToLast = true;
        } else {
          isSlidingToLast = false;
        }
      }
    });
    // 商品列表Item点击事件
    mShoppingGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // 为了避免数组溢出而引发的程序崩溃
        if (mMallGoods.size() > 0 && position < mMallGoods.size() && position > 0) {
          // 跳转商品详情页
          startActivity(new Intent(getActivity(), CommodityDetailActivity.class).putExtra("goodId",
              mMallGoods.get(position).getId()));
        }
      }
    });

    // 设置刷新和加载更多监听
    reorLoad.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      // Advances the page before requesting. After page 1 this asks for page 2, and the products
      // are appended.
      @Override public void onLoadMore(RefreshLayout refreshlayout) {
        mUpOrDown = false;
        getProductList(++mPageNumber, classid, false);
      }

      // Starts over from page 1 by rebuilding the list with only the header and reinstalling the
      // same full-width header span rule. The reload then appends fresh products.
      @Override public void onRefresh(RefreshLayout refreshlayout) {

        mUpOrDown = true;
        mPageNumber = 1;
        if (mMallGoods.size() > 0) {
          mMallGoods.clear();
          mShoppingGoodsAdapter.notifyDataSetChanged();
        }
        mMallGoods.clear();
        MainGooddd mallGood2 = new MainGooddd();
        mallGood2.setItemType(1);
        mallGood2.setClassType(Integer.valueOf(tabindex));
        mMallGoods.add(mallGood2);
        mShoppingGoodsAdapter.notifyDataSetChanged();
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
          @Override public int getSpanSize(int position) {
            //这里根据position返回不同的item所占的spanSize数值
            return position == 0 ? 2 : 1;
          }
        });
        // 加载数据
        getProductList(mPageNumber, classid, false);
      }
    });
    // Scrolling right (dx > 0) shows mytap2 and hides mytap. Any other move, including dx == 0,
    // does the reverse.
    classList.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
        }
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        Log.e("测试滑动", "" + dx);
        if (dx > 0) {
          mytap.setVisibility(View.GONE);
          mytap2.setVisibility(View.VISIBLE);
        } else {
          mytap.setVisibility(View.VISIBLE);
          mytap2.setVisibility(View.GONE);
        }
      }
    });
  }

  /**
   * classid and tabindex stay null when no arguments were set. The code in initData() and
   * onRefresh() then fails when it parses tabindex.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 获取fragment的传参
    Bundle arguments = getArguments();
    if (arguments != null) {
      int column = arguments.getInt("index");
      // The key is "classwel" plus the index, so tab 3 reads "classwel3".
      classid = PreferencesUtil.getString("classwel" + column, true);
      tabindex = column+"";
      Log.i("myFragment", "onCreate: " + classid);
    }
  }

  // 获取商品列表
  private void getProductList(int mPageNumber, String typeid, boolean isShowDialog) {
    GetRequest<JSONObject> getRequest =
        OkGo.<JSONObject>get(UrlUtil.getQueryShoppInfoByTypeURL()).tag(this)
            .params("start", mPageNumber)
            .params("pageSize", 14)
            .params("priceType", 2);
    // 为空时不传该参数，为"0"时查询全部
    if (!typeid.isEmpty())
      getRequest.params("gcIds", typeid.equals("0") ? "" : typeid);
    getRequest.params("gcIdLevel", 1);
    // Marked before execute() so that a fling during the request cannot queue a duplicate page.
    mLoading = true;
    // A dialog context is passed only when isShowDialog is true. Every caller here passes false,
    // so no dialog is shown.
    getRequest.execute(new JsonObjectCallback(isShowDialog ? getActivity() : null) {
      @Override public void onSuccess(Response<JSONObject> response) {
        mLoading = false;
        JSONObject jsonObject = response.body();
        Logger.d(jsonObject);
        if (jsonObject.getInteger("code") == 200) {
          setRefreshOrLoadmoreState(mUpOrDown, true);
          // 解析封装json数据
          jsonObject = JSON.parseObject(jsonObject.getString("data"));

          // One flag drives three things. It enables or disables load-more, gates the fling
          // prefetch, and on the last page adds the end-of-list footer.
          reorLoad.setEnableLoadMore(jsonObject.getBoolean("nextPage"));
          mHasNextPage = jsonObject.getBoolean("nextPage");
          if (!jsonObject.getBoolean("nextPage")) {
            mShoppingGoodsAdapter.setFooterView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_last_flooter, null));
          }
          // Each element of "result" becomes a MainGooddd appended after the existing rows, so
          // pages accumulate until a refresh clears them.
          if (jsonObject.containsKey("result")) {
            JSONArray array = JSON.parseArray(jsonObject.getString("result"));
            for (Object obj : array) {
              MainGooddd mallGood = JSON.parseObject((obj.toString()), MainGooddd.class);
              mMallGoods.add(mallGood);
            }
            mShoppingGoodsAdapter.notifyDataSetChanged();

            // The header strip is reloaded after every page that has a "result". For the "0" (all
            // goods) category the strip inside the header is hidden instead.
            if (!typeid.equals("0")) {
              getGoodclassListShow(Integer.valueOf(classid));
            } else {
              if (mShoppingGoodsAdapter != null) {
                mShoppingGoodsAdapter.classVp().setVisibility(View.GONE);
              }
            }
            array.clear();
          }
        }
        jsonObject.clear();
      }

      // Clears the loading flag so that later flings can retry, and finishes the active indicator
      // as failed.
      @Override public void onError(Response<JSONObject> response) {
        super.onError(response);
        mLoading = false;
        setRefreshOrLoadmoreState(mUpOrDown, false);
      }
    });
  }

  //用来实例化fragment的函数
  public static ClassGoodswelfFragment newInstance(int index) {
    ClassGoodswelfFragment mainFragment = new ClassGoodswelfFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("index", index);
    mainFragment.setArguments(bundle);//传递数据
    return mainFragment;
  }

  // 设置刷新或者加载更多状态
  private void setRefreshOrLoadmoreState(boolean upOrDown, boolean success) {
    // 下拉刷新时结束刷新，否则结束加载更多
    if (upOrDown) {
      reorLoad.finishRefresh(success);
    } else {
      reorLoad.finishLoadMore(success);
    }
  }

  /**
   * Loads the sub-categories for id and omits classId when id is 0. It caches the raw "data"
   * string under "data" plus classid, then rebuilds the tiles in the header strip held by the
   * product adapter.
   */
  private void getGoodclassListShow(int id) {
    GetRequest<JSONObject> getRequest =
        OkGo.<JSONObject>get(UrlUtil.getGoodsClassIdURL()).tag(this);
    if (id!= 0) {
      getRequest.params("classId", id);
    }
    getRequest.execute(new JsonNewObjectCallback() {
      @Override public void onSuccess(Response<JSONObject> response) {
        JSONObject jsonObject = response.body();
        Logger.d(jsonObject);
        if (jsonObject.getInteger("code") == 200) {
          PreferencesUtil.putString("data" + classid, jsonObject.getString("data"),true);
          JSONArray array = JSON.parseArray(jsonObject.getString("data"));
          // Cleared first so that a reload replaces the tiles rather than appending duplicates.
          mCouponTypes.clear();
          for (Object obj : array) {
            Log.e("测试分类", obj.toString());
            CouponType couponType = JSON.parseObject((obj.toString()), CouponType.class);
            mCouponTypes.add(couponType);
          }
          // Layout by tile count: 0 hides classList and classBf. 4 uses one horizontal row. 1–3 or
          // 5–8 use a vertical grid of 4 columns. 9 or more use two horizontal rows, and only then
          // is the adapter's scroll hint (mytopscr) shown.
          if (array.size() == 0) {
            classList.setVisibility(View.GONE);
            classBf.setVisibility(View.GONE);
          } else {
            classList.setVisibility(View.VISIBLE);
            classBf.setVisibility(View.VISIBLE);
            if (array.size() < 9) {
              if (array.size() == 4) {
                mShoppingGoodsAdapter.classVp()
                    .setLayoutManager(new StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL));
              } else {
                mShoppingGoodsAdapter.classVp()
                    .setLayoutManager(new StaggeredGridLayoutManager(4, RecyclerView.VERTICAL));
              }
            } else {
              mShoppingGoodsAdapter.classVp()
                  .setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.HORIZONTAL));
            }
          }
          if (array.size() > 8) {
            mShoppingGoodsAdapter.getMytopscr().setVisibility(View.VISIBLE);
          } else {
            mShoppingGoodsAdapter.getMytopscr().setVisibility(View.GONE);
          }
          // Each tile is given a quarter of the screen width minus 15 pixels.
          mMallNewTabTypeAdapter = new MallNewTabTypeAdapter(R.layout.item_class_1, mCouponTypes,
              ((width / 4) - 15));
          mShoppingGoodsAdapter.classVp().setAdapter(mMallNewTabTypeAdapter);

          // Each successful load replaces the strip's listener. Scrolling right shows mytap2,
          // any other scroll shows mytap.
          if (mClassVpScrollListener != null) {
            mShoppingGoodsAdapter.classVp().removeOnScrollListener(mClassVpScrollListener);
          }
          mClassVpScrollListener = new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
              super.onScrollStateChanged(recyclerView, newState);

              if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
              }
            }

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
              super.onScrolled(recyclerView, dx, dy);
              Log.e("测试滑动", "" + dx);
              if (dx > 0) {

                mShoppingGoodsAdapter.getMytap().setVisibility(View.GONE);
                mShoppingGoodsAdapter.getMytap2().setVisibility(View.VISIBLE);
              } else {
                mShoppingGoodsAdapter.getMytap().setVisibility(View.VISIBLE);
                mShoppingGoodsAdapter.getMytap2().setVisibility(View.GONE);
              }
            }
          };
          mShoppingGoodsAdapter.classVp().addOnScrollListener(mClassVpScrollListener);
          // Tapping a tile's image opens the sub-category screen with the stored tab title,
          // classid and the tapped position as text, so the third tile sends "2".
          mMallNewTabTypeAdapter.setOnItemChildClickListener(
              new BaseQuickAdapter.OnItemChildClickListener() {
                @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int p) {
                  switch (view.getId()) {
                    case R.id.classlv2image:
                      startActivity(new Intent(getActivity(), ClassgoodsWelActivity.class).putExtra(
                          "title",
                          PreferencesUtil.getString("classnamelv3" + tabindex, true))
                          .putExtra("id",  classid + "")
                          .putExtra("index", p + ""));
                      break;
                  }
                }
              });

          array.clear();
        }

        jsonObject.clear();
      }
    });
  }
}
