/*
 * Pages through a list of image and video items passed in the intent. initData reads the list,
 * using an empty list when it is missing, and the start index. It then fills a horizontal
 * RecyclerViewPager that moves one page per fling and shows an "n/total" counter. initEvent keeps
 * the counter in step with page changes and releases video playback when the user leaves a video
 * page. Back first lets the Jzvd player handle the press, and pausing the activity releases all
 * videos.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.willy.app.R;
import com.willy.app.adapter.ItemImageAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.ImageVideoBean;
import com.willy.app.view.recyclerviewpager.RecyclerViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看评价的图片和视频：打开方传 list（ImageVideoBean 列表）和 position（先显示第几个）。
 */
public class ImageAndVideoViewActivity extends BaseActivity {

    private RecyclerViewPager mRvImageVideo;
    private TextView mTvNumber;
    /**
     * Never null after initData; the page listener and showNumber both read its size.
     */
    private List<ImageVideoBean> mList;
    private ItemImageAdapter mItemImageAdapter;

    @Override
    protected int initView() {
        return R.layout.activity_image_and_video_view;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData(Bundle savedInstanceState) {
        mRvImageVideo = (RecyclerViewPager) findViewById(R.id.rv_image_video);
        mTvNumber = (TextView) findViewById(R.id.tv_image_video_number);
        Intent intent = getIntent();
        // Unchecked cast: the sender must put a Serializable List of ImageVideoBean under "list".
        // A missing extra gives null, which is replaced by an empty list so later size() calls
        // work.
        mList = (List<ImageVideoBean>) intent.getSerializableExtra("list");
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // Zero-based index of the first page to show; it defaults to 0.
        int position = intent.getIntExtra("position", 0);
        mItemImageAdapter = new ItemImageAdapter(R.layout.layout_image_image2, mList, this);
        mRvImageVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvImageVideo.setSinglePageFling(true);
        mRvImageVideo.setAdapter(mItemImageAdapter);
        // The counter is set here for the start page; after that, the page listener updates it.
        mRvImageVideo.scrollToPosition(position);
        showNumber(position);
    }

    @Override
    protected void initEvent() {
        mRvImageVideo.addOnPageChangedListener(new RecyclerViewPager.OnPageChangedListener() {
            @Override
            public void OnPageChanged(int oldPosition, int newPosition) {
                showNumber(newPosition);
                // 离开视频页时停止播放
                if (oldPosition >= 0 && oldPosition < mList.size() && mList.get(oldPosition).getType() == 1) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
        findViewById(R.id.tv_image_video_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showNumber(int position) {
        // Example: position 0 in a list of 5 shows "1/5"; with an empty list the text is "1/0".
        mTvNumber.setText(String.format("%1$s/%2$s", position + 1, mList.size()));
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true the player has taken the press, so the activity stays
        // open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video whenever the screen pauses, so nothing keeps playing in the
        // background.
        Jzvd.releaseAllVideos();
    }
}
