// Stand-in for the vivo ad SDK's banner: it fetches nothing, loadAd hands the listener a plain
// blue "AD" view on the main looper.
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;

public class UnifiedVivoBannerAd {
    private final Activity activity;
    private final UnifiedVivoBannerAdListener listener;

    public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView view = new TextView(activity);
            view.setText("AD");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.BLUE);
            view.setPadding(160, 20, 160, 20);
            listener.onAdReady(view);
            listener.onAdShow();
        });
    }
}
