/*
 * Turns the home page's mixed item list into rows by item type. The constructor pairs each type
 * constant with a layout, and convert casts each item to its entity class and hands it to a bind
 * method. The bind methods load pictures with one shared set of Glide options and build nested
 * lists for the guide icons and store goods. Banner, guide, new-arrival, must-buy and advert taps
 * go through go, which passes the jump type, the coordinates stored with the row and the link data
 * to the shared router. The banner also recolours the title bar the screen passed in.
 */
package com.willy.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.willy.app.R;
import com.willy.app.entity.Community;
import com.willy.app.entity.Guide;
import com.willy.app.entity.MustBuy;
import com.willy.app.entity.UpperShelf;
import com.willy.app.newmodel.NewActivityItem;
import com.willy.app.newmodel.NewAdvertis;
import com.willy.app.newmodel.NewBander;
import com.willy.app.newmodel.NewCommunity;
import com.willy.app.newmodel.NewGoodsList;
import com.willy.app.newmodel.NewMainNear;
import com.willy.app.newmodel.NewTab;
import com.willy.app.other.HomeBannerGlide;
import com.willy.app.ui.activity.CommonWebActivity;
import com.willy.app.ui.activity.NewStoreDetailActivity;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.utils.JumpActivityByTypeId;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the new home page, one layout per item type: banner, guide icons, activity
 * pictures, the community block, the nearby-stores title, each nearby store and its goods strip,
 * and the adverts at the foot. Taps inside a row go through the common router or open their page
 * here; the nearby-store title and the store rows report child clicks (lyNearTitle, storeName,
 * ivAddress, tvAddress, gotoPay) to the screen.
 */
