/*
 * Receives playback events for a reward video. When playback completes, it sends the pending reply
 * stored in UnityPlayerActivity's static GameObjectName, MethodName and CallBackValue to Unity and
 * then clears them.
 */
package com.unity3d.player;

import android.util.Log;
import android.widget.Toast;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class VideoMediaListener implements MediaListener {
    final UnityPlayerActivity activity;

    public VideoMediaListener(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    public void onVideoStart() {
        Log.e(activity.TAG, "onVideoStart: ");
    }

    public void onVideoPause() {
        Log.e(activity.TAG, "onVideoPause: ");
    }

    public void onVideoPlay() {
        Log.e(activity.TAG, "onVideoPlay: ");
    }

    public void onVideoCompletion() {
        Log.e(activity.TAG, "onVideoCompletion: ");

        // These fields are set by ShowReward; if ShowViveo has already sent and cleared them, all
        // three arguments are null.
        activity.RewardCallback(UnityPlayerActivity.GameObjectName, UnityPlayerActivity.MethodName, UnityPlayerActivity.CallBackValue);
        activity.ResetCallBackInfo();
    }

    public void onVideoError(VivoAdError error) {
        Toast.makeText(UnityPlayerActivity.act, "暂无广告，请稍后再试！", Toast.LENGTH_SHORT).show();
    }

    public void onVideoCached() {
        Log.e(activity.TAG, "onVideoCached: ");
    }

}
