package com.dalvilia;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import device.Device;

/** Steps that many tests share, taken through the app's own screens. */
final class Flows {
    /** What the app shows of a server error: an endpoint of StubServer.failing answers HTTP 500. */
    static final String SERVER_ERROR = "HTTP 500 Internal Server Error";

    private Flows() {
    }

    /** From the splash screen to the main screen, as the app starts. */
    static Device start() throws Exception {
        Device device = new Device();
        device.launch();
        if (!device.waitFor(() -> device.current().getClass().getSimpleName().equals("MainActivity"), 10000)) {
            throw new AssertionError("the app didn't reach the main screen: " + device.texts());
        }
        device.settle(300);
        return device;
    }

    /** Logs in on the account tab of the main screen, and waits for the profile. */
    static void login(Device device, String username, String password) throws Exception {
        device.tap("custom_tab_icon", 2);
        device.settle(300);
        device.type("ftLogin_edt_username", username);
        device.type("ftLogin_edt_password", password);
        device.tap("ftLogin_btn_Login");
        if (!device.waitFor(() -> loggedIn(), 10000)) {
            throw new AssertionError("login failed: " + device.texts());
        }
        device.settle(300);
    }

    static boolean loggedIn() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Pref_Login", Context.MODE_PRIVATE)
                .getBoolean("Pref_Login", false);
    }
}
