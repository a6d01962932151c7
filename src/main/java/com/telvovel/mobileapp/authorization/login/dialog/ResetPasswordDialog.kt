/*
 * Shows a dialog where the user types a new password twice and sends it along with a token taken
 * from the fragment arguments. show packs the token and a State into the arguments, and
 * onViewCreated reads them back. It then binds the views and subscribes to the view model's error
 * and loading streams. Password visibility lives in the view model, so it survives view
 * recreation. Submitting validates both fields, and when the reset call's LiveData emits, the
 * dialog closes and shows a snackbar chosen by State.
 */
package com.telvovel.mobileapp.authorization.login.dialog

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.app.telvovel.R
import com.app.telvovel.views.buttons.OpCheckBox
import com.telvovel.mobileapp.authorization.login.viewmodel.ResetPasswordViewModel
import com.telvovel.mobileapp.authorization.login.viewmodel.ResetPasswordViewModelFactory
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm
import com.telvovel.mobileapp.internal.view.form.password.PasswordTextField
import javax.inject.Inject

class ResetPasswordDialog : OpBaseDialogKt(R.layout.dialog_reset_password) {

    private lateinit var token: String
    private lateinit var state: State
    private lateinit var title: TextView
    private lateinit var firstPassword: PasswordTextField
    private lateinit var secondPassword: PasswordTextField
    private lateinit var showPassword: OpCheckBox
    private lateinit var close: View
    private lateinit var submit: View
    private lateinit var form: TextFieldForm

    @Inject lateinit var vmFactory: ResetPasswordViewModelFactory

    /**
     * Created lazily, so vmFactory must already be injected when setupViews first reads vm.
     */
    private val vm: ResetPasswordViewModel by viewModels { vmFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When no token was passed, the key string itself is used as the default, so token is
        // never null.
        token = requireArguments().getString(EXTRA_TOKEN, EXTRA_TOKEN)
        // A missing state falls back to SET, which gives the set-password title and message.
        state = requireArguments().getParcelable(EXTRA_STATE) ?: State.SET

        setupViews()
        setupViewModel()
    }

    private fun setupViews() {
        title = requireView().findViewById(R.id.title)
        title.text = getString(state.title)
        firstPassword = requireView().findViewById(R.id.firstPassword)
        secondPassword = requireView().findViewById(R.id.secondPassword)
        showPassword = requireView().findViewById(R.id.showPassword)
        submit = requireView().findViewById(R.id.submit)
        close = requireView().findViewById(R.id.close)
        form = requireView().findViewById(R.id.form)

        // The checkbox is restored from the view model before its listener is attached, so
        // restoring it writes nothing back.
        showPassword.isChecked = vm.passwordVisibilityState
        firstPassword.setTextVisible(showPassword.isChecked)
        secondPassword.setTextVisible(showPassword.isChecked)

        showPassword.setOnCheckedChangeListener { _, isChecked ->
            vm.passwordVisibilityState = isChecked
            firstPassword.setTextVisible(isChecked)
            secondPassword.setTextVisible(isChecked)
        }

        // cancel rather than dismiss, so any cancel listener on the dialog runs.
        close.setOnClickListener { dialog?.cancel() }
        submit.setOnClickListener { submit() }
    }

    private fun setupViewModel() {
        vm.error.observe(viewLifecycleOwner, ::showError)
        vm.loading.observe(viewLifecycleOwner, ::showLoading)
    }

    private fun submit() {
        if (!validate()) return
        // Any emitted value is treated as success: the dialog dismisses and the snackbar text
        // follows State, so RESET shows the password-changed message.
        vm.resetPassword(token, firstPassword.string).observe(viewLifecycleOwner) {
            dismiss()
            when(state){
                State.SET   -> makeSnack(R.string.your_password_was_set_successfuly)
                State.RESET -> makeSnack(R.string.password_has_been_changed_successfully)
            }
        }
    }

    /**
     * Both fields are validated up front without short-circuiting, so each shows its own error.
     * The mismatch error is only set when both pass on their own; for example, two valid but
     * different entries put the error on the second field and return false.
     */
    private fun validate(): Boolean {
        val firstPasswordValue = firstPassword.validate()
        val secondPasswordValue = secondPassword.validate()
        val samePassword = firstPassword.string == secondPassword.string

        if (firstPasswordValue && secondPasswordValue && !samePassword) {
            form.setErrorText(secondPassword, getString(R.string.password_dont_match))
        }

        return secondPasswordValue && firstPasswordValue && samePassword
    }

    companion object {
        fun show(token: String, state: State, fm: FragmentManager?) {
            val dialog = ResetPasswordDialog().apply {
                arguments = bundleOf(
                    EXTRA_TOKEN to token,
                    EXTRA_STATE to state
                )
            }
            // With a null FragmentManager the dialog is built but never shown.
            dialog.show(fm ?: return, TAG)
        }

        private const val TAG = "ResetPasswordDialog"
        private const val EXTRA_TOKEN = "extra_token"
        private const val EXTRA_STATE = "extra_state"
    }

    /**
     * Each constant carries the string resource used as the dialog title.
     */
    enum class State(val title: Int): Parcelable {
        SET(R.string.set_your_password),
        RESET(R.string.reset_password);

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the constant's name is written, and createFromParcel reads it back, so the two must
         * stay in step.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<State> = object : Parcelable.Creator<State> {
                // valueOf throws if the parcelled name matches no constant.
                override fun createFromParcel(parcel: Parcel): State = State.valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            }
        }
    }
}
