/*
 * Builds the full request address for each server endpoint the app calls. One pattern is read from
 * the string resource R.string.url when the class is first used. Every endpoint method passes that
 * pattern to String.format with two arguments in order: one of a few fixed prefixes, then a
 * relative path. The private getBasicUrl, getBasicUrl1, getBasicUrl2 and getBasicUrl3 supply the
 * API prefixes, and the public getBasicUrl4 supplies a web-page prefix. appendImage alone skips
 * the pattern and concatenates its argument onto a fixed image prefix; nothing is cached, so each
 * call formats and returns a new string.
 */
package com.willy.app.util;

import com.willy.app.R;
import com.willy.app.common.MyApplication;

/**
 * Every member is static, and the only state is the pattern loaded once, so callers need no setup
 * beyond that first load. The prefix a method passes decides which server area it reaches. Moving
 * a path to another prefix changes the resulting address even though the path text stays the same.
 */
public class UrlUtil {
    /**
     * Read once, during class initialization, through the Context from MyApplication.getContext().
     * That Context must exist the first time any UrlUtil member is touched; otherwise the
     * initializer throws, giving ExceptionInInitializerError on that access and
     * NoClassDefFoundError on later ones. The pattern must take two arguments, prefix first and
     * path second. String.format ignores surplus arguments, but a pattern with more plain
     * specifiers makes every endpoint call throw MissingFormatArgumentException. It is static and
     * never reassigned here, so it keeps its first value even if resources later resolve
     * differently, such as after a locale change.
     */
    private static String mStringFormat = MyApplication.getContext().getString(R.string.url);

    /**
     * 访问地址前缀
     */
    private static String getBasicUrl() {
        // Returns exactly the same text as getBasicUrl1. The four endpoints that format with this
        // method (getBillDetail, getBasicsSettingsInfoByUserId, getStoreGoodsLists,
        // commoditySettlement) therefore resolve as they would with getBasicUrl1. Editing only one
        // of the two prefixes would split those four from the rest of the store group.
        return "https://api.mallapp.example/app/store/";
    }

    /**
     * 访问地址前缀1
     */
    private static String getBasicUrl1() {
        // Store-level prefix: the getBasicUrl2 text followed by a store/ segment and a trailing
        // slash. The order, refund, sharing, bank card, withdrawal and coupon/ endpoints format
        // with it. A path placed here therefore sits one segment deeper than the same path under
        // getBasicUrl2.
        return "https://api.mallapp.example/app/store/";
    }

    /**
     * 访问地址前缀2
     */
    private static String getBasicUrl2() {
        // App-level prefix and the base for most endpoints in this class. Several paths under it
        // begin with store/ themselves, such as the store order key calls, the store withdrawal
        // record calls and the storeBusinessGoods calls. Those reach the store area through this
        // prefix instead of through getBasicUrl1.
        return "https://api.mallapp.example/app/";
    }

    /**
     * 访问地址前缀3
     */
    private static String getBasicUrl3() {
        // Unlike the other prefixes, it uses plain http, a different host and no trailing slash.
        // getRunerMsg is its only caller, so whether a separator appears between this prefix and
        // that path depends entirely on the resource pattern.
        return "http://test.mallapp.example/img";
    }
    /**
     * 访问地址前缀4（h5页面）
     */
    public static String getBasicUrl4() {
        // Prefix for web pages rather than API calls. invitationWeb is the only method here that
        // formats with it; because it is public, code outside this class can read it too.
        return "https://api.mallapp.example/html/";
    }
    /**
     * 根据用户ID查询商品信息_URL
     */
    public static String getQueryGoodsInfoURL() {
        // Typical store-group endpoint: the pattern receives getBasicUrl1 as its first argument
        // and the relative path as its second. Each endpoint method below repeats this call with
        // its own prefix and path.
        return String.format(mStringFormat, getBasicUrl1(), "goods/queryGoodsInfoByUserId");
    }

    /**
     * 查询最新商品URL
     */
    public static String getQueryGoodsInfoURL2() {
        // Formats the same prefix and path as getNewQueryGoodsInfoURL, so both return equal
        // strings. Editing either one leaves the other unchanged.
        return String.format(mStringFormat, getBasicUrl2(), "goods/queryGoodsInfoByPage");
    }

    /**
     * 根据商品ID查询商品信息_URL
     */
    public static String getGoodsInfoURL() {
        // Uses the getGoodsInfoByGoodsId path under the store prefix. getGoodsInfoByIdURL uses a
        // getGoodsInfoById path under the app prefix, so the two methods return different
        // addresses.
        return String.format(mStringFormat, getBasicUrl1(), "goods/getGoodsInfoByGoodsId");
    }

    /**
     * 添加订单信息_URL
     */
    public static String getAddOrderInfoURL() {
        // This pair of order-creation paths sits under the store prefix. couponAddOrderInfoTwo
        // reuses the addOrderInfoTwo name under a coupon/ segment, and getNewAddOrderInfoURL
        // points at a separate addOrderInfoAes path under the app prefix.
        return String.format(mStringFormat, getBasicUrl1(), "order/addOrderInfo");
    }
    /**
     * 添加订单信息_URL
     */
    public static String getaddOrderInfoTwoURL() {
        return String.format(mStringFormat, getBasicUrl1(), "order/addOrderInfoTwo");
    }

    /**
     * 查询用户自己购买的订单信息_URL
     */
    public static String getQueryOrderInfoURL() {
        // Store-prefix order query. getQueryOrderInfoURL1 builds a differently named
        // queryOrderInfoByUserId path under the app prefix, so the two methods yield distinct
        // addresses.
        return String.format(mStringFormat, getBasicUrl1(), "order/queryOrderInfoByBuyUserId");
    }

    /**
     * 根据订单id查询查询订单信息_URL
     */
    public static String getOrderInfoURL() {
        return String.format(mStringFormat, getBasicUrl1(), "order/getOrderInfoByOrderId");
    }

    /**
     * 根据订单id修改订单状态_URL
     */
    public static String getModifyOrderStateURL() {
        // The store prefix's modifyOrderStateInfo and the app prefix's modifyOrderStatusById, used
        // by getModifyOrderStatusURL, are distinct paths, so each method yields its own address.
        return String.format(mStringFormat, getBasicUrl1(), "order/modifyOrderStateInfo");
    }
    /**
     * 申请退款_URL
     */
    public static String returnOrder() {
        // Refund request and cancellation belong to the returnOrder/ group under the store prefix,
        // together with getRevokePage and getCanelOrder. The return-order methods built on order/
        // paths under the app prefix, such as addOrderReturn and revokeOrderReturnInfoById, form a
        // separate group.
        return String.format(mStringFormat, getBasicUrl1(), "returnOrder/returnBusinessOrder");
    }
    /**
     * 撤销退款_URL
     */
    public static String RevokeOrder() {
        return String.format(mStringFormat, getBasicUrl1(), "returnOrder/cancelBusinessOrder");
    }

    /**
     * 根据流水id查询流水详情_URL
     */
    public static String getBillDetail() {
        // Formats with getBasicUrl instead of getBasicUrl1. Both return the same text, so the
        // resulting address equals the one getBasicUrl1 would give.
        return String.format(mStringFormat, getBasicUrl(), "order/getBillDetailsByBillId");
    }

    /**
     * 根据订单号确认使用订单_URL
     */
    public static String getConfirmUseOrderURL() {
        return String.format(mStringFormat, getBasicUrl1(), "order/confirmUseOrderByOrderNo");
    }

    /**
     * 修改订单标记_URL
     */
    public static String getModifyOrderFlagURL() {
        return String.format(mStringFormat, getBasicUrl1(), "order/modifyOrderFlag");
    }

