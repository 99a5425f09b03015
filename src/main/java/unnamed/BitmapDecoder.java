/*
 * Decodes a source's bytes into a bitmap in an ImageRef whose single handle the caller must close;
 * undecodable bytes give DecodeException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDecoder {
	public ImageRef decode(EncodedSource source, Bitmap.Config config) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = config;
		Bitmap bitmap = BitmapFactory.decodeStream(source.getInputStream(), null, opts);
		if (bitmap == null) throw new DecodeException("cannot decode image");
		return new ImageRef(bitmap);
	}
}
