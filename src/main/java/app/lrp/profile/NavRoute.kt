package app.lrp.profile

/**
 * The route is the enum's fully qualified class name plus the constant's name. For example,
 * NAV_REWARDS gives "app.lrp.profile.RewardsNavRoute.NAV_REWARDS", so moving or renaming the class
 * changes every route.
 */
fun <T : Enum<T>> Enum<T>.routeOf(): String {
        return javaClass.name + "." + name
}

/** Call form of [routeOf]: routeOf(Route.X) gives the same route as Route.X.routeOf(). */
fun <T : Enum<T>> routeOf(route: Enum<T>): String = route.routeOf()

/** Property form of [routeOf]: Route.X.routeOf gives the same route as Route.X.routeOf(). */
val <T : Enum<T>> Enum<T>.routeOf: String
    get() = routeOf()
