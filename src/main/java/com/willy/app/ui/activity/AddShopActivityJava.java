/*
 * Builds a form screen for adding a shop entry. It has a three-column grid of toggleable shop
 * types loaded from a string array, and three image slots that each open a single-image picker
 * with cropping. A region picker writes the chosen province, city and county into a text view, and
 * a shipping toggle clears and locks or unlocks three numeric fields. Clicks go through onClick,
 * which dispatches by view id. The adapter shares the mTypeList instance, so each toggle changes a
 * list item directly and then refreshes only that grid cell.
 */
package com.willy.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.willy.app.R;
import com.willy.app.adapter.AddShopTypeAdapterJava;
import com.willy.app.base.NewBaseActivity;
import com.willy.app.entity.ShopType;
import com.willy.app.other.AddressInitTask;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;
import com.willy.app.util.ToastUtil;

import java.util.ArrayList;

public class AddShopActivityJava extends NewBaseActivity implements View.OnClickListener {

    private TextView tv_activity_actionbar_title, tv_addshop_area;
    private EditText et_addshop_price, et_addshop_postprice, et_addshop_distance;
    private RecyclerView rv_addshop_list;
    private ImageView iv_addshop_post;
    /**
     * Backs the type grid; the adapter is given this same list, so changing an item's selection
     * here is what the grid shows after notifyItemChanged.
     */
    private ArrayList<ShopType> mTypeList = new ArrayList<>();
    private AddShopTypeAdapterJava mTypeAdapter;

    private AddressInitTask mAddressInitTask;

    /**
     * Request codes passed to the picker's forResult so a returned image can be matched to its
     * slot: 100 for the main image, 200 and 300 for the two detail images.
     */
    private int ADDMAIN = 100; //添加主图
    private int ADDIMAGE1 = 200; //添加详情图1
    private int ADDIMAGE2 = 300; //添加详情图2

    /**
     * Shipping toggle state; it starts false, so the three price and distance fields begin cleared
     * and unfocusable.
     */
    private boolean mIsPost = false;
    private String mMainImagePath = "";
    private String mImagePath1 = "";
    private String mImagePath2 = "";

    @Override
    protected int initView() {
        return R.layout.act_addshop;
    }

    @Override
    protected void bindView() {
        tv_activity_actionbar_title = (TextView) $(R.id.tv_activity_actionbar_title);
        rv_addshop_list = (RecyclerView) $(R.id.rv_addshop_list);
        iv_addshop_post = (ImageView) $(R.id.iv_addshop_post);
        et_addshop_price = (EditText) $(R.id.et_addshop_price);
        et_addshop_postprice = (EditText) $(R.id.et_addshop_postprice);
        et_addshop_distance = (EditText) $(R.id.et_addshop_distance);
        tv_addshop_area = (TextView) $(R.id.tv_addshop_area);
        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        $(R.id.tv_addshop_img01).setOnClickListener(this);
        $(R.id.iv_addshop_mainpic).setOnClickListener(this);
        $(R.id.tv_addshop_img02).setOnClickListener(this);
        $(R.id.iv_addshop_pic01).setOnClickListener(this);
        $(R.id.tv_addshop_img03).setOnClickListener(this);
        $(R.id.iv_addshop_pic02).setOnClickListener(this);
        $(R.id.tv_addshop_area).setOnClickListener(this);
        $(R.id.iv_addshop_post).setOnClickListener(this);
        $(R.id.tv_addshop_submit).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化标题
        tv_activity_actionbar_title.setText("添加城市合伙人");
        //初始化类型
        String[] types = getResources().getStringArray(R.array.shop_type);
        // One unselected ShopType per entry of the shop_type array, in array order, so the
        // positions reported by the adapter index straight into mTypeList.
        for (String typeName : types) {
            mTypeList.add(new ShopType(typeName, false));
        }
        mTypeAdapter = new AddShopTypeAdapterJava(R.layout.item_addshop_type, mTypeList);
        // Three columns with vertical scrolling turned off, so nine types, for example, show as
        // three fixed rows and any scrolling is left to the parent layout.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 3) {
            //禁止RecyclerView的滚动
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_addshop_list.setLayoutManager(mGridLayoutManager);
        rv_addshop_list.setAdapter(mTypeAdapter);

        //初始化状态
        isPost(mIsPost);

        //沉浸式
        StatusBarCompat.translucentStatusBar(AddShopActivityJava.this, false);
        StatusBarUtil.setImmersiveStatusBar(AddShopActivityJava.this, true);
    }

