/*
 * Contract for a source of GIF frames, giving one Bitmap per call.
 */
package gifdecoder;

import android.graphics.Bitmap;

public interface GifDecoder {
    Bitmap getNextFrame();
}
