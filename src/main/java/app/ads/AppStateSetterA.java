package app.ads;

import com.selbenex.onlymods.MyApp;

import request.RemoteRequest;

public final class AppStateSetterA implements RemoteRequest.ErrorListener{
    @Override
    public void onError() {
        // A main load error is marked with state 2.
        MyApp.stateA = 2;
    }
}
