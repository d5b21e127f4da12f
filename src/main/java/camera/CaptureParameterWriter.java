/*
 * Copies values from a camera2 CaptureResult into the native capture parameter map: exposure time,
 * aperture, focus distance, camera intrinsics, ISO, exposure bias and flash state. Each value is
 * written only when the result reports it, so a missing key leaves no entry rather than a default.
 * The focus distance depends on a focus state that is worked out first from the AF state. The
 * exposure bias needs the exposure step taken from the rotation handle.
 */
package camera;

import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.util.Rational;

import com.belritra.datacapture.core.internal.module.source.f_2;
import com.belritra.datacapture.core.internal.module.source.l_2;
import com.belritra.datacapture.core.internal.module.source.n_2;
import com.belritra.datacapture.core.internal.sdk.data.NativeCameraCaptureParameterKey;
import com.belritra.datacapture.core.internal.sdk.data.NativeCameraCaptureParameters;

import cameradevice.FrameRotation;

public final class CaptureParameterWriter {
    public final l_2 frameSource;
    public final WeakFrameDataPool focusController;
    public final f_2 sourceHelper;

    /**
     * Builds the three helper objects from the source id and passes this writer to the focus
     * controller.
     */
    public CaptureParameterWriter(int sourceId) {
        this.frameSource = new l_2(sourceId);
        this.focusController = new WeakFrameDataPool(this);
        this.sourceHelper = new f_2();
    }

