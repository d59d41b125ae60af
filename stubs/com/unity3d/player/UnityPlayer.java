// Stand-in for the Unity engine's player view: it runs no game, it writes each call it gets to
// the log under the tag "UnityPlayer", so a run can read what the game was sent and told.
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    static final String TAG = "UnityPlayer";

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents events) {
        super(context);
        setFocusable(true);
    }

    public static void UnitySendMessage(String gameObject, String method, String value) {
        Log.i(TAG, gameObject + "." + method + "(" + value + ")");
    }

    public void configurationChanged(Configuration configuration) {
        Log.i(TAG, "configurationChanged");
    }

    public void newIntent(Intent intent) {
        Log.i(TAG, "newIntent");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public boolean injectEvent(InputEvent event) {
        Log.i(TAG, "injectEvent " + event.getClass().getSimpleName());
        return true;
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }

    public void lowMemory() {
        Log.i(TAG, "lowMemory");
    }
}
