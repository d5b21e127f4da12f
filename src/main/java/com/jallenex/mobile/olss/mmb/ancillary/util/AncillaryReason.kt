/*
 * Enumerates ancillary reason codes, each carrying a mutable string value matching its constant
 * name apart from NONE.
 */
package com.jallenex.mobile.olss.mmb.ancillary.util

enum class AncillaryReason(var value: String) {
    NONE(""),
    MAX_REACHED("MAX_REACHED"),
    DEFAULT("DEFAULT"),
    WAVIER_BAGGAGE("WAVIER_BAGGAGE"),
    TICKET_NOT_ISSUED("TICKET_NOT_ISSUED"),
    UN_FLIGHT("UN_FLIGHT"),
    NON_CX_KA_OP_FLIGHT("NON_CX_KA_OP_FLIGHT"),
    CLOSE_TO_DEPARTURE("CLOSE_TO_DEPARTURE"),
}
