/*
 * Applied to a JSON builder, it switches on pretty-printed output.
 */
package com.belnevio.sse.datacollection

import kotlinx.serialization.json.JsonBuilder

internal object PrettyPrintConfig : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.prettyPrint = true
    }
}
