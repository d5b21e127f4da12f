/*
 * The one variant that makes TransportType.icon return the bus's alternate icon.
 */
package app.fare.model

enum class OdSelectionVariant {
    OD_SELECTION
}
