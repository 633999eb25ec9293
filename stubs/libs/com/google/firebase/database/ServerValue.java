// A stand-in for Firebase Realtime Database's ServerValue: a placeholder that setValue turns into the current time.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
