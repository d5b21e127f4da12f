/*
 * Answers questions about one camera for the capture code. It reads keys through the
 * CameraCharacteristicsAccess taken from the FrameRotation once at construction, and combines them
 * with CameraSettings limits and optional source-config properties. The scalar and array getters
 * substitute a fixed default when a key is missing. Size lists come from the reader, either
 * filtered by maximum pixel count or sorted by area. The zoom range prefers the zoom-ratio range
 * and falls back to the maximum digital zoom.
 */
package camera;

import android.hardware.camera2.CameraCharacteristics;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import cameradevice.CameraCharacteristicsAccess;
import cameradevice.FrameRotation;
import kotlin.collections.ArraysKt;
import kotlin.ranges.ClosedRange;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import logging.ErrorLogger;
import settings.CameraSettings;

public final class CameraInfoProvider implements CameraIdentifier {
    public final CameraSettings settings;
    public final FrameRotation deviceInfo;
    /**
     * Optional source config that may be null; both reads of it, here and in FrameDataHolder,
     * check for null first.
     */
    public final com.belritra.datacapture.core.source.CameraSettings config;
    /**
     * Fetched from deviceInfo once in the constructor; every getter below reads keys through this
     * cached accessor.
     */
    public final CameraCharacteristicsAccess characteristics;

    public CameraInfoProvider(CameraSettings settings, FrameRotation deviceInfo, com.belritra.datacapture.core.source.CameraSettings config) {
        settings.getClass();
        deviceInfo.getClass();
        this.settings = settings;
        this.deviceInfo = deviceInfo;
        this.config = config;
        this.characteristics = deviceInfo.getCharacteristics();
    }

    /**
     * Keeps the reader's output sizes, plus high-resolution ones when enabled, whose width times
     * height is at most the max pixel count. For example, with a limit of 2,073,600, 1920x1080
     * (exactly 2,073,600) is kept and 2560x1440 (3,686,400) is dropped. The order follows the
     * reader's arrays, and nothing is sorted here.
     */
    public final ArrayList getFilteredSizes() {
        ArrayList arrayList;
        try {
            Size[] outputSizes = this.characteristics.getOutputSizes();
            if (this.settings.isHighResolutionEnabled()) {
                // High-resolution sizes are appended after the regular ones without removing
                // duplicates, so a size present in both arrays appears twice if it passes the
                // filter.
                outputSizes = (Size[]) ArraysKt.plus(outputSizes, this.characteristics.getHighResolutionOutputSizes());
            }
            arrayList = new ArrayList();
            for (Size size : outputSizes) {
                if (size.getWidth() * size.getHeight() <= this.settings.getMaxPixelCount()) {
                    arrayList.add(size);
                }
            }
        } catch (Exception e) {
            // Any exception is logged and then rethrown unchanged, so callers still see the
            // failure.
            ErrorLogger.logError("Exception caught in listener method. Rethrowing...", e);
            throw e;
        }
        return arrayList;
    }

    public final int getLensFacing() {
        CameraCharacteristicsAccess cameraCharacteristicsAccess = this.characteristics;
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.LENS_FACING;
        key.getClass();
        Integer num = (Integer) cameraCharacteristicsAccess.getValue(key);
        if (num != null) {
            return num.intValue();
        }
        // A missing LENS_FACING falls back to 1, the same default
        // CharacteristicsReader.getLensFacing uses; supportsManualLensPosition relies on this
        // value.
        return 1;
    }

    public final float getHyperfocalDistance() {
        CameraCharacteristicsAccess cameraCharacteristicsAccess = this.characteristics;
        CameraCharacteristics.Key<Float> key = CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE;
        key.getClass();
        Float f = (Float) cameraCharacteristicsAccess.getValue(key);
        if (f != null) {
            return f.floatValue();
        }
        // Returns 0 when the key is absent, which callers cannot tell apart from a reported zero.
        return 0.0f;
    }

    public final float getMinimumFocusDistance() {
        CameraCharacteristicsAccess cameraCharacteristicsAccess = this.characteristics;
        CameraCharacteristics.Key<Float> key = CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE;
        key.getClass();
        Float f = (Float) cameraCharacteristicsAccess.getValue(key);
        if (f != null) {
            return f.floatValue();
        }
        return 0.0f;
    }

    /**
     * Returns the reader's sorted list as is; CharacteristicsReader orders it by ascending area
     * and falls back to its fixed sizes on failure.
     */
    public final List<Size> getSizes() {
        try {
            return this.characteristics.getOutputSizesSorted();
        } catch (Exception e) {
            ErrorLogger.logError("Exception caught in listener method. Rethrowing...", e);
            throw e;
        }
    }

