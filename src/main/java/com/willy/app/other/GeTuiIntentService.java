/*
 * It turns each non-empty Getui transmit payload into a Umeng UMessage and passes it to the Umeng
 * click handler's custom action, just as if the user had tapped a notification. The client id is
 * only logged, and the other Getui callbacks are deliberately left empty.
 */
package com.willy.app.other;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个推消息服务（MainActivity 注册）。A transmitted message's payload is the app's PushGo JSON
 * ({type, data}); it is routed as a tapped Umeng notification with that custom payload, by the
 * click handler PushUtils installs.
 */
public class GeTuiIntentService extends GTIntentService {

    /**
     * Log tag for the client-id and payload messages.
     */
    private static final String TAG = "GeTuiIntentService";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Logged at error level, so it shows even when lower log levels are filtered out.
        Log.e(TAG, "onReceiveClientId: " + clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A message without a payload is dropped before any Umeng handling.
        byte[] payload = msg.getPayload();
        if (payload == null) {
            return;
        }
        // Decodes with the platform default charset, which is UTF-8 on Android.
        String custom = new String(payload);
        Log.e(TAG, "onReceiveMessageData: " + custom);
        try {
            JSONObject body = new JSONObject();
            // after_open set to go_custom steers the Umeng click handler into
            // dealWithCustomAction, which reads the payload from custom.
            body.put("after_open", UMessage.NOTIFICATION_GO_CUSTOM);
            body.put("custom", custom);
            // The outer object mirrors a Umeng notification message: the Getui message id, a
            // notification display type and the body above.
            JSONObject message = new JSONObject();
            message.put("msg_id", msg.getMessageId());
            message.put("display_type", UMessage.DISPLAY_TYPE_NOTIFICATION);
            // The click handler is cast to UmengNotificationClickHandler, so whatever handler
            // PushAgent returns must be of that type.
            message.put("body", body);
            ((UmengNotificationClickHandler) PushAgent.getInstance(context).getNotificationClickHandler())
                    .dealWithCustomAction(context, new UMessage(message));
        } catch (JSONException e) {
            // If building the JSON fails, the stack trace is printed and nothing is dispatched.
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
