package localization

import android.annotation.SuppressLint
import android.content.Context

/**
 * Obtains strings from [LocalizedStrings], falling back to the app's string resources.
 */
class ResourceStringLookup(private val mContext: Context) : StringLookup {

    /**
     * Grab string resource by key.
     * Return from [LocalizedStrings] if found, else fallback to R.strings values if no Loc value found.
     */
    override fun getString(key: String?): String {
        // A null key short-circuits to an empty string, so callers never receive null.
        if (key == null) return ""

        val stringFromLocalizedStrings = LocalizedStrings.getLocalizedString(key)
        // An empty localized value counts as missing, so a label deliberately set to "" still
        // falls through to resources.
        return stringFromLocalizedStrings.ifEmpty {
            // Resource names cannot contain dots, so "a.b.c" is looked up as "a_b_c".
            val finalKey = key.replace("\\.".toRegex(), "_")
            lookupResource(mContext, finalKey)
        }
    }

    /**
     * Look through R.strings to find resource
     */
    fun lookupResource(context: Context, key: String): String {
        val packageName = context.packageName
        val stringId = getResourceId(context, key, "string", packageName)
        // An id of 0 means no such resource, so "" is returned instead of letting getString throw.
        return if (stringId != 0) context.getString(stringId) else ""
    }

    /**
     * Looks through resources for key like [packageName].R.[resourceName].[variableName]
     * @return 0 if no resource found
     */
    @SuppressLint("DiscouragedApi")
    fun getResourceId(context: Context, variableName: String, resourceName: String, packageName: String): Int {
        return context.resources.getIdentifier(variableName, resourceName, packageName) // id 0 if not found
    }
}