    /**
     * 分享到第三方_URL
     */
    public static String getWeChatURL() {
        // The three share/ endpoints (platform share, rules, promotion QR code) all use the store
        // prefix. The upgrade QR code in getUpgradeQrCodeURL lives under small/share/ with the app
        // prefix instead.
        return String.format(mStringFormat, getBasicUrl1(), "share/shareAllPlatForm");
    }

    /**
     * 分享规则_URL
     */
    public static String getShareRulesURL() {
        return String.format(mStringFormat, getBasicUrl1(), "share/queryShareRules");
    }

    /**
     * 推广二维码_URL
     */
    public static String getPromoteQrCodeURL() {
        return String.format(mStringFormat, getBasicUrl1(), "share/myPromoteQrCode");
    }

    /**
     * 推荐关系列表_URL
     */
    public static String getQueryRecommendInfoURL() {
        return String.format(mStringFormat, getBasicUrl1(), "recommend/queryRecommendInfoByUserId");
    }

    /**
     * 订单支付_URL
     */
    public static String getOrderPayMentURL() {
        // Same relative path as getNewOrderPayMentURL; the two differ only in the prefix passed,
        // so they produce different payment addresses. couponOrderPayMent adds a third
        // orderPayMent address under coupon/.
        return String.format(mStringFormat, getBasicUrl1(), "order/orderPayMent");
    }

    /**
     * 检测更新_URL
     */
    public static String getUpdateVersionInfoURL() {
        // The version check is a store-prefix endpoint whose path carries an android/ segment of
        // its own.
        return String.format(mStringFormat, getBasicUrl1(), "android/getUpdateVersionInfo");
    }

    /**
     * 查询首页新闻资讯信息_URL
     */
    public static String getQueryNewsInfoURL() {
        // Each news/ endpoint in this class formats with the app prefix. That includes the
        // category, like-cancel and read-count calls further down.
        return String.format(mStringFormat, getBasicUrl2(), "news/queryHomeNewsInfo");
    }

