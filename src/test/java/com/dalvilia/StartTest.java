package com.dalvilia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;
import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void startServer() throws Exception {
        StubServer.start();
    }

    @Test
    public void splashReachesTheMainScreenAndLogsIn() throws Exception {
        Device device = Flows.start();
        Flows.login(device, "deneme", "deneme123");
        assertTrue(Flows.loggedIn());
    }
}
