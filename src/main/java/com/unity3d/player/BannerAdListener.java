package com.unity3d.player;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Places the loaded banner over the activity content inside mRlBannerBottom, which must be
 * assigned before onAdReady.
 */
public class BannerAdListener implements UnifiedVivoBannerAdListener {
    final UnityPlayerActivity activity;
    // Layout that holds the banner view over the content
    public RelativeLayout mRlBannerBottom;

    public BannerAdListener(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    public void onAdShow() {
        Log.e(activity.TAG, "onAdShow: ");
    }

    public void onAdFailed(VivoAdError adError) {
        // Failure is only logged; nothing here retries.
        Log.e(activity.TAG, "onAdFailed: " + adError);
    }

    public void onAdReady(View adView) {
        Log.e(activity.TAG, "onAdReady: ");
        // 获取到广告view，并将其添加到布局中进行展示
        FrameLayout.LayoutParams layoutParams = new
                FrameLayout.LayoutParams(GridLayout.LayoutParams.WRAP_CONTENT,
                GridLayout.LayoutParams.WRAP_CONTENT);
        //顶部展示
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // The holder is wrap-content size, pinned to the top and centred horizontally.
        activity.addContentView(mRlBannerBottom, layoutParams);
        mRlBannerBottom.addView(adView);
    }

    public void onAdClick() {
        Log.e(activity.TAG, "onAdClick: ");
    }

    public void onAdClose() {
        Log.e(activity.TAG, "onAdClose: ");
    }
}
