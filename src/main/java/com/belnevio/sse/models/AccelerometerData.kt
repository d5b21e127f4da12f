package com.belnevio.sse.models

/**
 * The mean accelerometer and gyroscope readings of a sampling session.
 */
class AccelerometerData {
    var accelerometerX: Double = 0.0
    var accelerometerY: Double = 0.0
    var accelerometerZ: Double = 0.0
    var gyroscopeX: Double = 0.0
    var gyroscopeY: Double = 0.0
    var gyroscopeZ: Double = 0.0
}
