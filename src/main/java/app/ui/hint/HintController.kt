package app.ui.hint

/**
 * The type under which a hint presenter is handed around.
 */
interface HintController
