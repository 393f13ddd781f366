package app.ads;

import com.selbenex.onlymods.MyApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.DownloadItem;
import request.RemoteRequest;

/**
 * ContentList Callback Listener that implements the response listener interface.
 * This callback is invoked when the content list is successfully retrieved.
 */
public final class ContentListCallback implements RemoteRequest.SuccessListener {

    public final MyApp app;
    public final DownloadDatabase database;

    public ContentListCallback(MyApp app, DownloadDatabase database) {
        this.app = app;
        this.database = database;
    }

    @Override
    public final void onSuccess(Object object) {

        try {
                // Parse the API response and extract relevant content data.
                JSONObject jsonObject = (JSONObject) object;
                // A missing "Data" or "content" key leaves the list unchanged and sets status 2.
                JSONArray dataJsonArr = jsonObject.getJSONObject("Data").getJSONArray("content");

                // Iterate over the content items and add them to the content list.
                for (int index = 0; index < dataJsonArr.length(); index++) {
                    JSONObject item = dataJsonArr.getJSONObject(index);

                    String adTitle = item.getString("title");
                    String adImage = item.getString("image1");

                    // Create a DownloadItem using the retrieved content and add it to the content list.
                    DownloadItem itemAd = new DownloadItem(adTitle, adImage);
                    // Items append to a shared static list, so a second response adds duplicates.
                    MyApp.contentList.add(itemAd);

                    // If it's the first launch, add the content item to the download database.
                    if (MyApp.firstLaunch == 0) {
                        // The array index becomes the file id, so ids match list positions only if
                        // the list was empty before.
                        this.database.addFile(index);
                    }
                }
                // Set once every item is read, an empty array included; a failing item sets 2
                // instead, but earlier items stay added.
                MyApp.contentListStatus = 1;

        } catch (JSONException error) {
            MyApp.contentListStatus = 2;
            error.printStackTrace();
        }
    }
}
