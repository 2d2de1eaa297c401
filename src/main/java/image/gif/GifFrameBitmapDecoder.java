/*
 * Produces a pooled Bitmap resource from the frame the given GIF decoder yields next, ignoring the
 * requested width, height and options.
 */
package image.gif;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import bitmap.BitmapResource;
import decode.Options;
import decode.ResourceDecoder;
import gifdecoder.GifDecoder;
import pool.BitmapPool;
import resource.Resource;

/**
 * A bitmap decoder that decodes frames from {@link GifDecoder} to
 * {@link Bitmap}s.
 */
public final class GifFrameBitmapDecoder implements ResourceDecoder<GifDecoder, Bitmap> {

    public final BitmapPool bitmapPool;

    public GifFrameBitmapDecoder(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull GifDecoder source, int width, int height,
                                   @NonNull Options options) {
        // Each call pulls one more frame from the decoder, so repeated decoding walks through the
        // animation in the decoder's order.
        return BitmapResource.obtain(source.getNextFrame(), bitmapPool);
    }

    @Override
    public boolean handles(@NonNull GifDecoder source, @NonNull Options options) {
        // Every decoder is accepted without inspection.
        return true;
    }
}
