// Stand-in for the ad network's SDK, which Maven Central does not serve; see README.
// An empty ad unit id fails; a shown ad is a coloured view for DISPLAY_MILLIS.
package com.beizi.fusion;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {

    public static final int BID_ECPM = 120;
    public static final long DISPLAY_MILLIS = 5000;
    public static final int ERROR_NO_AD = 1;

    private final String adUnitId;
    private final AdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The stub ignores context, skipView and timeout, so a load never times out.
     */
    public SplashAd(Context context, View skipView, String adUnitId, AdListener listener, long timeout) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        handler.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(ERROR_NO_AD);
            } else {
                listener.onAdLoaded();
            }
        });
    }

    /**
     * Always 120 in this stub, whereas the real SDK reports the eCPM of the ad it actually loaded.
     */
    public int getECPM() {
        return BID_ECPM;
    }

    public void show(ViewGroup container) {
        View view = new View(container.getContext());
        view.setBackgroundColor(Color.rgb(255, 152, 0));
        view.setOnClickListener(v -> listener.onAdClicked());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShown();
        handler.postDelayed(() -> {
            container.removeView(view);
            listener.onAdClosed();
        }, DISPLAY_MILLIS);
    }
}
