// Stand-in for the OneSignal SDK (a push-notification service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.onesignal;

import android.content.Context;

/** Accepts the app's setup calls and does nothing with them. */
public final class OneSignal {
    private OneSignal() {
    }

    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
    }

    /**
     * Nothing is initialized here, so no push notifications arrive.
     */
    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
