package jalnenia

import com.facebook.common.references.i_2

internal interface ReleaseListener {

    /**
     * Called when a tracked reference is released; stacktrace may be null.
     */
    fun onRelease(reference: i_2<Any>, stacktrace: Throwable?)

    val isJalneNiaEnabled: Boolean
}
