/*
 * Supplies locale-specific content maps loaded through MetadataStore and cached per locale, and
 * turns sections of them into typed item lists. setApplicationContext must run first: without a
 * context, loadContent and loadLocale return null and the section getters return empty lists.
 * getSectionItems reshapes each item map and converts it with a Gson JSON round trip, while
 * getSectionItemsAs converts raw items directly to the requested class. An item that fails
 * conversion is skipped rather than failing the whole list.
 */
package locale

import android.content.Context
import app.travel.model.MetadataStore
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.google.gson.Gson
import routing.CommonRoutingDataModel
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

class MessageDataSource private constructor() {
    private var applicationContext: Context? = null
    private val gson = Gson()
    private val localeCache = ConcurrentHashMap<String, Map<String, Any>>()

    companion object {
        @Volatile
        private var instance: MessageDataSource? = null

        // Double-checked creation: the volatile field is read without locking, and only a null
        // read takes the lock and checks again, so a single instance is built.
        val getInstance: MessageDataSource
            get() = instance ?: synchronized(this) {
                instance ?: MessageDataSource().also { instance = it }
            }
    }

    @JvmOverloads
    fun loadContent(forceRefresh: Boolean = false): Map<String, Any>? {
        val context = applicationContext ?: return null
        // The locale is read on every call, so after a locale change a different cache entry is
        // used.
        val currentLocale = AppLocaleUtils.getLocale(context)
        return loadLocale(currentLocale, forceRefresh)
    }

    fun getSectionItems(sectionKey: String): List<CommonRoutingDataModel> {
        val section = (loadContent()?.get(sectionKey) as? Map<String, Any?> ?: return emptyList()) as? Map<String, Any?>
            ?: return emptyList()
        // Expected shape: content[sectionKey] is a map whose "items" entry is a list; any other
        // shape gives an empty list.
        val itemsList = section["items"] as? List<*> ?: return emptyList()

        val results = mutableListOf<CommonRoutingDataModel>()
        itemsList.forEach { rawItem ->
            val item = rawItem as? Map<String, Any?> ?: return@forEach

            val supportedFields = mutableMapOf<String, Any?>()
            val customConfig = mutableMapOf<String, Any?>()

            // Keys prefixed with "customConfig_" are grouped into a nested "customConfig" map.
            item.forEach { (key, value) ->
                val normalizedKey = key?.toString() ?: return@forEach
                val normalizedValue = normalizeValue(value)
                // Example: {"title": "A", "customConfig_color": "red"} becomes {"title": "A",
                // "customConfig": {"color": "red"}}.
                if (normalizedKey.startsWith("customConfig_")) {
                    customConfig[normalizedKey.removePrefix("customConfig_")] =
                        normalizedValue
                } else {
                    supportedFields[normalizedKey] = normalizedValue
                }
            }

            if (customConfig.isNotEmpty()) {
                supportedFields["customConfig"] = customConfig
            }

            // Serializing the map and parsing it back lets Gson map the keys onto
            // CommonRoutingDataModel fields; a failure drops only this item.
            runCatching {
                gson.fromJson(gson.toJson(supportedFields), CommonRoutingDataModel::class.java)
            }.getOrNull()
                ?.let { results.add(it) }
        }
        return results
    }

    fun <T> getSectionItemsAs(sectionKey: String, itemType: Class<T>): List<T> {
        val section = (loadContent()?.get(sectionKey) as? Map<String, Any?> ?: return emptyList()) as? Map<String, Any?>
            ?: return emptyList()
        val itemsList = section["items"] as? List<*> ?: return emptyList()

        val results = mutableListOf<T>()
        itemsList.forEach { rawItem ->
            val parsedItem = runCatching {
                // Unlike getSectionItems, there is no customConfig grouping and no number
                // normalization here.
                gson.fromJson(gson.toJson(rawItem), itemType)
            }.getOrNull() ?: return@forEach
            results.add(parsedItem)
        }
        return results
    }

    fun setApplicationContext(context: Context) {
        // Storing the application context rather than the passed one keeps this singleton from
        // holding an Activity.
        applicationContext = context.applicationContext
    }

    // Floating-point numbers are turned into plain decimal strings without exponent notation.
    fun normalizeValue(value: Any?): Any? {
        // Example: the Double 1.0E7 becomes "10000000" and 0.5 becomes "0.5"; values of other
        // types, null included, pass through unchanged, as does a value BigDecimal cannot parse.
        if (value !is Double && value !is Float) return value
        return try {
            BigDecimal(value.toString()).toPlainString()
        } catch (_: Exception) {
            value
        }
    }

    fun loadLocale(locale: String, forceRefresh: Boolean): Map<String, Any>? {
        if (!forceRefresh) {
            // With forceRefresh false, a cached map is returned without touching the store.
            localeCache[locale]?.let { return it }
        }

        val context = applicationContext ?: return null
        // A successful load replaces the cache entry; a null load removes any stale entry, so the
        // next call goes back to the store.
        return MetadataStore.getMetaAemData(context, locale)?.also {
            localeCache[locale] = it
        } ?: run {
            localeCache.remove(locale)
            null
        }
    }
}
