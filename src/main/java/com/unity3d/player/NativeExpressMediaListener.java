package com.unity3d.player;

import android.util.Log;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Media events for a native express ad; only start and error are logged, using the owning
 * activity's tag.
 */
class NativeExpressMediaListener implements MediaListener {
    final NativeExpressAdListener outer;

    NativeExpressMediaListener(NativeExpressAdListener outer) {
        this.outer = outer;
    }

    public void onVideoStart() {
        Log.e(outer.activity.TAG, "onVideoStart: ");
    }

    public void onVideoPause() {
    }

    public void onVideoPlay() {
    }

    public void onVideoCompletion() {
    }

    public void onVideoError(VivoAdError error) {
        Log.e(outer.activity.TAG, "onVideoError: " + error);
    }

    public void onVideoCached() {
    }
}
