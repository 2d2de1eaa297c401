/*
 * Asks each header parser in turn for a stream's image type. The stream is marked before each
 * parser and reset after it, so every parser and the later reader see the stream from the same
 * position. Detection stops at the first parser that names a type.
 */
package headers;

import com.ipd.dsp.internal.components.glide.load.ImageHeaderParser;
import com.ipd.dsp.internal.components.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pool.ArrayPool;

public final class ImageTypeDetector {

    /**
     * 5 MiB (5242880 bytes); a parser that reads further than this may cause reset to fail.
     */
    public static final int MARK_READ_LIMIT = 5 * 1024 * 1024;

    // The first type a parser knows, else UNKNOWN; the stream is reset after each parser.
    public static ImageType getType(List<ImageHeaderParser> parsers, InputStream is,
                                    ArrayPool arrayPool) throws IOException {
        for (ImageHeaderParser parser : parsers) {
            // The stream must support mark; a plain InputStream throws IOException from reset.
            is.mark(MARK_READ_LIMIT);
            ImageType type = parser.getType(is);
            is.reset();
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        // Also the result for an empty parser list.
        return ImageType.UNKNOWN;
    }
}
