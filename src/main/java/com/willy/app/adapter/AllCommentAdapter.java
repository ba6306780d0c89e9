/*
 * Binds each comment record to one list row: the comment text, the user's name, avatar and date,
 * the product's photo, name and price, view, like and reply counts, an optional follow-up comment
 * and an optional customer-service reply. For both the main comment and the follow-up, the image
 * URLs and optional video become a list of media entries. Each list is shown in its own nested
 * grid whose column count depends on how many entries it has, and tapping an entry opens the
 * full-screen media viewer. Clicks on the re-review label and the product area are only registered
 * here, so they reach whatever child-click listener the owner sets. Because binding adds a spacing
 * decoration to both grids each time, `onViewRecycled` removes those decorations before the row is
 * reused.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.willy.app.R;
import com.willy.app.entity.AllCommentListBean;
import com.willy.app.entity.ImageVideoBean;
import com.willy.app.ui.activity.ImageAndVideoViewActivity;
import com.willy.app.util.SpacesItemDecoration;
import com.willy.app.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AllCommentAdapter extends BaseQuickAdapter<AllCommentListBean, BaseViewHolder> {

    /**
     * Formats the comment's epoch-millisecond date as a day-only prefix, such as "2020-03-05", on
     * the date/SKU line.
     */
    private SimpleDateFormat mSimpleDateFormat;
    private final Context mContext;
    private RequestOptions mOptions;

    public AllCommentAdapter(int layoutResId, List<AllCommentListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Shared by the avatar and product-photo loads: corners rounded with radius 10 and margin
        // 0, no memory cache, RGB_565 decoding to use less memory, and full disk caching.
        mOptions = RequestOptions.bitmapTransform(new MultiTransformation<>(new RoundedCornersTransformation(10, 0))).skipMemoryCache(true).format(DecodeFormat.PREFER_RGB_565).placeholder(R.drawable.songbei_pic_default).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The same default drawable is set for the error, placeholder and fallback cases, so a
        // failed or missing image looks the same as one that is still loading.
        mOptions.error(R.drawable.songbei_pic_default);
        mOptions.placeholder(R.drawable.songbei_pic_default);
        mOptions.fallback(R.drawable.songbei_pic_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCommentListBean item) {

        //晒图list
        List<ImageVideoBean> commentImages = new ArrayList<>();
        // Each piece returned by `splitString` becomes an image entry (type 0) with the shared
        // host prefix and an empty cover URL.
        for (String imageUrl : StringUtil.splitString(item.getCommentImages())) {
            ImageVideoBean bean = new ImageVideoBean(0, "http://image.mall.example/consumer/" + imageUrl, "");
            commentImages.add(bean);
        }
        // At most one video is added, after all the images, as type 1, with its cover image as the
        // third argument.
        if (!StringUtil.isEmpty(item.getCommentVideos())) {
            ImageVideoBean bean = new ImageVideoBean(1, "http://image.mall.example/consumer/" + item.getCommentVideos(), "http://image.mall.example/consumer/" + item.getCommentVideoImg());
            commentImages.add(bean);
        }
        //追评晒图list
        List<ImageVideoBean> appendCommentImages = new ArrayList<>();
        for (String imageUrl : StringUtil.splitString(item.getAppendCommentImages())) {
            ImageVideoBean bean = new ImageVideoBean(0, "http://image.mall.example/consumer/" + imageUrl, "");
            appendCommentImages.add(bean);
        }
        if (!StringUtil.isEmpty(item.getAppendCommentVideos())) {
            // The follow-up video takes its cover from `getReplyVideoImg`, not from a
            // follow-up-specific field.
            ImageVideoBean bean = new ImageVideoBean(1, "http://image.mall.example/consumer/" + item.getAppendCommentVideos(), "http://image.mall.example/consumer/" + item.getReplyVideoImg());
            appendCommentImages.add(bean);
        }
        // Picks the grid's column count from the entry count: 1 entry gives 1 column and 2 entries
        // give 2; 0 or 3 or more give 3. For example, 5 entries lay out as 3 + 2 across two rows.
        int spanCount;
        if (commentImages.size() == 1) {
            spanCount = 1;
        } else if (commentImages.size() == 2) {
            spanCount = 2;
        } else {
            spanCount = 3;
        }
        int spanCount2;
        if (appendCommentImages.size() == 1) {
            spanCount2 = 1;
        } else if (appendCommentImages.size() == 2) {
            spanCount2 = 2;
        } else {
            spanCount2 = 3;
        }

        //晒图Adapter
        CommentGridPhotosAdapter commentGridPhotosAdapter = new CommentGridPhotosAdapter(R.layout.item_comment_grid_photos, new ArrayList<>(), mContext);
        RecyclerView rv_comment_photos = (RecyclerView) helper.getView(R.id.rv_comment_photos);
        rv_comment_photos.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        rv_comment_photos.setAdapter(commentGridPhotosAdapter);
        // Each bind adds another spacing decoration with a 6 spacing and the current column count.
        // Without the removal in `onViewRecycled`, a reused row would stack decorations and its
        // spacing would grow.
        rv_comment_photos.addItemDecoration(new SpacesItemDecoration(6, spanCount));
        commentGridPhotosAdapter.addData(commentImages);
        // An empty list hides the grid entirely (GONE), so it takes no space in the row.
        rv_comment_photos.setVisibility(commentImages.size() < 1 ? View.GONE : View.VISIBLE);
        commentGridPhotosAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the grid's whole entry list plus the tapped index, so the viewer opens on
                // that entry and can page through the rest; the list must be Serializable to
                // travel in the Intent.
                Intent intent = new Intent(mContext, ImageAndVideoViewActivity.class);
                intent.putExtra("list", (Serializable) adapter.getData());
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }

        });

        //追评晒图Adapter
        CommentGridPhotosAdapter commentAppendAdapter = new CommentGridPhotosAdapter(R.layout.item_comment_grid_photos, new ArrayList<>(), mContext);
        RecyclerView rv_comment_append_photos = (RecyclerView) helper.getView(R.id.rv_comment_append_photos);
        rv_comment_append_photos.setLayoutManager(new GridLayoutManager(mContext, spanCount2));
        rv_comment_append_photos.setAdapter(commentAppendAdapter);
        rv_comment_append_photos.addItemDecoration(new SpacesItemDecoration(6, spanCount2));
        commentAppendAdapter.addData(appendCommentImages);
        rv_comment_append_photos.setVisibility(appendCommentImages.size() < 1 ? View.GONE : View.VISIBLE);
        commentAppendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, ImageAndVideoViewActivity.class);
                intent.putExtra("list", (Serializable) adapter.getData());
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });

        //圆形头像
        CircleImageView headPhoto = (CircleImageView) helper.getView(R.id.civ_comment_detail_hphoto);
        //商品图片
        ImageView goodPhoto = (ImageView) helper.getView(R.id.iv_comment_detail_goodphoto);
        TextView commentAlso = (TextView) helper.getView(R.id.tv_comment_also);
        TextView commentAgain = (TextView) helper.getView(R.id.tv_to_comment_again);


        helper.setText(R.id.tv_comment_detail_username, StringUtil.otherToString(item.getUserName()));
        // The date and the SKU text are joined with no separator between them.
        helper.setText(R.id.tv_comment_detail_datetype, mSimpleDateFormat.format(new Date(item.getCommentDate())) + StringUtil.otherToString(item.getCommentSku()));
        helper.setText(R.id.tv_comment_detail_content, StringUtil.otherToString(item.getCommentContent()));
        helper.getView(R.id.tv_comment_detail_content).setVisibility(StringUtil.isEmpty(item.getCommentContent()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.iv_comment_detail_goodcontent, StringUtil.otherToString(item.getGoodsName()));

        // The view, like and reply counts are wrapped in their Chinese labels, for example "浏览" +
        // 12 + "次".
        helper.setText(R.id.tv_comment_detail_page_view, "浏览" + StringUtil.otherToString(item.getBrowseCount()) + "次");
        helper.setText(R.id.tv_comment_detail_like, "点赞" + StringUtil.otherToString(item.getPraseCount()) + "次");
        helper.setText(R.id.tv_comment_detail_comment, "评论" + StringUtil.otherToString(item.getReplyCount()) + "次");

        // Price type 1 is shown as a whole number of 潮币, with the fraction cut off (12.9 becomes
        // "12潮币"). Any other type is shown as a full-width yen sign before the raw price.
        if (item.getPriceType() == 1) {
            helper.setText(R.id.iv_comment_detail_goodprice, StringUtil.otherToString(((int) item.getGoodsPrice())) + "潮币");
        } else {
            helper.setText(R.id.iv_comment_detail_goodprice, "\uffe5" + StringUtil.otherToString(item.getGoodsPrice()));
        }

        //是否追加评论
        if (item.getIsAppendComment() == 1) {
            // A follow-up flag of 1 shows the follow-up date line and the "also" label and hides
            // the re-review button (INVISIBLE, so it still takes space). `getAppendCommentDate` is
            // used as a count of days, giving text like "用户3天后追评".
            helper.getView(R.id.tv_append_comment_date).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_append_comment_date, "用户" + StringUtil.otherToString(item.getAppendCommentDate()) + "天后追评");
            helper.setText(R.id.tv_append_comment_detail_content, StringUtil.otherToString(item.getAppendCommentContent()));
            commentAlso.setVisibility(View.VISIBLE);
            commentAgain.setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.tv_append_comment_date).setVisibility(View.GONE);
            commentAlso.setVisibility(View.GONE);
            commentAgain.setVisibility(View.VISIBLE);
        }
        // The follow-up content's visibility depends only on whether its text is empty, separately
        // from the follow-up flag above.
        helper.getView(R.id.tv_append_comment_detail_content).setVisibility(StringUtil.isEmpty(item.getAppendCommentContent()) ? View.GONE : View.VISIBLE);

        //客服回复
        if (!StringUtil.isEmpty(item.getCustomerServiceReply())) {
            // The reply block is shown only when reply text exists; otherwise it is removed from
            // the layout.
            helper.getView(R.id.ll_customer_service_reply).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_customer_service_reply, StringUtil.otherToString(item.getCustomerServiceReply()));
        } else {
            helper.getView(R.id.ll_customer_service_reply).setVisibility(View.GONE);
        }

        // Both images are requested from the host prefix joined with the stored path, using the
        // shared rounded-corner options.
        Glide.with(mContext).load("http://image.mall.example/consumer/".concat(StringUtil.otherToString(item.getUserAvatar()))).apply(mOptions).into(headPhoto);
        Glide.with(mContext).load("http://image.mall.example/consumer/".concat(StringUtil.otherToString(item.getGoodsPhotoUrl()))).apply(mOptions).into(goodPhoto);

        //再次评价
        helper.addOnClickListener(R.id.tv_to_comment_again);
        //商品图片
        helper.addOnClickListener(R.id.iv_comment_detail_goodphoto);
        // Together with the product-photo id above, the product name text and the product
        // container are all registered as child-click targets, so the owner can handle taps on
        // them.
        helper.addOnClickListener(R.id.iv_comment_detail_goodcontent);


        helper.addOnClickListener(R.id.rl_comment_detail_good);


    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        RecyclerView rv_comment_photos = holder.getView(R.id.rv_comment_photos);
        if (rv_comment_photos != null) {
            // Iterates from the last index down to 0, so each removal does not shift the indexes
            // still to be visited.
            for (int i = rv_comment_photos.getItemDecorationCount() - 1; i >= 0; i--) {
                rv_comment_photos.removeItemDecorationAt(i);
            }
        }
        RecyclerView rv_comment_append_photos = holder.getView(R.id.rv_comment_append_photos);
        if (rv_comment_append_photos != null) {
            for (int i = rv_comment_append_photos.getItemDecorationCount() - 1; i >= 0; i--) {
                rv_comment_append_photos.removeItemDecorationAt(i);
            }
        }
    }
}
