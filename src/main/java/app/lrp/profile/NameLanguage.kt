/*
 * Maps English and local name languages to their codes E and L.
 */
package app.lrp.profile

enum class NameLanguage(
    val value: String
) {
    ENG("E"),
    LOCAL("L");
}
