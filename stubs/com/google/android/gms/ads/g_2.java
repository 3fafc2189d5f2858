// Stand-in for the Google Mobile Ads SDK's ad size, under its obfuscated name.
package com.google.android.gms.ads;

public final class g_2 {

    /** The banner size. */
    public static final g_2 a = new g_2();

    private g_2() {
    }
}
