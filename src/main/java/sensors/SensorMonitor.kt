package sensors

/**
 * The device's motion sensors as the capture context reads them (datacapture.SensorEventForwarder
 * takes their readings to the native context).
 */
interface SensorMonitor {

    /** Told of each rotation-vector reading and each inertial (accelerometer + gyroscope) sample. */
    interface Listener {
        fun onRotationVector(event: RotationVectorEvent)

        fun onInertialMeasurement(event: InertialMeasurementEvent)
    }
}
