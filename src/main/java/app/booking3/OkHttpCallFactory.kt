/*
 * Exposes an OkHttpClient as a Call.Factory, passing each request to client.newCall.
 */
package app.booking3

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request

class OkHttpCallFactory(val client: OkHttpClient) : Call.Factory {
  override fun newCall(request: Request): Call {
    return client.newCall(request)
  }
}
