/*
 * Samples the device accelerometer, and the gyroscope when asked, for a short fixed window and
 * turns the readings into either a movement snapshot or averaged per-axis values. provide picks
 * the sensor set from the identifier. collectData then registers one listener for those sensors,
 * suspends for the capture window and unregisters in a finally block. AccelerometerSensorData
 * folds each incoming event into a running mean per axis. Each call builds fresh sensor data, so
 * nothing carries over between calls.
 */
package com.belnevio.sse.datacollection.core

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import com.belnevio.sse.datacollection.providers.DataIdentifier
import com.belnevio.sse.datacollection.providers.DataIdentifiers.ACCELEROMETER_GYRO_DATA
import com.belnevio.sse.datacollection.providers.DataIdentifiers.ACCELEROMETER_SNAPSHOT
import com.belnevio.sse.datacollection.providers.DataProvider
import com.belnevio.sse.datacollection.snapshots.models.AccelerometerModel
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.logging.warn
import com.belnevio.sse.models.AccelerometerData
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import kotlin.math.sqrt
import kotlinx.coroutines.delay

/**
 * Data provider that dynamically provides accelerometer/gyroscope snapshot.
 *
 * Object is stateless.
 */
class AccelerometerDataProvider(private val appContext: Context) : DataProvider {

    /**
     * List of DataIdentifiers this DataProvider can provide.
     */
    override val dataProvided: List<DataIdentifier<*>> = listOf(ACCELEROMETER_SNAPSHOT, ACCELEROMETER_GYRO_DATA)

    /**
     * No-op. This DataProvider is stateless.
     */
    override suspend fun invalidate() {
        // Stateless data provider, no data is cached
    }

    /**
     * Takes in a [DataIdentifier] and returns the complete [AccelerometerModel] if provided identifier is ACCELEROMETER_SNAPSHOT
     * , and returns [AccelerometerData] if provided identifier is ACCELEROMETER_GYRO_DATA
     * @param id The identifier of the information that is desired
     * @return A [AccelerometerModel], an [AccelerometerData] or null if the identifier is not provided by this
     * [DataProvider]
     */
    override suspend fun provide(id: DataIdentifier<*>): Any? {
        return when (id) {
            ACCELEROMETER_SNAPSHOT -> {
                // Only the accelerometer is registered here, so the gyroscope means stay at zero
                // and are not used.
                val data = collectData(listOf(Sensor.TYPE_ACCELEROMETER))
                val totalAcceleration = data.totalAcceleration
                // A magnitude strictly inside the gravity band counts as resting; anything else counts as moving
                val isMoving = !(totalAcceleration > IS_MOVING_MIN && totalAcceleration < IS_MOVING_MAX)
                // Both values are passed as strings: a magnitude of 9.81 lies inside the band and
                // gives "false", while 10.2 itself gives "true" because both bounds are exclusive.
                AccelerometerModel(totalAcceleration.toString(), isMoving.toString())
            }

            ACCELEROMETER_GYRO_DATA -> {
                // The averaged axes of both sensors come back through the data getter as one
                // AccelerometerData object.
                collectData(
                    listOf(
                        Sensor.TYPE_ACCELEROMETER,
                        Sensor.TYPE_GYROSCOPE
                    )
                ).data
            }

            else -> null
        }
    }

    private suspend fun collectData(sensorTypes: List<Int>): AccelerometerSensorData {
        // A missing SensorManager throws IllegalStateException, so provide fails instead of
        // returning null.
        val sensorManager = ContextCompat.getSystemService(appContext, SensorManager::class.java) ?: error("SensorManager unavailable")
        val sensorData = AccelerometerSensorData()
        val sensorListener = object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent) {
                // Every event is logged at warn level before it is processed.
                logger.warn {
                    "Event type ${event.sensor.stringType}: ${event.values.contentToString()}"
                }
                // An event that throws while being read, such as one with fewer than three values,
                // is logged and dropped, so later events are still averaged.
                try {
                    // Events from any other sensor type are ignored.
                    when (event.sensor.type) {
                        Sensor.TYPE_ACCELEROMETER -> {
                            sensorData.setAccelerometerData(
                                x = event.values[0],
                                y = event.values[1],
                                z = event.values[2]
                            )
                        }

                        Sensor.TYPE_GYROSCOPE -> {
                            sensorData.setGyroscopeData(
                                x = event.values[0],
                                y = event.values[1],
                                z = event.values[2]
                            )
                        }
                    }
                } catch (ex: Throwable) {
                    logger.warn(ex) { "Failed to process Sensor event" }
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
        }
        try {
            for (sensorType in sensorTypes) {
                // The same listener is registered once per requested type, and each sensor's
                // events are routed by the type check in onSensorChanged.
                sensorManager.registerListener(
                    sensorListener,
                    sensorManager.getDefaultSensor(sensorType),
                    SensorManager.SENSOR_DELAY_GAME
                )
            }
            // Samples arrive only while this delay suspends, so the sample count depends on the
            // device's event rate during the window; if the coroutine is cancelled, the finally
            // block still unregisters.
            delay(SENSOR_CAPTURE_DURATION)
        } finally {
            // Called without a sensor argument, this removes the listener from every sensor it was
            // registered with.
            sensorManager.unregisterListener(sensorListener)
        }
        return sensorData
    }

