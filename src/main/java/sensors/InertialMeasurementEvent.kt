package sensors

/** One inertial sample: the accelerometer's and the gyroscope's x, y, z values taken together. */
class InertialMeasurementEvent(val accelerometerData: FloatArray, val gyroscopeData: FloatArray)
