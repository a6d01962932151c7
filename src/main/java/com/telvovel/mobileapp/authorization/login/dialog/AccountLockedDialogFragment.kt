/*
 * Shows a dialog with two choices for a locked account and reports the chosen Result to the parent
 * fragment manager as a fragment result. The result goes under REQUEST_KEY, with the enum value
 * under KEY_RESULT. A listener registers for REQUEST_KEY and decodes the bundle with getResult.
 * Each button posts its result before it dismisses the dialog.
 */
package com.telvovel.mobileapp.authorization.login.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.app.telvovel.R

class AccountLockedDialogFragment : DialogFragment() {

    enum class Result {
        CHANGE_PASSWORD,
        CONTINUE_AS_GUEST,
    }

    companion object {
        const val REQUEST_KEY = "accountLockedDialogRequestKey"
        const val KEY_RESULT = "accountLockedResult"

        @JvmStatic
        fun newInstance() = AccountLockedDialogFragment()

        @JvmStatic
        fun getResult(bundle: Bundle): Result {
            // A bundle without KEY_RESULT yields null from getSerializable, and the cast to the
            // non-null Result then throws, so only bundles posted by this dialog should be passed.
            return bundle.getSerializable(KEY_RESULT) as Result
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so it closes only through the two
        // buttons, and each of them posts a result first.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_fragment_account_locked, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<View>(R.id.account_locked_change_password).setOnClickListener {
            // The result is set before dismiss, so the listener receives a choice even as the
            // dialog goes away.
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY, bundleOf(KEY_RESULT to Result.CHANGE_PASSWORD))
            dismiss()
        }
        view.findViewById<View>(R.id.account_locked_continue_as_guest).setOnClickListener {
            parentFragmentManager.setFragmentResult(
                REQUEST_KEY, bundleOf(KEY_RESULT to Result.CONTINUE_AS_GUEST))
            dismiss()
        }
    }
}
