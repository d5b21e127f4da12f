package host

/** A screen host that shows a blocking loading dialog while the search panel waits. */
interface LoadingDialogHost {
    fun showLoadingDialog(title: String, content: String)
    fun dismissLoadingDialog()
}
