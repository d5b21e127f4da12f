/*
 * A callback for CloseableReference releases, with an optional stacktrace, plus an enabled flag.
 */
package jalnenia

import com.facebook.common.references.CloseableReference

internal interface ReleaseListener {

    fun onRelease(reference: CloseableReference<Any>, stacktrace: Throwable?)

    val isJalneNiaEnabled: Boolean
}
