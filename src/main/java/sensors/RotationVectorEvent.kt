package sensors

/** One reading of the rotation-vector sensor: its values as the sensor reports them. */
class RotationVectorEvent(val rotationVector: FloatArray)
