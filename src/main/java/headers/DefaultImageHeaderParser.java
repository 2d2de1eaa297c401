package headers;

import com.ipd.dsp.internal.components.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

// Knows a GIF by its signature.
public class DefaultImageHeaderParser implements ImageHeaderParser {

    @Override
    public ImageType getType(InputStream is) throws IOException {
        // Stops at the first mismatch, so it consumes one to three bytes; an empty stream reads -1
        // and gives UNKNOWN.
        return is.read() == 'G' && is.read() == 'I' && is.read() == 'F'
                ? ImageType.GIF : ImageType.UNKNOWN;
    }
}
