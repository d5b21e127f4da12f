/*
 * Consent categories, passed between the consent files as name strings.
 */
package app.consent

enum class ConsentType {
    CN_NONE,
    CN_MINOR,
    CN_ADULT,
    CN_UNKNOWN
}
