package com.garvitro.operatorvpn.Ad;

import com.google.android.gms.ads.AdView;

/**
 * Static, so the cached ad outlives any one screen and is shared by all.
 */
public final class Cache_Adds {

    // The loaded native ad, waiting to be shown once; null until an ad is cached
    public static AdView nativeAd;
}
