/*
 * Shows buyer photo posts in two columns through BaseQuickAdapter. For each post, convert loads
 * the user's avatar and the post photo with shared Glide options, and fills in the comment text
 * and user name. The photo is loaded into a SimpleTarget so the row can size the image view to the
 * photo's aspect ratio. Each target is stored as a tag on the view, and the next bind of that view
 * clears it, so an old load cannot land in a reused row. The like button reports through the child
 * click listener.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.BuyerAlbumBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 买家秀适配器
 */

public class BuyerAlbumAdapter extends BaseQuickAdapter<BuyerAlbumBean, BaseViewHolder> {

    private final Context mContext;
    private SimpleDateFormat mSimpleDateFormat;
    private RequestOptions mOptions;
    private ImageView item_photo;

    public BuyerAlbumAdapter(int layoutResId, List<BuyerAlbumBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The same options serve both the avatar and the photo. They give 10-pixel rounded
        // corners, skip the memory cache, use disk caching for all variants, decode as RGB_565,
        // and use the default drawable for placeholder, error and null models.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new RoundedCornersTransformation(10,0)))
                .skipMemoryCache(true)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.songbei_pic_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerAlbumBean item) {
        RelativeLayout view = helper.getView(R.id.rl_item);
        CircleImageView item_user_photo = helper.getView(R.id.item_user_photo);
        Glide.with(mContext)
                .load("http://image.shop.example/consumer/" + item.getUserAvatar())
                .apply(mOptions)
                .into(item_user_photo);

        // This loads into a custom target so the view height can follow the picture's aspect
        // ratio. A load still pending for this row's earlier item is cleared first.
        ImageView photoView = helper.getView(R.id.item_photo);
        // The tag key is the view's own id. It holds the target from this view's previous bind,
        // and instanceof is also false when the tag is null on the first bind.
        Object oldTarget = photoView.getTag(R.id.item_photo);
        if (oldTarget instanceof SimpleTarget) {
            Glide.with(mContext).clear((SimpleTarget<?>) oldTarget);
        }
        SimpleTarget<Drawable> photoTarget = Glide.with(mContext)
                .load("http://image.shop.example/consumer/" + item.getOneImg())
                .apply(mOptions)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // A custom target draws nothing by itself, so the placeholder and error
                        // drawables have to be set on the view here.
                        photoView.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        photoView.setImageDrawable(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // 按图片宽高比计算两列布局中的显示高度
                        double imageWidth =   resource.getIntrinsicWidth();
                        double imageHeight =   resource.getIntrinsicHeight();
                        double imageViewWidth = (ScreenUtils.getScreenWidth() - 60.0) / 2.0;
                        int imageViewHeight = (int) (imageHeight / imageWidth * imageViewWidth);
                        // This fetches the same view as photoView from the same holder and keeps
                        // it in a field. The layout params are changed in place before the
                        // drawable is set.
                        item_photo = helper.getView(R.id.item_photo);
                        ViewGroup.LayoutParams para = item_photo.getLayoutParams();
                        para.height = imageViewHeight;
                        para.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        item_photo.setImageDrawable(resource);
                    }
                });
        // The tag is stored after into() returns, so the next bind of this view can find this
        // target and clear it.
        photoView.setTag(R.id.item_photo, photoTarget);

        helper.setText(R.id.item_content,item.getCommentContent());
        helper.setText(R.id.item_user_name,item.getUserName());

        // The like button reports through the adapter's child click listener.
        helper.addOnClickListener(R.id.tv_like);

    }

    /**
     * This only calls super. Pending photo loads are cleared at the next bind of the view, not at
     * recycle time.
     */
    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
