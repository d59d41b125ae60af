/*
 * Receives video playback events for a native express ad, attached by
 * NativeExpressAdListener.onAdReady. Only start and errors are logged, under the owning activity's
 * TAG, and every other event is ignored.
 */
package com.unity3d.player;

import android.util.Log;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

class NativeExpressMediaListener implements MediaListener {
    final NativeExpressAdListener adListener;

    NativeExpressMediaListener(NativeExpressAdListener adListener) {
        this.adListener = adListener;
    }

    public void onVideoStart() {
        Log.e(adListener.activity.TAG, "onVideoStart: ");
    }

    public void onVideoPause() {
    }

    public void onVideoPlay() {
    }

    public void onVideoCompletion() {
    }

    public void onVideoError(VivoAdError error) {
        Log.e(adListener.activity.TAG, "onVideoError: " + error);
    }

    public void onVideoCached() {
    }
}
