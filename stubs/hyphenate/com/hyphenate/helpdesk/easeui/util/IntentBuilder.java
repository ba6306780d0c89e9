/*
 * Plain stand-in for the Easemob customer-service SDK's
 * com.hyphenate.helpdesk.easeui.util.IntentBuilder (the chat service is a host here, see
 * com.hyphenate.chat.ChatClient), written from this app's calls (not the SDK's source): builds
 * the Intent that opens the app's chat screen, with the title and the service's IM number as
 * extras under EXTRA_TITLE_NAME and EXTRA_SERVICE_IM_NUMBER.
 */
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

public class IntentBuilder {

    public static final String EXTRA_TITLE_NAME = "titleName";
    public static final String EXTRA_SERVICE_IM_NUMBER = "serviceIMNumber";

    private final Context context;
    private Class<?> targetClass;
    private String titleName;
    private String serviceIMNumber;

    public IntentBuilder(Context context) {
        this.context = context;
    }

    public IntentBuilder setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
        return this;
    }

    public IntentBuilder setTitleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public Intent build() {
        Intent intent = new Intent(context, targetClass);
        intent.putExtra(EXTRA_TITLE_NAME, titleName);
        intent.putExtra(EXTRA_SERVICE_IM_NUMBER, serviceIMNumber);
        return intent;
    }
}
