/*
 * Lets a user request a refund for one order: it shows the refundable amount, collects up to five
 * photos and a reason, and posts them to the return-order endpoint. Photos move through a loop. A
 * tap on a thumbnail records its index, the picker returns one cropped, compressed image to
 * onActivityResult, the list is updated, and the file is uploaded. When the upload succeeds, the
 * item's local path is replaced with a server URL. On submit, only items that hold such URLs are
 * sent, as ids with the URL prefix removed. The order number, order type, coupon value and goods
 * money all come from the starting intent.
 */
package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.willy.app.R;
import com.willy.app.adapter.AddBusinessShopIconAdapter;
import com.willy.app.base.NewBaseActivity;
import com.willy.app.entity.ShopIcon;
import com.willy.app.entity.UserInfo;
import com.willy.app.other.networkcallback.JsonObjectCallback;
import com.willy.app.util.PreferencesUtil;
import com.willy.app.util.UrlUtil;
import com.willy.app.view.ReturnMoneyDescDilaog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ReturnOrderActivity extends NewBaseActivity {

  @BindView(R.id.rv_addbusiness_shopIcon) RecyclerView mRvShopIcon;

  @BindView(R.id.tv_apply_return_money) TextView tvApplyReturnMoney;

  @BindView(R.id.iv_desc) ImageView ivDesc;
  @BindView(R.id.applyReturnRemark) EditText applyReturnRemark;

  @BindView(R.id.tv) TextView mTvTitle;


  /**
   * Thumbnails shown by the adapter; while mShowAdd is true the last item is the add tile, and the
   * insert and remove paths below keep the list at five items or fewer.
   */
  private ArrayList<ShopIcon> mIconUrlList;
  private final int SHOPICONREQUESTCODE = 100;  //相册照相选取
  /**
   * True while the last list item is the add tile; false once a fifth image has taken its place.
   */
  private boolean mShowAdd;   //是否显示加号
  private StringBuffer mBuffer;
  /**
   * Set on each tap. The upload callback writes the server URL to the item this pointed at when
   * the upload started.
   */
  private int mClickPosition;
  private AddBusinessShopIconAdapter mShopIconAdapter;
  /**
   * 订单号
   */
  private String orderNo;

  /**
   * 订单类型
   */
  private String orderType;


  /**
   * Coupon value from the intent; for type "0" orders, the part not covered by the user's integral
   * lowers the refund.
   */
  private int couponmoney;

  /**
   * Starts as the intent's goodsmoney, is lowered by setReturnMoney for type "0" orders, and is
   * the amount modiyReturn sends.
   */
  private double finalReturnMoney = 0;

  @Override
  protected int initView() {
    return R.layout.activity_order_return;
  }

  @Override
  protected void bindView() {

  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    mTvTitle.setText("退货退款");

    mIconUrlList = new ArrayList<>();
    // The list starts with only the add tile, so the first tap on it inserts an image in front of
    // it (size 1 is not 5).
    mIconUrlList.add(new ShopIcon(R.drawable.setupshop_pic));

    //设置店铺图片
    mShowAdd = true;
    mBuffer = new StringBuffer();
    mShopIconAdapter = new AddBusinessShopIconAdapter(R.layout.item_addbusiness_icon, mIconUrlList, this);
    mRvShopIcon.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    mRvShopIcon.setAdapter(mShopIconAdapter);
    // The extras are read before setReturnMoney because that method reads orderType and
    // finalReturnMoney; goodsmoney arrives as a string and is parsed to a double.
    orderNo = getIntent().getStringExtra("orderNo");
    orderType = getIntent().getStringExtra("orderType");
    couponmoney = getIntent().getIntExtra("couponmoney",0);
      finalReturnMoney = Double.valueOf(getIntent().getStringExtra("goodsmoney"));
      setReturnMoney();
  }

  @Override
  protected void initEvent() {

    mShopIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Stored before the picker opens, because onActivityResult and the upload both read it to
        // find the item they act on.
        mClickPosition = position;
        selectorPic(SHOPICONREQUESTCODE);   //图片选取
      }
    });

    mShopIconAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // After a removal, the add tile comes back only if it was gone. For example, five images
        // with no tile, delete one, which leaves four; the tile is then appended, making five
        // items again.
        mIconUrlList.remove(position);
        if (mIconUrlList.size() < 5 && !mShowAdd) {
          mIconUrlList.add(mIconUrlList.size(), new ShopIcon(R.drawable.tj));
          mShowAdd = true;
        }
        mShopIconAdapter.notifyDataSetChanged();
      }
    });
  }


  @OnClick({R.id.iv_activity_actionbar_left, R.id.iv_desc, R.id.upData})
  public void clickView(View view) {
    switch (view.getId()) {
      case R.id.iv_activity_actionbar_left:
        finish();
        break;
        case R.id.iv_desc:
            // The user stored under key "u" supplies the integral that the description dialog
            // shows next to the coupon value.
            UserInfo userInfo = JSON.parseObject(PreferencesUtil.getString("u", true),UserInfo.class);

            ReturnMoneyDescDilaog returnMoneyDescDilaog = new ReturnMoneyDescDilaog(this,couponmoney+"",userInfo.getIntegral()+"");
            returnMoneyDescDilaog.show();


          break;

      case R.id.upData:
        if (applyReturnRemark.getText().toString().trim().equals("")) {
          Toast.makeText(this, "请输入退款原因", Toast.LENGTH_SHORT).show();
        } else {
          StringBuffer imageIdbuffer = new StringBuffer();

          // Size 1 means only the add tile is left, so nothing is sent. Items without an uploaded
          // URL are skipped. Each kept URL adds a trailing comma, so two images give "a,b,".
          if (mIconUrlList.size() > 1) {
            for (int i = 0; i < mIconUrlList.size(); i++) {
              String url = mIconUrlList.get(i).getImgUrl();
              // Local paths whose upload has not yet succeeded fail this test and are dropped.
              // What remains after the cut is the data value the upload response returned, since
              // unionUserUpdateImgs builds the URL from this same prefix.
              if (url != null && url.startsWith("http://image.retail.example/consumer/")) {
                // Cuts the fixed-length server prefix.
                imageIdbuffer.append(url.substring(37, url.length())).append(",");
              }
            }
          }

          Log.e("退款图片", imageIdbuffer.toString());

          // The amount sent is the one computed in setReturnMoney; the user types only the reason.
          modiyReturn(finalReturnMoney, imageIdbuffer.toString(), applyReturnRemark.getText().toString().trim());
        }

        break;

    }
  }

  /**
   * Only types "0" and "1" update the label; any other type leaves the text and icon as the layout
   * set them. Type "0" shows a currency amount together with the description icon. Type "1" shows
   * a whole number, because the int cast drops the fraction.
   */
  private void setReturnMoney(){
    if (orderType.equals("0")){
      UserInfo userInfo =JSON.parseObject(PreferencesUtil.getString("u", true), UserInfo.class);

      // Each ten units of uncovered coupon take one unit of money off. For example, goodsmoney 50,
      // coupon 30 and integral 10 leave 20 uncovered, which is 2.0 off, giving 48.0 after rounding
      // half up to two places.
      if (couponmoney > userInfo.getIntegral()) {
        int tempCoupon = couponmoney - userInfo.getIntegral();
        double tempMoney = tempCoupon/10.0;
        finalReturnMoney = new BigDecimal(finalReturnMoney - tempMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
      }

     tvApplyReturnMoney.setText(String.format("退款金额:￥%1$s",finalReturnMoney));

     ivDesc.setVisibility(View.VISIBLE);
    }else if(orderType.equals("1")){
      tvApplyReturnMoney.setText(String.format("退款金额:%1$s潮币",(int)finalReturnMoney));

      ivDesc.setVisibility(View.GONE);
    }
  }

  /**
   * Posts the refund request tagged with this activity. Type "0" sends the amount as text under
   * applyReturnMoney; every other type sends it as an integer under applyReturnIntegral, so 12.9
   * becomes 12.
   */
  private void modiyReturn(double applyReturnMoney, String applyReturnImages, String applyReturnRemark) {
    Log.e("用户id", PreferencesUtil.getString("ui", true));
    PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.returnOrder()).tag(this);
    postRequest.params("userId", PreferencesUtil.getString("ui", true));

    postRequest.params("orderNo", orderNo);
    if (orderType.equals("0")){
      postRequest.params("applyReturnMoney", applyReturnMoney + "");
    }else{
      postRequest.params("applyReturnIntegral", (int)applyReturnMoney);
    }

    postRequest.params("applyReturnImages", applyReturnImages);
    postRequest.params("applyReturnRemark", applyReturnRemark);
    postRequest.execute(new JsonObjectCallback(this) {
      @Override
      public void onSuccess(Response<JSONObject> response) {
        JSONObject object = response.body();
        Logger.d(object);
        Log.e("测试点击", object.toString());

        // containsKey is checked first, so a response without a code takes the failure branch. On
        // 200, RESULT_OK is set before finish so the caller can tell that the request was filed.
        if (object.containsKey("code") && object.getInteger("code") == 200) {   //请求成功

          if (object.containsKey("data")) {
            Toast.makeText(ReturnOrderActivity.this, object.getString("data"), Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(ReturnOrderActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
          }
          setResult(RESULT_OK);
          finish();
        } else {  //失败
          Toast.makeText(ReturnOrderActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
        }
        object.clear();

      }

      @Override
      public void onError(Response<JSONObject> response) {
        super.onError(response);
        //对网络请求出错进行处理
        Log.e("测试点击", response.toString());
      }
    });
  }

  /**
   * 选择图片的方法
   */
  private void selectorPic(int requestCode) {
    // Opens the picker for a single image, with the camera allowed, a 3:2 freeform crop and
    // compression, so onActivityResult gets one item and uses its compressed path.
    PictureSelector.create(ReturnOrderActivity.this)
      .openGallery(PictureMimeType.ofImage())
      .theme(R.style.picture_white_style)
      .maxSelectNum(1)            // 最大图片选择数量 int
      .minSelectNum(1)            // 最小选择数量 int
      .imageSpanCount(4)          // 每行显示个数 int
      .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
      .previewImage(false)        // 是否可预览图片 true or false
      .previewVideo(false)        // 是否可预览视频 true or false
      .enablePreviewAudio(false) // 是否可播放音频 true or false
      .isCamera(true)             // 是否显示拍照按钮 true or false
      .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
      .isZoomAnim(true)           // 图片列表点击 缩放效果
      .sizeMultiplier(0.5f)       // glide 加载图片大小 0~1之间
      .enableCrop(true)            // 是否裁剪 true or false
      .compress(true)             // 是否压缩 true or false
      .glideOverride(180, 180)    // int glide 加载宽高
      .withAspectRatio(3, 2)      // 裁剪比例
      .hideBottomControls(true)   // 是否隐藏uCrop工具栏
      .isGif(false)               // 是否显示gif图片 true or false
      .freeStyleCropEnabled(true) // 裁剪框是否可拖拽 true or false
      .circleDimmedLayer(false)   // 是否圆形裁剪 true or false
      .showCropGrid(true)         // 是否显示裁剪矩形网格 true or false
      .openClickSound(false)      // 是否开启点击声音 true or false
      .minimumCompressSize(100)   // 小于100kb的图片不压缩
      .synOrAsy(false)            //同步true或异步false 压缩
      .isDragFrame(true)
      .forResult(requestCode);    //结果回调onActivityResult code
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case SHOPICONREQUESTCODE:
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          LocalMedia localMedia = selectList.get(0);
          String path = localMedia.getCompressPath();    //压缩之后的地址
          // When the tapped item is the last one: at size five it takes the new path in place and
          // mShowAdd turns false. Below five, the new image is inserted just before it; for
          // example, [a, add] tapped at index 1 gives [a, new, add]. The new image then sits at
          // index 1, which mClickPosition still holds.
          if (mClickPosition == mIconUrlList.size() - 1) {
            Logger.d(mIconUrlList.size());
            if (mIconUrlList.size() == 5) {     //是否是已经选到5张图片了，最后一张
              mIconUrlList.get(mClickPosition).setImgUrl(path);
              mShowAdd = false;
              for (ShopIcon shopIcon : mIconUrlList) {
                Logger.d(shopIcon.getImgUrl() + "-------------------");
              }
            } else {
              mIconUrlList.add(mIconUrlList.size() - 1, new ShopIcon(path,R.drawable.setupshop_pic));
              for (ShopIcon shopIcon : mIconUrlList) {
                Logger.d(shopIcon.getImgUrl() + "++++++++++++++++++++");
              }
            }
          } else {
            // Tapping an existing image replaces its path, and the new file is uploaded for that
            // same item.
            mIconUrlList.get(mClickPosition).setImgUrl(path);
          }

          // The list is updated before the upload starts, so the upload captures the item that now
          // sits at mClickPosition.
          unionUserUpdateImgs(path);
          mShopIconAdapter.notifyDataSetChanged();

          break;
      }
    }
  }

  /**
   * 上传图片得到的地址
   */
  private void unionUserUpdateImgs(final String path) {
    PostRequest<JSONObject> postRequest = OkGo.<JSONObject>post(UrlUtil.getUpImageBusinessURL()).tag(this);
    postRequest.params("file", new File(path));
    final ShopIcon icon = mIconUrlList.get(mClickPosition);
    postRequest.execute(new JsonObjectCallback(this) {
      @Override
      public void onSuccess(Response<JSONObject> response) {
        JSONObject object = response.body();
        Logger.d(object);
        // On any code other than 200 the local path stays in the list and is skipped on submit.
        if (object.getInteger("code") == 200) {   //上传图片成功
          if (mBuffer.length() > 0) {
            mBuffer.delete(0, mBuffer.length());
          }
          // If the item was picked again before this response arrived, its path no longer matches,
          // and this older URL is not written over the newer pick.
          if (path.equals(icon.getImgUrl())) {
            icon.setImgUrl("http://image.retail.example/consumer/" + object.getString("data"));
          }
          Logger.d(mIconUrlList.get(0).getImgUrl() + "_____________________________");
        }
        object.clear();
      }
    });
  }

}
