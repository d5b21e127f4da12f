package com.jallenex.mobile.module.tripPlanningInsurance.helper

import com.jallenex.mobile.module.commonRouting.CommonRoutingUtils
import com.jallenex.mobile.module.home.viewModel.HomeSectionType
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.services.promotionService.dataModel.PrefillInfo
import java.net.URLEncoder
import app.booking3.AppUtils

/**
 * Helper object for building insurance URLs with query parameters and cover types
 */
object BackgroundKt {

    /**
     * Build final insurance URL with placeholders replaced by actual prefill data
     * Only adds placeholders that have actual values, removes those without values
     */
    fun buildInsuranceUrl(
        baseUrl: String?,
        prefillInfo: PrefillInfo?,
        booking: MmbBookingModel?,
        languageCode: String
    ): String {
        // A null or blank base URL gives an empty string, not a partial URL.
        if (baseUrl.isNullOrBlank()) return ""

        // Map the app locale to the language parameter, defaulting to en-US
        val language = when (languageCode) {
            "zh_HK" -> "zh-HK"
            else -> "en-US"
        }

        // Fill the language placeholder first; every later step works on this URL
        val languageUrl = fillTemplate(baseUrl, mapOf("language" to language))

        // Build replacements map
        val replacements = mutableMapOf<String, String>()

        // Only add other placeholders if Origin is Hong Kong (HKG)
        val isOriginHK = TripPlanningInsuranceMapper.isHongKongOrigin(booking)

        // Outside HK only the language value is filled; the other placeholder parameters and
        // "&q_as=1" are removed.
        if (!isOriginHK) {
            // Origin is not HK; remove all other placeholders
            return stripPlaceholders(languageUrl)
        }

        val segments = booking?.segments
        if (segments.isNullOrEmpty()) {
            // No segments; remove all other placeholders
            return stripPlaceholders(languageUrl)
        }

        val tripType = getTripType(segments)
        if (tripType == TripTypeCode.AMT) {
            // Multi-leg; drop the whole query string
            return languageUrl.split("?").firstOrNull() ?: languageUrl
        }

        // Add trip type placeholder
        replacements["trip_type"] = tripType.value

        // Extract cover type
        val coverTypeData = extractCoverType(languageCode, segments)
        replacements["cover_type"] = coverTypeData.coverType

        // Add start and end dates when present
        val travelDatesData = extractDates(languageUrl, segments)

        travelDatesData.startDate?.let {
            replacements["start_date"] = it
        }

        travelDatesData.endDate?.let {
            replacements["end_date"] = it
        }

        // Handle passenger ages and counts
        val passengerCountsData = extractPassengers(segments)
        passengerCountsData?.let {
            replacements["traveller_age"] = it.travellerAge
            replacements["adult_count"] = it.adultCount
            replacements["child_count"] = it.childCount
        }

        // Handle country codes
        val countryCodesData = extractCountryCodes(prefillInfo?.countryCodes)
        countryCodesData?.let {
            replacements["country_codes"] = it.countryCodes
        }

        // Apply replacements
        val updatedUrl = fillTemplate(travelDatesData.baseUrl, replacements)
            .replace(Regex("&[^=]+=\\{\\{[^}]+\\}\\}"), "")
            .replace(Regex("&[^=]+=%7B%7B[^%]+%7D%7D"), "")

        return updatedUrl
    }



    /**
     * Build image URL using CommonRoutingUtils.buildImageUrl
     */
    fun buildBannerUrl(
        imagePath: String,
        imageQuality: AppUtils.ImageRatio,
        imageFormat: AppUtils.ImageFormat2
    ): String {
        return CommonRoutingUtils.buildImageUrl(
            HomeSectionType.PromotionBanner.type,
            imagePath,
            imageQuality,
            imageFormat
        )

    }
    /**
     * Get TripType
     */
    fun getTripType(segments: List<BookingSegment>): TripTypeCode {
        return when {
            segments.isEmpty() -> TripTypeCode.OW
            segments.size == 1 -> TripTypeCode.OW // Single leg
            segments.size == 2 -> {
                // Check if return (same origin and destination)
                val firstSegment = segments.firstOrNull()
                val lastSegment = segments.lastOrNull()
                val originCode = firstSegment?.odPair?.origin?.code
                val destinationCode = lastSegment?.odPair?.destination?.code
                // A two-leg booking is a return only when the first origin equals the last
                // destination, for example HKG→LHR then LHR→HKG. A null code on either side makes
                // it AMT.
                if (
                    originCode != null &&
                    destinationCode != null &&
                    originCode == destinationCode
                ) {
                    TripTypeCode.RT
                } else {
                    TripTypeCode.AMT
                }
            }

            else -> TripTypeCode.AMT
        }
    }

    /**
     * Extract country codes: the codes after the first one that differ from it,
     * or the last code when there are none
     */
    fun extractCountryCodes(countryCodes: List<String>?): ExtractedCountryCodesData? {
        if (countryCodes.isNullOrEmpty()) return null

        val nationality = countryCodes.first()

        val countries = countryCodes.drop(1)
        // For ["HK","SG","SG","HK","JP"], nationality "HK" gives "SG,JP"; distinct keeps
        // first-seen order.
        val uniqueCountries = countries.filter { it != nationality }.distinct().toSet()

        val residenceCountry = if (uniqueCountries.isNotEmpty()) {
            uniqueCountries.joinToString(",")
        } else {
            // When every later code equals the first, or there is only one code, the last code is
            // used: ["HK"] gives "HK", and ["HK","HK"] gives "HK".
            countryCodes.lastOrNull() ?: ""
        }

        return if (residenceCountry.isNotEmpty()) {
            ExtractedCountryCodesData(residenceCountry)
        } else {
            null
        }
    }

