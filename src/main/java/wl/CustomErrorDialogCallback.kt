package wl

/** The error dialog button callback under the name some callers import; it is listeners'. */
typealias CustomErrorDialogCallback = listeners.CustomErrorDialogCallback
