/*
 * Compares the example's recorded events with expected lists and drives the failure paths of
 * splash loading and GIF decoding. JUnit makes a new instance for each test, so each one starts
 * with a fresh host and empty events.
 */
package example;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;

import com.beizi.fusion.SplashAd;
import com.ipd.dsp.internal.config.AdSlot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.io.*;
import java.util.Collections;

import ad.splash.SplashAdLoader;
import decode.Options;
import headers.DefaultImageHeaderParser;
import image.gif.*;
import util.ActivityTracker;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    final ExampleApp host = new ExampleApp();

    @Test
    public void exampleRunsEveryJob() throws Exception {
        host.run();
        // A closed ad is destroyed and reports nothing more.
        host.ad.show(null, null);
        // The expected order is both loads, then the show, click and close of the second ad, then
        // the GIF checks; nothing follows "frame: 4x3" because the closed ad stays silent.
        assertEquals(asList("1 ad, eCPM 50", "1 ad, eCPM " + SplashAd.BID_ECPM, "shown", "clicked", "closed",
                "GIF89a handled: true", "decoding GIF89a", "decoded: true", "PNG handled: false", "frame: 4x3"),
                host.events);
    }

    /**
     * Loads one non-bidding slot with price 50 and idles the main looper, so the result is
     * recorded before this returns.
     */
    void load(String placementId) {
        new SplashAdLoader(new AdSlot(placementId, false, 50), host).load();
        idleMainLooper();
    }

    @Test
    public void splashFailuresReportOnce() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        // An empty placement id fails with 1001.
        load("");
        load("slot");
        host.ad.setInteractionCallback(host);
        // A null container gives show error 2001 once; per the expected list, the second show
        // records nothing.
        host.ad.show(activity.get(), null);
        host.ad.show(activity.get(), null);
        // Destroying the only activity clears the tracker, and the next load of a valid slot then
        // fails with 1001.
        activity.pause().stop().destroy();
        load("slot");
        assertEquals(asList("load error 1001", "1 ad, eCPM 50", "show error 2001", "load error 1001"), host.events);
    }

    @Test
    public void gifFailuresGiveFalseOrNull() throws IOException {
        StreamGifDecoder gifs =
                new StreamGifDecoder(Collections.singletonList(new DefaultImageHeaderParser()), host, null);
        // With animation disabled, even a GIF stream is not handled.
        Options noAnimation = new Options().set(GifOptions.DISABLE_ANIMATION, true);
        assertFalse(gifs.handles(new ByteArrayInputStream("GIF89a".getBytes()), noAnimation));
        // Every read throws, and decode gives null instead of passing the exception on.
        InputStream broken = new InputStream() {
            public int read() throws IOException { throw new IOException(); }
        };
        assertNull(gifs.decode(broken, 1, 1, new Options()));
        // A GifDecoder that gives no frame yields a null resource.
        assertNull(new GifFrameBitmapDecoder(null).decode(() -> null, 1, 1, new Options()));
        // Empty events show that the host's own decode was never reached, since it would have
        // recorded "decoding".
        assertTrue(host.events.isEmpty());
    }
}
