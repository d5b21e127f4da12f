package app.lrp.profile

/***
 * Nav Route for Rewards Navigation module
 */
enum class RewardsRoute {
    /**
     * routeOf() makes this route differ from RewardsNavRoute.NAV_REWARDS because the class names
     * differ.
     */
    NAV_MY_REWARDS
}
