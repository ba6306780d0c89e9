/*
 * Connects the app to the Umeng push SDK. init calls base, which configures the SDK, stores the
 * shared PushAgent and registers the device, and then calls skip, which installs a click handler
 * that turns each tapped notification's custom JSON into a PushGo and opens a screen chosen by its
 * numeric type. The alias methods bind or remove the user id under the "userId" alias type. The
 * tag methods map a user-type number from 1 to 8 to a tag string from UserTypeTag. Every method
 * goes through the static mPushAgent, so init must run before any other call.
 */
package com.willy.app.push;

import android.app.Notification;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;
import com.willy.app.R;
import com.willy.app.entity.PushGo;
import com.willy.app.ui.activity.BusinessDetailActivity;
import com.willy.app.ui.activity.CommodityDetailActivity;
import com.willy.app.ui.activity.CommonWebActivity;
import com.willy.app.ui.activity.NewRushBuyWebActivity;
import com.willy.app.ui.activity.OrderDetailActivity;
import com.willy.app.ui.activity.ReturnOrderDetailActivity;
import com.willy.app.ui.activity.SearchGoodsActivity;
import com.willy.app.ui.activity.StoreOrderDetailActivity;
import com.willy.app.ui.activity.StoreTypeActivity;
import com.willy.app.ui.activity.VoucherDetailsActivity;
import com.willy.app.ui.newactivity.BalanceDetailsActivity;
import com.willy.app.util.PreferencesUtil;

import java.util.List;
import java.util.Map;

public class PushUtils {

    private static final String TAG = "PushUtils";

    /**
     * Null until base assigns it, so calling any alias, tag or handler method before init throws a
     * NullPointerException here.
     */
    private static PushAgent mPushAgent = null;

    /**
     * Alias type passed to every add, set and delete alias call, so deleteAlias targets the same
     * alias type that setPushAlias bound.
     */
    private static final String TYPE = "userId";

    /**
     * The order is required: base assigns mPushAgent, and skip dereferences it when it registers
     * the click handler.
     */
    public static void init(Context context) {
        base(context);
        skip();
    }

    /**
     *
     * 跳页(点击推送消息跳页)
     */
    private static void skip() {
        // The first three overrides keep the SDK's default behaviour and only log the payload.
        // Only dealWithCustomAction routes to app screens.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                Log.e(TAG, "dealWithCustomAction: " + msg.custom);
            }

