/*
 * An AndroidViewModel with no members of its own beyond the inherited Application.
 */
package com.jallenex.mobile.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class SimpleAppViewModel(application: Application) : AndroidViewModel(application) {

}
