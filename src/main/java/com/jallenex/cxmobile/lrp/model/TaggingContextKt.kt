/*
 * Combines two tagging contexts in three ways, which differ in which side wins for app and pillar
 * and in whether paths are replaced or joined. Each config variant builds the second context from
 * a Builder block through create and then delegates to its infix form. None of them passes
 * enabled, so every result is enabled.
 */
package com.jallenex.cxmobile.lrp.model

@JvmName("overrideWithConfig")
inline fun TaggingContext.overrideWithConfig(noinline configBlock: TaggingContext.Builder.() -> Unit):TaggingContext{
    return overrideWith(TaggingContext.create(configBlock))
}

/**
 * Non-null fields of another win, and its path replaces this path instead of joining it. For
 * example, paths [a] and null give [a], while [a] and [b] give [b].
 */
infix fun TaggingContext.overrideWith(another: TaggingContext): TaggingContext {
    return TaggingContext(
        app = another.app ?: this.app,
        pillar = another.pillar ?: this.pillar,
        path = another.path ?: this.path
    )
}

@JvmName("mergeKeepExistingWithConfig")
inline fun TaggingContext.mergeKeepingExisting(noinline configBlock: TaggingContext.Builder.() -> Unit):TaggingContext{
    return mergeKeepingExisting(TaggingContext.create(configBlock))
}

/**
 * This context's non-null app and pillar win, and paths are joined with this context's entries
 * first.
 */
infix fun TaggingContext.mergeKeepingExisting(another: TaggingContext): TaggingContext {
    return TaggingContext(
        app = this.app ?: another.app,
        pillar = this.pillar ?: another.pillar,
        path = concatLists(this.path, another.path)
    )
}

@JvmSynthetic
@Suppress("NOTHING_TO_INLINE")
inline fun <T> concatLists(a: List<T>?, b: List<T>?): List<T>? =
    if (a == null && b == null) a
    else (a ?: listOf()) + (b ?: listOf())

@JvmName("mergeWithConfig")
inline fun TaggingContext.mergeWithConfig(noinline configBlock: TaggingContext.Builder.() -> Unit): TaggingContext {
    return mergeWith(TaggingContext.create(configBlock))
}

/**
 * Non-null app and pillar of another replace this one's; paths are joined, e.g. [a] and [b] give
 * [a, b].
 */
infix fun TaggingContext.mergeWith(another: TaggingContext): TaggingContext {
    return TaggingContext(
        app = another.app ?: this.app,
        pillar = another.pillar ?: this.pillar,
        path = concatLists(this.path, another.path)
    )
}
