package app.fare.model

import android.net.Uri
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.google.gson.Gson

/**
 * The same name fills the route placeholder, the argument registration and the bundle lookup, so
 * all three stay in step.
 */
private const val ARGUMENT_DATA_NAME = "data"

fun addDataArgument(
    builder: NavArgumentBuilder
) {
    builder.type = NavType.StringType
}

fun String.withDataPlaceholder(): String = "${this}/{${ARGUMENT_DATA_NAME}}"

fun <T> BookingScreen.fillPath(
    data: T?
): String {
    data ?: return path
    // The data goes into the route as URI-encoded JSON text, replacing the placeholder; a null value
    // leaves the placeholder in the path unchanged.
    return path.replace("{${ARGUMENT_DATA_NAME}}", Uri.encode(Gson().toJson(data)))
}

fun dataArguments(): List<NamedNavArgument> = listOf(
    navArgument(name = ARGUMENT_DATA_NAME, builder = ::addDataArgument)
)

fun <T> NavBackStackEntry.fromBundle(
    classOfT: Class<T>
): T? {
    val data = arguments?.getString(ARGUMENT_DATA_NAME)
    // an unfilled placeholder means no data was passed
    data?.takeIf { it != "{$ARGUMENT_DATA_NAME}" }?.let {
        // Returns whatever Gson parses, so the caller gets an object of classOfT or a parse
        // failure.
        return Gson().fromJson(it, classOfT)
    }
    return null
}
