/*
 * Adds sensor data from SdkInitializer as a header on each request that goes through the
 * interceptor from getInterceptor. It also keeps a shared list of base URLs, filled by addBaseUrl,
 * which matchesAkamaiUrl tests a URL against.
 */
package akamai

import okhttp3.Interceptor
import okhttp3.Response
import sensor.SdkInitializer

object AkamaiSensorInterceptor {
    private val listForAkamaiRegex = ArrayList<String>()

    private fun addSensorHeader(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val sensor = SdkInitializer.getSensorData()
        val headerName = "X-acf-sensor-data"
        // addHeader appends, so any header of this name already on the request is kept alongside
        // the new one.
        builder.addHeader(headerName, sensor)
        return chain.proceed(builder.build())
    }

    fun addBaseUrl(baseUrl: String) {
        listForAkamaiRegex.add(baseUrl)
    }

    fun getInterceptor(): Interceptor {
        return Interceptor { chain ->
            (addSensorHeader(chain))
        }
    }

    fun matchesAkamaiUrl(currentBaseUrl: String): Boolean {
        // Without this guard the pattern would be just "(?i)", which matches the empty string and
        // so would accept every URL.
        if (listForAkamaiRegex.isEmpty()) {
            return false
        }

        val separator = "|"

        // Case-insensitive alternation of all registered base URLs
        val prefix = "(?i)"

        // The prefix is applied once, so "a.com" and "b.com" give "(?i)a.com|b.com".
        // containsMatchIn then accepts any URL containing either one anywhere.
        val pattern = listForAkamaiRegex.joinToString(separator, prefix)

        val regex = Regex(pattern)

        return regex.containsMatchIn(currentBaseUrl)
    }
}
