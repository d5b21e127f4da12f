/*
 * Holds the data for one payment order and the channel it is paid through, and can be passed
 * between components through Java serialization. The companion builds test orders from the mutable
 * testMarket and testCurrency values plus a random sales reference. The nested sealed OrderChanel
 * marks the payment flow. Extension helpers in OrderChanel's companion map each subtype to a
 * channel code, application code, payment code, request body and mock scenario, so callers branch
 * on the channel without their own type checks.
 */
package com.jallenex.mobile.payment.service.dataModel

import app.payment2.PaymentCodes
import java.io.Serializable

class OrderDetail : Serializable {
    companion object {
        /**
         * Mutable rather than const, so a caller can change it before calling getTestOrderDetail,
         * which reads it on every call.
         */
        var testMarket = "CN"
        var testCurrency = "CNY"
        const val marketAU = "AU"
        const val marketNZ = "NZ"

        /**
         * Each character is drawn on its own from allowedChars, so repeats are possible. A length
         * of 0 or less gives an empty range and an empty string.
         */
        fun getRandomString(length: Int) : String {
            val allowedChars = "ABCDEFGHIJKLMNOPQRSTUVWXTZ0123456789"
            return (1..length)
                .map { allowedChars.random() }
                .joinToString("")
        }

        /**
         * Returns a new instance on each call, so changes to one test order never reach another.
         * Only salesReference differs between calls, for example an 8-character value such as
         * "K3ZQ09TA".
         */
        fun getTestOrderDetail(): OrderDetail {
            return OrderDetail().apply {
                brand = "CX"
                market = testMarket
                tpAppRef ="TP-XSAHW"
                currency = testCurrency
                amount = 32000.00
                orderID = ""
                salesPort = "CNY"
                salesReference = getRandomString(8)
                orderChanel = OrderChanel.General()
                flightFare = 31000.00
            }
        }

        /**
         * Fixes the stream identity so that serialized instances stay readable while the class
         * keeps a compatible shape.
         */
        private const val serialVersionUID = -7895669792196404070L
    }

    var cppAdditionalData: CppAdditionalData? = null
    var tpAppRef: String = ""
        get() = field
        set(value) {
            field = value
        }
    var orderCreationDateTime: String = ""
    var paymentTimeLimitDateTime: String = ""
    var amount: Double = 0.0
    var currency: String = ""
    /**
     * Nullable, unlike amount, so a missing fare can be told apart from a fare of zero.
     */
    var flightFare: Double? = null
    var finalAmount: Double? = null
    var orderID: String = ""
    var shopperEmail: String = ""
    var shopperMemberTierLevel: String = ""
    var brand: String = ""
    var payWithFee: Boolean = false
    var market: String = ""
    var shopperReference: String = ""
    var salesPort: String = ""
    var salesReference: String = ""
    var milesAmount: Int = 0
    var originalMilesAmount: Int = 0
    var milesRate: Double = 0.0
    /**
     * Null until set, and the companion helpers only extend a non-null OrderChanel, so callers
     * must check for null before using them.
     */
    var orderChanel: OrderChanel? = null

    //common payment
    sealed class OrderChanel :Serializable {
        class General(
            var applicationPaymentCode: String = "",
            var applicationCode: String = "") : OrderChanel() {
            companion object {
                private const val serialVersionUID = -3253472920166643042L
            }
        }

        class Ancillary(
            var orderChangeRequestBody: AncillaryOrderChangeRequestBody,
            var ndcXMockScenario: String = "",
            var applicationPaymentCode: String = "",
            var applicationCode: String = "") : OrderChanel() {
            companion object {
                private const val serialVersionUID = 2794062023137076785L
            }
        }

        /**
         * A singleton with no fields. None of the helpers name it, so each helper gives an empty
         * string or null for it.
         */
        object NORMAL: OrderChanel()

        //TSP payment
        class TSP(
            var orderChangeRequestBody: TspOrderChangeRequestBody,
            var ndcXMockScenario: String = "",
            var applicationPaymentCode: String = "",
            var applicationCode: String = "") : OrderChanel() {
            companion object {
                private const val serialVersionUID = -1274319404997867397L
            }
        }

        class BOH(
            var orderChangeRequestBody: TspOrderChangeRequestBody,
            var ndcXMockScenario: String = "",
            var applicationPaymentCode: String = "",
            var applicationCode: String = "") : OrderChanel() {
            companion object {
                private const val serialVersionUID = -7793772259151478629L
            }
        }

        class BOHTOCONFIRM(
            var orderChangeRequestBody: TspOrderChangeRequestBody,
            var ndcXMockScenario: String = "",
            var applicationPaymentCode: String = "",
            var applicationCode: String = "") : OrderChanel() {
            companion object {
                private const val serialVersionUID = 2322964975454822081L
            }
        }

        /**
         * These extensions are members of the companion, so code outside OrderChanel must import
         * them before it can call them.
         */
        companion object {
            private const val serialVersionUID = -8800513023286082356L
            //common payment add order chanel code among GENERAL, TSP and ANCILLARY
            fun OrderChanel.code(): String {
                // BOH and BOHTOCONFIRM also report "TSP", so code that branches on this value
                // treats all three alike.
                if (this is General) return "General"
                if (this is TSP) return "TSP"
                if (this is BOH) return "TSP"
                if (this is BOHTOCONFIRM) return "TSP"
                if (this is Ancillary) return "Ancillary"
                return ""
            }
            //common payment get applicationCode with different order chanel
            fun OrderChanel.applicationCode(): String {
                // Returns a fixed value for each subtype and never reads the applicationCode
                // property the instance holds. Only Ancillary gives "MOA".
                if (this is General) return "MOB"
                if (this is TSP) return "MOB"
                if (this is BOH) return "MOB"
                if (this is BOHTOCONFIRM) return "MOB"
                if (this is Ancillary) return "MOA"
                return ""
            }
            //common payment get applicationPaymentCode with different order chanel
            fun OrderChanel.applicationPaymentCode(): String {
                // General, TSP, BOH and BOHTOCONFIRM take their value from PaymentCodes, while
                // Ancillary returns a literal.
                if (this is General) return PaymentCodes.general
                if (this is TSP) return PaymentCodes.tsp
                if (this is BOH) return PaymentCodes.boh
                if (this is BOHTOCONFIRM) return PaymentCodes.bohToConfirm
                if (this is Ancillary) return "EC"
                return ""
            }
            // request body of the order chanel, null for chanels without one
            fun OrderChanel.orderChangeRequestBody(): Any? {
                // The return type is Any?, so callers must cast. TSP, BOH and BOHTOCONFIRM hold a
                // TspOrderChangeRequestBody, while Ancillary holds an
                // AncillaryOrderChangeRequestBody.
                if (this is TSP) return orderChangeRequestBody
                if (this is BOH) return orderChangeRequestBody
                if (this is BOHTOCONFIRM) return orderChangeRequestBody
                if (this is Ancillary) return orderChangeRequestBody
                return null
            }

            fun OrderChanel.xMockScenario(): String {
                // General and NORMAL have no scenario field, so they fall through to the empty
                // string.
                if (this is TSP) return ndcXMockScenario
                if (this is BOH) return ndcXMockScenario
                if (this is BOHTOCONFIRM) return ndcXMockScenario
                if (this is Ancillary) return ndcXMockScenario
                return ""
            }
        }
    }
}
