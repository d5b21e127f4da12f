package effects

import androidx.compose.ui.Modifier
import uicomponent.extensions.cardShadow as uiCardShadow

/** The card shadow with its default colour, blur and offsets. */
fun Modifier.cardShadow(): Modifier = uiCardShadow()
