/*
 * One event's category, action, label and value; the value defaults to "1".
 */
package app.pages

class AnalyticsEvent(val category: String = "",
                     val action: String = "",
                     val label: String = "",
                     val value: String = "1"
)
