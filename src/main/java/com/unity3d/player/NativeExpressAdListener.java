/*
 * Shows a loaded native express ad centred over the activity content and keeps the shared
 * UnityPlayerActivity.num counter. onAdReady attaches a NativeExpressMediaListener, inflates a
 * wrapper layout and adds the ad to its inner container, and onAdClose empties that container.
 * Both onAdFailed and onAdClose reset num to 0, and a failure also calls activity.ShowBanner.
 */
package com.unity3d.player;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zenbevio.game.R;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;

public class NativeExpressAdListener implements UnifiedVivoNativeExpressAdListener {
    final UnityPlayerActivity activity;
    // Views of the last loaded native ad
    VivoNativeExpressView mVivoNativeExpressView;
    LinearLayout outside;
    FrameLayout container;

    public NativeExpressAdListener(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    public void onAdReady(final VivoNativeExpressView adView) {
        Log.e(activity.TAG, "原生广告加载成功: " + adView);
        if (adView != null) {
            Log.e(activity.TAG, "11111111111: ");
            mVivoNativeExpressView = adView;
            mVivoNativeExpressView.setMediaListener(new NativeExpressMediaListener(this));
            // The wrapper is inflated with no parent, so its size and position come from
            // layoutParams1 when it is added to the activity.
            outside = (LinearLayout) LayoutInflater.from(UnityPlayerActivity.act).inflate(R.layout.activity_native_express, null);
            container = outside.findViewById(R.id.fl_container);
            //layoutParams1指代 布局参数,指定生效区域。
            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.gravity = Gravity.CENTER;
            // The ad goes into the inner container rather than the wrapper, so onAdClose can
            // remove it by clearing container alone.
            container.addView(adView);
            UnityPlayerActivity.act.addContentView(outside, layoutParams1);
        }
    }

    public void onAdFailed(VivoAdError adError) {

        Log.e(activity.TAG, "原生广告加载失败: " + adError);
        UnityPlayerActivity.num = 0;
        activity.ShowBanner();
    }

    public void onAdClick(VivoNativeExpressView adView) {
    }

    public void onAdShow(VivoNativeExpressView adView) {
    }

    /**
     * container is only assigned in onAdReady with a non-null view, and clearing it leaves the
     * empty wrapper attached to the activity.
     */
    public void onAdClose(VivoNativeExpressView adView) {
        container.removeAllViews();
        UnityPlayerActivity.num = 0;
    }
}
