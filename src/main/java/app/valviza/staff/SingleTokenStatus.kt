/*
 * Eligibility outcome that SingleTokenViewModel sets from register and drop-bag counts, with
 * OTHERS when neither applies.
 */
package app.valviza.staff

enum class SingleTokenStatus {
    REGISTER_ONLY,
    DROP_BAG_ONLY,
    BOTH_REGISTER_DROP_BAG,
    OTHERS
}
