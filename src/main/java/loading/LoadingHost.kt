package loading

/** A screen host that shows a blocking loading dialog while the booking flow waits. */
interface LoadingHost {
    fun showLoading(title: String, content: String)
    fun hideLoading()
}
