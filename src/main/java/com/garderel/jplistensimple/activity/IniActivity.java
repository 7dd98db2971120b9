/*
 * Splash screen that shows a base image, asks AdSplashUtil for a startup ad, then opens
 * MainActivity. AdSplashUtil drives the flow through its callback: loadLocal triggers the ad image
 * load, startTimer shows the skip button and starts a one-second countdown, and finishGo leaves
 * for MainActivity. A background Timer counts recLen down and posts to a main-thread Handler,
 * which makes every UI change and navigation. Messages 7 and 8 both end in starting MainActivity
 * and finishing. Tapping the ad opens its link in Web and stops the countdown; returning from that
 * page moves on.
 */
package com.garderel.jplistensimple.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.util.AdSplashUtil;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.Web;

import java.util.Timer;
import java.util.TimerTask;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class IniActivity extends AppCompatActivity {

    private ImageView ivAd;
    private Context mContext;
    private ImageView ivBase;
    private Button btn_skip;
    private AdSplashUtil adSplashUtil;

    private String mPicPath;
    /**
     * Seconds left on the skip button. The countdown ends once it drops below 1, which takes five
     * ticks.
     */
    private int recLen = 5;
    /**
     * One Timer serves the whole activity; once cancelled it cannot schedule again.
     */
    private Timer timer = new Timer();
    private int currentVersion, lastVersion;

    /**
     * Runs on the Timer's thread, so it only decrements and hands the UI update to handler.
     */
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            recLen--;
            handler.sendEmptyMessage(9);
        }
    };

    /**
     * Created on the main thread along with the activity, so its messages are handled there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    LoadAdImage();
                    break;
                case 7:
                    startMainActivity();
                    break;
                case 8:
                    Intent intent = new Intent();
                    intent.setClass(mContext, MainActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                // Example: the ticks show 4s, 3s, 2s, 1s and 0s. On the fifth tick recLen is 0, so
                // the timer stops and message 7 leads through startMainActivity to 8.
                case 9:
                    btn_skip.setText("跳过" + "(" + recLen + "s" + ")");
                    if (recLen < 1) {
                        timer.cancel();
                        handler.sendEmptyMessage(7);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws the layout under a transparent status bar on API 21 and above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_ini);
        mContext = this;

        ivAd = (ImageView) findViewById(R.id.ad);
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is followed only once AdSplashUtil's request has ended and a link is
                // stored under startuppic_Url.
                if (adSplashUtil.isRequestEnd() && !TextUtils.isEmpty(SPUtil.Instance().loadString("startuppic_Url"))) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, Web.class);
                    intent.putExtra("url", SPUtil.Instance().loadString("startuppic_Url"));
                    intent.putExtra("title", "推广");
                    // onActivityResult matches request code 0 to continue to MainActivity on
                    // return.
                    startActivityForResult(intent, 0);
                    timer.cancel();
                }
            }
        });
        btn_skip = (Button) findViewById(R.id.btn_skip);
        // Stays hidden until startTimer runs.
        btn_skip.setVisibility(View.GONE);
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timer.cancel();
                finish();
                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                startActivity(intent);
            }
        });

        adSplashUtil = new AdSplashUtil(mContext, ivAd);
        adSplashUtil.setCallback(new AdSplashUtil.SCallback() {
            @Override
            public void loadLocal(String picPath) {
                mPicPath = picPath;
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onAdClick() {
                // Drops any pending navigation so the ad click, not the countdown, decides when to
                // leave.
                handler.removeMessages(7);
                handler.removeMessages(8);
                timer.cancel();
            }

            @Override
            public void startTimer() {
                // Timer.schedule throws IllegalStateException if the timer was already cancelled,
                // for example by an ad click, or if the task was already scheduled. The catch
                // keeps that from crashing the activity.
                try{
                    btn_skip.setVisibility(View.VISIBLE);
                    timer.schedule(timerTask, 1000, 1000);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void finishGo() {
                finish();
                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                startActivity(intent);
            }
        });
        adSplashUtil.requestAd();

        ivBase = (ImageView) findViewById(R.id.base);
        Glide.with(mContext).load(R.mipmap.init_pic2).into(ivBase);
        handler.sendEmptyMessage(2);

        // The permission check goes through the dispatcher class, which calls getPermission if
        // access is granted and otherwise asks the user.
        IniActivityPermissionsDispatcher.getPermissionWithPermissionCheck(this);


    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void getPermission(){



    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result lets the dispatcher call getPermission or requestEvaluateDenied.
        IniActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void requestEvaluateDenied() {
        ToastUtil.showToast(mContext, "申请权限失败,请打开录音和存储权限才能正常使用程序功能!");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Returning after an ad click goes straight on to MainActivity.
        if (adSplashUtil.isClick()) {
            handler.sendEmptyMessage(8);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            handler.sendEmptyMessage(8);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown, queued messages and the ad helper along with the activity.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        adSplashUtil.destroy();
    }

    public void LoadAdImage() {
        // mPicPath from loadLocal is appended to a fixed base URL, and the base image is reloaded
        // with it.
        Glide.with(mContext).load("http://static.example/dev/" + mPicPath).into(ivAd);
        Glide.with(mContext).load(R.mipmap.init_pic2).into(ivBase);
    }

    public void startMainActivity() {
        handler.sendEmptyMessage(8);
    }
}
