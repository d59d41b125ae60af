// Stand-in for the vivo union SDK: exit asks in a plain dialog whether to leave the game.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;

public class VivoUnionSDK {
    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }
}
