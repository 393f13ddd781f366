/*
 * On a remote request error, sets MyApp.contentListStatus to 2, the same failure state the content
 * parser uses.
 */
package app.ads;

import com.selbenex.onlymods.MyApp;

import request.RemoteRequest;

public final class ContentLoadErrorListener implements RemoteRequest.ErrorListener{
    @Override
    public void onError() {
        MyApp.contentListStatus = 2;
    }
}
