/* Stand-in for the AdMob SDK, which is not served here (see README): it shows no ad. */
package com.google.android.gms.ads;

public final class AdSize {
    /**
     * BANNER has no width or height here, unlike the SDK's, which is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
}
