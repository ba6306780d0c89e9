/*
 * Builds the pages of a swipeable goods banner, each page either a picture or a video player.
 * instantiateItem checks each entry's photo path with isImgUrl. A match becomes a plain ImageView
 * that reports taps through BannerClickLister. Anything else inflates a video layout and remembers
 * its player in video_view for getVideo_view. Both kinds of page load from a fixed image-host
 * prefix plus the entry's path, and destroyItem takes a page back out of the container.
 */
package com.willy.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.willy.app.R;
import com.willy.app.entity.CommodityBanner1;
import com.willy.app.view.MyJzvdStd;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class GoodsBannerAdapter extends PagerAdapter {
    private ArrayList<CommodityBanner1> imageUrl;
    private Context context;
    BannerClickLister mBannerClickLister ;

    /**
     * A null or empty list is replaced by a fresh empty one, so getCount is 0 and no page is
     * built; only a non-empty list is kept as the caller's own reference.
     */
    public GoodsBannerAdapter(ArrayList<CommodityBanner1> imageUrl, Context context) {
        this.context = context;
        if (imageUrl == null || imageUrl.size() == 0) {
            this.imageUrl = new ArrayList<>();
        } else {
            this.imageUrl = imageUrl;
        }
    }

    @Override
    public int getCount() {
        return imageUrl.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, because instantiateItem returns the view it added.
        return view == (View) object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view;
        // Chooses the page type from the path's ending, for example "a/b.jpg" gives an image page
        // and "a/b.mp4" a video page.
        if (isImgUrl(imageUrl.get(position).getPhotoUrl())) {
            StringBuffer mBuffer = new StringBuffer();
            RequestOptions requestOptions = new RequestOptions();
            CommodityBanner1 mCommodityBanner = imageUrl.get(position);
            ImageView imageView = new ImageView(context);
            view=imageView;
            if (mBuffer.length() > 0) {
                mBuffer.delete(0, mBuffer.length());
            }
            mBuffer.append("http://image.example/consumer/").append(mCommodityBanner.getPhotoUrl());
            Glide.with(context).load(mBuffer.toString()).apply(requestOptions).into(imageView);
            // The tap handler calls mBannerClickLister directly, so setBannerClickLister has to
            // run before any image page can be tapped.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBannerClickLister.OnVideoorImageClick(position);
                }
            });
            container.addView(view);
        } else {
            // The layout is inflated without a parent and then added to the container, so the
            // pager owns the view.
            view= LayoutInflater.from(context).inflate(R.layout.layout_video,null);
            // The field is overwritten on every video page built, so it points at the latest one
            // instantiated, not necessarily the page on screen.
            video_view= view.findViewById(R.id.video_view);
            final MyJzvdStd pageVideo = video_view;
            CommodityBanner1 mCommodityBanner = imageUrl.get(position);
            RequestOptions requestOptions=new RequestOptions();
            StringBuffer mBuffer=new StringBuffer();
            if (mBuffer.length()>0){
                mBuffer.delete(0,mBuffer.length());
            }
            mBuffer.append("http://image.example/consumer/").append(mCommodityBanner.getPhotoUrl());
            video_view.setUp(mBuffer.toString(),"");
            // The same URL is given to the player and loaded by Glide into the player's thumbnail
            // view.
            Glide.with(context).load(mBuffer.toString()).apply(requestOptions).into(video_view.thumbImageView);
            view.findViewById(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageVideo.requestFocus();
                }
            });
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    // 图片 url 的匹配规则
    private static final Pattern IMG_URL = Pattern.compile(".*?(gif|jpeg|png|jpg|bmp)");

    //判断是否是图片Url
    public static boolean isImgUrl(String url) {
        // A null or blank URL returns false before the regex is tried, which sends that entry to
        // the video branch.
        return !(url == null || url.trim().length() == 0) && IMG_URL.matcher(url).matches();
    }

    // 设置点击事件的回调接口
    public void setBannerClickLister(BannerClickLister bannerClickLister){
        mBannerClickLister = bannerClickLister;
    };
    private MyJzvdStd video_view;

    public interface BannerClickLister{
        void OnVideoorImageClick(int position);
    }

    public MyJzvdStd getVideo_view() {
        return video_view;
    }
}
