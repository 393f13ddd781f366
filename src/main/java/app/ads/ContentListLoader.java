/*
 * Fills MyApp.contentList from the content array under Data, building one DownloadItem per entry
 * from its title and image1 strings. It then sets MyApp.contentListStatus to 1 on success or to 2
 * on a JSONException.
 */
package app.ads;

import com.selbenex.onlymods.MyApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.DownloadItem;
import request.RemoteRequest;

public final class ContentListLoader implements RemoteRequest.SuccessListener{
    @Override
    public void onSuccess(Object res) {
        try {
            JSONArray array = ((JSONObject) res).getJSONObject("Data")
                    .getJSONArray("content");
            // An empty array adds nothing and still sets state 1; a malformed item sets state 2
            // after earlier items were already added.
            for (int index = 0; index < array.length(); index++) {
                JSONObject entry = array.getJSONObject(index);
                String title = entry.getString("title");
                String icon = entry.getString("image1");
                DownloadItem item = new DownloadItem(title, icon);
                // Items are appended, so a second successful response adds to the list instead of
                // replacing it.
                MyApp.contentList.add(item);
            }
            MyApp.contentListStatus = 1;
        } catch (JSONException ex) {
            MyApp.contentListStatus = 2;
            ex.printStackTrace();
        }
    }
}
