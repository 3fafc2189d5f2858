// Stand-in for the Google Mobile Ads SDK's banner view (not served by any registry),
// under the SDK's obfuscated member names: it keeps what it is given and loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {

    private g_2 adSize;
    private String adUnitId;
    private f_2 request;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads the ad of the given request: the stand-in only keeps the request. */
    public void b(f_2 request) {
        this.request = request;
    }

    public g_2 getAdSize() {
        return adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public f_2 getRequest() {
        return request;
    }
}
