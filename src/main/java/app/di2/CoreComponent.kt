/*
 * Declares the injection entry points the core component offers, one per target type, plus a
 * factory that builds a component.
 */
package app.di2

import app.log2.MarketingCloudHelper
import app.network.JweEncryptionInterceptor

interface CoreComponent {
    fun injectEncryptRequestInterceptor(encryptRequestInterceptor: JweEncryptionInterceptor)
    fun injectApiService(apiService: ApiService)
    fun injectMarketingCloudManager(marketingCloudManager: MarketingCloudHelper)

    interface ComponentFactory {
        fun create(): CoreComponent
    }
}
