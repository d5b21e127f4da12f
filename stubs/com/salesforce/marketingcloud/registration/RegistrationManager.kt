// Stand-in for Salesforce Marketing Cloud's RegistrationManager (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): only the members this app calls. It keeps the
// device's registration (device id, contact key, attributes) in the app's preferences.
package com.salesforce.marketingcloud.registration

import android.content.Context
import org.json.JSONObject
import java.util.UUID

class RegistrationManager internal constructor(context: Context) {
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    val deviceId: String = prefs.getString(KEY_DEVICE_ID, null)
        ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_DEVICE_ID, it).apply() }

    val contactKey: String?
        get() = prefs.getString(KEY_CONTACT_KEY, null)

    val attributes: Map<String, String>
        get() {
            val json = JSONObject(prefs.getString(KEY_ATTRIBUTES, null) ?: "{}")
            return json.keys().asSequence().associateWith { json.getString(it) }
        }

    fun edit(): Editor = Editor()

    /** Collects changes; commit() stores them together. */
    inner class Editor internal constructor() {
        private var newContactKey: String? = null
        private val newAttributes = LinkedHashMap<String, String>()

        fun setContactKey(contactKey: String): Editor = apply { newContactKey = contactKey }

        fun setAttribute(key: String, value: String): Editor = apply { newAttributes[key] = value }

        fun commit(): Boolean {
            val merged = JSONObject(attributes as Map<*, *>)
            newAttributes.forEach { (key, value) -> merged.put(key, value) }
            val editor = prefs.edit().putString(KEY_ATTRIBUTES, merged.toString())
            newContactKey?.let { editor.putString(KEY_CONTACT_KEY, it) }
            return editor.commit()
        }
    }

    private companion object {
        const val PREFS = "com.salesforce.marketingcloud.registration"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_CONTACT_KEY = "contact_key"
        const val KEY_ATTRIBUTES = "attributes"
    }
}
