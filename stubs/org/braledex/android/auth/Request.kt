// Stand-in for the auth SDK's Request (org.braledex.android.auth is not served by any registry):
// only the members this app calls, over an OkHttp request. The app calls some members by their
// shrunk names (d, b; builder d, a) and others by their own.
package org.braledex.android.auth

import java.net.URL

class Request(private val request: okhttp3.Request) {

    /** The request's URL. */
    fun d(): URL = request.url.toUrl()

    fun newBuilder(): Builder = Builder(request.newBuilder())

    /** Shrunk name of newBuilder(). */
    fun b(): Builder = newBuilder()

    class Builder internal constructor(private val builder: okhttp3.Request.Builder) {

        /** Sets the URL. */
        fun d(url: String): Builder = apply { builder.url(url) }

        fun removeHeader(name: String): Builder = apply { builder.removeHeader(name) }

        fun addHeader(name: String, value: String): Builder = apply { builder.addHeader(name, value) }

        fun build(): Request = Request(builder.build())

        /** Shrunk name of build(). */
        fun a(): Request = build()
    }
}
