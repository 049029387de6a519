/*
 * Wraps the JSON object of ad ids and reads every id through one helper, looking it up again on
 * each call. The object is kept as it was passed in.
 */
package solmedex.freestarutsavserialsapps15.freestarutsavserialsapp.myads;

import org.json.JSONObject;

/**
 * The ad ids of the config's "Facebook_Ids" entry. A getter returns null for an id that the entry
 * lacks.
 */
public class AdsIds {
    private final JSONObject ids;

    /**
     * Package-private, so only code in myads, such as Utils.getAdIds, builds one.
     */
    AdsIds(JSONObject ids) {
        this.ids = ids;
    }

    private String get(String key) {
        // An absent key and an explicit JSON null both give null. Any other value comes back as
        // text, so a number stored under the key is returned as its digits.
        return ids.isNull(key) ? null : ids.optString(key);
    }

    public String getFb_native_id() {
        return get("fb_native_id");
    }

    public String getFb_banner_id() {
        return get("fb_banner_id");
    }

    public String getFb_native_banner_id() {
        return get("fb_native_banner_id");
    }

    public String getFb_interstitial_id() {
        return get("fb_interstitial_id");
    }

    public String getFb_interstitial_id1() {
        return get("fb_interstitial_id1");
    }

    public String getFb_interstitial_id2() {
        return get("fb_interstitial_id2");
    }

    public String getQurekaid() {
        return get("qurekaid");
    }
}
