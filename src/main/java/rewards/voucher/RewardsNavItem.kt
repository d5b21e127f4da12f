/*
 * Defines seven navigation entries, each passing its title and ProfileNavRoute straight to the
 * sealed base class, which exposes them as read-only properties. The subclasses add no members, so
 * they differ only by type, and a when over RewardsNavItem can match all seven without an else
 * branch.
 */
package rewards.voucher

import app.lrp.profile.ProfileNavRoute

sealed class RewardsNavItem(
    val title: String,
    val route: ProfileNavRoute,
) {
    class FirstNavItem(
        title: String, route: ProfileNavRoute
    ) : RewardsNavItem(title, route)

    class SecondNavItem(
        title: String, route: ProfileNavRoute
    ) : RewardsNavItem(title, route)

    class ThirdNavItem(
        title: String, route: ProfileNavRoute
    ) : RewardsNavItem(title, route)

    class FourthNavItem(
        title: String, route: ProfileNavRoute
    ) : RewardsNavItem(title, route)

    class FifthNavItem(
        title: String, route: ProfileNavRoute
    ) : RewardsNavItem(title, route)

    class SixthNavItem(
        title: String, route: ProfileNavRoute
    ) : RewardsNavItem(title, route)

    class SeventhNavItem(
        title: String, route: ProfileNavRoute
    ) : RewardsNavItem(title, route)
}
