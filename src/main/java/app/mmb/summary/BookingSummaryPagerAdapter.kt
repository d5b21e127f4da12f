/*
 * Drives a two-tab pager of upcoming and past bookings. initTabs builds one
 * BookingSummaryTabFragment per tab when the adapter is created and caches them in a list. getItem
 * serves fragments from that cache, and notifyTabSelected scrolls the cached fragment of the
 * chosen tab to the top.
 */
package app.mmb.summary

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.jallenex.mobile.olss.mmb.bookingSummary.fragments.BookingSummaryTabFragment
import localization.LocalizedStrings

class BookingSummaryPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    companion object {
        const val UPCOMING = 0
        const val PAST = 1
    }

    private val bookingSummaryTabFragmentList = ArrayList<BookingSummaryTabFragment>()

    init {
        initTabs()
    }

    /**
     * Fixed at two pages, matching UPCOMING (0) and PAST (1).
     */
    override fun getCount() = 2

    /**
     * Any position other than 0 or 1 gets an empty title.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            UPCOMING -> LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.upcomingBooking")
            PAST -> LocalizedStrings.getLocalizedString("mmb.frmMmbBookingSummary.pastBooking")
            else -> ""
        }
    }

    /**
     * A position outside the cached list gets a new, uncached fragment instead of an exception.
     */
    override fun getItem(position: Int): Fragment {
        return bookingSummaryTabFragmentList.getOrNull(position) ?: BookingSummaryTabFragment.newInstance(position)
    }

    /**
     * Clearing first keeps exactly two entries when this is called again, and the cached fragments
     * are replaced by new instances.
     */
    fun initTabs() {
        bookingSummaryTabFragmentList.clear()
        bookingSummaryTabFragmentList.add(BookingSummaryTabFragment.newInstance(UPCOMING))
        bookingSummaryTabFragmentList.add(BookingSummaryTabFragment.newInstance(PAST))
    }

    fun notifyTabSelected(selectedTab: Int) {
        (getItem(selectedTab) as? BookingSummaryTabFragment)?.scrollToTop()
    }
}