    /**
     * Must run after initData, because mTypeAdapter is created there and would be null here
     * otherwise.
     */
    @Override
    protected void initEvent() {
        //设置RecyclerView的点击事件监听
        mTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each tap flips only the tapped type, so any number of types can be selected at
                // once; tapping position 2 twice returns it to unselected.
                ShopType type = mTypeList.get(position);
                type.setSelector(!type.isSelector());
                mTypeAdapter.notifyItemChanged(position);
            }
        });
    }

    //设置是否包邮
    private void isPost(boolean isPost) {
        // Every call empties all three fields, whether shipping is being switched on or off, and
        // then sets their focusability to match. With isPost false the fields cannot take focus
        // and so cannot be typed into.
        iv_addshop_post.setSelected(isPost);
        et_addshop_price.setText(new SpannableStringBuilder(""));
        et_addshop_postprice.setText(new SpannableStringBuilder(""));
        et_addshop_distance.setText(new SpannableStringBuilder(""));
        et_addshop_price.setFocusable(isPost);
        et_addshop_postprice.setFocusable(isPost);
        et_addshop_distance.setFocusable(isPost);
        et_addshop_price.setFocusableInTouchMode(isPost);
        et_addshop_postprice.setFocusableInTouchMode(isPost);
        et_addshop_distance.setFocusableInTouchMode(isPost);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_addshop_img01:
            case R.id.iv_addshop_mainpic:
                selectorImage(ADDMAIN);
                break;
            case R.id.iv_addshop_pic01:
            case R.id.tv_addshop_img02:
                selectorImage(ADDIMAGE1);
                break;
            case R.id.iv_addshop_pic02:
            case R.id.tv_addshop_img03:
                selectorImage(ADDIMAGE2);
                break;
            case R.id.tv_addshop_area:
                showSheetAreaDialog();
                break;
            case R.id.iv_addshop_post:
                // The stored state is flipped first so isPost receives the new value and the
                // icon's selected state stays in step with mIsPost.
                mIsPost = !mIsPost;
                isPost(mIsPost);
                break;
            default:
                break;
        }
    }

    //---------------------------------------------------------添加图片---------------------------------------------------------
    //添加图片
    private void selectorImage(int requestCode) {
        // Opens the gallery for exactly one still image, with GIFs excluded and a camera entry
        // shown. Cropping starts at a 3:2 ratio that can be freely adjusted, and the result is
        // compressed. The request code comes back with the result and tells the three slots apart.
        PictureSelector.create(AddShopActivityJava.this).openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_white_style)
                .maxSelectNum(1).minSelectNum(1).imageSpanCount(4)
                .selectionMode(1).previewImage(false).previewVideo(false).enablePreviewAudio(false)
                .isCamera(true).imageFormat(".png").isZoomAnim(true).sizeMultiplier(0.5f)
                .enableCrop(true).compress(true).glideOverride(180, 180).withAspectRatio(3,2)
                .hideBottomControls(true).isGif(false).freeStyleCropEnabled(true).circleDimmedLayer(false)
                .showCropGrid(true).openClickSound(false).minimumCompressSize(100).synOrAsy(false)
                .isDragFrame(false).forResult(requestCode);
    }

    //选择地区
    private void showSheetAreaDialog() {
        // A new init task is built on every tap. On success it hands the province data to an
        // AddressPicker; on failure it only shows a toast and no dialog opens.
        mAddressInitTask = new AddressInitTask(this, new AddressInitTask.InitCallback() {
            @Override
            public void onDataInitFailure() {
                ToastUtil.showShort("数据初始化失败！");
            }

            @Override
            public void onDataInitSuccess(ArrayList<Province> data) {
                AddressPicker picker = new AddressPicker(AddShopActivityJava.this, data);
                picker.setCanceledOnTouchOutside(true);
                picker.setTopPadding(ConvertUtils.toPx(AddShopActivityJava.this, 5));
                picker.setTopLineColor(0xFFCCCCCC);
                picker.setCancelTextSize(14);
                picker.setSubmitTextSize(14);
                picker.setTitleTextSize(14);
                picker.setTextSize(14);
                picker.setTitleText("选择地区");
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        // City and county may be null, so each falls back to an empty string.
                        // Names are joined with no separator, so province P, city C and no county
                        // gives PC.
                        String provinceName = province.getName();
                        String cityName = "";
                        if (city != null) { cityName = city.getName(); }
                        String countyName = "";
                        if (county != null) { countyName = county.getName(); }

                        //如果区县为空，则不展示区县
                        if (countyName.isEmpty()) tv_addshop_area.setText(provinceName + cityName);
                        else tv_addshop_area.setText(provinceName + cityName + countyName);
                    }
                });
                picker.show();
            }
        });
        mAddressInitTask.execute();
    }
}
