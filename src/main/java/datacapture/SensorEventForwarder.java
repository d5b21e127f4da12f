/*
 * Passes device sensor events into the native side of a weakly held DataCaptureContext. Each
 * callback drops the event without notice when the context has been collected or has no native
 * context yet.
 */
package datacapture;

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext;

import java.lang.ref.WeakReference;

import sensors.InertialMeasurementEvent;
import sensors.RotationVectorEvent;
import sensors.SensorMonitor;

public final class SensorEventForwarder implements SensorMonitor.Listener {

    public final WeakReference<DataCaptureContext> contextRef;

    public SensorEventForwarder(DataCaptureContext context) {
        super();
        contextRef = new WeakReference<>(context);
    }


    @Override
    public void onRotationVector(RotationVectorEvent event) {
        DataCaptureContext context = contextRef.get();
        if (context != null) {
            NativeDataCaptureContext nativeContext = context.getNativeContext();
            if (nativeContext != null) {
                // Only the rotation vector is taken from the event and passed on.
                nativeContext.addRotationVectorAsyncAndroid(event.getRotationVector());
            }
        }
    }

    @Override
    public void onInertialMeasurement(InertialMeasurementEvent event) {
        DataCaptureContext context = this.contextRef.get();
        if (context != null) {
            NativeDataCaptureContext nativeContext = context.getNativeContext();
            if (nativeContext != null) {
                // The accelerometer and gyroscope readings from one event are passed together in a
                // single call.
                nativeContext.addInertialMeasurementAsyncAndroid(event.getAccelerometerData(), event.getGyroscopeData());
            }
        }
    }


}
