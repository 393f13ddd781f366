package request;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.selbenex.onlymods.MyApp;

/**
 * GETs the app's config and catalog document from MyApp.configUrl; the JSON object goes to the
 * success listener and any failure to the error listener.
 */
public class RemoteRequest extends JsonObjectRequest {

    public RemoteRequest(SuccessListener successListener, ErrorListener errorListener) {
        // A null body makes this a plain GET. The Volley error is dropped, so error listeners
        // can't tell one failure cause from another.
        super(Request.Method.GET, MyApp.configUrl, null,
                successListener::onSuccess, error -> errorListener.onError());
    }

    public interface SuccessListener {
        /**
         * Receives the parsed JSONObject, typed as Object.
         */
        void onSuccess(Object response);
    }

    public interface ErrorListener {
        void onError();
    }
}
