/*
 * Seven fixed categories, SURCHARGES through EVLAREX, carrying no extra data.
 */
package app.fare.breakdown

enum class BelraVexCategory {
    SURCHARGES,
    TAXES,
    SEATS,
    BAGGAGE,
    INSURANCE,
    DISCOUNT,
    EVLAREX,
}