            @Override
            public void openUrl(Context context, UMessage msg) {
                super.openUrl(context, msg);
                Log.e(TAG, "dealWithCustomAction: " + msg.custom);
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Log.e(TAG, "dealWithCustomAction: " + msg.custom);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Log.e(TAG, "dealWithCustomAction: " + msg.custom);
                // The SDK hands over a receiver's context, not an activity's, so each screen
                // started below needs a task of its own.
                context = new ContextWrapper(context) {
                    @Override
                    public void startActivity(Intent intent) {
                        super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                };

                // A null or empty custom payload opens nothing. Malformed JSON makes
                // JSON.parseObject throw inside this SDK callback.
                if (msg.custom != null && !msg.custom.equals("")) {
                    String customJson = msg.custom.toString();
                    PushGo pushGo = JSON.parseObject(customJson, PushGo.class);
                    Log.e(TAG, "pushEntity: " + pushGo.getType());
                    // Type codes 1 and 6, and any code not listed below, open nothing. For
                    // example, {"type":2,"data":"57"} opens CommodityDetailActivity with goodId
                    // set to the Integer 57. Types 2 and 9 go through Integer.valueOf, which
                    // throws NumberFormatException if data is not a whole number. The other types
                    // pass data on as a string.
                    if (pushGo.getType() == 1) {
                        //普通消息，不跳转

                    } else if (pushGo.getType() == 2) {
                        //点击跳转到商品详情页
                        context.startActivity(new Intent(context, CommodityDetailActivity.class).
                                putExtra("goodId", Integer.valueOf(pushGo.getData())));

                    } else if (pushGo.getType() == 3) {
                        //普通跳转外部链接（点击跳转到网页页面）
                        context.startActivity(new Intent(context, CommonWebActivity.class)
                                .putExtra("title", "网页").putExtra("url", String.valueOf(pushGo.getData())));

                    } else if (pushGo.getType() == 4) {
                        //活动跳转（点击跳转到活动页面）
                        PreferencesUtil.putString("activityId", String.valueOf(pushGo.getData()));
                        // The activity id is not put on the intent. It is written to preferences
                        // under "activityId" first, so that write has to happen before this
                        // launch.
                        context.startActivity(new Intent(context, NewRushBuyWebActivity.class));

                    } else if (pushGo.getType() == 5) {
                        //百货点跳转（点击跳转到百货详情页）
                        context.startActivity(new Intent(context, BusinessDetailActivity.class).
                                putExtra("orderNo", String.valueOf(pushGo.getData())));

                    } else if (pushGo.getType() == 6) {
                        //类型6不做处理

                    } else if (pushGo.getType() == 7) {
                        //点击跳转到商圈搜索商品详情

                        context.startActivity(new Intent(context, SearchGoodsActivity.class).
                                putExtra("search", String.valueOf(pushGo.getData())));

                    } else if (pushGo.getType() == 8) {
                        //跳转到商家版块首页
                        String longitude = PreferencesUtil.getString("longitude", false);
                        // Coordinates are kept as strings and are left out if either is missing,
                        // and Double.valueOf throws if one is not numeric. For example, "116.40"
                        // becomes 116.4.
                        String latitude = PreferencesUtil.getString("latitude", false);
                        // The position extra always comes from the payload's data, while lng and
                        // lat are added only when the check below passes.
                        Bundle bundle = new Bundle();
                        bundle.putString("position", pushGo.getData());
                        if (longitude != null && !longitude.isEmpty()
                                && latitude != null && !latitude.isEmpty()) {
                            bundle.putDouble("lng", Double.valueOf(longitude));
                            bundle.putDouble("lat", Double.valueOf(latitude));
                        }
                        context.startActivity(new Intent(context, StoreTypeActivity.class).putExtras(bundle));

                    } else if (pushGo.getType() == 9) {
                        //点击跳转到商圈订单详情（只有百货订单）
                        context.startActivity(new Intent(context, OrderDetailActivity.class).
                                putExtra("orderId", Integer.valueOf(pushGo.getData())));

                    } else if (pushGo.getType() == 10) {
                        //点击跳转到余额明细
                        context.startActivity(new Intent(context, BalanceDetailsActivity.class)
                                .putExtra("money", String.valueOf(pushGo.getData())));

                    } else if (pushGo.getType() == 11) {
                        //点击跳转到代金券明细

                        context.startActivity(new Intent(context, VoucherDetailsActivity.class));

                    } else if (pushGo.getType() == 12) {
                        //点击跳转到商家订单详情
                        context.startActivity(new Intent(context, StoreOrderDetailActivity.class).
                                putExtra("orderNo", String.valueOf(pushGo.getData())));

                    } else if (pushGo.getType() == 13) {
                        //点击跳转到用户退货详情
                        context.startActivity(new Intent(context, ReturnOrderDetailActivity.class)
                                .putExtra("returnId", String.valueOf(pushGo.getData())));

                    } else if (pushGo.getType() == 14) {
                        //点击跳转到商家订单详情
                        context.startActivity(new Intent(context, StoreOrderDetailActivity.class).
                                putExtra("orderNo", String.valueOf(pushGo.getData())));

                    } else if (pushGo.getType() == 14) {

                    }
                }
            }
        };
        // Attaches the handler to the shared agent, so init must have set mPushAgent first.
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }


    /**
     * Adds and then sets the same id under the "userId" type. Neither result reaches the caller,
     * because each outcome arrives only in a callback that logs it.
     */
    public static void setPushAlias(final String userId) {
        //添加别名
        addAlias(userId);
        //绑定别名
        bindAlias(userId);
    }

    /**
     * The outcome is reported only to the callback below, which writes to the log and changes no
     * state.
     */
    public static void deleteAlias(final String aliasName) {
        mPushAgent.deleteAlias(aliasName, TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e(TAG, "移除别名ID: " + aliasName + "  成功");
            }
        });
    }

    private static void bindAlias(final String aliasName) {
        // Uses the same alias type as addAlias and deleteAlias, so all three calls address one
        // alias slot per user id.
        mPushAgent.setAlias(aliasName, TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e(TAG, "绑定别名和类型: " + aliasName + "  成功");
            }
        });
    }

    private static void addAlias(final String aliasName) {
        mPushAgent.addAlias(aliasName, TYPE, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e(TAG, "添加别名和类型: " + aliasName + "  成功");
            }
        });
    }

    /**
     * Maps a user-type number to its UserTypeTag string. For example, 3 adds "consumer". Numbers
     * outside 1 to 8 add nothing. Only the one tag for this number is sent; earlier tags are not
     * removed here.
     */
    public static void setPushTag(int usertype) {
        if (usertype == 1) {
            addTag(UserTypeTag.REGIONAL_OPERATORS);
        } else if (usertype == 2) {
            addTag(UserTypeTag.GENERAL_ALL_IANCESTORE);
        } else if (usertype == 3) {
            addTag(UserTypeTag.CONSUMER);
        } else if (usertype == 4) {
            addTag(UserTypeTag.VIP);
        } else if (usertype == 5) {
            addTag(UserTypeTag.MIDLEVEL_ALLIANCESTORE);
        } else if (usertype == 6) {
            addTag(UserTypeTag.SUPERIOR_ALLIANCESTORE);
        } else if (usertype == 7) {
            addTag(UserTypeTag.CITY_PARTNER);
        } else if (usertype == 8) {
            addTag(UserTypeTag.CITY_PARTNER_ALLIANCESTORE);
        }
    }

    /**
     * Uses the same number-to-tag table as setPushTag, so a tag added for a number is removed by
     * passing that same number. The two tables must change together.
     */
    public static void deletePushTag(int usertype) {
        if (usertype == 1) {
            deleteTag(UserTypeTag.REGIONAL_OPERATORS);
        } else if (usertype == 2) {
            deleteTag(UserTypeTag.GENERAL_ALL_IANCESTORE);
        } else if (usertype == 3) {
            deleteTag(UserTypeTag.CONSUMER);
        } else if (usertype == 4) {
            deleteTag(UserTypeTag.VIP);
        } else if (usertype == 5) {
            deleteTag(UserTypeTag.MIDLEVEL_ALLIANCESTORE);
        } else if (usertype == 6) {
            deleteTag(UserTypeTag.SUPERIOR_ALLIANCESTORE);
        } else if (usertype == 7) {
            deleteTag(UserTypeTag.CITY_PARTNER);
        } else if (usertype == 8) {
            deleteTag(UserTypeTag.CITY_PARTNER_ALLIANCESTORE);
        }
    }

    private static void getServiceTag() {
        // Asks the SDK for the device's current tags and logs each one in the order the result
        // list gives.
        mPushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean isSuccess, List<String> result) {
                int size = result.size();
                for (int i = 0; i < size; i++) {
                    Log.e(TAG, "onMessage:=====> " + result.get(i));
                }
            }
        });
    }

    /**
     * Despite its name, usertype here is a tag string from UserTypeTag, sent as the single tag in
     * the SDK's tag list.
     */
    private static void addTag(final String usertype) {
        mPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                Log.e(TAG, "添加标签: " + result.toString());
                Log.e(TAG, "添加标签: " + usertype);
            }
        }, usertype);
    }

    private static void deleteTag(final String usertype) {
        mPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                Log.e(TAG, "删除标签: " + result.toString());
                Log.e(TAG, "删除标签: " + usertype);
            }
        }, usertype);
    }

    private static void getCustomMessage() {
        Log.d(TAG, "getCustomMessage: getCustomMessage");
        // Handles custom messages that are delivered without a notification.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // Posted to the main looper, so the Toast and the tracking call run on the main
                // thread whatever thread the SDK uses for this callback.
                new Handler(context.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        //对自定义消息的处理方式，点击或者忽略
                        boolean isClickOrDismissed = true;
                        if (isClickOrDismissed) {
                            //自定义消息的点击统计
                            UTrack.getInstance(context.getApplicationContext()).trackMsgClick(msg);
                        } else {
                            //自定义消息的忽略统计
                            UTrack.getInstance(context.getApplicationContext()).trackMsgDismissed(msg);
                        }
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                        Log.e(TAG, "获取自定义消息: " + msg.custom);

                    }

                });
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
    }

    public static void getCustomMsg() {
        // Logs every extra key and value of an arriving notification, then lets the SDK build its
        // default notification.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public Notification getNotification(final Context context, UMessage msg) {
                for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                    Log.e(TAG, "key: " + key.toString());
                    Log.e(TAG, "value: " + value.toString());
                }
                return super.getNotification(context, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
    }

    private static void getMessage() {
        // Walks the extras without using them and returns the SDK's default notification.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public Notification getNotification(final Context context, UMessage msg) {
                for (Map.Entry<String, String> entry : msg.extra.entrySet()) {
                    Object key = entry.getKey();
                    Object value = entry.getValue();
                }
                return super.getNotification(context, msg);
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
    }

    private static void base(final Context context) {
        //参数依次为：AppKey、渠道、设备类型、推送的Message Secret
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "Umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        // Fetched after UMConfigure.init, so the agent is created against a configured SDK. Every
        // other method in this class reads this field.
        mPushAgent = PushAgent.getInstance(context);

        // Registration completes through this callback. The device token is only logged and is not
        // stored anywhere.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.e(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });
    }

    /**
     * 交互制定
     */
    private static void setting() {
        // 消息声音提示
        mPushAgent.setNotificationPlaySound(2);
    }

    /**
     * 通知栏样式定制
     */
    private static void customStyle() {
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            /**
             * 通知的回调方法（通知送达时会回调）
             */
            @Override
            public Notification getNotification(Context context, UMessage msg) {
                // Only builder_id 1 gets the custom layout; every other id falls through to the
                // SDK's default style.
                switch (msg.builder_id) {
                    case 1:
                        Notification.Builder builder = new Notification.Builder(context);
                        // R.layout.notification_view must contain the title, text, large-icon and
                        // small-icon views set below, because setTextViewText and setImageView*
                        // act on those ids.
                        RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                                R.layout.notification_view);
                        myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                        myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                        myNotificationView.setImageViewBitmap(R.id.notification_large_icon,
                                getLargeIcon(context, msg));
                        myNotificationView.setImageViewResource(R.id.notification_small_icon,
                                getSmallIconId(context, msg));
                        // The same small icon goes on both the custom view and the builder, so the
                        // status bar icon matches the one in the layout.
                        builder.setContent(myNotificationView)
                                .setSmallIcon(getSmallIconId(context, msg))
                                .setTicker(msg.ticker)
                                .setAutoCancel(true);

                        // Returns the built notification; auto-cancel removes it from the shade
                        // once it is tapped.
                        return builder.getNotification();
                    default:
                        //其余builder_id使用默认样式
                        return super.getNotification(context, msg);
                }
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
    }

    /**
     * 自定义行为的回调处理
     */
    private static void customOpenAction() {
        // Shows the raw custom payload as a Toast instead of routing it to a screen. It registers
        // through the same setNotificationClickHandler call that skip uses.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }
}
