// Stand-in for the vivo ad SDK's native express ad: it fetches nothing, loadAd hands the listener
// a VivoNativeExpressView on the main looper, and a click on that view closes the ad.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            VivoNativeExpressView view = new VivoNativeExpressView(activity);
            view.setOnClickListener(v -> listener.onAdClose(view));
            listener.onAdReady(view);
            listener.onAdShow(view);
        });
    }
}
