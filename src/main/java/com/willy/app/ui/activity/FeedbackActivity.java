/*
 * Collects a feedback report: the user picks one of four type tabs, writes a description, and may
 * add a contact number and up to four photos before submitting. Photos are chosen with
 * PictureSelector and returned through onActivityResult. uploadImages uploads them at once and
 * keeps the server paths in selectPhotoInfos, where a type 0 entry is the add-photo tile and type
 * 2 entries are uploaded photos. The tile stays after the photos, so its index equals the photo
 * count, which both the pick limit and the grid updates rely on. Submission waits for any running
 * upload through isUpLoadFinish; uploadInfo then posts the form and, on code 200, opens the
 * success screen and closes this one.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.SelectPhotoFeedbackAdapter;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.SelectPhotoInfo;
import com.willy.app.entity.TabEntity;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.MyTextWatcher;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.NetworkUtil;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.StringUtil;
import com.willy.app.util.ToastUtil;
import com.willy.app.util.UrlUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView               mTvTitle;
    @BindView(R.id.et_feedback_desc)
    EditText               mEtDesc;
    @BindView(R.id.ctabl_feedback_type)
    CommonTabLayout        ctabl_feedback_type;
    @BindView(R.id.rv_select_photo)
    RecyclerView           rvSelectPhoto;
    @BindView(R.id.et_contact_information)
    EditText               etContactInformation;
    @BindView(R.id.tv_feedback_sumbit)
    TextView               tvFeedbackSumbit;

    /**
     * Tab entries built from mTitlesArrays in initData, in the same order, for the
     * CommonTabLayout.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();
    /**
     * Tab titles in display order; uploadInfo sends the tab index plus one as backType, so the
     * first title is sent as 1 and the last as 4, and reordering them changes what the server
     * receives.
     */
    private String[] mTitlesArrays = {"服务/售后", "商品/活动", "其他", "系统/功能"};
    private SelectPhotoFeedbackAdapter feedbackAdapter;
    /**
     * Backing list for the photo grid, passed to feedbackAdapter; the handlers read it right after
     * changing the adapter, so they rely on the adapter holding this same list.
     */
    private ArrayList<SelectPhotoInfo> selectPhotoInfos;

    private Handler mHandler;
    /**
     * False from the start of an image upload request until its callback finishes; while false,
     * submit shows a wait message instead of posting.
     */
    private boolean isUpLoadFinish = true;

    @Override
    protected int initView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.feedback));
        for (int i = 0; i < mTitlesArrays.length; i++) {
            mTabEntities.add(new TabEntity(mTitlesArrays[i]));
        }
        ctabl_feedback_type.setTabData(mTabEntities);

        selectPhotoInfos = new ArrayList<>();
        // Seeds the grid with only the add-photo tile (type 0, empty path).
        selectPhotoInfos.add(new SelectPhotoInfo(0, ""));
        feedbackAdapter = new SelectPhotoFeedbackAdapter(R.layout.item_select_photo2, selectPhotoInfos, this);
        // Four columns match the four-item maximum, so a full grid fits on one row.
        rvSelectPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        rvSelectPhoto.setAdapter(feedbackAdapter);

        feedbackAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_photos_close:

                        // Only uploaded photos (type 2) can be removed; a close tap on the add
                        // tile does nothing.
                        if (feedbackAdapter.getData().get(position).getType() == 2) {
                            feedbackAdapter.remove(position);
                            // When the grid was full (four photos, no tile), deleting one leaves
                            // no tile, so one is appended after the remaining photos; e.g. four
                            // photos, delete one, and the tile is added at index 3.
                            if (findPhotoBtPosition() == -1) {
                                feedbackAdapter.addData(selectPhotoInfos.size(), new SelectPhotoInfo(0, ""));
                            }
                        }
                        break;
                    case R.id.rl_add_photo:
                        // Type 0 opens the image gallery with request code 3001.
                        changeUserIcon(0);
                        break;
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        mEtDesc.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled and shown selected only while the description has text;
                // clickView still checks for empty text on its own.
                if (mEtDesc.getText().toString().length() > 0) {
                    tvFeedbackSumbit.setEnabled(true);
                    tvFeedbackSumbit.setSelected(true);
                } else {
                    tvFeedbackSumbit.setEnabled(false);
                    tvFeedbackSumbit.setSelected(false);
                }
            }
        });
    }

    @Nullable
    @OnClick({
            R.id.iv_activity_actionbar_left,
            R.id.tv_feedback_sumbit
    })
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.iv_activity_actionbar_left:
                finish();
                break;
            case R.id.tv_feedback_sumbit:
                String suggestion = mEtDesc.getText().toString();
                if (suggestion.isEmpty()) {
                    ToastUtil.showShort("提交反馈内容不能为空！");
                } else {
                    // The upload check comes before the network check because posting while an
                    // upload runs would leave those photos out of backImageUrl.
                    if (!isUpLoadFinish) {
                        ToastUtil.showShort("图片上传中，请稍候");
                    } else if (NetworkUtil.isConnected()) {
                        uploadInfo();
                    } else {
                        ToastUtil.showShort("请求数据失败！");
                    }
                }
                break;
        }
    }

    //在当前页面选择图片
    private void changeUserIcon(int typePhoto) {
        // Opens images for type 0 (request 3001) and videos otherwise (request 3002), with
        // compression on and cropping off. For images the tile's index is the number of photos
        // already shown, so one photo gives 4 - 1 = 3 more allowed.
        int maxSelectNum = 1;
        if (typePhoto == 0) {
            maxSelectNum = 4 - findPhotoBtPosition();
        }
        PictureSelector.create(this)
                .openGallery(typePhoto == 0 ? PictureMimeType.ofImage() : PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true)// 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .imageFormat(".png")//图片格式后缀
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(180, 180)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .videoMaxSecond(15)//显示多少秒以内的视频or音频也可适用
                .videoMinSecond(1)//显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(15)//视频秒数录制
                .forResult(typePhoto == 0 ? 3001 : 3002);//结果回调onActivityResult code
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored; only image request 3001 is handled.
        if (resultCode == RESULT_OK) {
            List<String> mSelectPath = null;
            switch (requestCode) {
                case 3001:
                    // 图片选择结果回调
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);

                    mSelectPath = new ArrayList<>();
                    for (LocalMedia localMedia : localMedias) {
                        // Takes the compressed file path, since changeUserIcon turns compression
                        // on.
                        mSelectPath.add(localMedia.getCompressPath());
                    }
                    addPhoto(mSelectPath);
                    break;
            }
        }
    }

    //上传所选图片
    public void addPhoto(List<String> srcPaths) {
        // Wraps each path in a File and sends the whole batch in one upload request.
        final List<File> files = new ArrayList<>();
        for (String srcPath : srcPaths) {
            files.add(new File(srcPath));
        }
        uploadImages(files);
    }

    //上传图片
    private void uploadImages(List<File> imagesFiles) {
        // Tagged with this activity so OkGo can cancel the request by that tag.
        PostRequest<JSONObject> basRequest = OkGo.<JSONObject>post(UrlUtil.uploadImage()).tag(this);
        // All files go under the single part name file.
        basRequest.addFileParams("file", imagesFiles);
        basRequest.params("isAdd", 2);
        basRequest.params("imgSources", 9);
        basRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                Logger.d(jsonObject);
                // On code 200 the data field holds the stored paths as one comma-separated string.
                if (jsonObject.getInteger("code") == 200) {
                    if (jsonObject.getString("data") != null) {
                        List<String> pathList = StringUtil.splitString(jsonObject.getString("data"), ",");
                        for (String path : pathList) {
                            // Each path goes in at the tile's current index, pushing the tile one
                            // step on, so photos keep upload order and the tile stays last.
                            int position = findPhotoBtPosition();
                            feedbackAdapter.addData(position, new SelectPhotoInfo(2, path));
                        }
                        // More than four entries means four photos plus the tile, so the tile is
                        // dropped to stop further picks; e.g. three photos and the tile plus one
                        // upload gives five entries, and the tile at index 4 is removed.
                        if (selectPhotoInfos.size() > 4) {
                            feedbackAdapter.remove(findPhotoBtPosition());
                        }
                    }
                } else {
                    ToastUtil.showShort(jsonObject.getString("message"));
                }
                jsonObject.clear();
            }

            @Override
            public void onStart(Request<JSONObject, ? extends Request> request) {
                // Marks an upload as running; clickView refuses to submit until onFinish resets
                // it.
                isUpLoadFinish = false;
            }

            @Override
            public void onFinish() {
                // onFinish runs after success or failure alike, so the flag is reset in both
                // cases.
                super.onFinish();
                isUpLoadFinish = true;
            }
        });
    }

    //上传数据
    private void uploadInfo() {
        // Reads the saved user as JSON under key u; its id, type and name identify the sender.
        UserInfo user = JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);

        // Stays empty when no photo was uploaded, so backImageUrl is then sent as an empty string.
        StringBuffer imageUrl = new StringBuffer("");
        // Joins the path of every uploaded photo (type 2) with commas and no separator after the
        // last one, e.g. [a, b] gives "a,b".
        for (int i = 0; i < selectPhotoInfos.size(); i++) {
            if (selectPhotoInfos.get(i).getType() != 2) {
                continue;
            }
            if (imageUrl.length() > 0) {
                imageUrl.append(",");
            }
            imageUrl.append(selectPhotoInfos.get(i).getPath());
        }

        PostRequest<JSONObject> basRequest = OkGo.<JSONObject>post(UrlUtil.addFeedbackInformation()).tag(this);
        basRequest.params("backUserId", user.getId());//反馈用户id
        basRequest.params("backUserType", user.getUserType());//反馈用户类型
        basRequest.params("backUserName", user.getUserName());//反馈用户名
        basRequest.params("backType", ctabl_feedback_type.getCurrentTab() + 1);//反馈类型(当前标签序号加一)
        basRequest.params("backContent", mEtDesc.getText().toString());//反馈详情
        basRequest.params("backImageUrl", imageUrl.toString());//反馈图片路径(多个中间用逗号,隔开)
        basRequest.params("backUserMobile", etContactInformation.getText().toString());//联系电话（选填）
        basRequest.execute(new JsonObjectCallback(this) {
            @Override
            public void onSuccess(Response<JSONObject> response) {
                JSONObject jsonObject = response.body();
                Logger.d(jsonObject);
                if (jsonObject.getInteger("code") == 200) {
                    // Success replaces this screen with the confirmation screen; any other code
                    // shows the server message and keeps the form for another try.
                    startActivity(FeedbackSucceedActivity.class);
                    finish();
                } else {
                    ToastUtil.showShort(jsonObject.getString("message"));
                }

                jsonObject.clear();
            }
        });
    }

    /**
     * 找到添加图片按钮的位置，没有时返回-1
     */
    public int findPhotoBtPosition() {
        // Stops at the first type 0 entry; because the tile stays after the photos, the result
        // equals the photo count, e.g. 2 for two photos, and is -1 once four photos fill the grid.
        int position = -1;
        for (int i = 0; i < selectPhotoInfos.size(); i++) {
            if (selectPhotoInfos.get(i).getType() == 0) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
