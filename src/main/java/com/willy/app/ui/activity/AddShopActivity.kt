/*
 * Builds the form screen for adding a shop, and shows the user's choices on screen. A grid of
 * toggleable shop types is filled from a string array, and three image slots are filled through
 * PictureSelector. A delivery switch locks or unlocks the price, delivery-fee and distance inputs.
 * An area picker is shown once AddressInitTask has loaded the province data. Each picker request
 * code is passed to forResult and matched again in onActivityResult. initData must run before
 * initEvent, because initEvent uses the adapter that initData creates.
 */
package com.willy.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.OnClick
import butterknife.Optional

import com.bumptech.glide.Glide
import com.kline.kline.adapter.AddShopTypeAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.willy.app.R
import com.willy.app.base.BaseActivity
import com.willy.app.entity.ShopType
import com.willy.app.other.AddressInitTask
import com.willy.app.util.StatusBarCompat
import com.willy.app.util.StatusBarUtil
import com.willy.app.util.ToastUtil

import cn.qqtheme.framework.entity.Province
import cn.qqtheme.framework.picker.AddressPicker
import cn.qqtheme.framework.util.ConvertUtils

class AddShopActivity: BaseActivity() {

    /**
     * The adapter is given this same list, so toggling an entry's isSelector here is what the grid
     * shows. There is one entry per shop_type string, and each starts unselected.
     */
    private var mTypeList = mutableListOf<ShopType>()
    private lateinit var mTypeAdapter: AddShopTypeAdapter
    /**
     * A new task is assigned on each tap of the area field, so this holds only the latest one.
     */
    private lateinit var mAddressInitTask: AddressInitTask

    /**
     * Delivery state, kept in step with the selected flag of the post icon. It starts false, so
     * the three inputs begin locked.
     */
    private var mIsPost = false
    /**
     * These request codes link selectorImage to onActivityResult. They must stay distinct, or a
     * picked image would land in the wrong slot.
     */
    private val ADDMAIN = 100
    private val ADDIMAGE1 = 200
    private val ADDIMAGE2 = 300
    private var mMainImagePath = ""
    private var mImagePath1 = ""
    private var mImagePath2 = ""

    override fun initView(): Int {
        return R.layout.act_addshop
    }

    override fun initData(savedInstanceState: Bundle?) {

        val mTitle = findViewById<TextView>(R.id.tv_activity_actionbar_title)
        mTitle.text = "添加城市合伙人"

        val strs=resources.getStringArray(R.array.shop_type)
        for(str in strs) mTypeList.add(ShopType(str, false))

        mTypeAdapter = AddShopTypeAdapter(R.layout.item_addshop_type, mTypeList)
        // A 3-column grid with vertical scrolling turned off, so the list lays out all its rows
        // inside the page. For example, 7 types give rows of 3, 3 and 1.
        findViewById<RecyclerView>(R.id.rv_addshop_list).layoutManager =object :
            GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        findViewById<RecyclerView>(R.id.rv_addshop_list).adapter = mTypeAdapter

        // Applies the starting false state, which empties and locks the three inputs before any
        // user input.
        isPost(mIsPost)

        //沉浸式状态栏
        StatusBarCompat.translucentStatusBar(this, false)
        StatusBarUtil.setImmersiveStatusBar(this, true)
    }

    override fun initEvent() {
        // Any number of types can be selected. A tap flips only that entry, and notifyItemChanged
        // redraws just that cell.
        mTypeAdapter.setOnItemClickListener{_, _, position ->
            mTypeList[position].isSelector = !mTypeList[position].isSelector
            mTypeAdapter.notifyItemChanged(position)
        }
    }

    @Optional @OnClick(R.id.iv_activity_actionbar_left,
                        R.id.rl_addshop_main, R.id.iv_addshop_main,
                        R.id.rl_addshop_image1, R.id.iv_addshop_image1,
                        R.id.rl_addshop_image2, R.id.iv_addshop_image2,
                        R.id.tv_addshop_area, R.id.iv_addshop_post,
                        2131298434)
    fun clickView(view: View) {
        when(view.id) {
            R.id.iv_activity_actionbar_left -> finish()

            R.id.rl_addshop_main, R.id.iv_addshop_main, R.id.tv_addshop_img01, R.id.iv_addshop_mainpic -> selectorImage(ADDMAIN)
            R.id.rl_addshop_image1, R.id.iv_addshop_image1, R.id.iv_addshop_pic01, R.id.tv_addshop_img02 -> selectorImage(ADDIMAGE1)
            R.id.rl_addshop_image2, R.id.iv_addshop_image2, R.id.iv_addshop_pic02, R.id.tv_addshop_img03 -> selectorImage(ADDIMAGE2)

            R.id.iv_addshop_post -> {
                // The new state is the inverse of the icon's current selected flag. isPost then
                // writes it back to the icon, so the two stay in step.
                mIsPost = !findViewById<ImageView>(R.id.iv_addshop_post).isSelected
                isPost(mIsPost)
            }

            R.id.tv_addshop_area -> showSheetAreaDialog()
        }
    }

