package painters

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/** The painter that draws this vector image, remembered across recompositions. */
@Composable
fun ImageVector.toPainter(): Painter = rememberVectorPainter(this)
