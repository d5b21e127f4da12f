/*
 * Captures the generic list type so Gson can deserialize InAuthenticateMessage lists.
 */
package com.belnevio.sse

import com.google.gson.reflect.TypeToken
import com.belnevio.InAuthenticateMessage

class PendingMessagesTypeToken : TypeToken<List<InAuthenticateMessage>>()
