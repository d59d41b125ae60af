/*
 * Keeps the running Application instance in a static field, so getInstance returns it once
 * onCreate has run and null before.
 */
package com.unity3d.player;

import android.app.Application;

public class TapApplication extends Application {

    private static TapApplication mApp;

    @Override
    public void onCreate() {
        super.onCreate();
        TapApplication.mApp = this;
    }

    public static TapApplication getInstance() {
        return mApp;
    }
  
}
