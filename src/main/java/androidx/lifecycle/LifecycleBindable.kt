package androidx.lifecycle

/**
 * A page item or view model that is handed the screen's lifecycle owner before it builds its
 * items and observes its live data. Items that observe nothing keep the default, which does
 * nothing. (The app's own interface; the shrunk code also names it y_2.)
 */
interface LifecycleBindable {
    fun bindLifeCycleOwner(owner: LifecycleOwner) {}
}
