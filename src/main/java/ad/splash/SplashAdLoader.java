/*
 * Loads a splash ad through the ad SDK's SplashAd on the main thread, using the activity currently
 * tracked as foreground, and reports the outcome through the base loader's onLoaded or
 * onLoadFailed. SplashListener receives the SDK callbacks; on a successful load it builds a
 * SplashAdWrapper, which takes the SplashAd from the loader and registers itself with the
 * listener, so later shown, clicked and closed events reach the wrapper. The listener cuts its
 * link to the loader after the first load outcome, and a close event notifies and destroys the
 * wrapper.
 */
package ad.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.ViewGroup;

import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;
import com.ipd.dsp.ad.DspSplashAd;
import com.ipd.dsp.internal.config.AdSlot;

import java.util.List;

import callback.AdCallbacks;
import error.AdError;
import util.ActivityTracker;
import util.ScreenUtils;

public class SplashAdLoader extends BaseAdLoader {

    public SplashAd splashAd;
    public SplashListener listener;

    public SplashAdLoader(AdSlot model, AdCallbacks.LoadCallback<List<DspSplashAd>> listener) {
        super(model, listener);
    }

    @Override
    public void load() {
        // Posting to the main looper makes creation and loading run on the UI thread whatever
        // thread calls load.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                if (activity == null) {
                    onLoadFailed();
                    return;
                }
                try {
                    // The listener is stored on the loader before loading starts because
                    // SplashAdWrapper's constructor reaches it through loader.listener to register
                    // itself.
                    splashAd = new SplashAd(activity, null, adSlot.placementId, listener = new SplashListener(SplashAdLoader.this), 3500);
                    Pair<Float, Float> sizePair = ScreenUtils.getScreenSize(activity);
                    // The screen size comes back as floats and is truncated to whole pixels for
                    // the load request.
                    splashAd.loadAd(sizePair.first.intValue(), sizePair.second.intValue());
                } catch (Throwable throwable) {
                    onLoadFailed();
                }
            }
        });
    }

    public static class SplashListener implements AdListener {

        public SplashAdWrapper wrapper;
        public SplashAdLoader loader;

        public SplashListener(SplashAdLoader loader) {
            this.loader = loader;
        }

        public final void setWrapper(SplashAdWrapper wrapper) {
            this.wrapper = wrapper;
        }

        /**
         * Assumes a wrapper is set; onAdClosed calls this only after its own null check.
         */
        public final void clearWrapper() {
            wrapper.destroy();
            wrapper = null;
        }

        @Override
        public void onAdLoaded() {
            if (null == loader) {
                return;
            }
            try {
                int ecpm;
                // Bidding slots take the price from the SDK after loading; other slots use the
                // fixed slot price, so a non-bidding slot with price 500 reports an ecpm of 500.
                if (loader.adSlot.bidding) {
                    ecpm = loader.splashAd.getECPM();
                } else {
                    ecpm = loader.adSlot.price;
                }
                // The wrapper must be built before loader.listener is cleared below, since its
                // constructor calls setWrapper through that field.
                loader.onLoaded(new SplashAdWrapper(loader, ecpm), ecpm);
            } catch (Throwable throwable) {
                loader.onLoadFailed();
            }
            // Clearing both links means a repeated load callback finds loader null and does
            // nothing.
            loader.listener = null;
            loader = null;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            if (null != loader) {
                loader.onLoadFailed();
                loader.listener = null;
            }
            loader = null;
        }

        @Override
        public void onAdShown() {
            if (null != wrapper) {
                wrapper.notifyShow();
            }
        }

        @Override
        public void onAdClosed() {
            if (null != wrapper) {
                wrapper.notifyClose();
                // After the close is reported the wrapper is destroyed and unlinked, so later
                // shown or clicked callbacks are ignored.
                clearWrapper();
            }
        }

        @Override
        public void onAdClicked() {
            if (null != wrapper) {
                wrapper.notifyClick();
            }
        }

        @Override
        public void onAdTick(long millisUntilFinished) {
        }
    }

    public static class SplashAdWrapper extends BaseAdLoader.LoadedAd {

        public SplashAd splashAd;

        public SplashAdWrapper(SplashAdLoader loader, int ecpm) {
            super(loader.adSlot, ecpm);
            // Take over the loaded ad from the loader and receive its callbacks from now on
            splashAd = loader.splashAd;
            loader.splashAd = null;
            loader.listener.setWrapper(this);
        }

        @Override
        public void show(Context context, ViewGroup container) {
            // Without a container the ad is never shown; the error is reported and the wrapper
            // destroyed.
            if (null == container) {
                AdError adError = AdError.noContainer();
                notifyShowError(adError.code, adError.message);
                destroy();
                return;
            }
            try {
                // If destroy already ran, splashAd is null and the resulting exception is reported
                // here as a show failure.
                splashAd.show(container);
            } catch (Throwable throwable) {
                Log.e("Dsp", "show error", throwable);
                AdError adError = AdError.showFailed(throwable.getClass().getSimpleName());
                notifyShowError(adError.code, adError.message);
                destroy();
            }
        }

        @Override
        public void destroy() {
            splashAd = null;
            super.destroy();
        }
    }

}
