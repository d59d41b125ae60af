package Tap.SDK.ad;

import android.widget.RelativeLayout;

import com.unity3d.player.BannerAdListener;
import com.unity3d.player.NativeExpressAdListener;
import com.unity3d.player.RewardVideoAdListener;
import com.unity3d.player.UnityPlayerActivity;
import com.unity3d.player.VideoMediaListener;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;

/**
 * Loads the vivo ads for UnityPlayerActivity.act and hands each one to the activity's listeners;
 * needs onCreate to have set act.
 */
public class AdsManager {
    // Position ids of this app's ad slots
    public static final String BANNER_POSITION_ID = "zjgz_banner";
    public static final String NATIVE_POSITION_ID = "zjgz_native";
    public static final String VIDEO_POSITION_ID = "zjgz_video";

    /**
     * Loads the banner, which BannerAdListener shows at the top.
     */
    public static void adsInit() {
        BannerAdListener listener = new BannerAdListener(UnityPlayerActivity.act);
        listener.mRlBannerBottom = new RelativeLayout(UnityPlayerActivity.act);
        new UnifiedVivoBannerAd(UnityPlayerActivity.act, new AdParams.Builder(BANNER_POSITION_ID).build(), listener).loadAd();
    }

    /**
     * Loads the interstitial, a native express ad that NativeExpressAdListener shows centred.
     */
    public static void oppenADS_PLAQUE() {
        new UnifiedVivoNativeExpressAd(UnityPlayerActivity.act, new AdParams.Builder(NATIVE_POSITION_ID).build(),
                new NativeExpressAdListener(UnityPlayerActivity.act)).loadAd();
    }

    /**
     * Loads the reward video, which RewardVideoAdListener shows as soon as it is ready.
     */
    public static void oppenADS_VIDEO() {
        RewardVideoAdListener listener = new RewardVideoAdListener(UnityPlayerActivity.act);
        listener.rewardVideoAd = new UnifiedVivoRewardVideoAd(UnityPlayerActivity.act, new AdParams.Builder(VIDEO_POSITION_ID).build(), listener);
        listener.rewardVideoAd.setMediaListener(new VideoMediaListener(UnityPlayerActivity.act));
        listener.rewardVideoAd.loadAd();
    }
}
