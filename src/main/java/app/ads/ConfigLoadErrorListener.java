/*
 * On a remote request error, sets MyApp.configStatus to 2, the failure state.
 */
package app.ads;

import com.selbenex.onlymods.MyApp;

import request.RemoteRequest;

public final class ConfigLoadErrorListener implements RemoteRequest.ErrorListener{
    @Override
    public void onError() {
        MyApp.configStatus = 2;
    }
}
