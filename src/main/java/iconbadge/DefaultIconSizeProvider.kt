package iconbadge

import ru.toPixelSize

// Default badge size: 24 dp converted to pixels.
internal object DefaultIconSizeProvider : (() -> Int) {
    override fun invoke() = 24.toPixelSize()
}
