package app.ads;

import com.selbenex.onlymods.MyApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.DownloadItem;
import request.RemoteRequest;

/**
 * ModListCallback implements the response listener interface for handling the response containing a list of mods.
 */
public final class ModListCallback implements RemoteRequest.SuccessListener {

    @Override
    public final void onSuccess(Object modListObj) {
        try {
            // Cast the response object to a JSONObject.
            JSONObject responseObj = (JSONObject) modListObj;

            // Extract the JSON array "content" from the JSON object.
            JSONArray modListArray = responseObj.getJSONObject("Data").getJSONArray("content");

            // Items before a failing one stay in the shared list even though status becomes 2.
            for (int i = 0; i < modListArray.length(); i++) {
                // Retrieve individual mod details from the JSON array.
                JSONObject modItem = modListArray.getJSONObject(i);

                String title = modItem.getString("title");
                String fileTitle = modItem.getString("file_title");
                String fileSize = modItem.getString("file_size");
                String image1 = modItem.getString("image1");
                String image2 = modItem.getString("image2");
                String image3 = modItem.getString("image3");
                String description = modItem.getString("description");
                // Read only to require the key; the value is not passed to DownloadItem.
                modItem.getString("Mod_Link");

                // Create a DownloadItem for each mod.
                DownloadItem modAd = new DownloadItem(title, fileTitle, fileSize, image1, image2, image3, description);
                // Add the mod to the list.
                MyApp.cachedList.add(modAd);
            }
            // Update the mod list status to indicate success.
            MyApp.modListStatus = 1;

        } catch (JSONException e) {
            // Set the mod list status to indicate an error if there is a JSON parsing exception.
            MyApp.modListStatus = 2;
            e.printStackTrace();
        }
    }
}
