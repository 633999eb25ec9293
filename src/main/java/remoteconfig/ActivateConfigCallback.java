/*
 * When task.o() is true, clears the fetched config cache and deletes its backing file. It then
 * passes the experiments from the task result to the analytics connector. The result is a boxed
 * Boolean: true after that clean-up, false otherwise.
 */
package remoteconfig;

import android.util.Log;

import d6.l_2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class ActivateConfigCallback implements d6.a_2 {
    /**
     * Supplies the fetched cache to clear and the analytics connector, which may be null.
     */
    public final RemoteConfigRepository configStore;

    public ActivateConfigCallback(RemoteConfigRepository configStore) {
        super();
        this.configStore = configStore;
    }

    @Override
    public final Object d(d6.i_2 task) {
        boolean activated;

        RemoteConfigRepository configStore = this.configStore;
        if (task.o()) {
            // The fetched values are active now, so the fetched cache and its file are cleared.
            r9.e_2 configCache = configStore.fetchedConfigCache;
            // Each reset holds the lock of the object it changes, so it is serialized with any
            // other code that synchronizes on the same object.
            synchronized (configCache) {
                configCache.c = l_2.e(null);
            }
            r9.l_2 cacheClient = configCache.b;
            synchronized (cacheClient) {
                cacheClient.a.deleteFile(cacheClient.b);
            }
            // A null task result only logs an error; the method still returns true.
            if (task.k() != null) {
                JSONArray experimentsFromMetadata = ((r9.f_2) task.k()).d;
                m7.c_2 analyticsConnector = configStore.analyticsConnector;
                if (analyticsConnector != null) {
                    try {
                        // A JSONException or an m7.a_2 is logged and swallowed, so neither one
                        // changes the return value.
                        ArrayList parseExperiments = RemoteConfigRepository.parseExperiments(experimentsFromMetadata);
                        analyticsConnector.b(parseExperiments);
                    } catch (JSONException exception) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", exception);
                    } catch (m7.a_2 exception2) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", exception2);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }

        return activated;
    }

}
