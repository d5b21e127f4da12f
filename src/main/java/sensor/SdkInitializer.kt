package sensor

/**
 * Sensor-data side of the bot-protection SDK (Akamai), which this build does not hold: no sensor
 * data is collected, so the header value is empty.
 */
object SdkInitializer {

    @JvmStatic
    fun getSensorData(): String = ""
}
