/*
 * Maps destination strings to enum entries, each entry holding the exact string it is parsed from.
 */
package rewards.voucher

enum class LinkDestinationType(
    val type: String,
) {
    AppPage(type = "app_page"),
    InappBrowserSso(type = "inapp_browser_sso"),
    InappBrowser(type = "inapp_browser"),
    ExternalBrowserSso(type = "external_browser_sso"),
    ExternalBrowser(type = "external_browser"),
    None(type = ""),

    ;

    companion object {
        /** Unknown types fall back to [None]. */
        fun fromType(type: String): LinkDestinationType = LinkDestinationType.entries.firstOrNull {
            it.type == type
        } ?: None
    }
}
