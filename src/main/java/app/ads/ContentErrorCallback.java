package app.ads;

import com.selbenex.onlymods.MyApp;

/**
 * ContentError Callback Listener that implements the error listener interface.
 * This callback is invoked when loading the content list fails.
 */
public final class ContentErrorCallback implements q2.p.a_2 {

    @Override
    public final void a() {
            // Set the content list status to 2 to indicate an error.
            MyApp.contentListStatus = 2;
    }

}