public class MainAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Each entity must report one of these values from getItemType. convert casts by this value,
     * so an entity reporting the wrong type fails with a ClassCastException.
     */
    public static final int TYPE_BANNER = 0;
    public static final int TYPE_GUIDE = 1;
    public static final int TYPE_ACTIVITY = 2;
    public static final int TYPE_COMMUNITY = 3;
    public static final int TYPE_NEAR_TITLE = 4;
    public static final int TYPE_NEAR_STORE = 5;
    public static final int TYPE_NEAR_GOODS = 6;
    public static final int TYPE_ADVERTIS = 7;

    /**
     * Prefix joined to the picture names of the activity, community and advert rows.
     */
    private static final String IMAGE_HOST = "http://image.shop.example/consumer/";

    private Activity mActivity;
    /**
     * The page's title bar; it takes the colour of the banner picture on show.
     */
    private LinearLayout mMainTitle;
    /**
     * Placeholder and error picture, shared by every picture this adapter loads.
     */
    private RequestOptions mOptions;

    public MainAdapter(List<MultiItemEntity> data, Activity activity, LinearLayout mainTitle) {
        super(data);
        mActivity = activity;
        mContext = activity;
        mMainTitle = mainTitle;
        // Each type constant is paired with its layout here. A new type needs both a layout here
        // and a case in convert.
        addItemType(TYPE_BANNER, R.layout.item_home_banner);
        addItemType(TYPE_GUIDE, R.layout.item_home_guide);
        addItemType(TYPE_ACTIVITY, R.layout.item_home_activity);
        addItemType(TYPE_COMMUNITY, R.layout.item_home_community);
        addItemType(TYPE_NEAR_TITLE, R.layout.item_home_near_title);
        addItemType(TYPE_NEAR_STORE, R.layout.item_home_near_store);
        addItemType(TYPE_NEAR_GOODS, R.layout.item_home_near_goods);
        addItemType(TYPE_ADVERTIS, R.layout.item_home_advertis);
        mOptions = new RequestOptions()
                .placeholder(R.drawable.adapters_pic_default)
                .error(R.drawable.adapters_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any type without a case reaches default and is left unbound.
        switch (item.getItemType()) {
            case TYPE_BANNER:
                bindBanner(helper, (NewBander) item);
                break;
            case TYPE_GUIDE:
                bindGuide(helper, (NewTab) item);
                break;
            case TYPE_ACTIVITY:
                bindActivity(helper, (NewActivityItem) item);
                break;
            case TYPE_COMMUNITY:
                bindCommunity(helper, (NewCommunity) item);
                break;
            case TYPE_NEAR_TITLE:
                // The title row has no data to bind; only its tap is passed to the screen.
                helper.addOnClickListener(R.id.lyNearTitle);
                break;
            case TYPE_NEAR_STORE:
                NewMainNear near = (NewMainNear) item;
                // Only the store name is bound here; the address and pay views just report their
                // taps.
                helper.setText(R.id.storeName, near.getTrueName())
                        .addOnClickListener(R.id.storeName)
                        .addOnClickListener(R.id.ivAddress)
                        .addOnClickListener(R.id.tvAddress)
                        .addOnClickListener(R.id.gotoPay);
                break;
            case TYPE_NEAR_GOODS:
                bindNearGoods(helper, (NewGoodsList) item);
                break;
            case TYPE_ADVERTIS:
                bindAdvertis(helper, (NewAdvertis) item);
                break;
            default:
                break;
        }
    }

    /**
     * The list is set up once per banner list, so a later notifyDataSetChanged does not restart
     * it. Each banner entry carries jumpType, url, title and its colour (bannerColourValue).
     */
    private void bindBanner(BaseViewHolder helper, final NewBander bander) {
        Banner banner = helper.getView(R.id.bn_item_home_banner);
        final JSONArray list = bander.getBanderList();
        // The check uses identity, not equality. The first bind finds no tag and sets the banner
        // up, and a rebind with the same array object returns at once. A reload that brings a new
        // array sets the banner up and starts it again, even when the content is the same.
        if (banner.getTag() == list) {
            return;
        }
        banner.setTag(list);
        banner.setImageLoader(new HomeBannerGlide()).setImages(list).setBannerStyle(1);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // parseColor throws IllegalArgumentException when bannerColourValue is not a
                // colour string.
                mMainTitle.setBackgroundColor(Color.parseColor(list.getJSONObject(position).getString("bannerColourValue")));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                JSONObject entry = list.getJSONObject(position);
                // The entry's url goes in as both the link and the activity id, with its title as
                // the title and the banner item's stored coordinates.
                go(entry.getString("jumpType"), bander.getLongitude(), bander.getLatitude(),
                        entry.getString("url"), entry.getString("url"), entry.getString("title"), null);
            }
        });
        // Called last, once the loader, images and listeners are in place.
        banner.start();
    }

    private void bindGuide(BaseViewHolder helper, final NewTab tab) {
        RecyclerView list = helper.getView(R.id.rv_item_home_guide);
        final ArrayList<Guide> guides = tab.getGuide();
        // A new inner adapter and layout manager are made on every bind of this row, built from
        // the tab's guide list.
        GuideAdapter guideAdapter = new GuideAdapter(R.layout.item_home_guide_icon, guides, mActivity);
        // Five icons per row. Vertical scrolling is off, so vertical drags go to the home list.
        list.setLayoutManager(new GridLayoutManager(mActivity, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        list.setAdapter(guideAdapter);
        guideAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The icon is looked up in the same list the inner adapter was given, so the
                // positions match. Guide taps pass no activity id or title, only the floor name.
                Guide guide = guides.get(position);
                go(guide.getJumpType(), tab.getLongitude(), tab.getLatitude(), guide.getUrl(), null, null, guide.getFloorName());
            }
        });
    }

    private void bindActivity(BaseViewHolder helper, final NewActivityItem activityItem) {
        ImageView picture = helper.getView(R.id.iv_item_home_activity);
        // The activity picture name is joined to the image host. A tap opens the web page with the
        // activity's title and url.
        Glide.with(mActivity).load(IMAGE_HOST + activityItem.getActivityImages()).apply(mOptions).into(picture);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(new Intent(mActivity, CommonWebActivity.class)
                        .putExtra("title", activityItem.getActivityTitle())
                        .putExtra("url", activityItem.getActivityUrl()));
            }
        });
    }

    /**
     * Community group buying on the left, new arrivals top right and today's must-buys bottom
     * right; as on the old home page the last entry of each list is the one shown. A block with no
     * entry is hidden.
     */
    private void bindCommunity(BaseViewHolder helper, final NewCommunity community) {
        ImageView left = helper.getView(R.id.iv_item_home_community);
        ImageView rightTop = helper.getView(R.id.iv_item_home_upper_shelf);
        ImageView rightBottom = helper.getView(R.id.iv_item_home_must_buy);

        // With no entry, last gives null, so neither a picture nor a tap handler is set for the
        // block.
        final Community communityEntry = last(community.getCommunitys());
        left.setVisibility(communityEntry == null ? View.GONE : View.VISIBLE);
        if (communityEntry != null) {
            Glide.with(mActivity).load(IMAGE_HOST + "banner/" + communityEntry.getImgName()).apply(mOptions).into(left);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user whose store flag is "undefined" gets the fixed community page,
                    // everybody else the entry's page for their position and city.
                    String isStorage = PreferencesUtil.getString("isStorage", false);
                    String url;
                    // Only stored text equal to "undefined" picks the fixed page. Otherwise, an
                    // entry url U with latitude 30.5, longitude 114.3 and city X gives
                    // U?latitude=30.5&longitude=114.3&city=X.
                    if ("undefined".equals(isStorage)) {
                        url = UrlUtil.getBasicUrl4() + "community/community_home.html";
                    } else {
                        url = communityEntry.getUrl() + "?latitude=" + community.getLatitude()
                                + "&longitude=" + community.getLongitude() + "&city=" + community.getCityName();
                    }
                    mActivity.startActivity(new Intent(mActivity, CommonWebActivity.class)
                            .putExtra("title", "社区团购")
                            .putExtra("url", url));
                }
            });
        }

        final UpperShelf upperShelf = last(community.getUpperShelfs());
        rightTop.setVisibility(upperShelf == null ? View.GONE : View.VISIBLE);
        if (upperShelf != null) {
            Glide.with(mActivity).load(IMAGE_HOST + "banner/" + upperShelf.getImgName()).apply(mOptions).into(rightTop);
            rightTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // New arrivals and must-buys each pass a fixed title and an empty floor name,
                    // with no activity id.
                    go(upperShelf.getJumpType(), community.getLongitude(), community.getLatitude(),
                            upperShelf.getUrl(), null, "新品上架", "");
                }
            });
        }

        final MustBuy mustBuy = last(community.getMustBuys());
        rightBottom.setVisibility(mustBuy == null ? View.GONE : View.VISIBLE);
        if (mustBuy != null) {
            Glide.with(mActivity).load(IMAGE_HOST + "banner/" + mustBuy.getImgName()).apply(mOptions).into(rightBottom);
            rightBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    go(mustBuy.getJumpType(), community.getLongitude(), community.getLatitude(),
                            mustBuy.getUrl(), null, "今日必买", "");
                }
            });
        }
    }

    /**
     * The store's goods in a sideways strip; any tap opens the store.
     */
    private void bindNearGoods(BaseViewHolder helper, final NewGoodsList goodsList) {
        RecyclerView list = helper.getView(R.id.rv_item_home_near_goods);
        // The inner adapter is rebuilt on every bind from getGoodsVOList.
        NewMainNearAdapter goodsAdapter = new NewMainNearAdapter(R.layout.item_home_near_goods_item, goodsList.getGoodsVOList());
        list.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        list.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The store id is the goods list's user id, sent as text.
                mActivity.startActivity(new Intent(mActivity, NewStoreDetailActivity.class)
                        .putExtra("storeId", goodsList.getUserId() + ""));
            }
        });
    }

    /**
     * A floor picture at the foot of the page; a tap goes through the router like a banner. The
     * floors carry no position, so none is passed.
     */
    private void bindAdvertis(BaseViewHolder helper, final NewAdvertis advertis) {
        ImageView picture = helper.getView(R.id.iv_item_home_advertis);
        // The picture path is the host, the image path, a slash, then the image name.
        Glide.with(mActivity).load(IMAGE_HOST + advertis.getImgPath() + "/" + advertis.getImgName()).apply(mOptions).into(picture);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url goes in as both the link and the activity id, and the floor name as both
                // the title and the floor name.
                go(advertis.getJumpType(), 0, 0, advertis.getUrl(), advertis.getUrl(),
                        advertis.getFloorName(), advertis.getFloorName());
            }
        });
    }

    /**
     * Routes a tap by its jump type (a number sent as text), with the coordinates the row was loaded for.
     */
    private void go(String jumpType, double longitude, double latitude, String url, String activityId,
                    String title, String floorName) {
        // Integer.valueOf throws NumberFormatException when jumpType is null or not a whole
        // number, so the tap ends before the router runs. A new router object is made for every
        // tap.
        new JumpActivityByTypeId(null).go(Integer.valueOf(jumpType), longitude, latitude,
                url, activityId, title, mActivity, floorName);
    }

    /**
     * Used by the three community blocks: [a, b, c] gives c, while a null or empty list gives
     * null.
     */
    private static <T> T last(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
