/*
 * A null reason produces an empty message rather than an exception.
 */
package app.resources

import com.microblink.core.InitError

internal class ReasonException(reason: InitError?) : ResourceException(reason?.describe().orEmpty())
