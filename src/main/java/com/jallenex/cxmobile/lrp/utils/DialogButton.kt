/*
 * Names a dialog's two buttons, primary and secondary.
 */
package com.jallenex.cxmobile.lrp.utils

enum class DialogButton { Primary, Secondary }
