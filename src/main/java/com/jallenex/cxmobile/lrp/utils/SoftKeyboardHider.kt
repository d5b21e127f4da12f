/*
 * Hides the soft keyboard when a request is dismissed, then runs every callback registered through
 * wrapRequest. Each wrapRequest returns a function that unregisters that exact callback by
 * identity, so a lambda added twice is removed twice by one call.
 */
package com.jallenex.cxmobile.lrp.utils

class SoftKeyboardHider(private val hideSoftKeyboard: () -> Unit) : RequestCallbackHandler {

	private val listeners: MutableList<() -> Unit> = mutableListOf()

	private fun testPredicate(function: (() -> Unit) -> Boolean, o: () -> Unit): Boolean {
		return function.invoke(o)
	}

	private fun isSameListener(function: () -> Unit, function1: () -> Unit): Boolean {
		return function1 === function
	}

	private fun removeListener(function: () -> Unit) {
		val function1: (() -> Unit) -> Boolean = { given0 -> this.isSameListener(function, given0) }
		listeners.removeIf { given0 -> this.testPredicate(function1, given0) }
	}

	override fun onDismiss() {
		hideSoftKeyboard.invoke()
		listeners.forEach { it.invoke() }
	}

	override fun wrapRequest(onRequest: () -> Unit): () -> Unit {
		listeners.add(onRequest)
		return { removeListener(onRequest) }
	}
}
