/*
 * Captures the generic type Map<String, *> so Gson can deserialize into it.
 */
package com.belnevio.sse

import com.google.gson.reflect.TypeToken

class SendCustomerResponseTypeToken : TypeToken<Map<String, *>>()
