/*
 * Reads a JSONObject response whose "Data" object holds a "content" array. Each element is turned
 * into one DownloadItem, and the items are appended to MyApp.cachedList in array order. Appending
 * never clears the list, so repeated successful responses add to what is already cached.
 */
package app.ads;

import com.selbenex.onlymods.MyApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.DownloadItem;
import request.RemoteRequest;

/**
 * Parses the mod list response into MyApp.cachedList and records the outcome in
 * MyApp.modListStatus: 1 on success, 2 on a JSON error.
 */
public final class ModListResponseHandler implements RemoteRequest.SuccessListener
{
    @Override
    public final void onSuccess(Object response)
    {
        try
        {
            // A response that is not a JSONObject throws ClassCastException, which the catch below
            // does not handle.
            JSONObject dataJSONObject = ((JSONObject) response).getJSONObject("Data");
            JSONArray jsonArray = dataJSONObject.getJSONArray("content");

            // An empty "content" array adds nothing but still sets modListStatus to 1.
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString throws JSONException when any key read in this loop is missing. That
                // ends the loop and sets status 2, while the items already appended stay in
                // cachedList.
                String modName          = jsonObject.getString("title");
                String modVersion       = jsonObject.getString("file_title");
                String modSize          = jsonObject.getString("file_size");
                String modImage1        = jsonObject.getString("image1");
                String modImage2        = jsonObject.getString("image2");
                String modImage3        =  jsonObject.getString("image3");
                String modDescription   =  jsonObject.getString("description");
                jsonObject.getString("Mod_Link");
                // Constructor argument order: title, file_title, file_size, the three images, then
                // description.
                DownloadItem item = new DownloadItem(modName, modVersion,modSize,modImage1,modImage2,modImage3,modDescription);
                MyApp.cachedList.add(item);
            }
            // Reached only after every element has been parsed without an exception.
            MyApp.modListStatus = 1;
        }
        catch (JSONException e)
        {
            MyApp.modListStatus = 2;
            e.printStackTrace();
        }
    }
}
