package app.lrp.profile

import java.util.Locale

/**
 * Each constant pairs a language name with a six-digit code page string.
 */
enum class CodePage(
    val codePage: String
) {
    KO("000949"),
    ZH("000950"),
    SC("000936"),
    JA("000932");

    companion object {
        /**
         * The lookup ignores case, so "ja" and "JA" both give JA. An unknown name gives null.
         */
        fun fromName(name: String): CodePage? {
            return entries.firstOrNull {
                it.name == name.uppercase(Locale.ROOT)
            }
        }
    }
}
