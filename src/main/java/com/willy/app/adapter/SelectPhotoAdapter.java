/*
 * Binds a grid of picked media, where each SelectPhotoInfo's type selects the cell: 0 an add-photo
 * tile with a count of picked photos, 1 an add-video tile, 2 a loaded photo, 3 a video thumbnail
 * with a stop overlay. Every bind sizes the cell from the screen width and counts type-2 items
 * across getData, so the add tile's counter reflects the whole list. Clicks on the photo, add
 * tiles and close button go to the adapter's child click listener.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.SelectPhotoInfo;
import com.willy.app.ui.test.ScreenUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class SelectPhotoAdapter extends BaseQuickAdapter<SelectPhotoInfo, BaseViewHolder> {
    private final Context          mContext;
    private       SimpleDateFormat mSimpleDateFormat;
    /**
     * Shared load options: a default picture as placeholder and on error, decoded at 300 by 300.
     */
    private       RequestOptions   mOptions;

    public SelectPhotoAdapter(int layoutResId, List<SelectPhotoInfo> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        mOptions = new RequestOptions()
                .placeholder(R.drawable.songbei_pic_default)
                .error(R.drawable.songbei_pic_default)
                .override(300, 300);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectPhotoInfo item) {
        ImageView      ivPhotos      = helper.getView(R.id.iv_photos);
        RelativeLayout rlPhotosBig   = helper.getView(R.id.rl_photos_big);
        RelativeLayout rlPhotosSmall = helper.getView(R.id.rl_photos_small);
        ImageView      rlPhotosStop  = helper.getView(R.id.iv_photos_stop);
        RelativeLayout rlAddPhoto    = helper.getView(R.id.rl_add_photo);
        RelativeLayout rlAddVideo    = helper.getView(R.id.rl_add_video);
        TextView       tv_add_photo  = helper.getView(R.id.tv_add_photo);

        // 计算大小
        int rlWidthBig   = (ScreenUtils.getScreenWidth(mContext) - 64) / 4;
        // Four cells share the screen width less 64 pixels, and the inner frame is 12 pixels
        // smaller; a 1080-pixel screen gives 254 for the cell and 242 for the frame.
        int ivWidthSmall = rlWidthBig - 12;
        rlPhotosBig.getLayoutParams().width = rlWidthBig;
        rlPhotosBig.getLayoutParams().height = rlWidthBig;
        rlPhotosSmall.getLayoutParams().width = ivWidthSmall;
        rlPhotosSmall.getLayoutParams().height = ivWidthSmall;
        // Recounted on every bind, so the add tile shows the current total when it is rebound;
        // three type-2 items read 3/5.
        int allPhotoCount = 0;
        for (SelectPhotoInfo selectPhotoInfo : getData()) {
            if (selectPhotoInfo.getType() == 2) {
                allPhotoCount++;
            }
        }
        // The add-photo tile shows the counter once at least one photo exists, and the prompt text
        // otherwise.
        if (item.getType() == 0) {
            rlAddPhoto.setVisibility(View.VISIBLE);
            rlPhotosBig.setVisibility(View.GONE);
            rlPhotosStop.setVisibility(View.GONE);
            rlAddVideo.setVisibility(View.GONE);
            if (allPhotoCount > 0) {
                tv_add_photo.setText(allPhotoCount + "/5");
            } else {
                tv_add_photo.setText("添加图片");
            }
        } else if (item.getType() == 1) {
            // Type 1 doesn't touch the stop overlay, so a reused view keeps
            // the overlay state it last had.
            rlAddPhoto.setVisibility(View.GONE);
            rlPhotosBig.setVisibility(View.GONE);
            rlAddVideo.setVisibility(View.VISIBLE);
        } else if (item.getType() == 2) {
            // Photos load getPath appended to the image base with the shared options, and the stop
            // overlay is hidden.
            rlPhotosBig.setVisibility(View.VISIBLE);
            rlPhotosStop.setVisibility(View.GONE);
            rlAddPhoto.setVisibility(View.GONE);
            rlAddVideo.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load("http://image.shop.example/consumer/" + item.getPath())
                    .apply(mOptions)
                    .into(ivPhotos);
        } else if (item.getType() == 3) {
            // Video cells load the thumbnail from getVideoFirstImagePath and show the stop overlay
            // on top.
            rlPhotosBig.setVisibility(View.VISIBLE);
            rlPhotosStop.setVisibility(View.VISIBLE);
            rlAddPhoto.setVisibility(View.GONE);
            rlAddVideo.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load("http://image.shop.example/consumer/" + item.getVideoFirstImagePath())
                    .apply(mOptions)
                    .into(ivPhotos);
        }
        // 设置Item点击事件
        helper.addOnClickListener(R.id.rl_photos_small);
        // All four click targets are registered for every item type, whichever of them is visible.
        helper.addOnClickListener(R.id.rl_add_photo);
        helper.addOnClickListener(R.id.rl_add_video);
        helper.addOnClickListener(R.id.iv_photos_close);
    }
}