    //清空价格、配送费、距离输入框，并设置是否可编辑
    private fun isPost(isPost: Boolean) {
        // Both turning delivery on and turning it off clear all three inputs, so any typed values
        // are discarded on each toggle. Both focus flags are set, so the fields can again take
        // focus from a touch when re-enabled.
        findViewById<ImageView>(R.id.iv_addshop_post).isSelected = isPost
        findViewById<EditText>(R.id.et_addshop_price).text = SpannableStringBuilder("")
        findViewById<EditText>(R.id.et_addshop_postprice).text = SpannableStringBuilder("")
        findViewById<EditText>(R.id.et_addshop_distance).text = SpannableStringBuilder("")
        findViewById<EditText>(R.id.et_addshop_price).isFocusable = isPost
        findViewById<EditText>(R.id.et_addshop_postprice).isFocusable = isPost
        findViewById<EditText>(R.id.et_addshop_distance).isFocusable = isPost
        findViewById<EditText>(R.id.et_addshop_price).isFocusableInTouchMode = isPost
        findViewById<EditText>(R.id.et_addshop_postprice).isFocusableInTouchMode = isPost
        findViewById<EditText>(R.id.et_addshop_distance).isFocusableInTouchMode = isPost
    }

    /**
     * 选择图片
     */
    private fun selectorImage(requestCode: Int) {
        // Opens a single-image picker that offers the camera and crops to 3:2 with compression.
        // The chosen image comes back to onActivityResult under the given request code.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(R.style.picture_white_style)// 主题样式设置
            .maxSelectNum(1)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
            .previewImage(false)// 是否可预览图片
            .previewVideo(false)// 是否可预览视频
            .enablePreviewAudio(false) // 是否可播放音频
            .isCamera(true)// 是否显示拍照按钮
            .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
            .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
            .enableCrop(true)// 是否裁剪
            .compress(true)// 是否压缩
            .glideOverride(180, 180)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .withAspectRatio(3, 2)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
            .isGif(false)// 是否显示gif图片 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .circleDimmedLayer(false)// 是否圆形裁剪 true or false
            .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .openClickSound(false)// 是否开启点击声音 true or false
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .synOrAsy(false)//同步true或异步false 压缩 默认同步
            .isDragFrame(false)// 是否可拖动裁剪框(固定)
            .forResult(requestCode)
    }

    private fun showSheetAreaDialog() {
        // On failure only a toast is shown. On success the loaded provinces go straight into a new
        // AddressPicker built for this tap.
        mAddressInitTask = AddressInitTask(this, object : AddressInitTask.InitCallback {
            override fun onDataInitFailure() {
                ToastUtil.showShort("数据初始化失败！")
            }

            override fun onDataInitSuccess(provinces: ArrayList<Province>) {
                val picker = AddressPicker(this@AddShopActivity, provinces)
                picker.setCanceledOnTouchOutside(true)
                picker.setTopPadding(ConvertUtils.toPx(this@AddShopActivity, 5f))
                picker.setTopLineColor(-0x333334)
                picker.setCancelTextSize(14)
                picker.setSubmitTextSize(14)
                picker.setTitleTextSize(14)
                picker.setTextSize(14)
                picker.setTitleText("选择地区")
                picker.setOnAddressPickListener { province, city, county ->
                    val provinceStr = province.name
                    // City and county may be null, and are then replaced with an empty string.
                    // With no county the text is "province,city", and with a county it is
                    // "province,city,county". A null city with no county leaves "province," with a
                    // trailing comma.
                    val cityStr: String = if(city != null) city.name else ""
                    val countyStr: String = if(county != null) county.name else ""

                    if(countyStr == "") findViewById<TextView>(R.id.tv_addshop_area).text = "$provinceStr,$cityStr"
                    else findViewById<TextView>(R.id.tv_addshop_area).text = "$provinceStr,$cityStr,$countyStr"
                }
                picker.show()
            }
        })
        // Starts loading the address data. The picker appears only after the success callback
        // runs.
        mAddressInitTask.execute()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_OK, such as a cancel, leaves every slot unchanged. Only the
        // first selected item is read, which matches the picker's limit of one image. compressPath
        // is used because compression is turned on in selectorImage.
        if(resultCode == Activity.RESULT_OK) {
            val media = PictureSelector.obtainMultipleResult(data)[0]
            val compressPath = media.compressPath

            when (requestCode) {
                ADDMAIN -> {
                    // The placeholder layout is hidden and the image view shown, and Glide then
                    // loads the compressed file into it. The other two slots follow the same
                    // steps.
                    findViewById<ImageView>(R.id.iv_addshop_main).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_addshop_main).visibility = View.GONE
                    Glide.with(this)
                            .load(compressPath)
                            .into(findViewById<ImageView>(R.id.iv_addshop_main))
                }
                ADDIMAGE1 -> {
                    findViewById<ImageView>(R.id.iv_addshop_image1).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_addshop_image1).visibility = View.GONE
                    Glide.with(this)
                            .load(compressPath)
                            .into(findViewById<ImageView>(R.id.iv_addshop_image1))
                }
                ADDIMAGE2 -> {
                    findViewById<ImageView>(R.id.iv_addshop_image2).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rl_addshop_image2).visibility = View.GONE
                    Glide.with(this)
                            .load(compressPath)
                            .into(findViewById<ImageView>(R.id.iv_addshop_image2))
                }
            }
        }
    }

}
