// Stand-in for the Google Mobile Ads SDK's ad request, under its obfuscated name.
package com.google.android.gms.ads;

public final class f_2 {

    private f_2() {
    }

    /** The request builder. */
    public static final class a {

        /** Builds the request. */
        public f_2 c() {
            return new f_2();
        }
    }
}
