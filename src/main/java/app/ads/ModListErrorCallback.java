package app.ads;

import com.selbenex.onlymods.MyApp;

import request.RemoteRequest;

/**
 * Error side of a RemoteRequest; any non-zero state ends AppTestSupport.awaitStartup.
 */
public final class ModListErrorCallback implements RemoteRequest.ErrorListener{
    @Override
    public void onError() {
        // A mod list error is marked with state 2.
        MyApp.modListStatus = 2;
    }
}
