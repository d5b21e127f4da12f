/*
 * Names three visibility states; the code that reads them decides how each renders.
 */
package com.jallenex.mobile.uicomponent.utility

enum class Visibility {
    Visible, Invisible, Gone
}
