// Stand-in for the ad network SDK's start-up: start always succeeds at once.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    private static boolean ready;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void start(Callback callback) {
        ready = true;
        callback.success();
    }

    public static boolean isSdkReady() {
        return ready;
    }
}
