package app.ui.hint

/**
 * The type under which a hint listener is handed around.
 */
interface HintListener
