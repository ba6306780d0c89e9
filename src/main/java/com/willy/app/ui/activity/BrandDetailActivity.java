/*
 * Shows one brand's detail page for the id passed in the "classId" intent extra: a collapsing
 * header with background, logo, names, origin and an expandable story, a banner of hot goods, and
 * a two-column grid of all the brand's goods loaded a page at a time. initData sets up the views
 * and starts two independent GET requests whose completion order is not fixed: getbrandDetail
 * fills the header and banner through setHeadData, and getBrandGoodsList appends one page to the
 * grid. The fields pageNumber and mUpOrDown are shared between the load-more and refresh handlers
 * and the goods callback, which uses them to finish the right footer or header and to roll the
 * page back on failure. The app bar's scroll offset drives the toolbar fade and the back icon.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.willy.app.R;
import com.willy.app.adapter.BrandHotGoodsBannerAdapter;
import com.willy.app.adapter.MoreGoodsSpecialAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.BrandDetailBean;
import com.willy.app.entity.BrandGoodsBean;
import com.willy.app.entity.SpecialGoodsBean;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.ui.test.DensityUtils;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.ExpandableTextView;
import com.willy.app.view.bannerlayout.BannerLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class BrandDetailActivity extends BaseActivity {
    @BindView(R.id.iv_brands_bg)
    ImageView ivBrandsBg;
    @BindView(R.id.images)
    LinearLayout images;
    @BindView(R.id.backimage)
    ImageView backimage;
    @BindView(R.id.allbg)
    RelativeLayout allbg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tv_story_title)
    TextView tvStoryTitle;
    @BindView(R.id.iv_brands_logo)
    AppCompatImageView ivBrandsLogo;
    @BindView(R.id.tv_brands_name)
    TextView tvBrandsName;
    @BindView(R.id.tv_brands_name2)
    TextView tvBrandsName2;
    @BindView(R.id.tv_brands_place)
    TextView tvBrandsPlace;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.specialSrcoll)
    SmartRefreshLayout specialSrcoll;
    @BindView(R.id.rl_brans_info)
    RelativeLayout rlBransInfo;
    @BindView(R.id.tv_hot_goods)
    TextView tvHotGoods;
    @BindView(R.id.rv_brand_goods_hot)
    BannerLayout rvBrandGoodsHot;
    @BindView(R.id.tv_all_goods)
    TextView tvAllGoods;
    @BindView(R.id.rv_brand_goods_all)
    RecyclerView rvBrandGoodsAll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etv_story_content)
    ExpandableTextView etvStoryContent;
    @BindView(R.id.iv_expand)
    ImageView ivExpand;
    @BindView(R.id.id_source_textview)
    TextView idSourceTextview;
    @BindView(R.id.lottie_likeanim_ly)
    LinearLayout lottie_likeanim_ly;
    @BindView(R.id.lottie_likeanim)
    LottieAnimationView lottie_likeanim;
    /**
     * Brand id read once from the intent; sent as the "classId" parameter of both requests, and
     * null if the extra is absent.
     */
    private String mClassId;
    /**
     * Backs the hot-goods banner; filled only in setHeadData, and the banner click handler indexes
     * it by position.
     */
    private List<BrandGoodsBean> mHotGoods;
    private BrandHotGoodsBannerAdapter mBrandHotGoodsBannerAdapter;
    private List<SpecialGoodsBean> mAllGoods;
    private MoreGoodsSpecialAdapter mMoreGoodsSpecialAdapter;
    /**
     * True while a refresh is running, false while a load more is; decides whether finishRefresh
     * or finishLoadMore is called and whether a failure rolls pageNumber back.
     */
    private boolean mUpOrDown;


    @Override
    protected int initView() {
        return R.layout.activity_brands_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        StatusBarCompat.translucentStatusBar(this, false);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        mClassId = getIntent().getStringExtra("classId");
        // Pull-to-refresh starts off and load more on; each goods response later sets load more
        // from its "nextPage" flag.
        specialSrcoll.setEnableRefresh(false);
        specialSrcoll.setEnableHeaderTranslationContent(false);
        specialSrcoll.setEnableLoadMore(true);
        specialSrcoll.setEnableFooterFollowWhenLoadFinished(true);
        mHotGoods = new ArrayList<>();
        mAllGoods = new ArrayList<>();
        mMoreGoodsSpecialAdapter = new MoreGoodsSpecialAdapter(R.layout.item_more_goods_special, mAllGoods, this);
        rvBrandGoodsAll.setLayoutManager(new GridLayoutManager(this, 2));
        rvBrandGoodsAll.setAdapter(mMoreGoodsSpecialAdapter);
        etvStoryContent.setbuttonVis(false);
        // The loading animation keeps playing until the goods request's onFinish hides and cancels
        // it.
        lottie_likeanim.playAnimation();
        getbrandDetail();
        getBrandGoodsList();
    }

    @Override
    protected void initEvent() {
        // Keeps the arrow icon in step with the story text's expanded or collapsed state,
        // whichever way the change was triggered.
        etvStoryContent.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean isExpanded) {
                if (isExpanded) {
                    ivExpand.setImageResource(R.drawable.more_icon_lower);
                } else {
                    ivExpand.setImageResource(R.drawable.more_icon_retract);
                }
            }
        });
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // percent runs from 0 with the app bar fully expanded to 1 fully collapsed; for
                // example with a scroll range of 600 and an offset of -100, percent is about
                // 0.167, percent1 is 0.5, and the toolbar gets white at alpha 127.
                float percent = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                Log.d("percentpercent", "percent" + percent);
                // toolbar and title fade in over the first third of the collapse
                float percent1 = percent * 3 > 1 ? 1 : (percent * 3);
                toolbar.setBackgroundColor(changeAlpha(Color.WHITE, percent1));
                tvTitle.setTextColor(changeAlpha(Color.BLACK, percent1));
                // Past 30% of the collapse the back button switches icon and gains 5dp padding on
                // every side; below that it reverts to the other icon with no padding, so the icon
                // flips at an offset of -180 when the range is 600.
                if (percent == 1 || percent > 0.3) {
                    int dp5 = DensityUtils.dip2px(BrandDetailActivity.this, 5);
                    backimage.setImageResource(R.mipmap.nav_icon_left2);
                    backimage.setPadding(dp5, dp5, dp5, dp5);
                } else {
                    backimage.setImageResource(R.drawable.nav_icon_left3);
                    backimage.setPadding(0, 0, 0, 0);
                }
            }
        });
        specialSrcoll.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNumber is raised before the request goes out; onGoodsLoadFailed undoes this
                // if the page fails, so the next load more asks for the same page again.
                mUpOrDown = false;
                pageNumber++;
                getBrandGoodsList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reFreshGoods();
            }
        });
        mMoreGoodsSpecialAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the commodity detail for the tapped grid item, passing its id as "goodId".
                startActivity(new Intent(BrandDetailActivity.this, CommodityDetailActivity.class).putExtra("goodId", mAllGoods.get(position).getId()));
            }
        });
    }

    /**
     * Restarts paging from page 1: marks the run as a refresh, clears the list and notifies the
     * adapter so the new first page replaces the old items instead of being appended after them.
     */
    private void reFreshGoods() {
        mUpOrDown = true;
        pageNumber = 1;
        if (mAllGoods.size() > 0) {
            mAllGoods.clear();
            mMoreGoodsSpecialAdapter.notifyDataSetChanged();
        }
        getBrandGoodsList();
    }

    /**
     * Fetches the brand header data; only a response whose "code" is 200 is used, and any other
     * code is ignored with no message. An exception thrown while filling the header becomes a
     * short toast, and the response body is cleared once handled.
     */
    private void getbrandDetail() {
        OkGo.<JSONObject>get(UrlUtil.getGoodsBrandById())
                .tag(this)
                .params("classId", mClassId)
                .execute(new JsonObjectCallback() {
                    @Override
                    public void onSuccess(Response<JSONObject> response) {
                        JSONObject body = response.body();
                        Logger.d(body);
                        if (body.getInteger("code") == 200) {
                            BrandDetailBean brandDetailBean = JSON.parseObject(body.getString("data"), BrandDetailBean.class);
                            if (brandDetailBean != null) {
                                try {
                                    setHeadData(brandDetailBean);
                                } catch (Exception e) {
                                    ToastUtil.showShort("数据解析错误");
                                }
                            }
                        }
                        body.clear();
                    }
                });

    }

    /**
     * Shared by both logo loads in setHeadData: all four corners rounded with radius 10 and margin
     * 0, decoded as RGB_565, with the default drawable shown when a load fails.
     */
    public RequestOptions mOptions = RequestOptions
            .bitmapTransform(new MultiTransformation<Bitmap>(
                    new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL)))
            .format(DecodeFormat.PREFER_RGB_565)
            .error(R.drawable.songbei_pic_default);

    /**
     * One-based page index sent as "start"; raised by load more, reset to 1 by reFreshGoods and
     * lowered again after a failed load more.
     */
    private int pageNumber = 1;

    /**
     * Requests page pageNumber with 10 items for this brand and classType "2". On code 200 the
     * "data" object sets whether more pages exist, finishes the header or footer as a success, and
     * appends each item of its "result" array to the grid. A null data object, another code or a
     * network error goes to onGoodsLoadFailed. An exception inside the try block is swallowed.
     */
    private void getBrandGoodsList() {
        GetRequest<JSONObject> jsonObjectGetRequest = OkGo.<JSONObject>get(UrlUtil.queryGoodsByClassId())
                .tag(this)
                .params("start", pageNumber)
                .params("pageSize", 10)
                .params("classId", mClassId)
                .params("classType", "2");
        jsonObjectGetRequest.execute(new JsonObjectCallback() {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject body = response.body();
                Logger.d(body);
                try {
                    if (body.getInteger("code") == 200) {
                        // body now points at the inner data object, so the clear below empties
                        // that object rather than the whole response.
                        body = JSONArray.parseObject(body.getString("data"));
                        if (body == null) {
                            onGoodsLoadFailed();
                            return;
                        }
                        // When "nextPage" is false, load more is switched off and the footer stops
                        // asking for pages.
                        specialSrcoll.setEnableLoadMore(body.getBoolean("nextPage"));
                        setRefreshOrLoadmoreState(mUpOrDown, true);
                        JSONArray jsonArray = JSONArray.parseArray(body.getString("result"));
                        // An empty or missing result array still counts as a success; the grid
                        // simply gains nothing.
                        if (jsonArray != null && jsonArray.size() > 0) {
                            for (Object json : jsonArray) {
                                mMoreGoodsSpecialAdapter.addData(JSON.parseObject(json.toString(), SpecialGoodsBean.class));
                            }
                        }
                    } else {
                        onGoodsLoadFailed();
                    }
                } catch (Exception e) {
                }
                body.clear();
            }

            @Override
            public void onError(Response<JSONObject> response) {
                super.onError(response);
                onGoodsLoadFailed();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                lottie_likeanim_ly.setVisibility(View.GONE);
                lottie_likeanim.cancelAnimation();
            }
        });
    }

    /**
     * Only a load more is rolled back, because only onLoadMore raised the page; for example, a
     * failed page 3 puts pageNumber back to 2. A refresh is already at page 1.
     */
    private void onGoodsLoadFailed() {
        if (!mUpOrDown) {
            pageNumber--;
        }
        setRefreshOrLoadmoreState(mUpOrDown, false);
    }

    /**
     * true finishes the pull-to-refresh header, false the load-more footer; the second argument
     * tells the layout whether the run succeeded.
     */
    private void setRefreshOrLoadmoreState(boolean upOrDown, boolean successOrFailure) {
        if (upOrDown) {
            specialSrcoll.finishRefresh(successOrFailure);
        } else {
            specialSrcoll.finishLoadMore(successOrFailure);
        }
    }

    /**
     * The background URL is built from the image path unconditionally, while a null logo path
     * falls back to the default drawable. The text views are set before the hot goods are added,
     * so an exception from addAll, for example a null hot-goods list, still leaves the header text
     * filled and is reported as a toast by getbrandDetail. Each call appends to mHotGoods and
     * builds a new banner adapter.
     */
    private void setHeadData(BrandDetailBean brandDetailBean) {
        Glide.with(BrandDetailActivity.this)
                .load("http://image.shop.example/consumer/" + brandDetailBean.getImageUrl())
                .into(ivBrandsBg);
        if (brandDetailBean.getLogoUrl() != null) {
            Glide.with(BrandDetailActivity.this)
                    .load("http://image.shop.example/consumer/" + brandDetailBean.getLogoUrl())
                    .apply(mOptions)
                    .into(ivBrandsLogo);
        } else {
            Glide.with(BrandDetailActivity.this)
                    .load(R.drawable.songbei_pic_default)
                    .apply(mOptions)
                    .into(ivBrandsLogo);
        }
        tvBrandsName.setText(brandDetailBean.getName());
        tvBrandsName2.setText(brandDetailBean.getEnglishName());
        tvBrandsPlace.setText(brandDetailBean.getPlaceOrigin());
        etvStoryContent.setText(brandDetailBean.getStory());
        tvTitle.setText(brandDetailBean.getName());
        mHotGoods.addAll(brandDetailBean.getPopularShoppingGoodsListVO());
        mBrandHotGoodsBannerAdapter = new BrandHotGoodsBannerAdapter(mHotGoods);
        rvBrandGoodsHot.setAdapter(mBrandHotGoodsBannerAdapter);
        mBrandHotGoodsBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the commodity detail for the tapped banner item, taking its id from
                // mHotGoods at that position.
                startActivity(new Intent(BrandDetailActivity.this, CommodityDetailActivity.class).putExtra("goodId", mHotGoods.get(position).getId()));
            }
        });
        rvBrandGoodsHot.setAutoPlaying(true);
    }

    /**
     * Keeps the red, green and blue of color and scales its alpha by fraction, truncating: white
     * with fraction 0.5 gives 255 × 0.5 = 127.5, so alpha is 127. fraction is expected in 0..1 as
     * the offset listener supplies.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    @OnClick({R.id.backimage,R.id.iv_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimage:
                finish();
                break;
            case R.id.iv_expand:
                etvStoryContent.expand();
                break;
        }
    }
}
