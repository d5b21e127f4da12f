/*
 * Builds TspPnrElement lists for a booking request: consent, e-invoice buyer contact and member
 * entries, all as SK elements under airline CX, plus one RM remark for members. Each builder
 * returns an empty list when its input is missing or unrecognised.
 */
package com.jallenex.cxmobile.tsp_aos.utils

import app.fare.model.PaxType
import booking.TripBooking
import phone.TspPnrElement

object SsrRequestBuilder {

    private const val TYPE_SK = "SK"
    private const val AIRLINE_CODE_CX = "CX"
    private const val STATUS_CODE_HK = "HK"
    private const val CONSENT_KEYWORD = "PIPL"
    private const val CONSENT_YES = "YES"
    private const val CONSENT_NO = "NO"
    private const val EINVOICE_NAME_KEYWORD = "MYEA"
    private const val EINVOICE_DOC_KEYWORD = "MYEA"
    private const val EINVOICE_PHONE_KEYWORD = "MYEB"
    private const val EINVOICE_ADDRESS_KEYWORD = "MYEC"
    private const val MEMBER_SK_KEYWORD = "CUST"
    private const val MEMBER_SK_SUFFIX = ":MOB"
    private const val MEMBER_RM_PREFIX = "TID:"
    private const val TYPE_RM = "RM"

    /**
     * Only this path sets statusCode HK and a quantity; the consent and member elements leave both
     * to TspPnrElement's defaults.
     */
    fun buildSsr(paxCount: Int, freeText: String, keyword: String): TspPnrElement {
        return TspPnrElement(
            type = TYPE_SK,
            freetext = freeText,
            airlineCode = AIRLINE_CODE_CX,
            keyword = keyword,
            statusCode = STATUS_CODE_HK,
            quantity = paxCount
        )
    }

    /**
     * Builds the PIPL consent SSR for the given consent type.
     * Returns an empty list when the consent type is not recognised.
     *
     * @param consentType "CN_MINOR" → consent value YES
     *                    "CN_ADULT" → consent value NO
     *                    anything else → SSR omitted
     */
    fun consentRequests(consentType: String): List<TspPnrElement> {
        // The when yields null for an unrecognised type, and the elvis returns an empty list
        // before any element is built; e.g. "CN_MINOR" gives freetext YES.
        val isMinor: Boolean = when (consentType) {
            "CN_MINOR" -> true
            "CN_ADULT" -> false
            else -> null
        } ?: return emptyList()
        val message = if (isMinor) CONSENT_YES else CONSENT_NO
        return listOf(
            TspPnrElement(
                type = TYPE_SK,
                freetext = message,
                airlineCode = AIRLINE_CODE_CX,
                keyword = CONSENT_KEYWORD
            )
        )
    }

    fun contactRequests(itinerary: TripBooking): List<TspPnrElement> {
        // No Malaysia e-invoice buyer on the itinerary means no contact SSRs.
        val buyer = itinerary.malaysiaEInvoice ?: return emptyList()

        // Quantity counts passengers whose type is not youngAdult, e.g. two adults and one
        // youngAdult give 2.
        val paxCount = itinerary.getPaxList().count { it.passenger.paxType != PaxType.youngAdult.type }

        return buildList<TspPnrElement> {
            add(buildSsr(paxCount, buyer.buyerName, EINVOICE_NAME_KEYWORD))
            add(buildSsr(paxCount, "${buyer.buyerDocType}/${buyer.buyerDocNum}", EINVOICE_DOC_KEYWORD))
            // The phone entry prefixes the country code with + and a space, e.g. 852 and 1234 give
            // "+852 1234".
            add(buildSsr(paxCount, "+${buyer.buyerCountryCode} ${buyer.buyerPhoneNumber}", EINVOICE_PHONE_KEYWORD))
            add(buildSsr(paxCount, buyer.buyerAddressLine1, EINVOICE_ADDRESS_KEYWORD))
            // Address lines two and three are added only when non-empty and reuse the line-one
            // keyword, so the list holds four to six elements.
            buyer.buyerAddressLine2.takeIf { it.isNotEmpty() }?.let {
                add(
                    buildSsr(
                        paxCount,
                        it, EINVOICE_ADDRESS_KEYWORD
                    )
                )
            }
            buyer.buyerAddressLine3.takeIf { it.isNotEmpty() }?.let {
                add(
                    buildSsr(
                        paxCount,
                        it, EINVOICE_ADDRESS_KEYWORD
                    )
                )
            }
        }
    }

    fun memberRequests(isMember: Boolean, memberId: String?): List<TspPnrElement> {
        // A non-member or a null or blank id yields no elements; otherwise the SK element carries
        // id plus :MOB and the RM remark carries TID: plus id, e.g. 123 gives 123:MOB and TID:123.
        if (!isMember || memberId.isNullOrBlank()) return emptyList()
        return listOf(
            TspPnrElement(
                type = TYPE_SK,
                freetext = "$memberId$MEMBER_SK_SUFFIX",
                airlineCode = AIRLINE_CODE_CX,
                keyword = MEMBER_SK_KEYWORD
            ),
            TspPnrElement(
                type = TYPE_RM,
                freetext = "$MEMBER_RM_PREFIX$memberId"
            )

        )
    }
}
