package com.obdeno.bookkeeping.ui.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/** Wheel result dialog: shows the prize of the slot in the "index"/"prizeName" arguments; closing it frees the wheel. */
class PrizeDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle("恭喜获得")
            .setMessage(arguments?.getString("prizeName") ?: "").setPositiveButton("确定", null).create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? WheelSurfUI)?.spinning = false
    }
}
