/*
 * Contract for a loaded splash ad: its price, the callback for display events, showing it into a
 * container, and release.
 */
package com.ipd.dsp.ad;

import android.content.Context;
import android.view.ViewGroup;

import callback.AdCallbacks;

public interface DspSplashAd {
    int getECPM();
    void setInteractionCallback(AdCallbacks.InteractionCallback callback);
    void show(Context context, ViewGroup container);
    void destroy();
}
