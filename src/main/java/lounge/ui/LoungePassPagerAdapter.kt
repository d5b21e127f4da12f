package lounge.ui

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.l0_2
import com.jallenex.cxmobile.lrp_profile_aos.fragments.lionRock.LionRockLoungePassCardFragment

/**
 * Pages are served straight from fragmentList, so the list must stay stable while attached; the
 * count and positions both come from it.
 */
class LoungePassPagerAdapter(
    fm: FragmentManager,
    val fragmentList: List<LionRockLoungePassCardFragment>
) : l0_2(fm, 1) {

    // number of pages
    override fun e(): Int {
        return fragmentList.size
    }

    // fragment shown on the page at the given position
    @SuppressLint("KotlinListGet")
    override fun v(position: Int): Fragment {
        // Throws for a position outside fragmentList; the pager only asks for positions below e().
        return fragmentList.get(position)
    }

    companion object
}
