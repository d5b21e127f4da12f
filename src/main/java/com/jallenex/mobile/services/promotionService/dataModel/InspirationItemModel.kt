/*
 * Carries one inspiration entry as nullable strings and exposes its four custom config values as a
 * keyed map.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import java.io.Serializable

class InspirationItemModel : Serializable {

    companion object {
        /**
         * Keeps Java deserialization of earlier serialized instances matched to this class;
         * changing it makes those streams fail with InvalidClassException.
         */
        private const val serialVersionUID: Long = -1863818883745509176

        /**
         * Map keys used by getCustomConfigMap, one for each customConfig property.
         */
        const val CUSTOM_CONFIG_TAG_KEY = "tag"
        const val CUSTOM_CONFIG_TIME_KEY = "time"
        const val CUSTOM_CONFIG_PRICE_KEY = "price"
        const val CUSTOM_CONFIG_CONTENT_FRAGMENT_KEY = "contentFragment"
    }

    var imageUrl: String? = null
    var appPage: String? = null
    var title: String? = null
    var content: String? = null
    var webUrl: String? = null
    var customConfigTag: String? = null
    var customConfigTime: String? = null
    var customConfigPrice: String? = null
    var customConfigContentFragment: String? = null
    var accessibilityText: String? = null
    var destType: String? = null
    var ncpToggle: String? = null
    var ncpImage: String? = null
    var ncpDesc: String? = null
    var ncpCta: String? = null
    var spCode: String = ""

    /**
     * Builds an insertion-ordered map of tag, time, price and content fragment, skipping any that
     * are null or blank. For example, tag "New" with a blank time gives {tag=New}, and if all four
     * are missing the map is empty.
     */
    fun getCustomConfigMap(): Map<String, String> {
        val map = LinkedHashMap<String, String>()

        this.customConfigTag?.takeIf { it.isNotBlank() }?.let { map[CUSTOM_CONFIG_TAG_KEY] = it }
        this.customConfigTime?.takeIf { it.isNotBlank() }?.let { map[CUSTOM_CONFIG_TIME_KEY] = it }
        this.customConfigPrice?.takeIf { it.isNotBlank() }?.let { map[CUSTOM_CONFIG_PRICE_KEY] = it }
        this.customConfigContentFragment?.takeIf { it.isNotBlank() }?.let { map[CUSTOM_CONFIG_CONTENT_FRAGMENT_KEY] = it }

        return map
    }

}
