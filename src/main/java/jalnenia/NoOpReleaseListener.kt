package jalnenia

import com.facebook.common.references.i_2

/**
 * Listener that ignores every release and reports leak tracking as disabled.
 */
internal class NoOpReleaseListener : ReleaseListener {

    override fun onRelease(reference: i_2<Any>, stacktrace: Throwable?) {}

    override val isJalneNiaEnabled: Boolean
        get() = false
}
