/*
 * Reacts to a shown Pangle interstitial through the PangleInterstitialLoadListener that created
 * it, using that listener's dialog and callback.
 */
package app.ads2;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;

public final class PangleInteractionListener implements PAGInterstitialAdInteractionListener {
    public final PangleInterstitialLoadListener holder;

    public PangleInteractionListener(PangleInterstitialLoadListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAdShowed() {
        // The loading dialog stays up until the ad is actually on screen.
        holder.dialog.dismiss();
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissed() {
        holder.callback.onFinished();
    }
}
