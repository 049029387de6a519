package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.myads;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

    /**
     * Reads back the "Facebook_Ids" that SplashActivity stores. Nothing stored, or text that isn't a
     * JSON object, gives ids that are all null.
     */
    public static AdsIds getAdIds(Context context) {
        String stored = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
                .getString("Facebook_Ids", "{}");
        try {
            return new AdsIds(new JSONObject(stored));
        } catch (JSONException e) {
            return new AdsIds(new JSONObject());
        }
    }
}
