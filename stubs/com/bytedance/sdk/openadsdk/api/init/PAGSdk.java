// Stand-in for the Pangle SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PAGSdk {
    /** The application context, kept for the views the other Pangle stand-ins create. */
    public static Context appContext;

    private PAGSdk() {
    }

    /** Reports success on the main thread. */
    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        appContext = context.getApplicationContext();
        // Never calls fail; real initialization can.
        new Handler(Looper.getMainLooper()).post(() -> callback.success());
    }

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }
}
