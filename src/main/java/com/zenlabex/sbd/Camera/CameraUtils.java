package com.zenlabex.sbd.Camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.util.Size;
import android.view.Surface;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CameraUtils {

    public static final String TAG = "CameraFragmentUtil";

    /**
     * Compares two {@code Size}s based on their areas.
     */
    public static class AreaComparator implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            // We cast here to ensure the multiplications won't overflow
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() -
                    (long) rhs.getWidth() * rhs.getHeight());
        }
    }

    /**
     * Keeps sizes within the max bounds with exactly the requested aspect ratio, e.g. 4:3 accepts
     * 1440x1080 since 1440*3/4 = 1080. A zero aspect width throws ArithmeticException; an empty
     * choices array throws on the fallback.
     */
    public static Size chooseOptimalSize(Size[] choices, int width, int height, int maxWidth, int maxHeight, Size aspectRatio) {
        // Collect Supported preview sizes that are at least as big as the preview Surface
        List<Size> bigEnough = new ArrayList<>();
        // List Collect the supported resolutions that are smaller than the preview Surface
        List<Size> notBigEnough = new ArrayList<>();
        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();
        for (Size option : choices) {
            if (option.getWidth() <= maxWidth && option.getHeight() <= maxHeight &&
                    option.getHeight() == option.getWidth() * h / w) {

                if (option.getWidth() >= width && option.getHeight() >= height) {
                    bigEnough.add(option);
                } else {
                    notBigEnough.add(option);
                }
            }
        }

        // Pick the smallest of those big enough. If there is no one big enough, pick the
        // largest of those not big enough.
        if (bigEnough.size() > 0) {
            // Smallest area that still covers width x height, so the preview is not upscaled.
            return Collections.min(bigEnough, new AreaComparator());
        } else if (notBigEnough.size() > 0) {
            return Collections.max(notBigEnough, new AreaComparator());
        } else {
            // fall back to the first choice
            return choices[0];
        }
    }

    /**
     * Crops Bitmap so that only the scan segment area will be shown on screen (scanning screen)
     *
     * @param bitmapToCrop    bitmap to crop
     * @param segmentToCropTo view whose position and size define the crop area
     * @return Final Bitmap
     */
    public static Bitmap cropBitmapToView(Bitmap bitmapToCrop, ImageView segmentToCropTo) {
        // Throws IllegalArgumentException when the view's rect reaches past the bitmap.
        return Bitmap.createBitmap(bitmapToCrop
                , (int) segmentToCropTo.getX()
                , (int) segmentToCropTo.getY()
                , segmentToCropTo.getWidth()
                , segmentToCropTo.getHeight());
    }

    /**
     * Recycles croppedBitmap; callers must use only the returned bitmap afterwards.
     */
    public static Bitmap scaleBitmap(Bitmap croppedBitmap, int finalBitmapWidth, int finalBitmapHeight) {
        // Get width in pixels
        int croppedWidth = croppedBitmap.getWidth();
        // Get height in pixels
        int croppedHeight = croppedBitmap.getHeight();
        // Create matrix for Bitmap scaling
        Matrix matrix = new Matrix();
        // Calculate resize ratio
        matrix.postScale((float) finalBitmapWidth / (float) croppedWidth, (float) finalBitmapHeight / (float) croppedHeight);
        // Create the scaled bitmap and return it
        Bitmap screenBitmapToReturn = Bitmap.createBitmap(croppedBitmap, 0, 0, croppedWidth, croppedHeight, matrix, false);
        // Clear old bitmap from memory
        croppedBitmap.recycle();
        return screenBitmapToReturn;
    }

    /**
     * @param imageView view to measure
     * @return Rect of the view's position and size
     */
    public static Rect getViewRect(ImageView imageView) {
        // Position is relative to the parent and truncated to whole pixels.
        int x = (int) imageView.getX();
        int y = (int) imageView.getY();
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        return new Rect(x, y, x + width, y + height);
    }

    /**
     * @param activity:                CameraFragment current activity
     * @param selectedCameraInstance:  CameraCharacteristics from camera selected by application logic
     * @return true if the preview width and height have to be swapped
     */
    public static boolean areDimensionsSwapped(Activity activity, CameraCharacteristics selectedCameraInstance)
    {
        boolean swappedDimensions = false;
        int displayRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // Sensor orientation is 0, 90, 180 or 270 degrees clockwise.
        int sensorOrientation = selectedCameraInstance.get(CameraCharacteristics.SENSOR_ORIENTATION);
        // E.g. a sensor at 90 with ROTATION_0 swaps, and a sensor at 0 with ROTATION_270 swaps
        // too.
        switch (displayRotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                if (sensorOrientation == 90 || sensorOrientation == 270) {
                    swappedDimensions = true;
                }
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                if (sensorOrientation == 0 || sensorOrientation == 180) {
                    swappedDimensions = true;
                }
                break;
            default:
                break;
        }
        return swappedDimensions;
    }

    /**
     * Rotate Bitmap based on integer Angle param
     *
     * @param source - original bitmap
     * @param angle  - desired angle for rotation, example: 90, 180, 270 are for clockwise rotation; -90 for anti-clockwise rotation;
     * @return Bitmap - rotated image
     */
    public static Bitmap rotateBitmap(Bitmap source, int angle) {
        int width = source.getWidth(); // Width of original bitmap
        int height = source.getHeight(); // Height of original bitmap
        // Create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // Rotate the bitmap
        matrix.preRotate(angle);
        // Recreate the new Bitmap and scale it back to the original size
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
        // Output keeps the source size, so a 90 or 270 rotation is stretched back, e.g. 1080x1920
        // -> 1920x1080 -> 1080x1920; source is not recycled.
        return Bitmap.createScaledBitmap(
                rotatedBitmap,
                source.getWidth(),
                source.getHeight(),
                true);
    }
}
