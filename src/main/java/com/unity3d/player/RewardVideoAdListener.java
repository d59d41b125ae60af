/*
 * Reacts to load events of a reward video ad. Once the ad held in rewardVideoAd is ready, it is
 * shown at once on UnityPlayerActivity.act; a failed load shows a short toast, and the remaining
 * events are only logged.
 */
package com.unity3d.player;

import android.util.Log;
import android.widget.Toast;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

public class RewardVideoAdListener implements UnifiedVivoRewardVideoAdListener {
    final UnityPlayerActivity activity;
    // Reward video ad that is shown as soon as it is ready
    public UnifiedVivoRewardVideoAd rewardVideoAd;

    public RewardVideoAdListener(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * rewardVideoAd must be assigned before loading finishes, because it is dereferenced here with
     * no null check.
     */
    public void onAdReady() {
        rewardVideoAd.showAd(UnityPlayerActivity.act);
        Log.d(activity.TAG, "onAdReady");
    }

    public void onAdFailed(final VivoAdError error) {
        Toast.makeText(UnityPlayerActivity.act, "暂无广告，请稍后再试！", Toast.LENGTH_SHORT).show();
    }

    public void onAdClick() {
        Log.e(activity.TAG, "onAdClick");
    }

    public void onAdShow() {
        Log.e(activity.TAG, "onAdShow");
    }

    public void onAdClose() {
        Log.e(activity.TAG, "onAdClose");
    }

    public void onRewardVerify() {
        Log.e(activity.TAG, "onRewardVerify");
    }
}
