/*
 * Provides an abstract dialog that asks the user to certify or skip. Subclasses supply only the
 * skip button's label. Once the view exists, the layout is set and both buttons are wired. Each
 * button reports to the optional listener and then dismisses the dialog, while cancelling the
 * dialog reports cancel(). With no listener set, button taps only close the dialog.
 */
package com.telvovel.mobileapp.checkout.dialog

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import com.app.telvovel.R
import com.app.telvovel.views.buttons.PrimaryButton
import com.app.telvovel.views.buttons.SecondaryButton
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment

abstract class ItarCertificationAlertDialog : OpDialogFragment() {

    override fun hasPreferredSize(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button lookups below expect the IDs from this layout, so it must be set first.
        setContentView(R.layout.dialog_itar_certification_skip)

        val certifyButton: PrimaryButton =  requireView().findViewById(R.id.buttonItarCertificationSkipDialogCertify)
        certifyButton.setOnClickListener {
            listener?.certify()
            dismiss()
        }

        val negativeButton: SecondaryButton =  requireView().findViewById(R.id.buttonItarCertificationSkipDialogSkip)
        // The label comes from the subclass, so each variant can word the skip action differently.
        negativeButton.setText(getNegativeButtonResId())
        negativeButton.setOnClickListener {
            listener?.doNotCertify()
            dismiss()
        }
    }

    /**
     * This runs when the dialog is cancelled rather than closed by one of the buttons above.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.cancel()
    }

    override fun dialogPreferredSize(): Rect {
        return defaultPreferredSize()
    }

    protected abstract fun getNegativeButtonResId(): Int

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * This is a plain field and is not saved with the fragment's state. After the fragment is
     * recreated, it stays null until setListener is called again.
     */
    private var listener: Listener? = null

    interface Listener {
        fun certify()

        fun doNotCertify()

        fun cancel()
    }
}
