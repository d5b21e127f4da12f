package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.a2_2
import androidx.compose.ui.graphics.b2_2
import androidx.compose.ui.graphics.vector.b_2
import androidx.compose.ui.graphics.vector.d_2
import androidx.compose.ui.graphics.vector.l_2
import androidx.compose.ui.unit.Dp
import vectors.IconVectors

// Built once on first access, then reused.
private var _keyboardArrowRight: b_2? = null

public val IconVectors.KeyboardArrowRight: b_2
  get() {
    // After the first build, every later read returns this same instance.
    val existed = _keyboardArrowRight
    if (existed != null) return existed
    // Viewport and default size are both 24, so one viewport unit maps to one dp. Marked
    // auto-mirrored.
    val builder = b_2.a_2(
        name = "AutoMirrored.Filled.KeyboardArrowRight",
        defaultWidth = Dp(24.0f),
        defaultHeight = Dp(24.0f),
        viewportWidth = 24.0f,
        viewportHeight = 24.0f,
        autoMirror = true,
    )
    val pathBuilder = d_2()
    pathBuilder.h(8.59f, 16.59f)
    pathBuilder.f(13.17f, 12.0f)
    pathBuilder.f(8.59f, 7.41f)
    pathBuilder.f(10.0f, 6.0f)
    pathBuilder.g(6.0f, 6.0f)
    pathBuilder.g(-6.0f, 6.0f)
    pathBuilder.g(-1.41f, -1.41f)
    pathBuilder.a()
    val created = builder.d(
        pathBuilder.c(),
        l_2.a(),
        "",
        SolidColor(Color.Companion.a()),
        1.0f,
        null,
        1.0f,
        1.0f,
        a2_2.Companion.a(),
        b2_2.Companion.a(),
        1.0f
    ).f()
    // Stored before returning so the path is built only once.
    _keyboardArrowRight = created
    return created
  }
