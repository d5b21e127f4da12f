/*
 * Models the JSON request body for an order change, mapped to keys through Gson's @SerializedName
 * and also Java-serializable. The top-level body holds identifiers, a nested order, payment info
 * with its amount, the requested flight legs, the passengers and a trace id. The mutable classes
 * give every field a default: empty strings, a 0.0 amount and empty lists. The two data classes
 * instead need every value passed to their constructor.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TspOrderChangeRequestBody : Serializable {
    companion object {
        /**
         * This fixed UID keeps serialized instances readable across builds. Changing it makes
         * bytes written earlier fail to deserialize with InvalidClassException.
         */
        private const val serialVersionUID = 4719238269800631980L
    }

    // General Info Data class
    @SerializedName("omsOrderId")
    var omsOrderId: String = ""
    @SerializedName("merchantReference")
    var merchantReference: String = ""
    @SerializedName("order")
    var order: TspOrderChangeOrder = TspOrderChangeOrder()
    @SerializedName("paymentInfo")
    var paymentInfo: TspOrderChangePaymentInfo = TspOrderChangePaymentInfo()

    // Request Data class
    @SerializedName("requestFlightInfo")
    var requestFlightInfo: List<TspRequestFlightInfo> = listOf()
    @SerializedName("paxList")
    var paxList: List<TspPax> = listOf()

    // Tracer
    @SerializedName("traceId")
    var traceId: String = ""

    // General Info
    class TspOrderChangeOrder : Serializable {
        companion object {
            private const val serialVersionUID = 1300961472034880448L
        }

        @SerializedName("orderID")
        var orderID: String = ""
        @SerializedName("airline")
        var airline: String = ""
    }

    class TspOrderChangePaymentInfo : Serializable {
        companion object {
            private const val serialVersionUID = -6880467833955339395L
        }

        @SerializedName("paymentInfoID")
        var paymentInfoID: String = ""
        @SerializedName("amount")
        var amount: TspOrderChangeAmount = TspOrderChangeAmount()
        @SerializedName("typeCode")
        var typeCode: String = ""
    }

    class TspOrderChangeAmount : Serializable {
        companion object {
            private const val serialVersionUID = -2829966814863322748L
        }

        @SerializedName("value")
        var value: Double = 0.0
        @SerializedName("code")
        var code: String = ""
    }

    /**
     * As a data class, two legs with the same origin, destination and date strings compare equal.
     */
    data class TspRequestFlightInfo(
            @SerializedName("flightOrigin")
            val flightOrigin: String,
            @SerializedName("flightDestination")
            val flightDestination: String,
            @SerializedName("flightDate")
            val flightDate: String): Serializable {
        companion object {
            private const val serialVersionUID = 8183861194585366055L
        }
    }

    /**
     * All six passenger strings are constructor parameters without defaults, so building a TspPax
     * in code requires each one.
     */
    data class TspPax(
            @SerializedName("paxRefID")
            val paxRefID: String,
            @SerializedName("paxType")
            val paxType: String,
            @SerializedName("title")
            val title: String,
            @SerializedName("familyName")
            val familyName: String,
            @SerializedName("givenName")
            val givenName: String,
            @SerializedName("email")
            val email: String): Serializable {
        companion object {
            private const val serialVersionUID = -1770908076889673436L
        }
    }
}
