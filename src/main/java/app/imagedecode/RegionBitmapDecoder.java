/*
 * Contract for decoding one rectangle of an image, read through a file descriptor, into a bitmap
 * with given options, and for registering a decode callback.
 */
package app.imagedecode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.facebook.infer.annotation.Nullsafe;

import java.io.FileDescriptor;

@Nullsafe(Nullsafe.Mode.LOCAL)
public interface RegionBitmapDecoder {
  Bitmap decodeRegion(
      final FileDescriptor fd, final Rect region, final BitmapFactory.Options options);

  interface Marker {}

  void setCallback(final DecodeCallback cb);
}
