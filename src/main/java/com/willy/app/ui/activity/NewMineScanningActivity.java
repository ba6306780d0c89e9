/*
 * Runs a QR scanner screen and hands the decoded code back to the caller as an activity result.
 * When the scanner reports text, the part after the first "u=" marker is returned with result code
 * 7788 in the extra "code". Text without that marker shows the noSacingLy panel, whose payAgain
 * button hides the panel and resets the scanner. The back buttons finish with result code 6644 and
 * no data.
 */
package com.willy.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ccx.ezxing.DecodeType;
import com.ccx.ezxing.listener.ParsingCompleteListener;
import com.ccx.ezxing.view.ScannerView;
import com.willy.app.R;
import com.willy.app.base.BaseActivity;
import com.willy.app.entity.TransferQrcode;

import org.jetbrains.annotations.Nullable;

public class NewMineScanningActivity extends BaseActivity {


    private String TAG = "NewScanningActivity";
    private Context mContext;
    @BindView(R.id.newCacnning)
    ScannerView newCacnning;
    @BindView(R.id.payAgain)
    TextView payAgain;
    @BindView(R.id.noSacingLy)
    LinearLayout noSacingLy;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;


    @Override
    protected int initView() {
        return R.layout.activity_new_scanning;
    }



    /**
     * Any parse exception, such as malformed JSON, is swallowed and returns null, so callers must
     * check for null.
     */
    public TransferQrcode isJsonToBean(String str) {
        try {
            return JSON.parseObject(str, TransferQrcode.class);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        newCacnning.release();
        super.onDestroy();
    }



    @OnClick({R.id.iv_activity_actionbar_left,R.id.payAgain,R.id.iv_activity_actionbar_left1})
    @Nullable
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.payAgain:
                noSacingLy.setVisibility(View.GONE);
                newCacnning.reset();
                break;

            case R.id.iv_activity_actionbar_left:
            case R.id.iv_activity_actionbar_left1:
                // 6644 carries no Intent, which lets the caller tell a cancelled scan from a
                // success coded 7788.
                setResult(6644);
                finish();
                break;
        }

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvTitle.setText("扫码");
        mContext = this;
        newCacnning.setOnParsingCompleteListener(new ParsingCompleteListener() {
            @Override
            public void onComplete(String text, String handingTime, DecodeType type) {
                System.out.println(text);
                System.out.println(handingTime);
                // Only a default branch exists, so every DecodeType takes the same path.
                switch (type) {
                    default:
                        Log.e("测试",text);
                        try {
                            // the code follows the "u=" marker in the scanned text
                            String[] s = text.split("u=");

                            // "a?u=AB12" splits to ["a?", "AB12"], so s[1] is "AB12"; with no
                            // marker, or a marker at the very end (split drops trailing empty
                            // strings), the array has one element and s[1] throws
                            // ArrayIndexOutOfBoundsException into the catch.
                            Log.e("测试",s[1]);
                            Intent intent = new Intent();
                            intent.putExtra("code",s[1]);
                            setResult(7788,intent);
                            finish();

                        }
                        catch (Exception e)
                        {
                            // The scanner is reset only when payAgain is pressed, not here.
                            noSacingLy.setVisibility(View.VISIBLE);
                        }
                        break;


                }
            }
        });
    }
}
