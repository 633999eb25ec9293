/*
 * Calls the version-check endpoint directly through ApiClient's service, with no activity
 * involved, after StubServer is started. The app's own versionName, read from the package manager,
 * must come back accepted, with the server's root URL and no APK link. A version of 0.9 must come
 * back refused, with an APK link.
 */
package com.dalvilia;

import android.content.Context;

import api.ApiClient;

import com.dalvilia.Pojos.User.VersionPojo.VersionPojo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class VersionControlTest {
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void acceptsTheAppsVersionAndRejectsAnother() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

        // Retrofit's execute() runs the call on the test thread, so body() is ready at once.
        VersionPojo accepted = ApiClient.getInstance().getService()
                .checkVersion("YOUR_API_KEY", "YOUR_API_SECRET", versionName).execute().body();
        assertEquals(Boolean.TRUE, accepted.getVersionControl());
        assertEquals(StubServer.rootUrl(), accepted.getUrl_type());
        assertNull(accepted.getAPKLink());

        VersionPojo rejected = ApiClient.getInstance().getService()
                .checkVersion("YOUR_API_KEY", "YOUR_API_SECRET", "0.9").execute().body();
        assertEquals(Boolean.FALSE, rejected.getVersionControl());
        assertNotNull(rejected.getAPKLink());
    }
}
