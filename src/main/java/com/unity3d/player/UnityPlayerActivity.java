/*
 * Hosts the Unity player and is the bridge Unity calls into for ads, channel info, contact and
 * policy dialogs, and exit. onCreate publishes this instance in the static act and mActivity,
 * makes a UnityPlayer the content view, starts TTAdSdk and, three seconds later, calls
 * AdsManager.adsInit. Reward requests pass through ShowReward, which stores the reply target in
 * static fields, and then through ShowViveo, which opens the video ad, sends the reply with
 * UnityPlayer.UnitySendMessage and clears the fields. ShowDie, ShowStartGame, ShowCtrl, ShowPause
 * and ShowYS all end in ChaPing, and lifecycle, input and memory events are forwarded to
 * mUnityPlayer.
 */
package com.unity3d.player;

import Tap.SDK.ad.AdsManager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {
    /**
     * Set in onCreate; the static helpers such as showyszc and initAssets, and the ad listeners,
     * reach the activity through it, so they need onCreate to have run first.
     */
    public static UnityPlayerActivity act;
    /**
     * Log tag shared with the ad and media listeners, which read it through their activity field.
     */
    public String TAG = "zzz";
    private String VIDEOID = null;
    public int guanggaocanshu = 0;
    private View vive1;

    public static UnityPlayerActivity mActivity;
    protected UnityPlayer mUnityPlayer;

    public static FrameLayout root;
    public static String positionId;

    /**
     * Read by SetPolicy and SetEmail to choose the reply they send to Unity.
     */
    public static boolean ShowPolicy;
    public static boolean ShowEmail;
    public static boolean ShowMoreGame;
    private boolean isTime = false;
    /**
     * Parse pattern for IsToday: a date plus hours and minutes with no seconds; input in any other
     * shape makes parse throw ParseException.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private int videoPolicy = 0;
    /**
     * Text that SetEmail sends to Unity when ShowEmail is true.
     */
    public static final String EmailNum = "客服QQ号码：123456789";

    private FrameLayout container;
    private RelativeLayout mRlBannerBottom;
    private RelativeLayout view;
    private int ShipinIndex;

    /**
     * Pending reward reply target: set by ShowReward, read by ShowViveo and
     * VideoMediaListener.onVideoCompletion, cleared by ResetCallBackInfo.
     */
    public static String GameObjectName;
    public static String MethodName;
    public static String CallBackValue;

    /**
     * Called after each reply is sent, so the next request starts from null fields instead of
     * reusing the previous target.
     */
    public static void ResetCallBackInfo() {
        GameObjectName = null;
        MethodName = null;
        CallBackValue = null;
    }

    /**
     * ShowViveo takes no arguments and reads the target back from these static fields, so they
     * must be stored before it is called.
     */
    private void ShowReward(String _GameObjectName, String _MethodName, String _CallBackValue) {
        GameObjectName = _GameObjectName;
        MethodName = _MethodName;
        CallBackValue = _CallBackValue;

        ShowViveo();
    }

    /**
     * Formats the current moment in the default time zone as year-month-day, dropping the time of
     * day.
     */
    public String GetTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        return simpleDateFormat.format(curDate);
    }

    /**
     * Package-private counter: InitNative adds one, and NativeExpressAdListener sets it back to 0
     * when an ad closes or fails to load.
     */
    static int num;
    /**
     * Last index passed to Video, written on the UI thread.
     */
    public String index;


    /**
     * Only logs; NativeExpressAdListener.onAdFailed calls it after a failed native ad load.
     */
    public void ShowBanner() {
        Log.e(TAG, "ShowBanner: ");
    }

    /**
     * Replies to GameObjectName.MethodName with the support text when ShowEmail is true and with
     * "-1" otherwise; CallBackValue is ignored.
     */
    public void SetEmail(String GameObjectName, String MethodName, String CallBackValue) {//配置客服邮箱
        Log.e(TAG, "配置客服邮箱");
        if (ShowEmail) {
            UnityPlayer.UnitySendMessage(GameObjectName, MethodName, EmailNum);
        } else {
            UnityPlayer.UnitySendMessage(GameObjectName, MethodName, "-1");
        }
    }

    /**
     * Sends "-1" only when ShowPolicy is false; when it is true, no reply is sent at all.
     */
    public void SetPolicy(String GameObjectName, String MethodName, String CallBackValue) {//配置隐私政策
        Log.e(TAG, "配置隐私政策");
        if (!ShowPolicy) {
            UnityPlayer.UnitySendMessage(GameObjectName, MethodName, "-1");
        }
    }


    /**
     * Always replies "-1", whatever ShowMoreGame holds.
     */
    public void SetMoreGame(String GameObjectName, String MethodName, String CallBackValue) {//配置更多精彩
        Log.e(TAG, "配置更多精彩");
        UnityPlayer.UnitySendMessage(GameObjectName, MethodName, "-1");
    }

    public void InitNative() {
        num++;
    }

    public void ShowDie() {
        Log.e(TAG, "ShowNativeAd----->>>");
        ChaPing();
    }

    public void ShowStartGame() {
        Log.e(TAG, "ShowNativeAd----->>>");
        ChaPing();
    }

    public void ShowCtrl() {
        Log.e(TAG, "ShowNativeAd----->>>");
        ChaPing();
    }

    public void ShowPause() {
        Log.e(TAG, "ShowNativeAd----->>>");
        ChaPing();
    }

    public void ShowYS() {
        Log.e(TAG, "ShowNativeAd----->>>");
        ChaPing();
    }

    /**
     * Shared path for the interstitial requests from ShowDie, ShowStartGame, ShowCtrl, ShowPause
     * and ShowYS; the ad itself is opened by AdsManager.oppenADS_PLAQUE.
     */
    public void ChaPing() {
        Log.e("2025----","1");
        AdsManager.oppenADS_PLAQUE();
    }

    /**
     * Records index in VIDEOID; like Video, the reply goes to AdManager.AdSuccessCallBack with index
     * as its value.
     */
    public void ShowRewardedVideoAd(String index) {
        Log.e("TAG", "ShowRewardedVideoAd: ");

        VIDEOID = index;
        ShowReward("AdManager", "AdSuccessCallBack", index);
    }

    /**
     * Same as Video apart from the extra log line.
     */
    public void GameVideo1(String index) {
        Log.e(TAG, "GameVideo: 进入视频");
        Video(index);
    }

    public void Video(final String index) {
        // Posts to act's UI thread, so index is written and the reward flow starts there whatever
        // thread called Video; the method returns before either happens.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnityPlayerActivity.this.index = index;
                ShowReward("AdManager", "AdSuccessCallBack", index);
            }
        });
    }

    /**
     * The stored reply goes to Unity as soon as AdsManager.oppenADS_VIDEO returns, before any ad
     * event, and the fields are then cleared.
     */
    public void ShowViveo() {
        AdsManager.oppenADS_VIDEO();
        RewardCallback(GameObjectName, MethodName, CallBackValue);
        ResetCallBackInfo();
    }

    /**
     * Forwards the three strings to UnityPlayer.UnitySendMessage unchanged; it is static, so it
     * needs no activity instance, and VideoMediaListener calls it with the stored fields.
     */
    public static void RewardCallback(String GameObjectName, String MethodName, String CallBackValue) {
        UnityPlayer.UnitySendMessage(GameObjectName, MethodName, CallBackValue);
    }

    /**
     * Reward request with an empty value, whose reply goes to ShowADManager.RewardCallBack instead
     * of AdManager.
     */
    public void ShowVideo() {
        ShowReward("ShowADManager", "RewardCallBack", "");
    }

    /**
     * Tells Unity the channel by sending "vivo" to Canvas.QuDao_CallBack.
     */
    public void Version() {
        Log.e(TAG, "Version: ");
        UnityPlayer.UnitySendMessage("Canvas", "QuDao_CallBack", "vivo");
    }

    //退出游戏
    public void QuitGame() {
        // The SDK shows its exit prompt; ExitCallbackListener finishes the activity and ends the
        // process if the player confirms.
        VivoUnionSDK.exit(this, new ExitCallbackListener(this));
    }

    public void JudgeChannel() {
        // Both messages run in order on the UI thread: first the platform name to SetPlatform,
        // then AndroidCallback with the name of the step just done.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, " 主线程中 JudgeChannel , 当前平台渠道为 : VIVO");
                UnityPlayer.UnitySendMessage("AdManager", "SetPlatform", "VIVO");
                UnityPlayer.UnitySendMessage("AdManager", "AndroidCallback", "SetPlatform");
            }
        });
    }

    /**
     * Returns true when the parsed time is the same as now or later at minute resolution,
     * comparing year, then day of year, then hour, then minute; seconds are never compared.
     */
    public boolean IsToday(String date) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        //当前时间
        Date nowTime = new Date(System.currentTimeMillis());
        calendar.setTime(nowTime);
        Log.e("TAG", "IsToday: " + nowTime);
        Calendar pre = Calendar.getInstance();
        // Throws ParseException to the caller when date does not match sdf's pattern; parsing and
        // both Calendar instances use the default time zone.
        Date predate = sdf.parse(date);
        pre.setTime(predate);
        Log.e("TAG", "IsToday: " + predate);
        // Example with now at 10:30: 10:30 the same day gives dayDiff 0, hourDiff 0, a minute
        // difference of 0 and true; 10:29 gives -1 and false; 08:00 the next day gives dayDiff 1
        // and true without looking at the hour.
        if (pre.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            int dayDiff = pre.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
            //判断小时
            int hourDiff = pre.get(Calendar.HOUR_OF_DAY) - calendar.get(Calendar.HOUR_OF_DAY);
            int preMinute = pre.get(Calendar.MINUTE);
            int nowMinute = calendar.get(Calendar.MINUTE);

            if (dayDiff == 0) {
                if (hourDiff == 0) {
                    if (preMinute - nowMinute >= 0) {
                        return true;
                    } else {
                        return false;
                    }
                } else if (hourDiff > 0) {
                    return true;
                } else {
                    return false;
                }
            } else if (dayDiff > 0) {
                return true;
            } else {
                return false;
            }

        } else if (pre.get(Calendar.YEAR) > calendar.get(Calendar.YEAR)) {
            // A later year is true whatever the day, and an earlier year falls through to false.
            return true;
        }
        return false;
    }



    /**
     * Shows a long toast with a support contact; KeFu does the same with a different address.
     */
    public void ShowContact() {
        Toast.makeText(UnityPlayerActivity.this, "有问题请联系客服邮箱：service1@mail.example", Toast.LENGTH_LONG).show();

    }


    public void KeFu() {
        Toast.makeText(UnityPlayerActivity.this, "有问题请联系客服邮箱：service2@mail.example", Toast.LENGTH_LONG).show();

    }

    /**
     * Opens the privacy dialog 100 ms later on the main looper, so showyszc runs on the UI thread
     * whatever thread called Policy; Hide does exactly the same.
     */
    public void Policy() {
        Log.e(TAG, "打开隐私政策");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("oppenADS_VIDEO", "readyshow");
                showyszc();
            }
        }, 100);
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration configuration) {
        super.onConfigurationChanged(configuration);
        mUnityPlayer.configurationChanged(configuration);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // Replaces the stored intent so that later getIntent calls see the new one, and then hands
        // it to Unity.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        // act and mActivity are published before the UnityPlayer is created, so static helpers and
        // listeners can reach this activity from here on.
        UnityPlayerActivity.act = this;
        UnityPlayerActivity.mActivity = this;
        // The "unity" extra is passed through updateUnityCommandLineArguments and written back
        // into the intent before UnityPlayer is built.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // Looked up in the view tree built from mUnityPlayer; findViewById gives null if no view
        // with that id is present.
        container = findViewById(com.zenbevio.game.R.id.fl_container);

        // The result of starting TTAdSdk is only logged, for both success and failure.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(TAG, "success: " + TTAdSdk.isSdkReady());
            }

            @Override
            public void fail(int code, String msg) {
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
            }
        });

        // 启动广告
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 3000 ms after onCreate on the main looper, whether or not the TTAdSdk
                // callback has arrived.
                AdsManager.adsInit();
            }
        }, 3000);
    }

    /**
     * Hook for subclasses to rewrite Unity's command line; here it is returned as is, including
     * null when the extra is absent.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    @Override
    protected void onDestroy() {
        // Unity is destroyed before the activity's own onDestroy runs.
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are sent from both onPause/onStop and onResume/onStart, so Unity sees
        // each one twice in a normal cycle.
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mUnityPlayer.resume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mUnityPlayer.pause();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Multiple events go straight to Unity.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Key releases go to Unity; onKeyDown below reports every press as unhandled without
        // calling super, so the activity's own back-key handling never starts.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical level for a running app is forwarded; all other trim levels are
        // ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onUnityPlayerUnloaded() {
        // When Unity unloads, the task is moved to the background instead of the activity being
        // finished.
        moveTaskToBack(true);
    }

    @Override
    public void onUnityPlayerQuitted() {

    }

    public void Hide() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("oppenADS_VIDEO", "readyshow");
                showyszc();
            }
        }, 100);
    }

    /**
     * Builds a dialog from the yszc.txt asset and shows it in a 1400 by 700 pixel window with a
     * transparent background; it touches views, so it must run on the UI thread, which is why
     * Policy and Hide post it to the main looper.
     */
    public static void showyszc() {//这句代码是弹出对话框
        String yszc = initAssets("yszc.txt");//字符串yszc.txt对应，你的隐私协议文件
        View inflate = LayoutInflater.from(act).inflate(com.elvovo.sqdldr.lblzjcs.R.layout.dialog_xieyi_yinsi_style, null);//对话框对应的布局文件
        TextView title = inflate.findViewById(com.elvovo.sqdldr.lblzjcs.R.id.tv_title);
        title.setText("隐私政策");
        TextView content = inflate.findViewById(com.elvovo.sqdldr.lblzjcs.R.id.tv_content);
        content.setText(yszc);
        Dialog dialog = new AlertDialog.Builder(act).setView(inflate).show();
        // Width and height are set on the window of the already-shown dialog and then applied with
        // setAttributes.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = 1400;
        attributes.height = 700;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    /**
     * Same dialog as showyszc, filled from the yhsyxy.txt asset and given the user agreement
     * title.
     */
    public static void showyhxy() {
        String yhxy = initAssets("yhsyxy.txt");//字符串yhsyxy.txt对应，你的用户协议文件
        View inflate = LayoutInflater.from(act).inflate(com.elvovo.sqdldr.lblzjcs.R.layout.dialog_xieyi_yinsi_style, null);//对话框对应的布局文件
        TextView title = inflate.findViewById(com.elvovo.sqdldr.lblzjcs.R.id.tv_title);
        title.setText("用户服务协议");
        TextView content = inflate.findViewById(com.elvovo.sqdldr.lblzjcs.R.id.tv_content);
        content.setText(yhxy);
        Dialog dialog = new AlertDialog.Builder(act).setView(inflate).show();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = 1400;
        attributes.height = 700;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Returns null, after printing the stack trace, if the asset cannot be opened; the stream is
     * closed only when no exception occurs.
     */
    public static String initAssets(String address) {//这个方法是读取文件，将文件转换成字符串
        AssetManager am = act.getAssets();
        InputStream open = null;
        String string = null;
        try {
            open = am.open(address);
            string = getString(open);
            open.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return string;
    }

    /**
     * Decodes as UTF-8 line by line and rejoins with "\n", so every line, including the last, ends
     * in "\n" and "\r\n" endings become "\n". An empty stream gives "", and a read error stops the
     * loop and returns what was read so far.
     */
    public static String getString(InputStream inputStream) { //这个方法是将流文件转存成字符串
        InputStreamReader inputStreamReader = null;
        try {
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

}
