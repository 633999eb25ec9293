// A stand-in for OneSignal 4.x's OneSignal. There is no push service here; the device (the launcher or a test)
// opens a notification with OneSignal.openNotification(additionalData), which reaches the handler that the app
// set with setNotificationOpenedHandler (opens made before the app sets one wait for it), on the calling thread.
package com.onesignal;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OneSignal {
    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    private static LOG_LEVEL logLevel = LOG_LEVEL.WARN;
    private static Context appContext;
    private static OSDeviceState deviceState;
    private static OSNotificationOpenedHandler openedHandler;
    private static final List<OSNotificationOpenedResult> waitingOpens = new ArrayList<>();

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
        logLevel = logCatLevel;
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        if (deviceState == null) {
            deviceState = new OSDeviceState(UUID.randomUUID().toString());
        }
        log("initWithContext");
    }

    public static void setAppId(String newAppId) {
        log("setAppId: " + newAppId);
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
        while (handler != null && !waitingOpens.isEmpty()) {
            handler.notificationOpened(waitingOpens.remove(0));
        }
    }

    /** The device state with the user (player) id made at initWithContext; null before it. */
    public static OSDeviceState getDeviceState() {
        if (appContext == null) {
            log("OneSignal.initWithContext has not been called. Could not get OSDeviceState");
            return null;
        }
        return deviceState;
    }

    /** The device's part: the user opens a notification that carries additionalData (may be null). */
    public static void openNotification(JSONObject additionalData) {
        OSNotificationOpenedResult result = new OSNotificationOpenedResult(new OSNotification(additionalData));
        if (openedHandler != null) {
            openedHandler.notificationOpened(result);
        } else {
            waitingOpens.add(result);
        }
    }

    private static void log(String message) {
        if (logLevel.compareTo(LOG_LEVEL.DEBUG) >= 0) {
            Log.d("OneSignal", message);
        }
    }
}
