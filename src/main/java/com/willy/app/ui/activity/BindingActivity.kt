/*
 * Shows and changes which phone number and WeChat account are bound to the signed-in user, and
 * also lets the user pick and crop one image into a preview. On start it reads the saved user
 * JSON, masks the mobile number, and asks the server for bind status, which sets mBindWechat and
 * the WeChat row text. Binding takes several steps: the WeChat row opens ModifyWordToPayActivity
 * for request code 200, an OK result sends a WeChat auth request, and an event bus message with
 * code 1123073 then passes its string to bindAuthinfo. Unbinding goes from a confirm dialog
 * straight to bindAuthinfo with an empty code.
 */
package com.willy.app.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.OnClick
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.willy.app.R
import com.willy.app.base.BaseActivity
import com.willy.app.entity.MessageEvent
import com.willy.app.entity.UserInfo
import com.willy.app.other.BindEventBus
import com.willy.app.other.networkcallback.JsonObjectCallback
import com.willy.app.util.PreferencesUtil
import com.willy.app.util.StatusBarCompat
import com.willy.app.util.StatusBarUtil
import com.willy.app.util.UrlUtil
import com.willy.app.view.WarningDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * onEventBusCome below is this activity's subscriber method.
 */
@BindEventBus
class BindingActivity : BaseActivity() {

    companion object {
        /**
         * The same id goes to createWXAPI and to registerApp in initData.
         */
        private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"
    }

    /**
     * Set in initData from the saved user info before any other use.
     */
    private lateinit var mMobile: String
    /**
     * Created in initData; onActivityResult uses it for request code 200, so initData must run
     * first.
     */
    private lateinit var mIwxapi: IWXAPI
    /**
     * Sent as the userId parameter on every server call.
     */
    private lateinit var mUserId: String
    /**
     * Decides whether a WeChat row click unbinds or starts binding. userBindInfo only ever sets it
     * to true; bindAuthinfo sets it either way.
     */
    private var mBindWechat = false

    override fun initView(): Int {
        return R.layout.act_binding
    }

