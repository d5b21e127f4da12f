package app.collections

/**
 * Something that exposes its values as a sequence.
 */
interface CountableSequence<T> {
    /**
     * A lazily-evaluated sequence of values.
     */
    val values: Sequence<T>

    /**
     * Number of values, counted by walking the sequence.
     */
    val count: Int
        get() = values.count()
}
