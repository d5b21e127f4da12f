/*
 * Resolves a text for a nullable key; ResourceStringLookup implements it.
 */
package localization

interface StringLookup {
    fun getString(key: String?): String
}
