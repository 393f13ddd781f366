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
            JSONObject dataJSONObject = ((JSONObject) response).getJSONObject("Data");
            JSONArray jsonArray = dataJSONObject.getJSONArray("content");

            // An empty "content" array adds nothing but still sets modListStatus to 1.
            for (int i = 0; i < jsonArray.length(); i++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String modName          = jsonObject.getString("title");
                String modVersion       = jsonObject.getString("file_title");
                String modSize          = jsonObject.getString("file_size");
                String modVideo         = jsonObject.getString("image1");
                String modImage         = jsonObject.getString("image2");
                String modButtonBackground =  jsonObject.getString("image3");
                String modDescription   =  jsonObject.getString("description");
                // Read but unused; a missing "Mod_Link" key still throws and fails the whole load.
                jsonObject.getString("Mod_Link");
                DownloadItem DownloadItem = new DownloadItem(modName, modVersion,modSize,modVideo,modImage,modButtonBackground,modDescription);
                // Items are appended, so a second response adds to earlier items rather than
                // replacing them.
                MyApp.cachedList.add(DownloadItem);
            }
            MyApp.modListStatus = 1;
        }
        catch (JSONException e)
        {
            // Items added before the failing entry stay in the list.
            MyApp.modListStatus = 2;
            e.printStackTrace();
        }
    }
}
