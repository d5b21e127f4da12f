/*
 * Shared action that does nothing, for callers needing a Function0.
 */
package app.ui.hint


internal val NoOpAction: Function0<Unit> = {}
