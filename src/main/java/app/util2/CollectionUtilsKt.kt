package app.util2

/**
 * Appends prefix, up to limit elements joined by separator, then truncated if elements were
 * dropped, then postfix. A negative limit means no limit. With limit 2 over [a, b, c] and defaults
 * the result is "a, b, ..." because the separator is written before the break.
 */
public fun <T, A : Appendable> List<T>.joinTo(buffer: A, separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = "", limit: Int = -1, truncated: CharSequence = "...", transform: ((T) -> CharSequence)? = null): A {
	buffer.append(prefix)
	var count = 0
	for (index in indices) {
		val element = get(index)
		if (++count > 1) buffer.append(separator)
		if (limit < 0 || count <= limit) {
			buffer.appendElement(element, transform)
		} else break
	}
	// count only exceeds limit when the loop broke early, so truncated is never added when every
	// element fit.
	if (limit >= 0 && count > limit) buffer.append(truncated)
	buffer.append(postfix)
	return buffer
}

/**
 * Creates a string from all the elements separated using [separator] and using the given [prefix] and [postfix] if supplied.
 *
 * If the collection could be huge, you can specify a non-negative value of [limit], in which case only the first [limit]
 * elements will be appended, followed by the [truncated] string (which defaults to "...").
 */
public fun <T> List<T>.joinToString(separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = "", limit: Int = -1, truncated: CharSequence = "...", transform: ((T) -> CharSequence)? = null): String {
	return joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

/**
 * The null-tolerant CharSequence check lets a null element append as "null" without calling
 * toString on it.
 */
internal fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
	when {
		transform != null -> append(transform(element))
		element is CharSequence? -> append(element)
		element is Char -> append(element)
		else -> append(element.toString())
	}
}

/**
 * Returns a list containing all elements that are not `null`.
 */
public fun <T : Any> List<T?>.filterNotNull(): List<T> {
	// Pre-sized to the input size, the largest the result can be.
	val list = ArrayList<T>(size)
	for (index in indices) {
		val element = get(index)
		if (element != null) list.add(element)
	}
	return list
}

@PublishedApi
internal fun throwNoSuchElement(message: String): Nothing = throw NoSuchElementException(message)

@PublishedApi
internal fun throwUnsupported(message: String) {
	throw UnsupportedOperationException(message)
}