    /**
     * Holds a separate running mean and sample counter for each sensor; before any event arrives,
     * all means read 0.0.
     */
    class AccelerometerSensorData {
        private val accelerometerData: AccelerometerData = AccelerometerData()
        private var aCurrentX = 0.0
        private var aCurrentY = 0.0
        private var aCurrentZ = 0.0
        private var aPreviousX = 0.0
        private var aPreviousY = 0.0
        private var aPreviousZ = 0.0
        private var aSamples = 0
        private var gCurrentX = 0.0
        private var gCurrentY = 0.0
        private var gCurrentZ = 0.0
        private var gPreviousX = 0.0
        private var gPreviousY = 0.0
        private var gPreviousZ = 0.0
        private var gSamples = 0

        /**
         * The same AccelerometerData instance is overwritten and returned on every read.
         */
        val data: AccelerometerData
            get() {
                accelerometerData.accelerometerX = aCurrentX
                accelerometerData.accelerometerY = aCurrentY
                accelerometerData.accelerometerZ = aCurrentZ
                accelerometerData.gyroscopeX = gCurrentX
                accelerometerData.gyroscopeY = gCurrentY
                accelerometerData.gyroscopeZ = gCurrentZ
                return accelerometerData
            }

        /**
         * Euclidean length of the mean acceleration vector after each component is rounded. For
         * example, means (0, 0, 9.8066) round to (0, 0, 9.81), which gives 9.81.
         */
        val totalAcceleration: Double
            get() {
                val accelerometerX = mean(aCurrentX)
                val accelerometerY = mean(aCurrentY)
                val accelerometerZ = mean(aCurrentZ)

                return sqrt(accelerometerX * accelerometerX + accelerometerY * accelerometerY + accelerometerZ * accelerometerZ)
            }

        fun setAccelerometerData(x: Float, y: Float, z: Float) {
            // Incremental mean, new = old + (sample − old) / n. For example, samples 9.0 then 10.0
            // give 9.0 after the first and 9.0 + 1.0 / 2 = 9.5 after the second.
            aSamples++
            aCurrentX = aPreviousX + (x - aPreviousX) / aSamples
            aPreviousX = aCurrentX
            aCurrentY = aPreviousY + (y - aPreviousY) / aSamples
            aPreviousY = aCurrentY
            aCurrentZ = aPreviousZ + (z - aPreviousZ) / aSamples
            aPreviousZ = aCurrentZ
        }

        fun setGyroscopeData(x: Float, y: Float, z: Float) {
            // Same incremental mean as the accelerometer, with its own counter, so each sensor's
            // average depends only on its own samples.
            gSamples++
            gCurrentX = gPreviousX + (x - gPreviousX) / gSamples
            gPreviousX = gCurrentX
            gCurrentY = gPreviousY + (y - gPreviousY) / gSamples
            gPreviousY = gCurrentY
            gCurrentZ = gPreviousZ + (z - gPreviousZ) / gSamples
            gPreviousZ = gCurrentZ
        }

        private fun mean(value: Double): Double {
            // MathContext precision counts significant digits, so 0.012345 becomes 0.0123 and
            // 9.8066 becomes 9.81, rounded half-up. With no accelerometer samples, the value (0.0)
            // is returned unrounded.
            return if (aSamples == 0) value else BigDecimal(value).round(MathContext(PRECISION, RoundingMode.HALF_UP)).toDouble()
        }

        private companion object {
            @Deprecated("Consider extracting to a separate file")
            private const val PRECISION = 3
        }
    }

    companion object {
        private val logger = Bio

        /**
         * Defines the duration to capture sensor data.
         */
        private const val SENSOR_CAPTURE_DURATION = 100L

        /**
         * Bounds on the acceleration magnitude in m/s², placed around standard gravity of about
         * 9.81.
         */
        private const val IS_MOVING_MIN = 9.4
        private const val IS_MOVING_MAX = 10.2
    }
}
