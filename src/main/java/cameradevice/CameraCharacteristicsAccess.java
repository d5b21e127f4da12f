package cameradevice;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Size;

import java.util.List;

/**
 * Read access to one camera's characteristics: single values by key, and the output sizes and
 * auto-exposure frame-rate ranges the camera offers.
 */
public interface CameraCharacteristicsAccess {
    /** The value for the key, or null when the camera does not report it. */
    Object getValue(CameraCharacteristics.Key key);

    /** The YUV output sizes (a fallback list when the camera reports none). */
    Size[] getOutputSizes();

    /** The preview output sizes, sorted by area. */
    List getOutputSizesSorted();

    /** The high-resolution YUV output sizes (empty when there are none). */
    Size[] getHighResolutionOutputSizes();

    /** The auto-exposure target frame-rate ranges (empty when there are none). */
    Range[] getAeFpsRanges();
}
