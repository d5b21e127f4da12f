/*
 * Two ancillary categories, each with a matching string held in a mutable property.
 */
package ancillary

enum class AncillaryType(var type: String) {
    BAGGAGE("BAGGAGE"),
    SEAT ("SEAT")
}
