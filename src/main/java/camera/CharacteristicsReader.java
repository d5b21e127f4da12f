/*
 * Wraps a CameraCharacteristics object and reads keys from it for the rest of the camera code. The
 * size and FPS queries never return null: a failure or a missing stream map gives the two
 * FALLBACK_SIZES, an empty array or an empty FPS range array. Output sizes come from the stream
 * configuration map, either for YUV_420_888 images or for SurfaceHolder targets, and the
 * SurfaceHolder list is sorted by ascending area.
 */
package camera;

import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.SurfaceHolder;

import java.util.List;

import cameradevice.CameraCharacteristicsAccess;
import diagnostics.Assertions;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;

public final class CharacteristicsReader implements CameraCharacteristicsAccess {
    /**
     * Used when the stream map is missing or a lookup throws. It is listed largest first,
     * 1920x1080 then 1280x720, and shared by every instance.
     */
    public static final Size[] FALLBACK_SIZES = {new Size(1920, 1080), new Size(1280, 720)};
    public final CameraCharacteristics characteristics;

    public CharacteristicsReader(CameraCharacteristics characteristics) {
        characteristics.getClass();
        this.characteristics = characteristics;
    }

    @Override
    public final Object getValue(CameraCharacteristics.Key key) {
        key.getClass();
        return this.characteristics.get(key);
    }

    @Override
    public Size[] getOutputSizes() {
        Object failure;
        Size[] sizeArr2;
        // Any Throwable from the lookup, not only an Exception, is caught and handled the same way
        // as a missing map.
        try {
            Result.Companion companion = Result.Companion;
            CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
            key.getClass();
            StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) getValue(key);
            failure = streamConfigurationMap != null ? streamConfigurationMap.getOutputSizes(ImageFormat.YUV_420_888) : null;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            failure = null;
        }
        if (failure == null) {
            failure = null;
        }
        Size[] sizeArr = (Size[]) failure;
        if (sizeArr != null) {
            sizeArr2 = sizeArr;
        } else {
            // The fallback is the shared static array itself, so callers must not modify the array
            // they get back.
            sizeArr2 = FALLBACK_SIZES;
        }
        return sizeArr2;
    }

    @Override
    public List getOutputSizesSorted() {
        Object failure;
        try {
            Result.Companion companion = Result.Companion;
            CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
            key.getClass();
            StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) getValue(key);
            List sortedSizes = null;
            if (streamConfigurationMap != null) {
                Size[] outputSizes = streamConfigurationMap.getOutputSizes(SurfaceHolder.class);
                if (outputSizes != null) {
                    sortedSizes = ArraysKt.sortedWith(outputSizes, new SizeAreaComparator());
                }
            }
            failure = sortedSizes;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            failure = null;
        }
        if (failure == null) {
            failure = null;
        }
        List list = (List) failure;
        if (list != null) {
            return list;
        }
        return ArraysKt.toList(FALLBACK_SIZES);
    }

    @Override
    public final Size[] getHighResolutionOutputSizes() {
        Object failure;
        Size[] sizeArr2;
        try {
            Result.Companion companion = Result.Companion;
            CameraCharacteristics.Key<StreamConfigurationMap> key = CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP;
            key.getClass();
            StreamConfigurationMap streamConfigurationMap = (StreamConfigurationMap) getValue(key);
            failure = streamConfigurationMap != null ? streamConfigurationMap.getHighResolutionOutputSizes(35) : null;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            failure = null;
        }
        if (failure == null) {
            failure = null;
        }
        Size[] sizeArr = (Size[]) failure;
        if (sizeArr != null) {
            sizeArr2 = sizeArr;
        } else {
            sizeArr2 = new Size[0];
        }
        return sizeArr2;
    }

    @Override
    public final Range[] getAeFpsRanges() {
        CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES;
        key.getClass();
        Range[] rangeArr = (Range[]) getValue(key);
        // Returns an empty array, not null, when the device reports no target FPS ranges.
        if (rangeArr == null) {
            rangeArr = new Range[0];
        }
        return rangeArr;
    }

    public final Rational getExposureCompensationStep() {
        CameraCharacteristics.Key<Rational> key = CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP;
        key.getClass();
        Rational rational = (Rational) getValue(key);
        // A missing step is reported through Assertions.fail; if that call returns, the result is
        // null, and CameraInfo caches that null as its exposure step.
        if (rational == null) {
            Assertions.fail("Exposure compensation step should be non-null on all devices.");
            return null;
        }
        return rational;
    }

    public final Integer getFocusDistanceCalibration() {
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_INFO_FOCUS_DISTANCE_CALIBRATION;
        key.getClass();
        // Returns the raw value, null included; CameraInfo maps it to its own calibration codes.
        return (Integer) getValue(key);
    }

    public final int getLensFacing() {
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
        key.getClass();
        Integer num = (Integer) getValue(key);
        if (num != null) {
            return num.intValue();
        }
        // Defaults to 1 when LENS_FACING is absent, matching CameraInfoProvider.getLensFacing.
        return 1;
    }
}
