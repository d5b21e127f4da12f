/*
 * Shows one text view whose text is the fragment_number string, filled with a number taken from
 * the fragment's arguments.
 */
package com.jallenex.mobile.module.viewBooking.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.ixtafen.cxmobile.R

class BaggageAllowanceTestFragment : Fragment() {

    private var mNum: Int = 0
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fallback of 1 applies only when arguments is null. A bundle without "num" gives 0,
        // because Bundle.getInt defaults to 0.
        mNum = arguments?.getInt("num") ?: 1
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_testing_baggage_allowance, container, false)
        // The text view id comes from the com.belnevio R class, not from this app's resources.
        val tv = v.findViewById<TextView>(com.belnevio.R.id.text)
        // For example, with mNum 3 the format argument of fragment_number is filled with 3.
        tv.text = getString(R.string.fragment_number, mNum)
        return v
    }
}
