/*
 * Declares the decoder option that turns off GIF animation; it defaults to false.
 */
package image.gif;

import decode.Option;

public final class GifOptions {

    public static final Option<Boolean> DISABLE_ANIMATION =
            new Option<>("image.gif.GifOptions.DisableAnimation", false);
}
