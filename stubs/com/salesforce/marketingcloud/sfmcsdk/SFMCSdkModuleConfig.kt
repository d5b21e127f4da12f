// Stand-in for Salesforce Marketing Cloud's SFMCSdkModuleConfig (com.salesforce.marketingcloud:
// marketingcloudsdk is not served by any registry): only the members this app calls.
package com.salesforce.marketingcloud.sfmcsdk

import com.salesforce.marketingcloud.MarketingCloudConfig

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {

    class Builder internal constructor() {
        var pushModuleConfig: MarketingCloudConfig? = null
    }

    companion object {
        @JvmStatic
        fun build(block: Builder.() -> Unit): SFMCSdkModuleConfig {
            val builder = Builder().apply(block)
            return SFMCSdkModuleConfig(builder.pushModuleConfig)
        }
    }
}
