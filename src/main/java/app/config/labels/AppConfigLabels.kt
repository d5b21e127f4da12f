package app.config.labels

import app.booking3.AppUtils
import app.log2.logDebug
import app.travel.model.SelectorModel

object AppConfigLabels {
    private val TAG = AppConfigLabels::class.java.simpleName

    /**
     * Retrieves the label value from the AppConfig for a given key.
     *
     * @param key The key for which the label value is needed.
     * @return The label value associated with the given key, or an empty string if not found.
     *         If an error occurs during the label retrieval process, an empty string is returned.
     */
    @JvmStatic
    fun getLabel(key: String?): String {
        // Returns early for null or empty keys, so no config lookup is made.
        if (key.isNullOrEmpty()) return ""
        try {
            val appConfig = AppUtils.appConfigModel
            // A missing config, missing labels map or missing key all yield an empty string.
            return appConfig?.labels?.get(key).orEmpty()
        } catch (e: Exception) {
            // Failures are only logged at debug level, and the method falls through to return an
            // empty string.
            logDebug("${TAG}Key: $key, error: ${e.localizedMessage}")
        }
        return ""
    }

    /**
     * Retrieves a list of SelectorModel objects from the AppConfig
     *
     * @param key The key tag of the selectors to be retrieved.
     * @return The list of SelectorModel objects, or an empty list if not found.
     */
    @JvmStatic
    fun getSelectors(key: String): List<SelectorModel> {
        // Unlike getLabel, exceptions from the config lookup are not caught here.
        val appConfig = AppUtils.appConfigModel
        val selectors =
            appConfig?.selectors?.get(key)
        return selectors ?: emptyList()
    }

    /**
     * Retrieves the selector label from the AppConfig for a given tag and value.
     *
     * @param selectorTag The tag associated with the selectors.
     * @param selectorValue The value to match with the selectors.
     * @return The display label associated with the matching selector, or an empty string if not found.
     */
    @JvmStatic
    fun getSelectorValue(selectorTag: String, selectorValue: String): String {
        // Uses the first selector whose selectedValue equals the given value. If none matches, the
        // result is an empty string.
        return getSelectors(selectorTag).find { it.selectedValue == selectorValue }
            ?.displayLabel.orEmpty()
    }
}
