/*
 * Posts a made-up activity message through EventBus again and again while the service runs.
 * onCreate builds the handler, the random source, a reusable buffer and one event object.
 * onStartCommand schedules a runnable that reschedules itself and publishes a fresh random line on
 * each tick. The same event instance is updated and posted every time, and onDestroy removes
 * pending callbacks to stop the loop.
 */
package com.willy.app.other;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.willy.app.entity.MessageEvent;
import com.willy.app.util.EventBusUtil;

import java.util.Random;

/**
 * 获取模拟的活动信息（在主页循环显示）
 */

public class GetMainTipService extends Service {

    private Handler mHandler;
    private Runnable mRunnable;
    private StringBuffer mBuffer;
    private Random mRandom;
    private String[] mStrings = {
            "分享免费领取了10潮币",
            "注册免费领取了50潮币",
            "用潮币免费兑换了商品",
            "福利商城下单获得潮币"
    };

    // 采用EventBus传值
    private MessageEvent<String> mMessageEvent;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new Handler();
        mRandom = new Random();
        mBuffer = new StringBuffer();

        mMessageEvent = new MessageEvent<String>(1124488);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Dropping the previous runnable first keeps repeated start commands from running several
        // loops at once.
        mHandler.removeCallbacks(mRunnable);
        mRunnable = new Runnable() {
            @Override
            public void run() {

                // Rescheduling comes before the post, and nextInt(5000) returns 0 to 4999, so each
                // later tick lands 6000 to 10999 ms after the last.
                mHandler.postDelayed(mRunnable,mRandom.nextInt(5000) + 6000);
                mMessageEvent.setData(getRandomInfo());
                EventBusUtil.post(mMessageEvent);

            }
        };
        // The first message appears 5 seconds after the start command.
        mHandler.postDelayed(mRunnable,5000);

        return super.onStartCommand(intent, flags, startId);
    }

    private String getRandomInfo(){
        if(mBuffer.length() > 0){
            mBuffer.delete(0,mBuffer.length());
        }
        // nextInt(55) gives 0 to 54, so the number ranges from 134 to 188; "***", a fixed phrase
        // and one of the four strings picked by nextInt(4) follow it.
        return mBuffer.append((mRandom.nextInt(55) + 134)+"***" + "用户在1秒前" +mStrings[mRandom.nextInt(4)]).toString();
    }

    @Override
    public void onDestroy() {
        mBuffer.delete(0,mBuffer.length());
        mBuffer = null;
        mHandler.removeCallbacks(mRunnable);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
