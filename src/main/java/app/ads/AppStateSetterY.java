package app.ads;

import com.selbenex.onlymods.MyApp;

import request.RemoteRequest;

public final class AppStateSetterY implements RemoteRequest.ErrorListener{
    @Override
    public void onError() {
        // A config request error is marked with state 2.
        MyApp.stateY = 2;
    }
}
