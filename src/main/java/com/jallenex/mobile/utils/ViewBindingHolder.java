/*
 * Holds one package-visible card form binding field and has no methods.
 */
package com.jallenex.mobile.utils;

import com.ixtafen.cxmobile.databinding.CardFormBindingBase;

public class ViewBindingHolder {

    CardFormBindingBase binding;
}
