/*
 * Tells a phone number entry apart from a fax number entry.
 */
package app.lrp.profile

enum class PhoneType {
    PHONE,
    FAX
}
