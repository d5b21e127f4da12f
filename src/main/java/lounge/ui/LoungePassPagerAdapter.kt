package lounge.ui

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.jallenex.cxmobile.lrp_profile_aos.fragments.lionRock.LionRockLoungePassCardFragment

/**
 * Pages are served straight from fragmentList, so the list must stay stable while attached; the
 * count and positions both come from it.
 */
class LoungePassPagerAdapter(
    fm: FragmentManager,
    val fragmentList: List<LionRockLoungePassCardFragment>
) : FragmentStatePagerAdapter(fm, 1) {

    // number of pages
    override fun getCount(): Int {
        return fragmentList.size
    }

    // fragment shown on the page at the given position
    @SuppressLint("KotlinListGet")
    override fun getItem(position: Int): Fragment {
        // Throws for a position outside fragmentList; the pager only asks for positions below getCount().
        return fragmentList.get(position)
    }

    companion object
}
