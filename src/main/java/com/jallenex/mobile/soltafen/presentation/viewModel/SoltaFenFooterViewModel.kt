package com.jallenex.mobile.soltafen.presentation.viewModel

/**
 * The press reader page footer row; its layout (soltafen_viewholder_footer) binds it as the
 * viewModel variable and reads no field of it.
 */
class SoltaFenFooterViewModel
