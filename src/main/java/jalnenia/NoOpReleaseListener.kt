/*
 * A ReleaseListener that ignores every release and reports isJalneNiaEnabled as false.
 */
package jalnenia

import com.facebook.common.references.CloseableReference

internal class NoOpReleaseListener : ReleaseListener {

    override fun onRelease(reference: CloseableReference<Any>, stacktrace: Throwable?) {}

    override val isJalneNiaEnabled: Boolean
        get() = false
}
