/*
 * Runs each job once, as a host app would: it registers the activity tracker, loads a non-bidding
 * and a bidding splash ad, then shows the second ad, clicks it and lets it close. After that it
 * checks GIF detection and decoding and decodes one frame to a bitmap. The class is its own load
 * callback, interaction callback and GIF decoder, so every result reaches events through add, in
 * the order the jobs fire. JobsTest runs it and compares events with the expected list.
 */
package example;

import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.ipd.dsp.ad.DspSplashAd;
import com.ipd.dsp.internal.config.AdSlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.TimeUnit;

import ad.splash.SplashAdLoader;
import callback.AdCallbacks;
import decode.*;
import headers.DefaultImageHeaderParser;
import image.gif.*;
import media.GifImage;
import resource.Resource;
import util.ActivityTracker;

// A host app's part of every job; its callbacks print and record what they get for the tests too.
@RunWith(RobolectricTestRunner.class)
public class ExampleApp implements AdCallbacks.LoadCallback<List<DspSplashAd>>,
        AdCallbacks.InteractionCallback, ResourceDecoder<ByteBuffer, GifImage> {

    final List<String> events = new ArrayList<>();
    /**
     * decode returns this resource, whose get gives null; only whether decode returned non-null is
     * checked.
     */
    final Resource<GifImage> gif = () -> null;
    /**
     * Overwritten by each onLoaded call, so after both loads it holds the second ad.
     */
    DspSplashAd ad;

    void add(String event) {
        System.out.println(event);
        events.add(event);
    }

    /**
     * Reads only the first ad; the loaders deliver one-element lists, so the printed size is 1.
     */
    public void onLoaded(List<DspSplashAd> ads) { ad = ads.get(0); add(ads.size() + " ad, eCPM " + ad.getECPM()); }
    public void onError(int code, String message) { add("load error " + code); }
    public void onShow() { add("shown"); }
    public void onClick() { add("clicked"); }
    public void onClose() { add("closed"); }
    public void onShowError(int code, String message) { add("show error " + code); }
    public boolean handles(ByteBuffer source, Options options) { return true; }
    public Resource<GifImage> decode(ByteBuffer source, int width, int height, Options options) {
        // Prints the whole backing array; the expected events record it as "decoding GIF89a".
        add("decoding " + new String(source.array()));
        return gif;
    }

    @Test
    public void run() throws Exception {
        // Registering before the activity is built lets the tracker see it resume.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Per the expected events, the non-bidding slot reports eCPM 50 from its price and the
        // bidding slot reports SplashAd.BID_ECPM (120).
        new SplashAdLoader(new AdSlot("splash-1", false, 50), this).load();
        new SplashAdLoader(new AdSlot("splash-2", true, 50), this).load();
        // Load results are posted to the main looper, so neither onLoaded runs until it is idled
        // here.
        idleMainLooper();
        ad.setInteractionCallback(this);
        FrameLayout container = new FrameLayout(activity);
        ad.show(activity, container);
        // The ad's view is the container's first child, and clicking it records "clicked".
        container.getChildAt(0).performClick();
        // Advancing 5 seconds reaches SplashAd.DISPLAY_MILLIS (5000), which removes the view and
        // records "closed".
        idleMainLooper(5, TimeUnit.SECONDS);

        StreamGifDecoder gifs = new StreamGifDecoder(
                Collections.singletonList(new DefaultImageHeaderParser()), this, null);
        // One stream serves both handles and decode; the expected "decoding GIF89a" shows that the
        // bytes read by the type check are not lost.
        InputStream gif = new ByteArrayInputStream("GIF89a".getBytes());
        add("GIF89a handled: " + gifs.handles(gif, new Options()));
        add("decoded: " + (gifs.decode(gif, 1, 1, new Options()) != null));
        // Three bytes that do not start with G, I, F give false.
        add("PNG handled: " + gifs.handles(new ByteArrayInputStream("PNG".getBytes()), new Options()));
        // The GifDecoder lambda returns a new 4 by 3 bitmap, and the resource's get hands it back,
        // so the result is recorded as "frame: 4x3".
        Bitmap frame = new GifFrameBitmapDecoder(null).decode(
                () -> Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888), 4, 3, new Options()).get();
        add("frame: " + frame.getWidth() + "x" + frame.getHeight());
    }
}
