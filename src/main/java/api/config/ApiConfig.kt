/*
 * Holds path prefixes and version segments for the mobile APIs. getSurveyPrefix builds its base
 * URL through ApiUrls.buildApiUrl, while getTspPrefix builds its base through
 * AppServiceLocator.buildTspUrl, so the two bases come from different helpers.
 */
package api.config

import app.services.AppServiceLocator
import com.jallenex.mobile.core.utils.ApiUrls

object ApiConfig {

    /**
     * Base URL for the survey API.
     */
    fun getSurveyPrefix(): String {
        return ApiUrls.buildApiUrl(SURVEY_PREFIX)
    }

    fun getTspPrefix(): String {
        return AppServiceLocator.buildTspUrl(TSP_MOBILE_API_PREFIX)
    }

    private const val FLIGHT_BOOKING_API_PREFIX = "flightbooking-mobile/"
    private const val SURVEY_PREFIX = "survey-mobile/"
    /**
     * Version segments are public so callers can pair them with a base URL, while the path
     * prefixes themselves stay private.
     */
    const val FLIGHT_BOOKING_API_V1 = "v1"
    const val FLIGHT_BOOKING_API_V2 = "v2"

    private const val TSP_MOBILE_API_PREFIX = "tsp-mobile/"
    const val TSP_API_V1 = "v1"
    const val TSP_API_V1_2 = "v1.2"
    const val TSP_API_V2 = "v2"
    const val TSP_API_V2_2 = "v2.2"
    const val TSP_API_V2_3 = "v2.3"
    const val TSP_API_V2_4 = "v2.4"
    const val TSP_API_V2_5 = "v2.5"


}
