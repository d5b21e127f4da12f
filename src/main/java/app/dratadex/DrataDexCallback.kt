/*
 * Generic callback that only reports whether a dialog must show.
 */
package app.dratadex

interface DrataDexCallback<T> {
    fun handleDialogShowing(requireDialogShowing: Boolean)
}
