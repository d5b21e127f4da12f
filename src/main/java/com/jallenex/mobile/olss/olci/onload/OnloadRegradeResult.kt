/*
 * Three onload regrade outcomes: two acceptances, split by boarding pass, and rejection.
 */
package com.jallenex.mobile.olss.olci.onload

enum class OnloadRegradeResult {
    ACCEPTED_WITH_BOARDING_PASS,
    ACCEPTED_WITHOUT_BOARDING_PASS,
    REJECTED,
}