    public final int getSensorOrientation() {
        CameraCharacteristicsAccess cameraCharacteristicsAccess = this.characteristics;
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_ORIENTATION;
        key.getClass();
        Integer num = (Integer) cameraCharacteristicsAccess.getValue(key);
        if (num != null) {
            return num.intValue();
        }
        // A missing orientation defaults to 0.
        return 0;
    }

    /**
     * Returns true when the config flag forces it, when the hardware level is 1 or 3, when lens
     * facing is 1 and settings allow a manual lens position, or when capability 1 is listed;
     * otherwise it returns false. For example, hardware level 0, lens facing 0 and capabilities
     * {0, 1} return true through the capability scan.
     */
    public final boolean supportsManualLensPosition() {
        com.belritra.datacapture.core.source.CameraSettings sourceConfig = this.config;
        Object configValue = null;
        if (sourceConfig != null) {
            configValue = sourceConfig.getProperty("disableManualLensPositionSupportCheck");
        }
        // Only a Boolean true bypasses the checks; a missing property, a non-Boolean value or
        // false falls through to the hardware checks.
        Boolean bool = configValue instanceof Boolean ? (Boolean) configValue : null;
        if ((bool != null ? bool.booleanValue() : false)) {
            return true;
        }
        CameraCharacteristicsAccess cameraCharacteristicsAccess = this.characteristics;
        CameraCharacteristics.Key<Integer> key = CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL;
        key.getClass();
        Integer num = (Integer) cameraCharacteristicsAccess.getValue(key);
        // Hardware levels FULL (1) and LEVEL_3 (3) always support manual lens control.
        if ((num == null || num.intValue() != 1) && (num == null || num.intValue() != 3)) {
            // This settings-based override is checked before the capability list, so it wins even
            // when the device lists no capabilities.
            if (getLensFacing() == 1 && this.settings.isManualLensPositionAllowed()) {
                return true;
            }
            CameraCharacteristicsAccess cameraCharacteristicsAccess2 = this.characteristics;
            CameraCharacteristics.Key key2 = CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES;
            key2.getClass();
            int[] capabilities = (int[]) cameraCharacteristicsAccess2.getValue(key2);
            Object manualSensorCapability = null;
            // A missing capability array leaves the marker null, so the method returns false.
            if (capabilities != null) {
                // Capability 1 is MANUAL_SENSOR.
                Sequence<Integer> sequence = ArraysKt.asSequence(capabilities);
                for (Iterator<Integer> it = sequence.iterator(); it.hasNext();) {
                    Integer next = it.next();
                    if (next.intValue() == 1) {
                        manualSensorCapability = next;
                        break;
                    }
                }
            }
            return manualSensorCapability != null;
        }
        return true;
    }

    public final boolean hasFlash() {
        CameraCharacteristicsAccess cameraCharacteristicsAccess = this.characteristics;
        CameraCharacteristics.Key<Boolean> key = CameraCharacteristics.FLASH_INFO_AVAILABLE;
        key.getClass();
        Boolean bool = (Boolean) cameraCharacteristicsAccess.getValue(key);
        if (bool != null) {
            return bool.booleanValue();
        }
        // A missing FLASH_INFO_AVAILABLE counts as no flash.
        return false;
    }

    /**
     * Never returns null: a missing key yields an empty array, so callers can iterate without
     * checking.
     */
    public final int[] getAfAvailableModes() {
        CameraCharacteristicsAccess cameraCharacteristicsAccess = this.characteristics;
        CameraCharacteristics.Key key = CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES;
        key.getClass();
        int[] iArr = (int[]) cameraCharacteristicsAccess.getValue(key);
        if (iArr == null) {
            iArr = new int[0];
        }
        return iArr;
    }

    /**
     * Wraps CONTROL_ZOOM_RATIO_RANGE in a ZoomRange when present. Otherwise it builds a range from
     * 1.0 to SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, or from 1.0 to 1.0 if that key is also missing.
     * For example, with no ratio range and a max digital zoom of 8.0, the result is 1.0..8.0.
     */
    public final ClosedRange getZoomRange() {
        ZoomRange zoomRange;
        CameraCharacteristicsAccess cameraCharacteristicsAccess = this.characteristics;
        CameraCharacteristics.Key<Range<Float>> key = CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE;
        key.getClass();
        Range range = (Range) cameraCharacteristicsAccess.getValue(key);
        if (range != null) {
            zoomRange = new ZoomRange(range);
        } else {
            zoomRange = null;
        }
        if (zoomRange == null) {
            CameraCharacteristicsAccess cameraCharacteristicsAccess2 = this.characteristics;
            CameraCharacteristics.Key<Float> key2 = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;
            key2.getClass();
            Float f = (Float) cameraCharacteristicsAccess2.getValue(key2);
            float fFloatValue = 1.0f;
            if (f != null) {
                fFloatValue = f.floatValue();
            }
            return RangesKt.rangeTo(1.0f, fFloatValue);
        }
        return zoomRange;
    }
}
