package app.ads;

import com.selbenex.onlymods.MyApp;

import request.RemoteRequest;

/**
 * AdsConfig Error Callback Listener that implements the error listener interface.
 * This callback is invoked when there is an error during the ad configuration process.
 */
public final class AdsConfigErrorCallback implements RemoteRequest.ErrorListener {

    @Override
    public final void onError() {
        // Uses the same failure code as a JSON parse error, so both cases look alike to the reader
        // of the status.
        MyApp.configStatus = 2; // Set the configuration status to 2 indicating an error has occurred.
    }

}
