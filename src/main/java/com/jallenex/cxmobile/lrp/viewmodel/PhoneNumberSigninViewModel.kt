/*
 * Extends the phone number input model with a password text, a click counter starting at 0 and a
 * password error flag starting false; of these, only the error flag is exposed, as a writable
 * holder.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData

class PhoneNumberSigninViewModel(application: Application) : PhoneNumberInputViewModel(application) {

        private val mPassword = MutableLiveData<String>("")

        private val mOnSignInBtnClick = MutableLiveData(0)

        private val mIsPasswordError = MutableLiveData<Boolean>(false)

        fun getIsPasswordError(): MutableLiveData<Boolean> {
        return mIsPasswordError
        }

        companion object{
            const val TAG = "PhoneNumberSigninFragmentViewModel"
        }
}
