// Stand-in for the ad network's SDK, which Maven Central does not serve; see README.
package com.beizi.fusion;

public interface AdListener {
    void onAdLoaded();
    void onAdFailedToLoad(int errorCode);
    void onAdShown();
    void onAdClosed();
    void onAdClicked();
    void onAdTick(long millisUntilFinished);
}
