/*
 * Check-in states, with or without an issued pass; BoardingPassUiState defaults to NOT_CHECK_IN.
 */
package com.jallenex.mobile.module.boardingGuide

/**
 * boarding Pass Status
 *
 */
enum class BoardingPassStatus {
    CHECK_IN_WITH_BP_ISSUED,
    CHECK_IN_WITHOUT_BP_ISSUED,
    NOT_CHECK_IN
}
