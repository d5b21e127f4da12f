/*
 * Pairs each next-best-action step with its string code; the codes are numeric except 2A and 2B,
 * which split step 2 between kiosk and counter.
 */
package com.jallenex.mobile.module.boardingGuide

enum class NextBestActionCode(val actionCode: String) {
    ONLINE_CHECK_IN_NOW("0"),
    GET_READY_FOR_YOUR_FLIGHT("1"),
    PROCEED_TO_SELF_SERVICE_KIOSK("2A"),
    PROCEED_TO_CHECK_IN_COUNTER("2B"),
    PROCEED_TO_BOARDING_GATE("3"),
    BOARDING_SOON("4"),
    NOW_BOARDING("5"),
    FINAL_CALL("6"),
    GATE_CLOSED("7"),
    WELCOME_ON_BOARD("8"),
    WELCOME_TO_DESTINATION("9"),
    PROCEED_TO_TRANSIT_AREA_UPON_ARRIVAL("10")
}
