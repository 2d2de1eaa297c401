/*
 * Base for loaders that fetch one splash ad for an AdSlot and report it to a LoadCallback. A
 * subclass implements load and then calls onLoaded, which wraps the single LoadedAd in a
 * one-element list, or onLoadFailed, which sends the fixed load-failed code and message. LoadedAd
 * keeps the app's InteractionCallback and forwards show, click, close and show-error events to it.
 */
package ad.splash;

import com.ipd.dsp.ad.DspSplashAd;
import com.ipd.dsp.internal.config.AdSlot;

import java.util.Collections;
import java.util.List;

import callback.AdCallbacks;
import error.AdError;

public abstract class BaseAdLoader {

    public final AdSlot adSlot;
    public final AdCallbacks.LoadCallback<List<DspSplashAd>> loadCallback;

    public BaseAdLoader(AdSlot adSlot, AdCallbacks.LoadCallback<List<DspSplashAd>> loadCallback) {
        this.adSlot = adSlot;
        this.loadCallback = loadCallback;
    }

    public abstract void load();

    public void onLoaded(LoadedAd ad, int ecpm) {
        // The callback always gets a list of exactly one ad, so it can read index 0.
        loadCallback.onLoaded(Collections.<DspSplashAd>singletonList(ad));
    }

    public void onLoadFailed() {
        // Every failure reports the same code 1001 and message, whatever the cause.
        AdError adError = AdError.loadFailed();
        loadCallback.onError(adError.code, adError.message);
    }

    // Passes what the ad reports to the app's interaction callback until destroyed.
    public abstract static class LoadedAd implements DspSplashAd {

        public final int ecpm;
        /**
         * Null until setInteractionCallback and again after destroy.
         */
        public AdCallbacks.InteractionCallback callback;

        public LoadedAd(AdSlot adSlot, int ecpm) {
            this.ecpm = ecpm;
        }

        @Override
        public int getECPM() {
            return ecpm;
        }

        @Override
        public void setInteractionCallback(AdCallbacks.InteractionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void destroy() {
            callback = null;
        }

        /**
         * Each notify method checks for null, so events raised before a callback is set, or after
         * destroy, are dropped silently.
         */
        public void notifyShow() {
            if (callback != null) {
                callback.onShow();
            }
        }

        public void notifyClick() {
            if (callback != null) {
                callback.onClick();
            }
        }

        public void notifyClose() {
            if (callback != null) {
                callback.onClose();
            }
        }

        public void notifyShowError(int code, String message) {
            if (callback != null) {
                callback.onShowError(code, message);
            }
        }
    }
}
