/*
 * Robolectric tests that drive UnityPlayerActivity through an ActivityController and check what it
 * sends to the game, the views it adds and the dialogs and toasts it shows. The UnityPlayer class
 * used here writes each call it gets under the log tag "UnityPlayer", so player() reads the game
 * traffic back in order, while the listeners' own messages are read under "zzz". The vivo ad
 * classes post their results to the main looper, so a test must idle the looper before it looks
 * for ad views or callbacks. The activity keeps state in static fields such as num, ShowEmail and
 * GameObjectName, so tests set them before they rely on them.
 */
package com.unity3d.player;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvovo.sqdldr.lblzjcs.R;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The runner supplies Android classes on the JVM and the shadows (ShadowLog, ShadowToast,
 * ShadowDialog, ShadowAlertDialog) that the assertions read.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    /**
     * Runs before every test; setup() takes the activity through create, start and resume, so the
     * logs already hold calls made at launch.
     */
    @Before
    public void launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnityPlayerActivity.class);
        // The "unity" extra carries the value the first test reads back from the activity's
        // intent.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class, intent.putExtra("unity", "-force-gles"));
        activity = controller.setup().get();
    }

    /** What the Unity player stand-in was sent or told, in order. */
    private static List<String> player() {
        // Log order is kept, so the lists compared against it check order as well as content;
        // tests that compare whole lists call ShadowLog.clear() first to drop the launch calls.
        return ShadowLog.getLogsForTag("UnityPlayer").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Needs an exact message match, so "ShowBanner: " with its trailing space must be written in
     * full.
     */
    private static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(msg));
    }

    /**
     * Child 0 of this frame is the UnityPlayer; ad views added later sit after it.
     */
    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void startsThePlayerAndShowsTheBannerAtTheTop() {
        assertSame(RuntimeEnvironment.getApplication(), TapApplication.getInstance());
        assertSame(activity, UnityPlayerActivity.act);
        assertSame(activity, UnityPlayerActivity.mActivity);
        assertEquals("-force-gles", activity.getIntent().getStringExtra("unity"));
        assertTrue(content().getChildAt(0) instanceof UnityPlayer);
        assertTrue(logged("zzz", "success: true"));
        // Only the player is present until the clock moves, because the banner arrives through
        // posted work; idleFor runs everything due within three seconds.
        assertEquals(1, content().getChildCount());

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        RelativeLayout banner = (RelativeLayout) content().getChildAt(1);
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals("AD", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    @Test
    public void lifecycleAndInputReachThePlayer() {
        // No ShadowLog.clear() here, so the expected list begins with the calls made during
        // launch.
        controller.pause().stop();
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        controller.newIntent(new Intent());
        controller.windowFocusChanged(true);
        activity.onLowMemory();
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        activity.onKeyUp(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 2));
        activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.onGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        controller.destroy();
        assertEquals(asList("resume", "resume", "pause", "pause", "configurationChanged", "newIntent", "windowFocusChanged true",
                "lowMemory", "lowMemory", "injectEvent KeyEvent", "injectEvent KeyEvent",
                "injectEvent MotionEvent", "injectEvent MotionEvent", "destroy"), player());

        // Unloading the player moves the task to the back rather than finishing the activity.
        activity.onUnityPlayerUnloaded();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void settingsRepliesFollowTheFlags() {
        // Each reply has the form object.method(value); with ShowEmail true the value is EmailNum,
        // otherwise -1.
        ShadowLog.clear();
        UnityPlayerActivity.ShowEmail = true;
        activity.SetEmail("Menu", "Email", "");
        UnityPlayerActivity.ShowEmail = false;
        activity.SetEmail("Menu", "Email", "");
        UnityPlayerActivity.ShowPolicy = true;
        activity.SetPolicy("Menu", "Policy", "");
        UnityPlayerActivity.ShowPolicy = false;
        activity.SetPolicy("Menu", "Policy", "");
        UnityPlayerActivity.ShowMoreGame = true;
        activity.SetMoreGame("Menu", "More", "");
        // Five calls give four replies: only one Policy reply appears, and More replies with -1
        // even though ShowMoreGame is true.
        assertEquals(asList("Menu.Email(" + UnityPlayerActivity.EmailNum + ")", "Menu.Email(-1)", "Menu.Policy(-1)",
                "Menu.More(-1)"), player());
    }

    @Test
    public void versionAndChannelNameVivo() {
        ShadowLog.clear();
        activity.Version();
        activity.JudgeChannel();
        assertEquals(asList("Canvas.QuDao_CallBack(vivo)", "AdManager.SetPlatform(VIVO)",
                "AdManager.AndroidCallback(SetPlatform)"), player());
    }

    @Test
    public void interstitialShowsCentredAndClosesOnClick() {
        // num is static and keeps values from earlier tests, so it is reset; each InitNative adds
        // one, giving 2 here.
        UnityPlayerActivity.num = 0;
        activity.InitNative();
        activity.InitNative();
        assertEquals(2, UnityPlayerActivity.num);
        for (Runnable show : asList((Runnable) activity::ShowDie, activity::ShowStartGame, activity::ShowCtrl,
                activity::ShowPause, activity::ShowYS)) {
            show.run();
        }
        // idle() runs only work that is already due, which is enough for the posted native ads;
        // the content frame then holds six children.
        shadowOf(getMainLooper()).idle();
        assertEquals(6, content().getChildCount());
        LinearLayout outside = (LinearLayout) content().getChildAt(5);
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) outside.getLayoutParams()).gravity);
        FrameLayout container = outside.findViewById(com.zenbevio.game.R.id.fl_container);
        // A click on the ad view calls onAdClose, which empties the container and brings num back
        // to 0.
        assertTrue(container.getChildAt(0).performClick());
        assertEquals(0, container.getChildCount());
        assertEquals(0, UnityPlayerActivity.num);
    }

    @Test
    public void interstitialFailureResetsCountAndNullViewIsIgnored() {
        UnityPlayerActivity.num = 3;
        NativeExpressAdListener listener = new NativeExpressAdListener(activity);
        // A null view adds nothing and leaves num at 3; only onAdFailed resets it and logs the
        // banner message.
        listener.onAdReady((VivoNativeExpressView) null);
        assertEquals(1, content().getChildCount());
        assertEquals(3, UnityPlayerActivity.num);
        listener.onAdFailed(new VivoAdError());
        assertEquals(0, UnityPlayerActivity.num);
        assertTrue(logged("zzz", "ShowBanner: "));
    }

    @Test
    public void rewardRepliesAndPlaysTheVideo() {
        ShadowLog.clear();
        activity.Video("3");
        activity.GameVideo1("4");
        activity.ShowVideo();
        activity.ShowRewardedVideoAd("5");
        // Only the first four messages are compared, since the loads that follow add further
        // traffic.
        assertEquals(asList("AdManager.AdSuccessCallBack(3)", "AdManager.AdSuccessCallBack(4)",
                "ShowADManager.RewardCallBack()", "AdManager.AdSuccessCallBack(5)"), player().subList(0, 4));
        // Each of the four calls loads a reward video that shows once ready, so running the posted
        // loads gives four onRewardVerify entries.
        shadowOf(getMainLooper()).idle();
        assertEquals(4, ShadowLog.getLogsForTag("zzz").stream().filter(log -> log.msg.equals("onRewardVerify")).count());
        assertTrue(logged("zzz", "onVideoStart: "));
        assertTrue(logged("zzz", "onAdClose"));
    }

    @Test
    public void videoCompletionSendsThePendingReplyAndFailuresToast() {
        ShadowLog.clear();
        // These three statics hold a reply waiting for the video; onVideoCompletion sends it as
        // AdManager.AdSuccessCallBack(7) and then clears GameObjectName.
        UnityPlayerActivity.GameObjectName = "AdManager";
        UnityPlayerActivity.MethodName = "AdSuccessCallBack";
        UnityPlayerActivity.CallBackValue = "7";
        new VideoMediaListener(activity).onVideoCompletion();
        assertEquals(asList("AdManager.AdSuccessCallBack(7)"), player());
        assertNull(UnityPlayerActivity.GameObjectName);

        // A load failure and a playback error each show the same toast, giving two toasts in all.
        new RewardVideoAdListener(activity).onAdFailed(new VivoAdError());
        new VideoMediaListener(activity).onVideoError(new VivoAdError());
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("暂无广告，请稍后再试！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Dismissing at the end matters because the next open must become the latest dialog; the
     * content must start with firstLine followed by a newline.
     */
    private static void assertDialog(String title, String firstLine) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().startsWith(firstLine + "\n"));
        dialog.dismiss();
    }

    @Test
    public void policyAndAgreementShowTheirAssets() {
        // Policy and Hide both open the policy dialog after a short delay, hence the 100 ms idle
        // before each check.
        for (Runnable open : asList((Runnable) activity::Policy, activity::Hide)) {
            open.run();
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            assertDialog("隐私政策", "隐私政策");
        }
        UnityPlayerActivity.showyhxy();
        assertDialog("用户服务协议", "用户服务协议");

        // A missing asset gives null rather than an exception; getString reads line by line and
        // ends each line with "\n", so "a\r\nb" becomes "a\nb\n".
        assertNull(UnityPlayerActivity.initAssets("missing.txt"));
        assertEquals("a\nb\n", UnityPlayerActivity.getString(new ByteArrayInputStream("a\r\nb".getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void contactAndKeFuToast() {
        activity.ShowContact();
        assertEquals("有问题请联系客服邮箱：service1@mail.example", ShadowToast.getTextOfLatestToast());
        activity.KeFu();
        assertEquals("有问题请联系客服邮箱：service2@mail.example", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void getTimeAndIsToday() throws Exception {
        // GetTime gives the current day in the pattern yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), activity.GetTime());
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        // A time one hour ahead counts and one hour back does not, so the result depends on the
        // time of day as well as the date.
        assertTrue(activity.IsToday(minutes.format(new Date(now + 3_600_000))));
        assertFalse(activity.IsToday(minutes.format(new Date(now - 3_600_000))));
        assertFalse(activity.IsToday("2000-01-01 00:00"));
        // Input not in the pattern yyyy-MM-dd HH:mm makes IsToday throw ParseException.
        assertThrows(ParseException.class, () -> activity.IsToday("2026/12/16"));
    }

    @Test
    public void quitGameAsksAndCancelKeepsTheGame() {
        // QuitGame opens the exit dialog; its negative button calls onExitCancel, and after the
        // looper runs the dialog is closed and the activity keeps running.
        activity.QuitGame();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }
}
