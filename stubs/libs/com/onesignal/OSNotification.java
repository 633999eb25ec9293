// A stand-in for OneSignal 4.x's OSNotification: a notification with its additional data.
package com.onesignal;

import org.json.JSONException;
import org.json.JSONObject;

public class OSNotification {
    private final JSONObject additionalData;

    OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }

    /**
     * This stub holds only additionalData, whereas OneSignal's also holds the title, body and ids.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("additionalData", additionalData);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return json;
    }
}
