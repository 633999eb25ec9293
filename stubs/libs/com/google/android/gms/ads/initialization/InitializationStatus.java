// A stand-in for AdMob 20.x's InitializationStatus (the app reads nothing from it).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
