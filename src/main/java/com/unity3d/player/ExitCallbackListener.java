/*
 * Handles the answer to the exit dialog opened by UnityPlayerActivity.QuitGame: confirming
 * finishes the activity and ends the process, while cancelling does nothing.
 */
package com.unity3d.player;

import com.vivo.unionsdk.open.VivoExitCallback;

class ExitCallbackListener implements VivoExitCallback {
    final UnityPlayerActivity activity;

    ExitCallbackListener(UnityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExitConfirm() {
        activity.finish();
        System.exit(0);
    }

    @Override
    public void onExitCancel() {
    }
}
