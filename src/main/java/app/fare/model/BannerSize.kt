/*
 * Groups three pixel-size strings for each banner aspect ratio, each written as width and height
 * joined by a dot, and picks one of them from a screen density. Callers pass one of the companion
 * presets, or defaultSize(), into getSizeForDensity.
 */
package app.fare.model

class BannerSize(
    private val largeSize: String,
    private val mediumSize: String,
    private val smallSize: String,
) {

    companion object {
        val THREE_TO_TWO = BannerSize(
            largeSize = "1700.1133",
            mediumSize = "900.600",
            smallSize = "450.300",
        )

        val TWO_TO_ONE = BannerSize(
            largeSize = "1700.850",
            mediumSize = "900.450",
            smallSize = "450.225",
        )

        val ONE_TO_ONE_LARGE = BannerSize(
            largeSize = "1600.1600",
            mediumSize = "900.900",
            smallSize = "450.450",
        )

        private const val SIZE_450_SQUARE = "450.450"

        val ONE_TO_ONE_ICON = BannerSize(
            largeSize = SIZE_450_SQUARE,
            mediumSize = SIZE_450_SQUARE,
            smallSize = SIZE_450_SQUARE,
        )

        private val TWO_TO_THREE = BannerSize(
            largeSize = "1066.1600",
            mediumSize = "600.900",
            smallSize = "300.450",
        )

        /** The portrait 2:3 size, kept private, is the size used when the caller names none. */
        fun defaultSize(): BannerSize = TWO_TO_THREE

        /**
         * Density 3 or more gets the large string, 2 the medium one, and anything lower the small
         * one; for example, density 2 with TWO_TO_ONE yields "900.450".
         */
        fun getSizeForDensity(density: Int, ratio: BannerSize): String = when {
            density >= 3 -> ratio.largeSize
            density >= 2 -> ratio.mediumSize
            else -> ratio.smallSize
        }
    }

}
