package app.ui.hint

/**
 * An owner that refreshes its hint when asked.
 */
interface HintController2 {
    fun update()
}
