/* Stand-in for the AdMob SDK, which is not served here (see README): it shows no ad. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
