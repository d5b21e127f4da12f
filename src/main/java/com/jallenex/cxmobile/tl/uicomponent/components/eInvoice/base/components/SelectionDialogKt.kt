/*
 * Builds and shows a titled dialog listing strings as single-line rows. Tapping row i passes i,
 * the index into list, to onClick and closes the dialog. Tapping outside also closes it. The
 * dialog is returned already shown, so a caller can dismiss it later.
 */
package com.jallenex.cxmobile.tl.uicomponent.components.eInvoice.base.components

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.widget.ArrayAdapter

fun showListDialog(
    context: Context,
    title: String,
    list: List<String>,
    onClick: ((index: Int) -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
): Dialog {
    val adapter = ArrayAdapter(
        context,
        android.R.layout.simple_list_item_1,
        list,
    )

    val dialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setAdapter(adapter) { di: DialogInterface, i: Int ->
            onClick?.invoke(i)
            di.dismiss()
            onDismiss?.invoke()
        }
        .setOnDismissListener { onDismiss?.invoke() }
        .create()

    dialog.apply {
        // Tapping outside cancels the dialog, which fires the dismiss listener but not onClick.
        setCanceledOnTouchOutside(true)
        show()
    }

    return dialog
}