    /**
     * Does nothing when params is null. Otherwise params must be a SeatModel, because it is cast
     * without a check.
     */
    public static final void applyCaptureResult(CaptureParameterWriter writer, NativeCameraCaptureParameters parameters, SessionHandle params, FrameRotation handle) {
        writer.getClass();
        if (params != null) {
            SeatModel seat = (SeatModel) params;
            Long exposureNs = seat.captureResult.get(CaptureResult.SENSOR_EXPOSURE_TIME);
            boolean flashEnabled = true;
            Number exposureSeconds;
            if (exposureNs != null) {
                // exposure time is reported in nanoseconds
                exposureSeconds = (float) (exposureNs.longValue() * 1.0E-9);
            } else {
                exposureSeconds = null;
            }

            if (exposureSeconds != null) {
                float exposureTime = exposureSeconds.floatValue();
                parameters.insertFloat(NativeCameraCaptureParameterKey.EXPOSURE_TIME, exposureTime);
            }

            Number aperture = (Float) seat.captureResult.get(CaptureResult.LENS_APERTURE);
            if (aperture != null) {
                float fNumber = aperture.floatValue();
                parameters.insertFloat(NativeCameraCaptureParameterKey.F_NUMBER, fNumber);
            }

            Number afState = (Integer) seat.captureResult.get(CaptureResult.CONTROL_AF_STATE);
            n_2 focusState;
            if (afState == null) {
                focusState = n_2.INACTIVE;
            } else {
                // AF states 3, 4 and 5 map directly to the like-named states. Any other value
                // falls to INACTIVE.
                switch (afState.intValue()) {
                    case 0:
                        // AF reports inactive: derive the state from AF mode, lens state and focus distances
                        CaptureResult result = seat.captureResult;
                        Integer afMode = result.getRequest().get(CaptureRequest.CONTROL_AF_MODE);
                        Integer lensState = result.get(CaptureResult.LENS_STATE);
                        Float resultDistance = result.get(CaptureResult.LENS_FOCUS_DISTANCE);
                        Float requestedDistance = result.getRequest().get(CaptureRequest.LENS_FOCUS_DISTANCE);
                        // If any of these four values is absent, the result cannot be checked, so
                        // the state becomes MISSING_CAMERA_SUPPORT.
                        if (afMode != null && lensState != null && resultDistance != null && requestedDistance != null) {
                            // When autofocus is on, an inactive AF state stays INACTIVE. Only
                            // manual focus, with AF mode off, is checked against the lens.
                            if (afMode.intValue() != CameraMetadata.CONTROL_AF_MODE_OFF) {
                                focusState = n_2.INACTIVE;
                            } else {
                                switch (lensState) {
                                    case CameraMetadata.LENS_STATE_MOVING:
                                        focusState = n_2.ACTIVE_SCAN;
                                        break;
                                    default:
                                        // Example: a requested 2.0 and a reported 1.97 differ by
                                        // 0.03, which is under the 0.05 tolerance, so the state is
                                        // FOCUS_DISTANCE_APPLIED. A reported 1.90 differs by 0.10
                                        // and gives MISSING_CAMERA_SUPPORT.
                                        float difference = requestedDistance.floatValue() - resultDistance.floatValue();
                                        if (Math.abs(difference) < 0.05F) {
                                            focusState = n_2.FOCUS_DISTANCE_APPLIED;
                                        } else {
                                            focusState = n_2.MISSING_CAMERA_SUPPORT;
                                        }
                                }
                            }
                        } else {
                            focusState = n_2.MISSING_CAMERA_SUPPORT;
                        }
                        break;
                    case 3:
                        focusState = n_2.ACTIVE_SCAN;
                        break;
                    case 4:
                        focusState = n_2.FOCUSED_LOCKED;
                        break;
                    case 5:
                        focusState = n_2.NOT_FOCUSED_LOCKED;
                        break;
                    default:
                        focusState = n_2.INACTIVE;
                }
            }

            n_2 distanceApplied = n_2.FOCUS_DISTANCE_APPLIED;
            Number focusDistance;
            // When the manual distance is judged applied, the requested value is written instead
            // of the measured one, so differences under 0.05 in the lens readback do not appear.
            if (focusState == distanceApplied) {
                focusDistance = (Float) seat.captureResult.getRequest().get(CaptureRequest.LENS_FOCUS_DISTANCE);
            } else {
                focusDistance = (Float) seat.captureResult.get(CaptureResult.LENS_FOCUS_DISTANCE);
            }

            if (focusDistance != null) {
                float lensFocusDistance = focusDistance.floatValue();
                parameters.insertFloat(NativeCameraCaptureParameterKey.LENS_FOCUSING_DISTANCE, lensFocusDistance);
            }

            // The array must hold at least five values, read in order as focal length x, focal
            // length y, principal point x, principal point y and axis skew.
            float[] focalLengths = seat.intrinsics();
            if (focalLengths != null) {
                parameters.insertFloat(NativeCameraCaptureParameterKey.FOCAL_LENGTH_IN_PIXELS_X, focalLengths[0]);
                parameters.insertFloat(NativeCameraCaptureParameterKey.FOCAL_LENGTH_IN_PIXELS_Y, focalLengths[1]);
                parameters.insertFloat(NativeCameraCaptureParameterKey.PRINCIPAL_POINT_IN_PIXELS_X, focalLengths[2]);
                parameters.insertFloat(NativeCameraCaptureParameterKey.PRINCIPAL_POINT_IN_PIXELS_Y, focalLengths[3]);
                parameters.insertFloat(NativeCameraCaptureParameterKey.AXIS_SKEW, focalLengths[4]);
            }

            Integer sensitivity = seat.captureResult.get(CaptureResult.SENSOR_SENSITIVITY);
            if (sensitivity != null) {
                // Sensitivity arrives as an integer and is written as a float ISO; for example,
                // 400 becomes 400.0.
                float iso = sensitivity.intValue();
                parameters.insertFloat(NativeCameraCaptureParameterKey.ISO, iso);
            }

            Number compensation = (Integer) seat.captureResult.get(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);
            if (compensation != null) {
                float exposureBias = compensation.intValue();
                // The handle is read only here, so it is needed only when exposure compensation is
                // reported.
                Rational step = handle.getExposureStep();
                // Compensation is counted in steps. Example: 2 steps with a 1/3 step give an
                // exposure bias of about 0.667.
                exposureBias *= step.floatValue();
                parameters.insertFloat(NativeCameraCaptureParameterKey.EXPOSURE_BIAS_VALUE, exposureBias);
            }

            Number flashState = (Integer) seat.captureResult.get(CaptureResult.FLASH_STATE);
            if (flashState != null) {
                // Only flash states 3 and 4 leave flashEnabled true, and every other reported
                // value sets it false. With no flash state reported, no flag is written.
                switch (flashState.intValue()) {
                    case 3:
                    case 4:
                        break;
                    default:
                        flashEnabled = false;
                }

                parameters.insertBool(NativeCameraCaptureParameterKey.FLASH_ENABLED, flashEnabled);
            }
        }
    }
}