    /**
     * Extract cover types based on language and Traveller
     */
    fun extractCoverType(languageCode: String, segments: List<BookingSegment>): ExtractedCoverTypeData {

        // The group or individual choice counts only the first segment's passengers; infants held
        // by an adult are not counted.
        val passengerCount = segments.firstOrNull()?.segmentPassengers?.size ?: 0
        val coverType = when (languageCode) {
            "en_HK","zh_HK" -> if (passengerCount > 1) "CT.GROUP" else "CT.IND"
            "en_SG" -> "CT.GROUP"

            else -> "CT.IND"
        }
        return ExtractedCoverTypeData(coverType = coverType)
    }

    /**
     * Extract Travel dates from segments
     */
    fun extractDates(baseUrl: String, segments: List<BookingSegment>): ExtractedDatesData{
        var currentUrl = baseUrl

        // "2024-05-01T10:00" becomes "20240501": the date part before "T" with its dashes removed.
        // The end date is the arrival date of the last segment.
        val startDate = segments.firstOrNull()?.transportInfo?.flightDateTime
            ?.split("T")?.firstOrNull()?.replace("-", "")

        if (startDate == null) {
            // Remove start date parameter
            currentUrl = currentUrl.replace("&q_sd={{start_date}}","")
        }

        val endDate = segments.lastOrNull()?.transportInfo?.flightArrivalDateTime
            ?.split("T")?.firstOrNull()?.replace("-", "")

        if (endDate == null) {
            // Remove end date parameter
            currentUrl = currentUrl.replace("&q_ed={{end_date}}","")
        }
        // The returned baseUrl carries these removals, so the caller must fill placeholders into
        // it rather than into the URL it passed in.
        return ExtractedDatesData(startDate, endDate, baseUrl = currentUrl)
    }

    /**
     * Extract passenger ages and counts order as ADT,CHD,INF
     */
    fun extractPassengers(segments: List<BookingSegment>): ExtractedPassengersData? {
        // Only the first segment is read; passengers on later legs are assumed to be the same.
        val passengers = segments.firstOrNull()?.segmentPassengers ?: emptyList()

        val ages = mutableListOf<Int>()
        var adultCount = 0
        var childCount = 0

        passengers.forEach { passenger ->
            when (passenger.passengerType?.uppercase()) {
                "ADT" -> {
                    // Fixed ages stand for each type: adult 20, child 10, infant 1. For ADT with
                    // one infant plus CHD, ages are "20,10,1", adult_count is "1" and child_count
                    // is "2".
                    ages.add(20)
                    adultCount++
                    // Only add infant age 1 if infant exists
                    passenger.infants?.forEach { _ ->
                        ages.add(1)
                        // An infant attached to an adult adds to child_count, the same as a
                        // separate INF or INS passenger.
                        childCount++ // Count infant as child
                    }
                }
                "CHD" -> {
                    ages.add(10)
                    childCount++
                }
                "INF", "INS" -> {
                    ages.add(1)
                    childCount++
                }
            }
        }
        return if (ages.isNotEmpty()) {
            // Ages are sorted descending, so the list order does not depend on passenger order.
            ExtractedPassengersData(travellerAge = ages.sortedDescending().joinToString(","), adultCount = adultCount.toString(), childCount = childCount.toString())
        } else {
            null
        }
    }

    /**
     * Helper function to fill template with variables
     */
    private fun fillTemplate(template: String, variables: Map<String, String>): String {
        var result = template
        variables.forEach { (key, value) ->
            // Replace both {{key}} and %7B%7Bkey%7D%7D patterns
            result = result.replace("{{$key}}", value)
            // Try to encode the key and check
            try {
                // The template may hold the braces URL-encoded, so "{{trip_type}}" is also matched
                // as "%7B%7Btrip_type%7D%7D"; an encoding failure just skips that second pass.
                val encodedKey = URLEncoder.encode("{{$key}}", "UTF-8")
                result = result.replace(encodedKey, value)
            } catch (_: Exception) {}
        }
        return result
    }

    /**
     * Helper function to strip any remaining placeholders.
     */
    private fun stripPlaceholders(url: String): String {
        // Remove query parameters whose values are still raw placeholders
        val cleanedUrl = url.replace(Regex("&[^=]+=\\{\\{[^}]+\\}\\}"), "")
        val secondUrl = cleanedUrl.replace("&q_as=1","")
        // Remove any leftover parameters with encoded placeholders
        val finalUrl = secondUrl.replace(Regex("&[^=]+=%7B%7B[^%]+%7D%7D"), "")
        val questionMarkIndex = finalUrl.indexOf('?')
        return if (questionMarkIndex >= 0 && finalUrl.substring(questionMarkIndex + 1).trim().isEmpty()) {
            finalUrl.take(questionMarkIndex)
        } else {
            finalUrl
        }
    }


    // Data classes

    data class ExtractedCoverTypeData(
        val coverType: String
    )

    data class ExtractedCountryCodesData(
        val countryCodes: String
    )

    data class ExtractedPassengersData(
        val travellerAge: String,
        val adultCount: String,
        val childCount: String
    )

    data class ExtractedDatesData(
        val startDate: String?,
        val endDate: String?,
        val baseUrl: String
    )
}
