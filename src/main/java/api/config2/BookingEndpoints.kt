/*
 * Holds the MMB service path suffix and version labels, and builds the MMB API path from that
 * suffix through ApiUrls.buildApiUrl.
 */
package api.config2

import android.content.Context
import com.jallenex.mobile.core.utils.ApiUrls

/**
 * Endpoints for MMB services.
 */
object BookingEndpoints {
    /**
     * Only this suffix goes into the built path; the version labels below are not added to it
     * here.
     */
    private const val MMB_API_SUFFIX = "mmb-mobile/"
    const val MMB_API_VERSION_V2 = "v2"
    const val MMB_API_VERSION_V4 = "v4"
    const val MMB_API_VERSION_V5 = "v5"
    const val MMB_API_VERSION_V6 = "v6"

    @JvmStatic
    fun getMmbApiPath(context: Context): String {
        return ApiUrls.buildApiUrl(MMB_API_SUFFIX)
    }

}
