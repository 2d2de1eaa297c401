/*
 * Contract for reading the start of an image stream and naming its type, which is either GIF or
 * UNKNOWN.
 */
package com.ipd.dsp.internal.components.glide.load;

import java.io.IOException;
import java.io.InputStream;

public interface ImageHeaderParser {

    // UNKNOWN: this parser can't tell.
    enum ImageType { GIF, UNKNOWN }

    ImageType getType(InputStream is) throws IOException;
}
