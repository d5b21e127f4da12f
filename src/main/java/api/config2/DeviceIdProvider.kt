/*
 * Supplies a device identifier and the LRP service base URL, both from helpers in other classes.
 */
package api.config2

import android.content.Context
import app.log2.RequestHeaderFactory
import com.jallenex.mobile.core.utils.ApiUrls

object DeviceIdProvider {
    private const val LRP_API_SUFFIX = "mobile-lrp/"
    const val LRP_API_VERSION_V1 = "v1"
    const val LRP_API_VERSION_V2 = "v2"

    @JvmStatic
    fun getDeviceId(context: Context): String {
        // The device ID is the same value RequestHeaderFactory builds as the request correlation
        // ID.
        return RequestHeaderFactory.buildCorrelationId(context)
    }

    @JvmStatic
    fun getBaseUrl(context: Context): String {
        // The base URL comes from the fixed LRP suffix passed to ApiUrls.buildApiUrl.
        return ApiUrls.buildApiUrl(LRP_API_SUFFIX)
    }

}
