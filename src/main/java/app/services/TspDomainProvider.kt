/*
 * Reads the TSP domain from app config on each call and falls back to a built-in default when the
 * entry is absent or null.
 */
package app.services

import com.jallenex.mobile.payment.service.dataModel.PaymentServiceAppConfigModel

object TspDomainProvider {
    private var defaultTspDomain: String = "https://t1.api.tsp.example/"
    fun getTspDomain(): String = PaymentServiceAppConfigModel.getCxAppConfig()["tspDomain"]?.toString()
        ?: defaultTspDomain
}
