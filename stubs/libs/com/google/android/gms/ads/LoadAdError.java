// A stand-in for AdMob 20.x's LoadAdError (the stand-in ads always load, so none is made here).
package com.google.android.gms.ads;

public class LoadAdError {
    private LoadAdError() {
    }
}
