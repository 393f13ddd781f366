package app.ads;

import com.selbenex.onlymods.MyApp;

import request.RemoteRequest;

/**
 * ContentError Callback Listener that implements the error listener interface.
 * This callback is invoked when loading the content list fails.
 */
public final class ContentErrorCallback implements RemoteRequest.ErrorListener {

    @Override
    public final void onError() {
            // Set the content list status to 2 to indicate an error.
            MyApp.contentListStatus = 2;
    }

}
