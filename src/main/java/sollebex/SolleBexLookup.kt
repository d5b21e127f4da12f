/*
 * Supplies option lists and display names for passenger form fields by reading keyed entries from
 * LocalizedStrings. Callers can set and clear a filtered list that overrides the document types.
 * Nationalities are built once and cached in memory. Infant pairing options come from the booking
 * held by ApiCaller.
 */
package sollebex

import app.fare.model.PaxType
import app.travel.model.SelectorModel
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import localization.LocalizedStrings
import phone.TspOrderCreateRequestPaxV2

object SolleBexLookup {
    private const val DOCUMENT_TYPE = "tsp.mobile.docType"
    private const val GENDER_KEY = "tsp.mobile.gender"
    private const val PROGRAMME_KEY = "tsp.mobile.ffpSelector"
    private const val NATIONALITY_LIST = "olci.frmOlciSolleBex.nationality"
    private const val NATIONALITY_CODE_KEY =
        "olci.common.nationalityCodeMapping"
    private const val ISSUE_COUNTRY_LIST = "olci.frmOlciSolleBex.country"
    /**
     * Cache of (label, value, code) triples, filled by getNationalities and never cleared in this
     * object.
     */
    private var nationalities: List<Triple<String, String, String>> = emptyList()

    private fun isAdultType(k: TspOrderCreateRequestPaxV2) = k.paxType == PaxType.adult.type
    private fun isInfantType(k: TspOrderCreateRequestPaxV2) = k.paxType == PaxType.infant.type

    /**
     * Volatile so a list set on one thread is visible to readers on others; null or empty falls
     * back to the localized document types.
     */
    @Volatile
    private var filteredDocumentTypes: List<SelectorModel>? = null

    fun setFilteredDocumentTypes(types: List<SelectorModel>) {
        filteredDocumentTypes = types
    }

    fun clearFilteredDocumentTypes() {
        filteredDocumentTypes = null
    }

    fun getFilteredDocumentTypes(): List<SelectorModel> {
        // Read once into a local, so a concurrent clear cannot change the value between the check
        // and the return.
        val list = filteredDocumentTypes
        return if (list.isNullOrEmpty()) LocalizedStrings.getEntries(DOCUMENT_TYPE) else list
    }

    fun getInfantOptions(infantId: String): List<Pair<String, String>> {
        val model = ApiCaller.getBookingContext().tripBooking
        // accompanying adult ID of the given infant
        var infantAdultId = ""
        // accompanying adult ID -> infant ID, for all infants
        val linkedAdultId = model.getPaxList()
            .filter { isInfantType(it.passenger) }
            .onEach {
                if (it.passenger.paxRefID == infantId)
                    // Records which adult the requested infant is already paired with; a missing
                    // ID becomes an empty string.
                    infantAdultId = it.passenger.accompanyingTravelerId ?: "" // Get accompanyingTravelerId from current infant
            }
            .associateBy({ it.passenger.accompanyingTravelerId ?: "" }, { it.passenger.paxRefID })

        // all adults not yet paired, or paired with the given infant
        return model.activePax
            .filter {
                // Example: adults A1 and A2, with infant I1 paired to A1. For I1, both A1 and A2
                // are offered. For a new infant I2, only A2 is offered, because A1 already maps to
                // I1.
                isAdultType(it.passenger) && (it.passenger.paxRefID == infantAdultId || linkedAdultId.get(
                    it.passenger.paxRefID
                ).isNullOrEmpty())
            }
            .map { pax -> pax.formatName() to pax.passenger.paxRefID }
    }

    fun getDocumentTypeName(value: String): String {
        val list = filteredDocumentTypes
        // While a filtered list is set, values not in it map to an empty string instead of the
        // localized name.
        return if (list.isNullOrEmpty()) LocalizedStrings.findValueMatching(DOCUMENT_TYPE, value) else (list.firstOrNull { it.selectedValue == value }?.displayLabel
            ?: "")
    }

    fun getGenderName(value: String): String {
        return LocalizedStrings.findValueMatching(GENDER_KEY, value)
    }

    fun getNationalities(): List<Triple<String, String, String>> {
        // An empty result is never cached, so the lookup repeats on each call until entries exist.
        if (nationalities.isNotEmpty()) return nationalities

        // Maps each nationality value to its code; list entries without a mapping are dropped.
        val mappingCodes = LocalizedStrings.getEntries(NATIONALITY_CODE_KEY)
            .associateBy({ it.selectedValue }, { it.displayLabel })

        // Filter out nationalities with no codes
        return LocalizedStrings.getEntries(NATIONALITY_LIST)
            .filter { mappingCodes.containsKey(it.selectedValue) }
            .map { Triple(it.displayLabel, it.selectedValue, mappingCodes[it.selectedValue] ?: "") }
            .also { res ->
                nationalities = res
            }
    }

    fun getNationalityName(value: String): String =
        LocalizedStrings.findValueMatching(NATIONALITY_CODE_KEY, value)

    fun getNationalityCode(value: String): String =
        LocalizedStrings.findLabelByValue(NATIONALITY_CODE_KEY, value)

    fun getNationalityLabel(value: String): String =
        LocalizedStrings.findValueMatching(NATIONALITY_LIST, value)

    fun getIssuingCountries(): List<SelectorModel> =
        LocalizedStrings.getEntries(ISSUE_COUNTRY_LIST)

    fun getIssuingCountryName(value: String): String =
        LocalizedStrings.findValueMatching(ISSUE_COUNTRY_LIST, value)

    fun getProgrammeName(value: String): String {
        return LocalizedStrings.findValueMatching(PROGRAMME_KEY, value)
    }

    /**
     * Read-only access to the private key constants.
     */
    val programmeKey get() = PROGRAMME_KEY
    val genderKey get() = GENDER_KEY
}
