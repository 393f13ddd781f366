package listeners;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener;

/**
 * Interaction events of a registered Pangle native ad; the app takes no action on them.
 */
public final class NativeInteractionListener implements PAGNativeAdInteractionListener {
    /**
     * Each callback is empty, so no ad event changes screen or app state.
     */
    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissed() {
    }
}
