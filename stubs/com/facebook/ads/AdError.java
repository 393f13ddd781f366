// Stand-in for the Meta Audience Network SDK (an ad service, not rebuilt here): lets the app's code run; nothing is fetched.
package com.facebook.ads;

/** A load error; the stand-in never reports one. */
public final class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
