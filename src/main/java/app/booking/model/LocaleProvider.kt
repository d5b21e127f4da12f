/*
 * Hands out two fixed Locale instances, created once and shared by callers.
 */
package app.booking.model

import java.util.Locale

object LocaleProvider {

    private val EN_US = Locale("en", "US")
    private val DE_DE = Locale("de", "DE")

    fun getUsLocale(): Locale = EN_US

    fun getGermanLocale(): Locale = DE_DE
}