    /**
     * 分页查询新闻资讯_URL
     */
    public static String getQueryAllNewsInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "news/queryNewsInfoByFields");
    }

    /**
     * 查询首页小轮播_URL
     */
    public static String getQueryHomeBannerURL() {
        // Both banner paths nest two segments deep, under notice/banner/. newBander, despite its
        // name, formats the goods/queryAppHomeCommunity path rather than either of these.
        return String.format(mStringFormat, getBasicUrl2(), "notice/banner/queryHomeBanner");
    }

    /**
     * 查询首页广告轮播
     */
    public static String getQueryHomeManager() {
        return String.format(mStringFormat, getBasicUrl2(), "notice/banner/queryAdvertisBanner");
    }

    /**
     * 根据经纬度查询附近商家_URL
     */
    public static String getQueryNearStoreURL() {
        // aGoodSahopNearby is another nearby-store path under the same store/ segment and app
        // prefix, but with a different final name.
        return String.format(mStringFormat, getBasicUrl2(), "store/queryNearStoreByLng");
    }

    /**
     * 根据父类别查询店铺类别
     */
    public static String getQueryStoreClassURL() {
        return String.format(mStringFormat, getBasicUrl2(), "store/queryStoreClassByParentId");
    }

    /**
     * 根据类别查询店铺信息_URL
     */
    public static String getQueryStoreInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "store/queryStoreInfoByClassId");
    }

    /**
     * 查询最新商品_URL
     */
    public static String getNewQueryGoodsInfoURL() {
        // Identical prefix and path to getQueryGoodsInfoURL2, so the two methods return equal
        // strings.
        return String.format(mStringFormat, getBasicUrl2(), "goods/queryGoodsInfoByPage");
    }

    /**
     * 查询兑换商品
     */
    public static String getGoodsClassIdURL() {
        return String.format(mStringFormat, getBasicUrl2(), "goods/queryExchangeGoodsByClassId");
    }

    /**
     * 查询福利专区
     */
    public static String getWelfareGoodsClassURL() {
        return String.format(mStringFormat, getBasicUrl2(), "goods/queryWelfareGoodsByClassId");
    }

    /**
     * 根据类型查询兑换商品和促销商品_URL
     */
    public static String getQueryShoppInfoByTypeURL() {
        return String.format(mStringFormat, getBasicUrl2(), "goods/queryShoppInfoByType");
    }

    /**
     * 根据用户ID查询店铺名称和购物券积分_URL
     */
    public static String getStoreNameIntegralURL() {
        // Every consumer/ path in this class is formatted with the app prefix, including the later
        // consumer/wxBinding/ group.
        return String.format(mStringFormat, getBasicUrl2(), "consumer/getStoreNameIntegralByUserId");
    }

    /**
     * 查询统计信息_URL
     */
    public static String getQueryStatisticalInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/queryStatisticalInfo");
    }

    /**
     * 根据ID查询商品信息_URL
     */
    public static String getGoodsInfoByIdURL() {
        // App-prefix goods lookup, distinct from the store-prefix getGoodsInfoByGoodsId path used
        // by getGoodsInfoURL.
        return String.format(mStringFormat, getBasicUrl2(), "goods/getGoodsInfoById");
    }

    /**
     * 添加订单信息(AES)_URL
     */
    public static String getNewAddOrderInfoURL() {
        // The Aes in the path name is only part of the address; this method formats text and does
        // no encryption itself.
        return String.format(mStringFormat, getBasicUrl2(), "order/addOrderInfoAes");
    }

    /**
     * 根据userId查询其分享升级二维码_URL
     */
    public static String getUpgradeQrCodeURL() {
        // Every small/ path in this class (upgrade, share, pay, commission, address, favorites,
        // upload, area) is formatted with the app prefix.
        return String.format(mStringFormat, getBasicUrl2(), "small/share/myShareUpgradeQrCode");
    }

    /**
     * 添加用户升级信息_URL
     */
    public static String getAddUserUpgradeInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "small/upgrade/addUserUpgradeInfo");
    }

    /**
     * 升级支付_URL
     */
    public static String getUpgradePayMentURL() {
        return String.format(mStringFormat, getBasicUrl2(), "small/upgrade/upgradePayMent");
    }

    /**
     * 订单支付_URL
     */
    public static String getNewOrderPayMentURL() {
        return String.format(mStringFormat, getBasicUrl2(), "order/orderPayMent");
    }

    /**
     * 添加用户银行卡信息_URL
     */
    public static String getAddBankInfoURL() {
        // Adding, modifying and looking up bank cards all use the store prefix with a bank/
        // segment.
        return String.format(mStringFormat, getBasicUrl1(), "bank/addBankInfo");
    }

    /**
     * 修改用户银行卡信息_URL
     */
    public static String getModifyBankInfoURL() {
        return String.format(mStringFormat, getBasicUrl1(), "bank/modifyBankInfo");
    }

    /**
     * 根据银行卡ID查询银行卡信息_URL
     */
    public static String getBankInfoURL() {
        return String.format(mStringFormat, getBasicUrl1(), "bank/getBankInfoByBankId");
    }

    /**
     * 根据userId查询提现记录_URL
     */
    public static String getQueryWithRecordInfoURL() {
        // Joining this prefix and path spells the same text as queryWithRecordInfoByUserId, which
        // writes store/ into its path under the app prefix. The two formatted results match only
        // if the pattern places its two arguments side by side.
        return String.format(mStringFormat, getBasicUrl1(), "withrecord/queryWithRecordInfoByUserId");
    }

    /**
     * 满减专享
     * */
    public static String getStoreReductionURL(){
        // First of the small/pay/ group. The group also holds scan payment, app scan payment, the
        // small/pay key downloads and addPayInfo, all under the app prefix.
        return String.format(mStringFormat, getBasicUrl2(), "small/pay/getStoreNameFullReduction");
    }

    /**
     * 扫码支付
     * */
    public static String getPayQrCodePaymentURL(){
        return String.format(mStringFormat, getBasicUrl2(), "small/pay/scanPayQrCodePayment");
    }

    /**
     * APP扫码支付查询
     * */
    public static String getAppScanPaymentURL(){
        return String.format(mStringFormat, getBasicUrl2(), "small/pay/appScanPayment");
    }

    /**
     * 查询分享人数
     * */
    public static String getShareUserCountURL(){
        return String.format(mStringFormat, getBasicUrl2(), "small/upgrade/getShareUserCount");
    }

    /**
     * 根据UserId分页查询申请升级用户信息
     * */
    public static String getQueryUpgradeInfoURL(){
        return String.format(mStringFormat, getBasicUrl2(), "small/upgrade/queryUpgradeInfoByPage");
    }

    /**
     * 微信提现
     */
    public static String getAddWithRecordURL() {
        // The WeChat withdrawal goes to withrecord/ under the store prefix. The commission list
        // and commission withdrawal records use small/commission/ under the app prefix.
        return String.format(mStringFormat, getBasicUrl1(), "withrecord/wxCommissionWithdrawal");
    }

    /**
     * 查询佣金列表
     */
    public static String getQueryCommissionURL() {
        return String.format(mStringFormat, getBasicUrl2(), "small/commission/queryCommissionInfoByPage");
    }


    /**
     * 查询首页佣金
     * */
    public static String getCommissionPostal(){
        return String.format(mStringFormat, getBasicUrl2(), "consumer/queryCommissionPostal");
    }

    /**
     * 根据用户id修改用户支付密码_URL
     */
    public static String getModifyUserPayPwdURL() {
        // Store-prefix user/ path, like the receipt-print query and getModifyUserLoginPassWordURL.
        // getModificationAccountPasswordURL reaches a consumer/ path under the app prefix instead.
        return String.format(mStringFormat, getBasicUrl1(), "user/modifyUserPayPwdByUserId");
    }

    /**
     * 根据手机号发送验证码_URL
     */
    public static String getIphoneToCodeURL() {
        // Three methods request a verification code. This one uses sms/ under the store prefix,
        // while getIphoneToCodeURL1 and getIphoneToCodeURL2 use notice/sms/ under the app prefix.
        return String.format(mStringFormat, getBasicUrl1(), "sms/byIphoneToCode");
    }
    /**
     * 根据手机号发送验证码_URL
     */
    public static String getIphoneToCodeURL2() {
        // Same prefix and path as getIphoneToCodeURL1, so the two return equal strings.
        return String.format(mStringFormat, getBasicUrl2(), "notice/sms/byIphoneToCode");
    }

    /**
     * 判断商品是否被收藏_URL
     */
    public static String getGoodsIsFavoriteURL() {
        // The favorite check lives under goods/, while adding, removing and listing favorites use
        // small/. batchMoveFavorite uses order/.
        return String.format(mStringFormat, getBasicUrl2(), "goods/judgeGoodsIsFavorite");
    }

    /**
     * 添加商品到收藏_URL
     */
    public static String getAddFavoriteInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "small/addFavoriteInfo");
    }

    /**
     * 将收藏商品移除_URL
     */
    public static String getModifyFavoriteInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "small/modifyFavoriteInfo");
    }

    /**
     * 添加商品到购物车_URL
     */
    public static String getAddGoodsCartURL() {
        // The cart endpoints (add, count change, removal, listing, SKU change, checked state) all
        // use order/ paths under the app prefix.
        return String.format(mStringFormat, getBasicUrl2(), "order/addGoodsCart");
    }

    /**
     * 查询VIP统计_URL
     */
    public static String getQueryVipURL() {
        return String.format(mStringFormat, getBasicUrl2(), "statistical/queryStatisticalVip");
    }

    /**
     * 查询VIP列表_URL
     */
    public static String getQueryVipListURL() {
        return String.format(mStringFormat, getBasicUrl2(), "statistical/queryVipList");
    }

    /**
     * 微信授权登录_URL
     */
    public static String getAuthBindURL() {
        // These two consumer/ paths are separate from the consumer/wxBinding/ endpoints further
        // down; each method keeps its own path.
        return String.format(mStringFormat, getBasicUrl2(), "consumer/wechatAuthLoginAfter");
    }

    /**
     * 微信登录后执行手机号匹配_URL
     */
    public static String getUserBindInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/getUserBindInfo");
    }

    /**
     * 查询我的订单_URL
     */
    public static String getQueryOrderInfoURL1() {
        return String.format(mStringFormat, getBasicUrl2(), "order/queryOrderInfoByUserId");
    }

    /**
     * 查询订单详情_URL
     */
    public static String getOrderInfoURL1() {
        return String.format(mStringFormat, getBasicUrl2(), "order/getOrderInfoById");
    }

    /**
     * 用于提交修改订单状态_URL
     */
    public static String getModifyOrderStatusURL() {
        return String.format(mStringFormat, getBasicUrl2(), "order/modifyOrderStatusById");
    }

    /**
     * 物流查询_URL
     */
    public static String getExpressInfoURL() {
        // Two express-query paths exist under the app prefix: this order/ one and the auxiliary/
        // one in getExpressInfoURLNew. queryExpress and queryUserExpressByUserId add two more
        // auxiliary/ paths.
        return String.format(mStringFormat, getBasicUrl2(), "order/getExpressInfoByExpressNo");
    }

    /**
     * 物流查询_URL新
     */
    public static String getExpressInfoURLNew() {
        return String.format(mStringFormat, getBasicUrl2(), "auxiliary/kdniaoQueryExpress");
    }

    /**
     * 查询收藏商品_URL
     */
    public static String getQueryFavoriteInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "small/queryFavoriteInfo");
    }

    /**
     * 查询购物通知_URL
     */
    public static String getQueryNoticeURL() {
        // The notice/sms/ segment holds more than verification-code paths: the shopping notice and
        // read-record endpoints are formatted under it too.
        return String.format(mStringFormat, getBasicUrl2(), "notice/sms/queryShoppingNotice");
    }

    /**
     * 添加浏览阅读记录_URL
     */
    public static String getAddReadInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "notice/sms/addArtileReadInfo");
    }

    /**
     * 根据ID修改购物车商品数量_URL
     */
    public static String getModifyGoodsCartCountURL() {
        return String.format(mStringFormat, getBasicUrl2(), "order/modifyGoodsCartCountById");
    }

    /**
     * 根据ID移除购物车商品_URL
     */
    public static String getRemoveGoodsCartURL() {
        return String.format(mStringFormat, getBasicUrl2(), "order/removeGoodsCartByIds");
    }

    /**
     * 用户登录使用手机号_URL
     */
    public static String getLoginByIphoneCodeURL() {
        // Phone-code login, password login and registration are three separate consumer/ paths
        // under the app prefix.
        return String.format(mStringFormat, getBasicUrl2(), "consumer/loginByIphoneCode");
    }

    /**
     * 用户登录使用密码_URL
     */
    public static String getLoginUsePwdURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/loginUsePwd");
    }

    /**
     * 用户注册_URL
     */
    public static String getUserRegisterURL1() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/userRegister");
    }

    /**
     * 根据手机号发送验证码_URL
     */
    public static String getIphoneToCodeURL1() {
        return String.format(mStringFormat, getBasicUrl2(), "notice/sms/byIphoneToCode");
    }
    /**
     * 第三方验证手机号是否注册
     * */
    public static String getCheckUser(){
        // checkUser, byIphoneToCodeUpdate and byIphoneToCodeThree are separate notice/sms/ paths
        // next to byIphoneToCode. getCheckCodeURL adds checkIphoneCode in the same segment.
        return String.format(mStringFormat,getBasicUrl2(),"notice/sms/checkUser");
    }
    //修改手机号验证码
    public static String getbyIphoneToCodeUpdate(){
        return  String.format(mStringFormat, getBasicUrl2(), "notice/sms/byIphoneToCodeUpdate");
    }
    /**
     * 第三方登录绑定手机号
     * */
    public static String byIphoneToCodeThree(){
        return String.format(mStringFormat, getBasicUrl2(),"notice/sms/byIphoneToCodeThree");
    }

    /**
     * 根据用户id查询购物车商品_URL
     */
    public static String getQueryGoodsCartURL() {
        // Differs from queryGoodsCartAllByUserId, which uses a queryGoodsCartAllByUserId path,
        // although both sit under order/ with the app prefix.
        return String.format(mStringFormat, getBasicUrl2(), "order/queryGoodsCartByUserId");
    }

    /**
     * 根据用户id获取用户基本_URL
     */
    public static String getUserInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/getUserInfoByUserId");
    }

    /**
     * 查询所有类型资产_URL
     */
    public static String getQueryAllTypeAssetsURL() {
        // The four asset queries (all types, expenditure, income, time) differ only in the name
        // after consumer/.
        return String.format(mStringFormat, getBasicUrl2(), "consumer/queryAllTypeMyAssets");
    }

    /**
     * 查询支出类型资产_URL
     */
    public static String getQueryExpenditureTypeURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/queryExpenditureTypeMyAssets");
    }

    /**
     * 查询收益类型资产_URL
     */
    public static String getQueryIncomeTypeURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/queryIncomeTypeMyAssets");
    }

    /**
     * 查询资产流水_URL
     */
    public static String getQueryTimeTypeURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/queryTimeTypeMyAssets");
    }

    /**
     * 上传用户头像_URL
     */
    public static String getUpdateUserHeadImgURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/upUserImageBusiness");
    }

    /**
     * 查询地址列表_URL
     */
    public static String getQueryAddressInfoURL() {
        // The address list, removal, lookup, add and modify calls all share the small/address/
        // segment.
        return String.format(mStringFormat, getBasicUrl2(), "small/address/queryAddressInfoByUserId");
    }

    /**
     * 移除地址_URL
     */
    public static String getRemoveAddressInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "small/address/removeAddressInfoById");
    }

    /**
     * 根据地址ID获取地址信息_URL
     */
    public static String getAddressInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "small/address/getAddressById");
    }

    /**
     * 添加用户地址_URL
     */
    public static String getAddAddressInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "small/address/addAddressInfo");
    }

    /**
     * 修改用户地址_URL
     */
    public static String getModifyAddressInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "small/address/modifyAddressInfo");
    }

    /**
     * 分页查询用户店铺_URL
     */
    public static String getQueryUserShopListURL() {
        // The user shop endpoints (list, pending edits, business classes, photo and card uploads,
        // add, update) all use auxiliary/ under the app prefix.
        return String.format(mStringFormat, getBasicUrl2(), "auxiliary/queryUserAllianceShopList");
    }

    /**
     * 查询待修改的店铺信息_URL
     */
    public static String getAllianceShopURL() {
        return String.format(mStringFormat, getBasicUrl2(), "auxiliary/queryModificationAllianceShop");
    }

    /**
     * 查询经营类别_URL
     */
    public static String getQueryClassListURL() {
        return String.format(mStringFormat, getBasicUrl2(), "auxiliary/queryUserClassList");
    }

    /**
     * 上传店铺照片_URL
     */
    public static String getUpImageBusinessURL() {
        return String.format(mStringFormat, getBasicUrl2(), "auxiliary/upUserImageBusiness");
    }

    /**
     * 上传证件照片_URL
     */
    public static String getUpImageCardURL() {
        return String.format(mStringFormat, getBasicUrl2(), "auxiliary/upUserImageCard");
    }

    /**
     * 更新用户基本信息_URL
     */
    public static String getUpdateUserInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/UpdateUserBasicInformation");
    }

    /**
     * 根据用户id修改手机_URL
     */
    public static String getModifyPhoneNumberURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/modifyThePhonePhoneNumber");
    }

    /**
     * 根据用户id修改用户登录密码_URL
     */
    public static String getModificationAccountPasswordURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/modificationAccountPassword");
    }

    /**
     * 根据当前用户id查询订单数量_URL
     */
    public static String getOrderNumberURL() {
        return String.format(mStringFormat, getBasicUrl2(), "order/getOrderNumberByUserId");
    }

    /**
     * 根据当前用户userId生成积分二维码_URL
     */
    public static String getIntegralQrCodeURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/generateIntegralQrCode");
    }

    /**
     * 用户添加店铺_URL
     */
    public static String getAddAllianceShopURL() {
        return String.format(mStringFormat, getBasicUrl2(), "auxiliary/addUserAllianceShop");
    }

    /**
     * 查询经营类别_URL
     */
    public static String getIconType() {
        // Reaches the same store/queryStoreClassByParentId name as getQueryStoreClassURL by
        // placing it under the store prefix, rather than writing store/ into the path under the
        // app prefix.
        return String.format(mStringFormat, getBasicUrl1(), "/queryStoreClassByParentId");
    }

    /**
     * 查询商圈_URL
     */
    public static String getArea() {
        // Only the shopping-area endpoint uses the small/area/ segment.
        return String.format(mStringFormat, getBasicUrl2(), "small/area/getShoppingArea");
    }
    /**
     * 秒杀商品信息
     * */
    public static String getActivityGoods(){
       // The seckill list, seckill detail and getGoonlineActivityId all share goods/seckill/ under
       // the app prefix.
       return String.format(mStringFormat, getBasicUrl2(),"goods/seckill/querySeckillGoodsInfoByPage");
    }
    /**
     * 秒杀商品详情
     * */
    public static String getActivityGoodsDetails(){
        return String.format(mStringFormat, getBasicUrl2(),"goods/seckill/getSeckillGoodsInfoById");
    }

    /**
     * 用户修改店铺_URL
     */
    public static String getUpdateAllianceShopURL() {
        return String.format(mStringFormat, getBasicUrl2(), "auxiliary/updateUserAllianceShop");
    }

    /**
     * 转赠用户积分_URL
     */
    public static String getUserTransferInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/userTransferInfo");
    }

    /**
     * 获取充值折扣_URL
     */
    public static String getRechargeDiscountURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/getRechargeDiscount");
    }

    /**
     * 用户购物券充值_URL
     */
    public static String getRechargeURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/rechargeUserIntegral");
    }

    /**
     * 通过用户userId查询充值信息_URL
     */
    public static String getQueryRechargeInfoURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/queryRechargeInfoByUserId");
    }

    /**
     * 查询积分统计(运营者)_URL
     */
    public static String getQueryOperatorsURL() {
        return String.format(mStringFormat, getBasicUrl2(), "statistical/queryUserNumber");
    }

    /**
     * 查询积分统计
     */
    public static String getQueryStatisticsURL() {
        return String.format(mStringFormat, getBasicUrl2(), "statistical/queryUserDetailed");
    }

    /**
     * 获取临时凭证_URL
     */
    public static String getTokenURL() {
        // getTokenInfoURL reaches a separate token/getTokenInfo path, so the two credential
        // endpoints return different addresses.
        return String.format(mStringFormat, getBasicUrl2(), "consumer/getToken");
    }

    //根据userId返回手机号_URL
    public static String getPhoneNumberURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/returnPhoneNumber");
    }

    /**
     * 根据订单号获取runner信息
     * */
    public static String getRunerMsg(){
        // This method takes no order number: its path ends with a slash and nothing is appended
        // after it here.
        return String.format(mStringFormat, getBasicUrl3(), "runer/getRunnerByOrderNumber/");
    }

    /**
     * 查询用户小票打印
     */
    public static String getIsPrintURL() {
        return String.format(mStringFormat, getBasicUrl1(), "user/queryShoppingStoreInfo");
    }

    /**
     * 根据用户id修改登录密码_URL
     */
    public static String getModifyUserLoginPassWordURL() {
        return String.format(mStringFormat, getBasicUrl1(), "user/modifyUserLoginPassWord");
    }

    /**
     * 骑手添加_URL
     */
    public static String getAddRiderInfoURL() {
        // The rider endpoints (add or modify, list, detail, store list, bind to store, batch
        // delete) all use consumer/ under the app prefix.
        return String.format(mStringFormat, getBasicUrl2(), "consumer/addOrModifyRider");
    }

    /**
     * 骑手列表_URL
     */
    public static String getRiderListURL() {
        return String.format(mStringFormat, getBasicUrl2(), "consumer/queryAllRiderByUserId");
    }
    /**
     * 骑手详情
     * */
    public static String getRiderDetails(){
        return String.format(mStringFormat, getBasicUrl2(), "consumer/getRiderByUserId");
    }
    /**
     *查询店铺_URL
     * */
    public static String getRiderStore(){
        return String.format(mStringFormat,getBasicUrl2(),"consumer/queryAllStoreByUserId");
    }
    /**
     * 绑定店铺
     * */
    public static String getaddStoreRider(){
        return String.format(mStringFormat,getBasicUrl2(),"consumer/addRiderToShop");
    }
    /**
     * 批量删除骑手
     * */
    public static String getRiderDelect(){
        return String.format(mStringFormat,getBasicUrl2(),"consumer/batchDeleteRiderByUserId");
    }
    /**
     * 获取临时凭证
     * */
    public static String getTokenInfoURL(){
        return String.format(mStringFormat, getBasicUrl2(), "token/getTokenInfo");
    }
    /**
     * 获取首页统计数据
     * */
    public static String getStatistical(){
        // The home statistics and merchant order list share statistical/ with the VIP, user-count,
        // detail and revenue endpoints.
        return String.format(mStringFormat, getBasicUrl2(), "statistical/queryConsumerRevenueStatistics");
    }
    /**
     * 查询商户订单列表
     * */
    public static String getStatisticalOrder(){
        return String.format(mStringFormat, getBasicUrl2(), "statistical/queryAllianceOrdersList");
    }
    /**
     * 添加商家退货
     * */
    public static String getOrderRururn(){
        // Same prefix and path as addOrderReturn, so the two methods return equal strings.
        return String.format(mStringFormat, getBasicUrl2(),"order/addOrderReturn");
    }
    /**
     * news新闻的分类
     * */
    public static String getNewClass(){
        return String.format(mStringFormat, getBasicUrl2(),"news/queryNewsClassByFields");
    }
    /**
     * 取消点赞
     * */
    public static String getCancelNewsLikeById(){
        return String.format(mStringFormat, getBasicUrl2(),"news/cancelNewsLikeById");
    }
    /**
     * 查询退货单列表
     * */
    public static String getRevokePage(){
        // Paired with getCanelOrder: both use returnOrder/ under the store prefix.
        return String.format(mStringFormat, getBasicUrl1(),"returnOrder/revokePage");
    }
    /**
     * 撤销商家退货单
     * */
    public static String getCanelOrder(){
        return String.format(mStringFormat, getBasicUrl1(),"returnOrder/revokeBusinessOrder");

    }
    /**
     * 查询退货单状态
     * */
    public static String getQueryOrderReturnInfos(){
        return String.format(mStringFormat, getBasicUrl2(),"order/queryOrderReturnInfos");
    }
    /**
     * 分页查询积分流水信息
     * */
    public static String getBalanceLogInfoPage(){
        return String.format(mStringFormat, getBasicUrl2(),"consumer/queryBalanceLogInfoPage");
    }
    /**
     * 获取可提现
     * */
    public static String getMyNotYetAssets(){
        return String.format(mStringFormat, getBasicUrl2(),"consumer/queryMyNotYetAssets");
    }
    /**
     * 根据用户ID 分页查询体验金记录信息
     * */
    public static String getQueryspeechbundles(){
        return String.format(mStringFormat, getBasicUrl2(),"order/queryspeechbundles");
    }
    /**
     * 查询首页商圈
     * */
    public static String getAppHomeCommunity(){
        // Same prefix and path as queryAppHomeCommunity and newBander, so all three return equal
        // strings.
        return String.format(mStringFormat, getBasicUrl2(),"goods/queryAppHomeCommunity");
    }
    /**
     * 获取用户基础设置信息
     * */
    public static String getBasicsSettingsInfoByUserId(){
        // Formats with getBasicUrl, whose text equals getBasicUrl1, so this is a store-prefix
        // user/ address.
        return String.format(mStringFormat, getBasicUrl(),"user/getBasicsSettingsInfoByUserId");
    }
    /**
     * 添加退货单
     * */
    public static String addOrderReturn(){
        return String.format(mStringFormat, getBasicUrl2(),"order/addOrderReturn");
    }
    /**
     * 订单详情的退货单详情
     * */
    public static String getOrderReturnInfoByReturnId(){
        // The return-order detail, revoke, modify, mailing and recipient calls are all order/
        // paths under the app prefix. getExpressInfos supplies the courier list used alongside
        // them.
        return String.format(mStringFormat, getBasicUrl2(),"order/queryOrderReturnInfoByReturnId");

    }
    /**
     * 根据id取消退货单
     * */
    public static String revokeOrderReturnInfoById(){
        return String.format(mStringFormat, getBasicUrl2(),"order/revokeOrderReturnInfoById");
    }
    /**
     * 根据id修改退货单
     * */
    public static String modifyOrderReturnInfo(){
        return String.format(mStringFormat, getBasicUrl2(),"order/modifyOrderReturnInfo");
    }
    /**
     * 查询快递表
     * */
    public static String getExpressInfos(){
        return String.format(mStringFormat, getBasicUrl2(),"order/queryExpressInfos");
    }
    /**
     * 根据退货单id添加物流信息
     * */
    public static String addExpressInfos(){
        return String.format(mStringFormat, getBasicUrl2(),"order/orderReturnMailing");
    }
    /**
     * 卖家退货单的  确认收货
     * */
    public static String orderReturnRecipient(){
        return String.format(mStringFormat, getBasicUrl2(),"order/orderReturnRecipient");
    }
    /**
     * 查询个人金额
     * */
    public static String getMyAssetsSum(){
        return String.format(mStringFormat,getBasicUrl2(),"consumer/queryMyAssetsSum");
    }
    /**
     * 验证验证码
     * */
    public static String getCheckCodeURL(){
        return String.format(mStringFormat,getBasicUrl2(),"notice/sms/checkIphoneCode");
    }
    /**
     * 点击次数
     * */
    public static String readingNumber(){
        return String.format(mStringFormat,getBasicUrl2(),"news/readingNumber");
    }
    /**
     * 查询首页商圈跳转
     * */
    public static String queryAppHomeCommunity(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/queryAppHomeCommunity");
    }
    /**
     * 根据订单号查找订单
     * */
    public static String getOrderInfoByOrderNo(){
        return String.format(mStringFormat,getBasicUrl2(),"order/getOrderInfoByOrderNo");
    }
    /**
     * 获取店铺商品列表
     * */
    public static String getStoreGoodsLists(){
     // Uses getBasicUrl with a storeBusinessGoods/ path, as commoditySettlement does.
     // getSearchStoreGoodsLists and the later store goods calls instead write
     // store/storeBusinessGoods/ into their path under the app prefix.
     return String.format(mStringFormat,getBasicUrl(),"storeBusinessGoods/getStoreGoodsLists");
    }
    /**
     * 商家端确认结算
     * */
    public static String commoditySettlement(){
        return String.format(mStringFormat,getBasicUrl(),"storeBusinessGoods/commoditySettlement");
    }
    /**分页查询商品信息信息
     * */
    public static String queryGoodsInfoToEsByPage(){
       // The goodselastic/ calls (paged goods, paged images, first search info, recommendations)
       // sit two segments deep under auxiliary/.
       return String.format(mStringFormat,getBasicUrl2(),"auxiliary/goodselastic/queryGoodsInfoToEsByPage");
    }
    /**
     * 分页查询商品图片信息信息
     * */
    public static String queryGoodsInfoToImgByPage(){
        return String.format(mStringFormat,getBasicUrl2(),"auxiliary/goodselastic/queryGoodsInfoToImgByPage");
    }
    /**
     * 图片上传
     * */
    public static String uploadImage(){
        // Image and video uploads share small/uploadtool/ and differ only in the last name.
        return String.format(mStringFormat,getBasicUrl2(),"small/uploadtool/uploadImage");
    }
    /**
     * 视频上传
     * */
    public static String uploadVideo(){
        return String.format(mStringFormat,getBasicUrl2(),"small/uploadtool/uploadVideo");
    }
    /**
     * 图片地址拼接前缀
     * */
    public static String appendImage(String url){
        // Plain string concatenation without the resource pattern. A null url yields the prefix
        // followed by the text null, and an empty url yields the bare prefix.
        return "http://image.mallapp.example/consumer/"+url;
    }
    /**
     * 查询第一次进入搜索信息
     * */
    public static String queryAuxiliaryInfo(){
        return String.format(mStringFormat,getBasicUrl2(),"auxiliary/goodselastic/queryAuxiliaryInfo");
    }
    /**
     * 查询热词列表
     * */
    public static String queryHotwordsList(){
        return String.format(mStringFormat,getBasicUrl2(),"auxiliary/queryHotwordsList");
    }
    /**
     * 我的店铺的智能搜索
     * */
    public static String getSearchStoreGoodsLists(){
        // The search path spells store/storeBusinessGoods/ out under the app prefix, unlike
        // getStoreGoodsLists, which puts storeBusinessGoods/ under getBasicUrl.
        return String.format(mStringFormat,getBasicUrl2(),"store/storeBusinessGoods/getSearchStoreGoodsLists");
    }
    /**
     * 邀请好友
     * */
    public static String invitationWeb(){
        // The page path ends in an empty mobile= query parameter. Whatever text the pattern places
        // after its second argument follows that parameter directly.
        return String.format(mStringFormat,getBasicUrl4(),"invite/index.html?mobile=");
    }
    /**
     * 查询微信是否登录过
     * */
    public static String getClient(){
        // The consumer/wxBinding/ group covers the client check, first quick login, login, user
        // information and two phone checks. Each method differs only in the final name.
        return String.format(mStringFormat,getBasicUrl2(),"consumer/wxBinding/client");
    }
    /**
     * 第一次微信登录绑定手机号
     * */
    public static String getquickLogin(){
        return String.format(mStringFormat,getBasicUrl2(),"consumer/wxBinding/quickLogin");
    }
    /**
     * 微信登录后绑定手机号
     * */
    public static String getwxBinding(){
        return String.format(mStringFormat,getBasicUrl2(),"consumer/wxBinding/login");
    }
    /**
     * 获取微信用户信息
     * */
    public static String getwxInformation(){
        return String.format(mStringFormat,getBasicUrl2(),"consumer/wxBinding/information");
    }
    /**
     * 微信登录验证手机号码是否注册
     * */
    public static String getwxcheckPhone(){
        return String.format(mStringFormat,getBasicUrl2(),"consumer/wxBinding/check");
    }
    /**
     * 微信登录 第二次验证手机号
     * */
    public static String getwxcheckPhone2(){
        return String.format(mStringFormat,getBasicUrl2(),"consumer/wxBinding/checkTwo");
    }
    /**
     * 评价管理
     * */
    public static String getMyCommentList(){
        // The comment endpoints (my comments, center list, add, reply, replies, album, classes,
        // goods comments, likes) all share goods/comment/ under the app prefix.
        return String.format(mStringFormat,getBasicUrl2(),"goods/comment/queryMyCommentListByUserId");
    }
    /**
     * 评价中心列表
     * */
    public static String getMyCommentCenter(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/comment/queryCommentCenterListByUserId");
    }
    /**
     * 添加评价
     * */
    public static String addOrderComment(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/comment/addOrderComment");
    }
    /**
     * 查询附近的店铺
     * */
    public static String aGoodSahopNearby(){
        return String.format(mStringFormat,getBasicUrl2(),"store/aGoodSahopNearby");
    }
    /**
     * 购物车获取数据
     * */
    public static String queryGoodsCartAllByUserId(){
        return String.format(mStringFormat,getBasicUrl2(),"order/queryGoodsCartAllByUserId");
    }
    /**
     * 移动到收藏
     * */
    public static String batchMoveFavorite(){
        return String.format(mStringFormat,getBasicUrl2(),"order/batchMoveFavorite");
    }
    /**
     * 批量删除购物车
     * */
    public static String removeGoodsCartByIds(){
        // Same prefix and path as getRemoveGoodsCartURL, so the two methods return equal strings.
        return String.format(mStringFormat,getBasicUrl2(),"order/removeGoodsCartByIds");
    }
    /**
     * 选择商品规格 根据商品id和所选的规格查询商品信息
     * */
    public static String queryGoodsSkuInfo(){
        // The SKU lookup sits with the cart paths under order/ rather than under goods/.
        return String.format(mStringFormat,getBasicUrl2(),"order/queryGoodsSkuInfo");
    }
    /**
     * 根据ID修改购物车商品SKU
     * */
    public static String modifyGoodsCartSku(){
        return String.format(mStringFormat,getBasicUrl2(),"order/modifyGoodsCartSku");
    }
    /**
     * 根据ID修改多条数据的选中状态
     * */
    public static String modifyGoodsCartcheckedStateByIds(){
        return String.format(mStringFormat,getBasicUrl2(),"order/modifyGoodsCartcheckedStateByIds");
    }
    /**
     * 查询快递信息
     * */
    public static String queryUserExpressByUserId(){
        return String.format(mStringFormat,getBasicUrl2(),"auxiliary/queryUserExpressByUserId");
    }
    /**
     * 商家回复评论
     * */
    public static String replyOrderComment(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/comment/replyOrderComment");
    }
    /**
     * 根据评论ID查询回复
     * */
    public static String getCommentReply(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/comment/queryReplyByCommentId");
    }
    /**
     * 查询相册
     * */
    public static String getqueryAlbum(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/comment/queryAlbum");
    }
    /**
     * 查询评价分类
     * */
    public static String queryEvaluateClassList(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/comment/queryEvaluateClassList");
    }
    /**
     * 获取评论列表
     * */
    public static String getCommodityCommentList(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/comment/queryTreasureComment");
    }
    /**
     * 用户给评论或者评论的回复加赞
     * */
    public static String setLikeComment(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/comment/giveHeartToOrderComment");
    }
    /**
     * 查询推荐专区
     * */
    public static String getLoadRecommendGoods(){
        return String.format(mStringFormat,getBasicUrl2(),"auxiliary/goodselastic/loadRecommendGoodsInfoToEsByPage");
    }
    /**
     * 新的轮播图
     * */
    public static String newBander(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/queryAppHomeCommunity");
    }
    /**
     * 判断是否是新用户并发放礼品卡
     * */
    public static String getUserIsGetAGift(){
        // The new-user gift check is another consumer/ path under the app prefix.
        return String.format(mStringFormat,getBasicUrl2(),"consumer/getUserIsGetAGift");
    }
    /**
     * 系统信息接口
     * */
    public static String getSystem(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/getSystem");
    }
    /**
     * rsa秘钥下载
     * */
    public static String getRSAKey(){
        // Three key-download pairs exist, under store/order/, order/ and small/pay/. Each method
        // returns only an address; no key material passes through this class.
        return String.format(mStringFormat,getBasicUrl2(),"store/order/queryRSAKey");
    }
    //aes秘钥下载
    public static String getAESKey(){
        return String.format(mStringFormat,getBasicUrl2(),"store/order/queryAESKey");
    }

    /**
     * 订单Rsa秘钥下载
     */
    public static String getOrderRSAKey(){
        return String.format(mStringFormat, getBasicUrl2(),"order/queryRSAKey");
    }

    /**
     * 订单AES秘钥下载
     */
    public static String getOrderAESKey(){
        // Order key pair: order/ under the app prefix, without the store/ segment that getRSAKey
        // and getAESKey carry.
        return String.format(mStringFormat, getBasicUrl2(),"order/queryAESKey");
    }

    //查询商品正在进行的活动ID
    public static String getGoonlineActivityId(){
        return String.format(mStringFormat, getBasicUrl2(),"goods/seckill/getGoonlineActivityId");
    }


    /**
     * 小店Rsa秘钥下载
     */
    public static String getSmallRSAKey(){
        return String.format(mStringFormat, getBasicUrl2(),"small/pay/queryRSAKey");
    }

    /**
     * 小店AES秘钥下载
     */
    public static String getSmallAESKey(){
        // Small-shop key pair under small/pay/, beside addPayInfo in the same segment.
        return String.format(mStringFormat, getBasicUrl2(),"small/pay/queryAESKey");
    }

    /**
     * 添加支付信息
     */
    public static String addPayInfo(){
        return String.format(mStringFormat, getBasicUrl2(),"small/pay/addPayInfo");
    }

    /**
     * 意见反馈提交
     */
    public static String addFeedbackInformation(){
        return String.format(mStringFormat, getBasicUrl2(),"consumer/addFeedbackInformation");
    }

    /**
     * 查询用户增加明细
     */
    public static String queryUserAddDetailed(){
        // The user add and reduce details and the presentation info all use statistical/ under the
        // app prefix.
        return String.format(mStringFormat, getBasicUrl2(),"statistical/queryUserAddDetailed");
    }

    /**
     * 查询用户减少明细
     */
    public static String queryUserReduceDetailed(){
        return String.format(mStringFormat, getBasicUrl2(),"statistical/queryUserReduceDetailed");
    }

    /**
     * 查询数据详情
     */
    public static String queryStatisticsPresentationInfo(){
        return String.format(mStringFormat, getBasicUrl2(),"statistical/queryStatisticsPresentationInfo");
    }

    /**
     * 添加商品浏览记录
     */
    public static String addGoodsBrowse(){
        // The browse-record endpoints (add goods, add store, list, latest, store list, remove, all
        // goods) all use auxiliary/ under the app prefix.
        return String.format(mStringFormat, getBasicUrl2(),"auxiliary/addGoodsBrowse");
    }

    /**
     * 添加店铺浏览记录
     */
    public static String addStoreBrowse(){
        return String.format(mStringFormat, getBasicUrl2(),"auxiliary/addStoreBrowse");
    }

    /**
     * 查询商品浏览记录列表
     */
    public static String queryGoodsBrowseList(){
        return String.format(mStringFormat, getBasicUrl2(),"auxiliary/queryGoodsBrowseList");
    }

    /**
     * 查询最近浏览的商品
     */
    public static String queryLatelyBrowse(){
        return String.format(mStringFormat, getBasicUrl2(),"auxiliary/queryLatelyBrowse");
    }

    /**
     * 查询店铺浏览记录列表
     */
    public static String queryStoreBrowseList(){
        return String.format(mStringFormat, getBasicUrl2(),"auxiliary/queryStoreBrowseList");
    }

    /**
     * 根据ID删除商品浏览记录
     */
    public static String removeGoodsBrowseList(){
        return String.format(mStringFormat, getBasicUrl2(),"auxiliary/removeGoodsBrowseList");
    }

    /**
     * 根据类别查询营收预览数据
     */
    public static String revenuePreview(){
        // The revenue preview and the order, goods-sale and recharge revenue queries share
        // statistical/.
        return String.format(mStringFormat, getBasicUrl2(),"statistical/revenuePreview");
    }

    /**
     * 查询订单营收信息
     */
    public static String queryOrderFormRevenue(){
        return String.format(mStringFormat, getBasicUrl2(),"statistical/queryOrderFormRevenue");
    }

    /**
     * 查询商品售卖营收
     */
    public static String queryBusinessOrderRevenue(){
        return String.format(mStringFormat, getBasicUrl2(),"statistical/queryBusinessOrderRevenue");
    }

    /**
     * 查询充值营收流水
     */
    public static String queryPayInfoRevenue(){
        return String.format(mStringFormat, getBasicUrl2(),"statistical/queryPayInfoRevenue");
    }

    /**
     * 查询用户领券中心的优惠券
     */
    public static String queryUserCouponCenter(){
        // These consumer/ coupon calls use the app prefix. The coupon/ endpoints further down use
        // the store prefix instead, and the order-side coupon calls use order/.
        return String.format(mStringFormat, getBasicUrl2(),"consumer/queryUserCouponCenter");
    }

    /**
     * 领取优惠券
     */
    public static String insertUserCoupon(){
        return String.format(mStringFormat, getBasicUrl2(),"consumer/insertUserCoupon");
    }

    /**
     * 查询未使用的优惠券
     */
    public static String queryUnusedCoupons(){
        return String.format(mStringFormat, getBasicUrl2(),"consumer/queryUnusedCoupons");
    }

    /**
     * 查询已使用的优惠券
     */
    public static String queryUsedCoupons(){
        return String.format(mStringFormat, getBasicUrl2(),"consumer/queryUsedCoupons");
    }

    /**
     * 查询已过期的优惠券
     */
    public static String queryExpiredCoupon(){
        return String.format(mStringFormat, getBasicUrl2(),"consumer/queryExpiredCoupon");
    }

    /**
     * 获取用户注销状态
     */
    public static String getUserCancellationStatus(){
        // The cancellation status, cancellation info and password check are three consumer/ paths
        // used together for account cancellation.
        return String.format(mStringFormat, getBasicUrl2(),"consumer/getUserCancellationStatus");
    }

    /**
     * 添加用户注销信息
     */
    public static String addUserCancellationInfo(){
        return String.format(mStringFormat, getBasicUrl2(),"consumer/addUserCancellationInfo");
    }

    /**
     * 注销时验证密码
     */
    public static String getUserCancellationCheckPwd(){
        return String.format(mStringFormat, getBasicUrl2(),"consumer/getUserCancellationCheckPwd");
    }

    /**
     * 查询当前用户在当前商品是否有可用优惠券
     */
    public static String queryUserCouponByGoodsId(){
        return String.format(mStringFormat, getBasicUrl2(),"consumer/queryUserCouponByGoodsId");
    }

    /**
     * 绑定上线
     */
    public static String bingdinParent(){
        // The parent binding and IM account registration are separate consumer/ paths under the
        // app prefix.
        return String.format(mStringFormat, getBasicUrl2(),"consumer/bingdinParent");
    }

    /**
     * 注册IM账号
     */
    public static String regIMAccount(){
        return String.format(mStringFormat, getBasicUrl2(),"consumer/regIMAccount");
    }

    /**
     * 查询当前用户所有浏览过的商品
     */
    public static String queryAllGoodsBrowse(){
        return String.format(mStringFormat, getBasicUrl2(),"auxiliary/queryUserAllGoodsBrowse");
    }

    /**
     * 查询当前订单可用的优惠券
     */
    public static String queryAvailableUserCoupon(){
        // The order coupon lookup and selection use order/ paths, separate from
        // getOrderUserCoupon, which uses coupon/ under the store prefix.
        return String.format(mStringFormat, getBasicUrl2(),"order/queryAvailableUserCoupon");
    }

    /**
     * 选择优惠券
     */
    public static String chooseACoupon(){
        return String.format(mStringFormat, getBasicUrl2(),"order/chooseACoupon");
    }

    /**
     * 新版优惠券接口
     */

    /**
     * 获取我的店铺优惠券数据接口
     * */
    public static String queryMyStoreCoupon() {
        // The coupon/ group (user data, details, purchasable, store page list, store data, store
        // purchasable, payment, order, order coupons, full-reduction gift) formats with the store
        // prefix.
        return String.format(mStringFormat, getBasicUrl1(), "coupon/getUserCouponData");
    }

    /**
     * 获取优惠券详情接口
     */
    public static String getStoreCouponDetails() {
        return String.format(mStringFormat, getBasicUrl1(), "coupon/getCouponDetails");
    }

    /**
     * 获取用户可购买优惠券权益接口
     * */
    public static String getUserPurchasableCoupon() {
        return String.format(mStringFormat, getBasicUrl1(), "coupon/getUserPurchasableCoupon");
    }

    /**
     * 获取店铺页优惠券列表接口
     */
    public static String getStorePageCouponList() {
        return String.format(mStringFormat, getBasicUrl1(), "coupon/getStorePageCouponList");
    }

    /**
     * 获取用户店铺优惠券数据接口
     * */
    public static String getUserStoreCouponData() {
        return String.format(mStringFormat, getBasicUrl1(), "coupon/getUserStoreCouponData");
    }

    /**
     * 获取用户在店铺可购买的优惠券接口
     * */
    public static String getUserStorePurchasableCoupon() {
        return String.format(mStringFormat, getBasicUrl1(), "coupon/getUserStorePurchasableCoupon");
    }

    /**
     * 优惠券支付订单生成接口
     * */
    public static String couponOrderPayMent() {
        return String.format(mStringFormat, getBasicUrl1(), "coupon/orderPayMent");
    }

    /**
     * 优惠券购买订单
     * */
    public static String couponAddOrderInfoTwo() {
        return String.format(mStringFormat, getBasicUrl1(), "coupon/addOrderInfoTwo");
    }

    /**
     * 获取订单可用优惠券接口
     * */
    public static String getOrderUserCoupon() {
        return String.format(mStringFormat, getBasicUrl1(), "coupon/getOrderUserCoupon");
    }

    /**
     * 根据订单号发放优惠券
     * */
    public static String giveUserCouponInOrderNo() {
        // The one method in the coupon block that uses the app prefix, with an order/ path.
        return String.format(mStringFormat, getBasicUrl2(), "order/giveUserCouponInOrderNo");
    }

    /**
     * 获取满减赠送优惠券接口
     * */
    public static String getFullCouponToUser() {
        return String.format(mStringFormat, getBasicUrl1(), "coupon/getFullCouponToUser");
    }

    /**
     * 查询商品类别
     */
    public static String queryGoodsClass(){
        // The goods class, class info, same-level class, special, goods-by-class, brand and
        // purchase class endpoints all share goods/ under the app prefix.
        return String.format(mStringFormat,getBasicUrl2(),"goods/queryGoodsClass");
    }

    /**
     * 获取商品类别详情接口
     */
    public static String queryGoodsClassInfo(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/queryGoodsClassInfo");
    }

    /**
     * 根据类别查询同级别商品类别
     */
    public static String querySameLevelClassByClassId(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/querySameLevelClassByClassId");
    }

    /**
     * 根据专题ID查询专题详情
     */
    public static String getGoodsSpecialById(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/getGoodsSpecialById");
    }

    /**
     * 根据类别或者品牌ID查询商品信息接口
     */
    public static String queryGoodsByClassId(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/queryGoodsByClassId");
    }

    /**
     * 根据品牌ID查询品牌详情
     */
    public static String getGoodsBrandById(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/getGoodsBrandById");
    }

    /**
     * 查询采购类别信息
     */
    public static String queryPurchaseClassInfo(){
        return String.format(mStringFormat,getBasicUrl2(),"goods/queryPurchaseClassInfo");
    }

    /**
     * 身份证验证
     */
    public static String verificationIDCard(){
        // The ID card check is the only path under notice/iDCard/.
        return String.format(mStringFormat,getBasicUrl2(),"notice/iDCard/verificationIDCard");
    }

    /**
     * 店铺类别商品数据接口
     */
    public static String getStoreGoodsTypeGoodsVO(){
        // The store goods endpoints here write store/storeBusinessGoods/ into their path under the
        // app prefix.
        return String.format(mStringFormat,getBasicUrl2(),"store/storeBusinessGoods/getStoreGoodsTypeGoodsVO");
    }

    /**
     * 获取店铺数据
     */
    public static String getStoreData(){
        return String.format(mStringFormat,getBasicUrl2(),"store/storeBusinessGoods/getStoreData");
    }

    /**
     * 店铺展示商品信息
     */
    public static String getStoreShowGoodsLists(){
        return String.format(mStringFormat,getBasicUrl2(),"store/storeBusinessGoods/getStoreShowGoodsLists");
    }

    /**
     * 根据类别获取店铺商品信息
     */
    public static String getStorePageTypeGoodsLists(){
        return String.format(mStringFormat,getBasicUrl2(),"store/storeBusinessGoods/getStorePageTypeGoodsLists");
    }

    /**
     * 查询App图标
     */
    public static String queryAppIcon(){
        // The app icon query nests one level deeper, under auxiliary/AppIcon/.
        return String.format(mStringFormat,getBasicUrl2(),"auxiliary/AppIcon/queryAppIcon");
    }

    /**
     * 查询物流信息
     */
    public static String queryExpress(){
        return String.format(mStringFormat,getBasicUrl2(),"auxiliary/queryExpress");
    }

    /**
     * 查询佣金提现记录
     */
    public static String queryAllWithdrawalCommissionInfo(){
        // The commission withdrawal records use small/commission/, next to the commission list
        // endpoint.
        return String.format(mStringFormat,getBasicUrl2(),"small/commission/queryAllWithdrawalCommissionInfo");
    }

    /**
     * 分页查询用户提现记录信息
     */
    public static String queryWithRecordInfoByUserId(){
        return String.format(mStringFormat,getBasicUrl2(),"store/withrecord/queryWithRecordInfoByUserId");
    }

    /**
     * 提现详情接口
     */
    public static String getWithRecordInfoBywithId(){
        // The withdrawal detail and the paged withdrawal records share store/withrecord/ under the
        // app prefix.
        return String.format(mStringFormat,getBasicUrl2(),"store/withrecord/getWithRecordInfoBywithId");
    }

    /**
     * 添加订单全部地址
     */
    public static String addOrderAllAddress(){
        // The address call uses store/order/ under the app prefix, the same segment as the store
        // order key downloads.
        return String.format(mStringFormat,getBasicUrl2(),"store/order/addOrderAllAddress");
    }
}
