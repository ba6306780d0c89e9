package com.willy.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * 扫一扫（首页、主页）：scans with NewMineScanningActivity, whose result 7788 carries the code that
 * follows "u=" in the scanned text, and opens 买单 (PayBusinessActivity2) for that store. Leaving
 * the scanner (6644) ends here too.
 */
public class NewScanningActivity extends AppCompatActivity {

    private static final int SCANNING = 7789;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, NewMineScanningActivity.class), SCANNING);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCANNING && resultCode == 7788 && data != null) {
            // PayBusinessActivity2 is Kotlin, so it is named here rather than referenced: the
            // Java sources compile without the Kotlin pass.
            startActivity(new Intent().setClassName(this, "com.willy.app.ui.activity.PayBusinessActivity2")
                    .putExtra("id", data.getStringExtra("code")));
        }
        finish();
    }
}
