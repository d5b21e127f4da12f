package app.navigation

/**
 * Defines an interface for displaying title and content messages.
 */
interface MessageDisplay {
    /**
     * Displays a message.
     * @param title Title
     * @param content Content
     */
    fun showMessage(
        title: String,
        content: String
    )

    /**
     * Dismisses the currently displayed message.
     */
    fun dismiss()
}
