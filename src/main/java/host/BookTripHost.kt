package host

/** The activity hosting the book-trip screen: it owns the toolbar and closes the flow. */
interface BookTripHost {
    fun updateToolbar(title: String, subtitle: String)
    fun close()
}
