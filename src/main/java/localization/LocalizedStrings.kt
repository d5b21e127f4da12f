package localization

import app.network3.AppContext
import app.travel.model.SelectorModel
import com.orhanobut.logger.Logger
import java.util.Locale

/**
 * Lookup of localized labels and selector entries held by the localization model.
 */
object LocalizedStrings {

    private const val TAG_EMPTY = "[empty]"
    private val TAG = LocalizedStrings::class.java.simpleName

    /**
     * Look for [key] in the localization labels.
     * If it is missing, try the prefix's common key, then the global common key.
     * Returns an empty string if nothing is found.
     */
    @JvmStatic
    fun getLocalizedString(key: String?): String {
        key ?: return ""
        return try {
            // A missing app context or localization model yields "" instead of an exception.
            val labels = AppContext.getInstance()?.getLocalizationModel()?.labels ?: return ""
            if (labels.containsKey(key)) {
                return labels[key] ?: ""
            }
            // Remainder of the key after its second "."
            val modifiedKey = key.substring(key.indexOf(".", key.indexOf(".", 0) + 1) + 1)
            if (!key.startsWith("common.")) {
                val commonIdentifier = key.substring(0, key.indexOf("."))
                // For "booking.page.title" this builds "booking.common.title".
                val commonKey = "%s.common.%s".format(Locale.US, commonIdentifier, modifiedKey)
                if (labels.containsKey(commonKey)) {
                    return labels[commonKey] ?: ""
                }
            }
            // The global fallback for "booking.page.title" is "common.title".
            val commonKeyFallback = "common.%s".format(Locale.US, modifiedKey)
            if (labels.containsKey(commonKeyFallback)) {
                labels[commonKeyFallback] ?: ""
            }
            else {
                ""
            }
        } catch (e: Exception) {
            // Any lookup failure, including short keys, is logged and treated as not found.
            Logger.t(TAG).e("Key: ${key}, error: " + e.localizedMessage)
            ""
        }
    }

    /** Same as [getLocalizedString]. */
    @JvmStatic
    fun getString(key: String?): String = getLocalizedString(key)

    /** Same as [getLocalizedString], also as `LocalizedStrings[key]`. */
    @JvmStatic
    operator fun get(key: String?): String = getLocalizedString(key)

    /** The label of [key] with its format specifiers filled from [args]. */
    @JvmStatic
    fun getFormattedString(key: String?, vararg args: Any?): String = getFormattedLocalizedString(key, *args)

    /**
     * Get list of entries for specific selector
     */
    @JvmStatic
    fun getEntries(key: String?): List<SelectorModel> {
        // An unknown or null selector key gives an empty list, so every helper below returns empty
        // results or "".
        return AppContext.getInstance()?.getLocalizationModel()?.selectors?.get(key) ?: emptyList()
    }

    /**
     * Get all displayLabels for specific selector
     */
    @JvmStatic
    fun getEntryValues(key: String?): Array<String> {
        return getEntries(key).map { it.displayLabel }.toTypedArray()
    }

    /**
     * Returns a mutable copy, so callers can modify it without touching the model's list.
     */
    @JvmStatic
    fun getEntryValueList(key: String?): ArrayList<String> {
        return ArrayList(getEntries(key).map { it.displayLabel })
    }

    /**
     * Get displayLabel of the first entry in the selector whose selectedValue matches [selectorValue].
     */
    @JvmStatic
    @JvmOverloads
    fun findValueMatching(selectorTag: String?, selectorValue: String?, ignoreCase: Boolean = false): String {
        // Only the first match is used; duplicate selectedValues after it are ignored.
        return getEntries(selectorTag).firstOrNull { it.selectedValue.equals(selectorValue, ignoreCase) }?.displayLabel ?: ""
    }

    /**
     * An out-of-range or negative index returns "" instead of throwing.
     */
    @JvmStatic
    fun getEntryValueAt(key: String?, index: Int): String {
        val entryValues = getEntries(key)
        return entryValues.getOrNull(index)?.displayLabel ?: ""
    }

    /**
     * Get all selectedValues for provided selector
     */
    @JvmStatic
    fun getEntryLabels(key: String?): ArrayList<String> {
        return ArrayList(getEntries(key).map { it.selectedValue })
    }

    /**
     * Get value in selector with matching displayLabel
     *
     * @param selectorTag Grab the list of values for this selector tag
     * @param selectorLabel Look within [selectorTag] for displayLabel that matches [selectorLabel]. Return first match in list.
     */
    @JvmStatic
    fun findLabelByValue(selectorTag: String?, selectorLabel: String): String {
        // Matching on displayLabel is exact and case-sensitive, unlike findValueMatching, which
        // can ignore case.
        return getEntries(selectorTag).firstOrNull { it.displayLabel == selectorLabel }?.selectedValue ?: ""
    }
}

/**
 * Top-level form of [LocalizedStrings.getLocalizedString], for Kotlin callers and for Java as
 * LocalizedStringsKt.getLocalizedString.
 */
fun getLocalizedString(originString: String?): String = LocalizedStrings.getLocalizedString(originString)

fun localized(key: String?): String = LocalizedStrings.getLocalizedString(key)

fun localizedString(key: String?): String = LocalizedStrings.getLocalizedString(key)

fun localizationString(key: String?): String = LocalizedStrings.getLocalizedString(key)

fun localize(key: String?): String = LocalizedStrings.getLocalizedString(key)

fun stringLocalized(key: String?): String = LocalizedStrings.getLocalizedString(key)

fun stringResource(key: String?): String = LocalizedStrings.getLocalizedString(key)

fun translate(key: String?): String = LocalizedStrings.getLocalizedString(key)

/**
 * The label of [key] with its format specifiers (%s, %d...) filled from [args].
 */
fun getFormattedLocalizedString(key: String?, vararg args: Any?): String {
    val label = LocalizedStrings.getLocalizedString(key)
    return try {
        label.format(*args)
    } catch (e: java.util.IllegalFormatException) {
        label
    }
}

fun getEntries(key: String?): List<SelectorModel> = LocalizedStrings.getEntries(key)

/**
 * Display label of the entry of selector [input] whose value is [targetCode].
 */
fun findValueMatching(input: String?, targetCode: String?, ignoreCase: Boolean = false): String =
    LocalizedStrings.findValueMatching(input, targetCode, ignoreCase)
