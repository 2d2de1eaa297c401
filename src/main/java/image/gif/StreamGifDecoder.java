/*
 * Decodes an animated GIF from an input stream by reading the whole stream into memory and passing
 * it, wrapped as a ByteBuffer, to the byte-buffer decoder. handles accepts a stream only when
 * animation is not disabled in the options and the header parsers identify the data as GIF. A read
 * failure makes readStream return null, which decode passes on as a null resource rather than
 * throwing.
 */
package image.gif;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ipd.dsp.internal.components.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import decode.Options;
import decode.ResourceDecoder;
import headers.ImageTypeDetector;
import media.GifImage;
import pool.ArrayPool;
import resource.Resource;

public class StreamGifDecoder implements ResourceDecoder<InputStream, GifImage> {

    public static final String TAG = "StreamGifDecoder";

    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifImage> byteBufferDecoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers,
                            ResourceDecoder<ByteBuffer, GifImage> byteBufferDecoder,
                            ArrayPool arrayPool) {
        this.parsers = parsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    @Override
    public Resource<GifImage> decode(@NonNull InputStream source, int width, int height,
                                     @NonNull Options options)
            throws IOException {
        // The stream is consumed to its end here; it is not closed.
        byte[] data = readStream(source);
        if (data == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        return byteBufferDecoder.decode(byteBuffer, width, height, options);
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options)
            throws IOException {
        // Because of the short-circuit, no header bytes are read when animation is disabled.
        return !options.get(GifOptions.DISABLE_ANIMATION)
                && ImageTypeDetector.getType(parsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    /**
     * Read a stream fully.
     *
     * @param is The InputStream to read.
     * @return The complete bytes from the stream, or {@code null} if reading fails.
     */
    public static byte[] readStream(InputStream is) {
        // Both the initial capacity and the read buffer are 16384 bytes; the output stream grows
        // past that as needed.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);

        try {
            byte[] buffer = new byte[16384];
            int len;
            // A read of -1 ends the loop; a 40000-byte stream returning full buffers is copied in
            // chunks of 16384, 16384 and 7232 bytes.
            while ((len = is.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, len);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.WARN)) {
                Log.w(TAG, "Error reading data from stream", e);
            }
            // Any bytes read before the failure are discarded.
            return null;
        }

        return byteArrayOutputStream.toByteArray();
    }

}