    override fun initData(savedInstanceState: Bundle?) {
        val tv_activity_actionbar_title = findViewById<TextView>(R.id.tv_activity_actionbar_title)
        tv_activity_actionbar_title.text = "账号绑定"
        mIwxapi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true)
        mIwxapi.registerApp(WECHAT_APP_ID)
        val pro_u = PreferencesUtil.getString("u", true)
        // The mobile and id fields are read straight off the parsed UserInfo.
        val data = JSON.parseObject(pro_u, UserInfo::class.java)
        mMobile = data.mobile
        if (mMobile.isNotEmpty()) {
            // Only 11-character numbers are masked: the first three chars, four stars, then chars
            // from index 7. For example, 13812345678 becomes 138****5678. Other lengths leave the
            // view text as the layout set it.
            if (mMobile.length == 11) {
                val tv_binding_mobile = findViewById<TextView>(R.id.tv_binding_mobile)
                tv_binding_mobile.text = mMobile.substring(0, 3) + "****" + mMobile.subSequence(7, mMobile.length)
            }
        }
        mUserId = data.id.toString()
        // Bind status is fetched once here, and the WeChat row keeps its layout text until the
        // response arrives.
        userBindInfo(mUserId)
        StatusBarCompat.translucentStatusBar(this, false)
        StatusBarUtil.setImmersiveStatusBar(this, true)
    }

    override fun initEvent() {
    }

    @OnClick(R.id.iv_activity_actionbar_left, R.id.rl_binding_mobile, R.id.rl_binding_wechat, 2131297895, 2131297896, 2131297897)
    fun clickView(view: View) {
        // 2131297895 opens the image picker; the back icon finishes the activity.
        when (view.id) {
            R.id.iv_activity_actionbar_left -> finish()
            2131297895 -> selectorPic()
            R.id.rl_binding_mobile -> startActivity(BindingPhoneActivity::class.java)
            // If WeChat is bound, a confirm dialog is shown. Otherwise ModifyWordToPayActivity
            // starts with request code 200, and its OK result continues in onActivityResult.
            R.id.rl_binding_wechat -> {
                if (mBindWechat) {
                    showUnBindWarning("温馨提醒", "确定要解绑当前微信吗 ?")
                } else {
                    startActivityForResult(ModifyWordToPayActivity::class.java, 200)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Only the left button acts; the right button just dismisses the dialog.
     */
    private fun showUnBindWarning(title: String, content: String) {
        val dialog = WarningDialog(this, 9)
        dialog.setDialogText(title, content, "确认解绑", "取消")
        dialog.show()
        dialog.setOnLeftOrRightClickListener(object : WarningDialog.OnLeftOrRightClickListener {
            override fun onLeftClick() {
                dialog.dismiss()
                // An empty code with isBind false sends isBind=0, which the server treats as
                // unbind.
                bindAuthinfo(mUserId, "", false, false)
            }

            override fun onRightClick() {
                dialog.dismiss()
            }
        })
    }

    /**
     * The result returns to onActivityResult under request code 100. Min and max of 1 mean the
     * result list holds exactly one item.
     */
    private fun selectorPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)// 主题样式设置 具体参考 values/styles   用法：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(true)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .glideOverride(180, 180)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .minimumCompressSize(100)// 小于多少kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .forResult(100)//结果回调onActivityResult code
    }

    /**
     * Both branches need a non-null Intent, so an OK result with null data does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data != null) {
            if (resultCode == Activity.RESULT_OK && requestCode == 100) {
                // 图片选择结果回调
                val selectList = PictureSelector.obtainMultipleResult(data)
                // 例如 LocalMedia 里面返回五种path
                // 1.media.getPath(); 原图path
                // 2.media.getCutPath();裁剪后path，需判断media.isCut();切勿直接使用
                // 3.media.getCompressPath();压缩后path，需判断media.isCompressed();切勿直接使用
                // 4.media.getOriginalPath()); media.isOriginal());为true时此字段才有值
                // 5.media.getAndroidQToPath();Android Q版本特有返回的字段，此字段有值就用来做上传使用
                // 如果同时开启裁剪和压缩，则取压缩路径为准因为是先裁剪后压缩
                val compressPath = selectList[0].compressPath
                // Reading index 0 relies on the picker allowing only one image.
                val iv_binding_image = findViewById<ImageView>(R.id.iv_binding_image)
                // Swaps the add placeholder for the preview; INVISIBLE keeps the placeholder's
                // layout space.
                iv_binding_image.visibility = View.VISIBLE
                val rl_binding_add = findViewById<RelativeLayout>(R.id.rl_binding_add)
                rl_binding_add.visibility = View.INVISIBLE
                Glide.with(this).load(compressPath).into(findViewById<ImageView>(R.id.iv_binding_image))
            } else if (resultCode == Activity.RESULT_OK && requestCode == 200) {
                // The auth request is sent only when WeChat is installed, with scope
                // snsapi_userinfo and a fixed state string. Otherwise a toast says the client is
                // missing.
                if (mIwxapi.isWXAppInstalled) {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wx_login"
                    mIwxapi.sendReq(req)
                } else {
                    ToastUtils.showShort("您还未安装微信客户端")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: MessageEvent<String>) {
        // Only code 1123073 is handled. Its string data is sent as the code parameter with isBind
        // true, which binds WeChat.
        when (event.code) {
            1123073 -> {
                val data = event.data
                bindAuthinfo(mUserId, data, false, true)
            }
            else -> {
            }
        }
    }

    /**
     *描述 获取用户绑定信息
     */
    fun userBindInfo(userId: String) {
        // Tags the request with this activity so OkGo can cancel it by tag.
        OkGo.get<JSONObject>(UrlUtil.getUserBindInfoURL())
                .tag(this)
                .params("userId", userId)
                .execute(object : JsonObjectCallback(this) {
                    override fun onSuccess(response: Response<JSONObject>) {
                        var data = response.body()
                        val code = data.getInteger("code")
                        // On code 200 the nested data field, itself a JSON string, is parsed
                        // again. A non-200 response leaves the row and the flag unchanged.
                        if (code != null && code == 200) {
                            data = JSON.parseObject(data.getString("data"))
                            val wechatIsBind = data.getInteger("wechatIsBind")
                            // A missing wechatIsBind, or any value other than 1, counts as unbound
                            // and shows the bind prompt. A value of 1 shows wechatName.
                            if (wechatIsBind == null || wechatIsBind != 1) {
                                val tv_binding_wechat = findViewById<TextView>(R.id.tv_binding_wechat)
                                tv_binding_wechat.text = "点击绑定"
                            } else {
                                mBindWechat = true
                                val tv_binding_wechat = findViewById<TextView>(R.id.tv_binding_wechat)
                                tv_binding_wechat.text = data.getString("wechatName")
                            }
                        }
                        // Empties the response object once it has been read.
                        data.clear()
                        data = null
                    }
                })
    }

    /**
     *描述 微信授权绑定或解绑
     */
    private fun bindAuthinfo(userId: String, code: String, bindType: Boolean, isBind: Boolean) {
        // Both calls pass bindType false, so bindType is always sent as 0.
        OkGo.get<JSONObject>(UrlUtil.getAuthBindURL())
                .tag(this)
                .params("userId", userId)
                .params("code", code)
                .params("bindType", if (bindType) 1 else 0)
                .params("isBind", if (!isBind) 0 else 1)  // 0 解绑 非0 绑定
                .execute(object : JsonObjectCallback(this) {
                    override fun onSuccess(response: Response<JSONObject>) {
                        var data = response.body()
                        Log.e("测试绑定", data.toString())
                        val code1 = data.getInteger("code")
                        // On code 200 with isBind true, the returned data string is shown at once,
                        // then userBindInfo refetches so the row shows the server's wechatName. An
                        // unbind resets the flag and shows the bind prompt. Any other code shows
                        // the server's message as a toast.
                        if (code1 != null && code1 == 200) {
                            if (isBind) {
                                mBindWechat = true
                                val tv_binding_wechat = findViewById<TextView>(R.id.tv_binding_wechat)
                                tv_binding_wechat.text = data.getString("data")
                                userBindInfo(mUserId)
                            } else {
                                mBindWechat = false
                                val tv_binding_wechat = findViewById<TextView>(R.id.tv_binding_wechat)
                                tv_binding_wechat.text = "点击绑定"
                            }
                        } else {
                            ToastUtils.showShort(data.getString("message"))
                        }
                        // Clears the response object after use, as in userBindInfo.
                        data.clear()
                        data = null
                    }
                })
    }
}
