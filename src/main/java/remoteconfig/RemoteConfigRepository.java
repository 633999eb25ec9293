/*
 * Holds the remote-config dependencies and answers string lookups. getString tries configValues.c
 * first, then configValues.d, and falls back to an empty string with a warning. parseExperiments
 * turns a JSON array of flat objects into a list of string maps, which ActivateConfigCallback
 * passes to the analytics connector.
 */
package remoteconfig;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r9.k_2;

public final class RemoteConfigRepository {
    public final k_2 configValues;

    /**
     * May be null; ActivateConfigCallback skips passing experiments on in that case.
     */
    public final m7.c_2 analyticsConnector;

    public final r9.e_2 activeConfigCache;

    public final r9.e_2 defaultConfigCache;

    public final r9.e_2 fetchedConfigCache;

    public final com.google.firebase.remoteconfig.internal.a_2 metadataClient;

    public final Executor executor;

    public final i9.g_2 installations;

    /**
     * Never returns null. A hit in configValues.c also calls configValues.a with k_2.b of that
     * same source before returning; a hit in configValues.d returns without that call.
     */
    public String getString(String key) {
        String stringValue;
        k_2 configValues = this.configValues;
        String stringValue2 = k_2.c(configValues.c, key);
        if (stringValue2 != null) {
            configValues.a(k_2.b(configValues.c), key);
            stringValue = stringValue2;
        } else {
            String stringValue3 = k_2.c(configValues.d, key);
            if (stringValue3 != null) {
                stringValue = stringValue3;
            } else {
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", key));
                stringValue = "";
            }
        }
        return stringValue;
    }

    /**
     * Argument names differ from field names: iid is stored as installations, ac as
     * analyticsConnector and cacheClient as metadataClient.
     */
    public RemoteConfigRepository(i9.g_2 iid, m7.c_2 ac, ExecutorService executor, r9.e_2 activeConfigc, r9.e_2 defaultConfigCache, r9.e_2 fetchedConfigCache, com.google.firebase.remoteconfig.internal.a_2 cacheClient, k_2 configValues) {
        super();
        this.installations = iid;
        this.analyticsConnector = ac;
        this.executor = executor;
        this.activeConfigCache = activeConfigc;
        this.defaultConfigCache = defaultConfigCache;
        this.fetchedConfigCache = fetchedConfigCache;
        this.metadataClient = cacheClient;
        this.configValues = configValues;
    }

    /**
     * Builds one HashMap per array element, in array order, mapping each key to getString of that
     * key. For [{"a":"1"},{"b":"2"}] the result is [{a=1}, {b=2}], and an empty array gives an
     * empty list. A non-object element makes getJSONObject throw JSONException.
     */
    public static ArrayList parseExperiments(JSONArray experimentsList) throws JSONException {
        int i = 0;
        ArrayList arrayList = new ArrayList();
        HashMap experiment;
        String key;
        JSONObject experimentJSON;

        for (int len2 = experimentsList.length(); i < len2; i++) {
            experiment = new HashMap();
            experimentJSON = experimentsList.getJSONObject(i);
            Iterator keys = experimentJSON.keys();

            for (; keys.hasNext(); experiment.put(key, experimentJSON.getString(key))) {
                key = (String) keys.next();
            }
            arrayList.add(experiment);
        }

        return arrayList;
    }

}
