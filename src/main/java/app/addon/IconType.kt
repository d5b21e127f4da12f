/*
 * Lists icon kinds for add-on items; INSURANCE is the only one.
 */
package app.addon

enum class IconType {
    INSURANCE
}
