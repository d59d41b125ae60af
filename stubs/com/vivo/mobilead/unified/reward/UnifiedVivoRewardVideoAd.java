// Stand-in for the vivo ad SDK's reward video: it fetches and plays nothing; loadAd reports ready
// on the main looper, and showAd plays the whole video at once, reward included.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoRewardVideoAd {
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(listener::onAdReady);
    }

    public void showAd(Activity activity) {
        listener.onAdShow();
        mediaListener.onVideoStart();
        mediaListener.onVideoCompletion();
        listener.onRewardVerify();
        listener.onAdClose();
    }
}
