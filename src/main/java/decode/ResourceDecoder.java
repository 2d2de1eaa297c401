/*
 * Contract for turning a source of type T into a Resource of Z: handles says whether it can, and
 * decode builds the result at the given width and height.
 */
package decode;

import androidx.annotation.NonNull;

import java.io.IOException;

import resource.Resource;

public interface ResourceDecoder<T, Z> {

    boolean handles(@NonNull T source, @NonNull Options options) throws IOException;

    Resource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options)
            throws IOException;
}
