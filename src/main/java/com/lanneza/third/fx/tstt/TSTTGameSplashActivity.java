/*
 * Shows a full-screen splash layout for two seconds, then launches the activity named by the
 * MAIN_ACT meta-data and closes itself. A pending launch is cancelled when the splash is destroyed
 * first.
 */
package com.lanneza.third.fx.tstt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;

import com.lingwan.baselibrary.utils.Utils;

public class TSTTGameSplashActivity extends Activity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化欢迎界面
        int rootLayoutResId = this.getResources().getIdentifier("activity_splash", "layout", this.getPackageName());
        setContentView(rootLayoutResId);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // Runs on the main looper 2000 ms after onCreate.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                String className = Utils.getMetaData(TSTTGameSplashActivity.this,"MAIN_ACT");

                Intent intent = new Intent();
                intent.setComponent(new ComponentName(TSTTGameSplashActivity.this, className));

                // Starts the target and finishes only when the explicit component resolves;
                // otherwise it logs and the splash stays on screen.
                if (intent.resolveActivityInfo(getPackageManager(), 0) != null) {
                    startActivity(intent);
                    finish();
                } else {
                    Log.e("fx-third-"+"闪趣", "onSplashStop: 无法找到目标Activity");
                }
            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the delayed launch so it cannot fire after the splash has been destroyed.
        handler.removeCallbacksAndMessages(null);
    }

}
