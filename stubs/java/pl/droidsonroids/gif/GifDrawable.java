/*
 * Stand-in for android-gif-drawable's GifDrawable, whose decoder is Android native code that no
 * JVM here loads: it shows the first frame of the GIF as a still bitmap.
 */
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(InputStream stream) throws IOException {
        super(decode(stream));
    }

    private static Bitmap decode(InputStream stream) throws IOException {
        Bitmap frame = BitmapFactory.decodeStream(stream);
        if (frame == null) {
            throw new IOException("not a GIF picture");
        }
        return frame;
    }
}
