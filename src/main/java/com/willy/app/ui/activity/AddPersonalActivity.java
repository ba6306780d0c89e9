/*
 * Screen for adding a city partner, where the user picks one picture from the gallery or camera.
 * Tapping the placeholder area or the picture opens the picture selector for a single image,
 * cropped at 3:2 and compressed. The selector's result comes back through onActivityResult, which
 * hides the placeholder, shows the picture view and loads the compressed file into it with Glide.
 * initData and onActivityResult rely on the view fields that bindView fills.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.willy.app.R;
import com.willy.app.base.NewBaseActivity;
import com.willy.app.util.StatusBarCompat;
import com.willy.app.util.StatusBarUtil;

import java.util.List;

public class AddPersonalActivity extends NewBaseActivity implements View.OnClickListener {

    private TextView tv_activity_actionbar_title;
    private ImageView iv_addpersonal_image;
    private RelativeLayout rl_addpersonal_image;

    /**
     * Request code that forResult hands to the selector and that comes back with its result in
     * onActivityResult.
     */
    private int ADDIMAGE=100;

    @Override
    protected int initView() {
        return R.layout.act_addpersonal;
    }

    @Override
    protected void bindView() {
        tv_activity_actionbar_title=$(R.id.tv_activity_actionbar_title);
        iv_addpersonal_image=$(R.id.iv_addpersonal_image);
        rl_addpersonal_image=$(R.id.rl_addpersonal_image);
        // The back arrow, the placeholder, the picture and the submit button all report to
        // onClick.
        $(R.id.iv_activity_actionbar_left).setOnClickListener(this);
        $(R.id.rl_addpersonal_image).setOnClickListener(this);
        $(R.id.iv_addpersonal_image).setOnClickListener(this);
        $(R.id.tv_addpersonal_submit).setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_activity_actionbar_title.setText("添加城市合伙人");
        StatusBarCompat.translucentStatusBar(this,false);
        StatusBarUtil.setImmersiveStatusBar(this,true);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The binding's click target; the same handler as the listeners set in bindView.
     */
    public void clickView(View v) {
        onClick(v);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.iv_activity_actionbar_left){
            finish();
        }else if(v.getId()==R.id.rl_addpersonal_image){
            // Both the placeholder and the shown picture open the selector, so a picture already
            // chosen can be replaced by tapping it.
            selectorImage(ADDIMAGE);
        }else if(v.getId()==R.id.iv_addpersonal_image){
            selectorImage(ADDIMAGE);
        }else if(v.getId()==R.id.tv_addpersonal_submit){

        }
    }

    /**
     * The parameter hides the field of the same name; both hold the request code. The selector is
     * set up for one picture: at least one and at most one, in single mode, with the camera button
     * shown. Cropping starts at 3:2, but freeStyleCropEnabled lets the user drag the frame.
     */
    private void selectorImage(int ADDIMAGE) {
        PictureSelector.create(AddPersonalActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)//主题样式设置
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(180, 180)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(3, 2)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(ADDIMAGE);//结果回调onActivityResult code
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Only the first selected item is read, which fits the selector's one-picture limit.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String compressPath = selectList.get(0).getCompressPath();
            // Swapping the two views puts the chosen picture where the placeholder was. Both views
            // stay clickable, so the user can pick again.
            iv_addpersonal_image.setVisibility(View.VISIBLE);
            rl_addpersonal_image.setVisibility(View.GONE);
            Glide.with(this).load(compressPath).into(iv_addpersonal_image);
        }
    }
}
