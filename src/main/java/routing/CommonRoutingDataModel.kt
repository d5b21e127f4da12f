/*
 * Routing and display fields, with each string defaulting to empty and the optional config map to
 * null.
 */
package routing

/**
 * Because every property has a default, the class can be built with no arguments.
 */
data class CommonRoutingDataModel(
        var ncpImage: String = "",
        var ncpToggle: Boolean = false,
        var destinationType: String = "",
        var url: String = "",
        var description: String = "",
        var ncpDescription: String = "",
        var ncpCta: String = "",
        var appPage: String = "",
        var title: String = "",
        var htmlElementUrl: String = "",
        var criteria: String = "",
        var spCode:String = "",
        var customConfig: Map<String, String>? = null
)
