/* Stand-in for the AdMob SDK, which is not served here (see README): it shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Calls the listener once: there is nothing to set up. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Here the listener runs inside this call; the SDK calls it later, after its own start-up.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
