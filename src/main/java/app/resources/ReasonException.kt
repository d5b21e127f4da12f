package app.resources

import com.microblink.core.a_2

/**
 * The exception message is the text taken from the reason.
 */
internal class ReasonException(reason: a_2) : ResourceException(reason.a())
