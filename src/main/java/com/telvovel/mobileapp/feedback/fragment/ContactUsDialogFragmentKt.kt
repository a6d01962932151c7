/*
 * Contact-us dialog that collects a topic and message, plus name, email or phone depending on
 * whether the user is a customer and which topic is chosen, and posts them through FormsViewModel.
 * Topics load from the view model once the view exists, and choosing a topic toggles which fields
 * show. On OK, the visible fields are validated and copied into one ContactUs object. That object
 * is posted with the customer flag, referralUrl and whether the topic is a personal-information
 * request. Success dismisses the dialog and shows a toast.
 */
package com.telvovel.mobileapp.feedback.fragment

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.app.telvovel.BuildConfig
import com.app.telvovel.R
import com.app.telvovel.views.buttons.DialogCloseButton
import com.app.telvovel.views.buttons.PrimaryButton
import com.app.telvovel.views.dropdown.TopicsSpinnerView
import com.app.telvovel.views.textviews.AwesomeBigEditView
import com.app.telvovel.views.textviews.AwesomeEditView
import com.telvovel.mobileapp.feedback.viewmodel.FormsViewModel
import com.telvovel.mobileapp.feedback.viewmodel.FormsViewModelFactory
import com.telvovel.mobileapp.internal.dialog.ErrorDialog
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.opcart.commons.legacy.models.ContactUs
import com.telvovel.opcart.commons.legacy.utility.observe
import javax.inject.Inject

class ContactUsDialogFragmentKt : OpBaseDialogKt(R.layout.contact_us_dialog_layout) {

    companion object {
        const val TAG = "ContactUsDialogFragmentKt"
        /**
         * Topic labels matched exactly, after trimming in onOkClick, to detect
         * personal-information requests.
         */
        const val REQUEST_PERSONAL_INFO = "Request My Personal Information"
        const val DELETE_PERSONAL_INFO = "Delete My Personal Information"
    }

    @Inject
    lateinit var factory: FormsViewModelFactory

    /**
     * Public and never assigned here; forwarded unchanged to postContactUsForm, so null is sent
     * when no caller sets it.
     */
    var referralUrl: String? = null

    /**
     * Views resolve lazily through requireView, so they must only be touched between onViewCreated
     * and view destruction.
     */
    private val topicsDropDown by lazy<TopicsSpinnerView> { requireView().findViewById(R.id.dd_topic) }
    private val message by lazy<AwesomeBigEditView> { requireView().findViewById(R.id.aev_message) }
    private val name by lazy<AwesomeEditView> { requireView().findViewById(R.id.aev_name) }
    private val email by lazy<AwesomeEditView> { requireView().findViewById(R.id.aev_email) }
    private val phone by lazy<AwesomeEditView> { requireView().findViewById(R.id.aev_phone) }
    private val okButton by lazy<PrimaryButton> { requireView().findViewById(R.id.pb_ok) }
    private val tvCancel by lazy<TextView> { requireView().findViewById(R.id.tv_cancel) }
    private val closeButton by lazy<DialogCloseButton> { requireView().findViewById(R.id.btn_close) }
    private val viewModel by viewModels<FormsViewModel> { factory }

    /**
     * One ContactUs is reused across OK presses, and fields are overwritten only when their view
     * is visible, so values from an earlier attempt persist.
     */
    private var contactUs = ContactUs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setListeners()
        observe(viewModel.contactUsTopics()) { topics ->
            topicsDropDown.setTopics(topics)
        }
    }

    private fun setupViews() {
        // Customers start with name, email and phone hidden, so the phone keypad input type is
        // applied only when the field is still visible.
        if (isCustomer)
            arrayOf(name, email, phone).forEach { it.visibility = View.GONE }
        if (phone.visibility == View.VISIBLE) {
            phone.getEditText().inputType = InputType.TYPE_CLASS_PHONE
        }
    }

    private fun setListeners() {
        closeButton.setOnClickListener { dismiss() }
        tvCancel.setOnClickListener { dismiss() }
        okButton.setOnClickListener { onOkClick() }
        // Personal-information topics hide the message box. Customers see name and email only for
        // those topics, prefilled from the session. Non-customers instead lose the phone field.
        // Example: a non-customer picking "Delete My Personal Information" loses message and
        // phone, while name and email stay as they were.
        topicsDropDown.onTopicSelect = { topic ->
            message.visibility = if (isPersonalInformationTopic(topic)) View.GONE else View.VISIBLE
            if (isCustomer) {
                name.visibility = if (isPersonalInformationTopic(topic)) View.VISIBLE else View.GONE
                email.visibility = if (isPersonalInformationTopic(topic)) View.VISIBLE else View.GONE
                if (isPersonalInformationTopic(topic)) prefillCustomer()
            } else
                phone.visibility = if (isPersonalInformationTopic(topic)) View.GONE else View.VISIBLE
        }
    }

    private fun onOkClick() {
        // Validation goes name, email, then message, and stops at the first invalid visible field.
        // Hidden fields and phone are never validated.
        if (name.visibility == View.VISIBLE && !name.isValid) {
            name.showError()
            return
        }
        if (email.visibility == View.VISIBLE && !email.isValid) {
            email.showError()
            return
        }

        if (name.visibility == View.VISIBLE) contactUs.name = name.getEditText().text.toString().trim()
        if (email.visibility == View.VISIBLE) contactUs.email = email.getEditText().text.toString().trim()
        if (phone.visibility == View.VISIBLE) contactUs.contactPhone =
            phone.getEditText().text.toString().trim()

        // A missing selection becomes the empty string, which leads to the choose-topic error
        // dialog instead of a post.
        val selectedTopic = topicsDropDown.getSelectedItem()?.trim() ?: ""
        val personalInformationTopic = isPersonalInformationTopic(selectedTopic)
        if (selectedTopic.isNotEmpty()) {
            contactUs.topic = selectedTopic
            if (personalInformationTopic) {
                // The message box is hidden for these topics, so the topic text itself becomes the
                // message.
                contactUs.message = selectedTopic
            } else {
                if (!message.isValid) {
                    message.showError()
                    return
                }
                contactUs.message = message.getEditText().text.toString().trim()
            }
            // App version name and version code
            contactUs.setAdditionalInformation(
                BuildConfig.VERSION_NAME,
                BuildConfig.VERSION_CODE,
                isPhone()
            )
            // Every OK press that passes validation starts a new post and observes it. When the
            // result emits, the dialog closes and a confirmation toast appears.
            observe(
                viewModel.postContactUsForm(contactUs, isCustomer, referralUrl, personalInformationTopic)
            ) {
                dismiss()
                Toast.makeText(context, getString(R.string.we_received), Toast.LENGTH_LONG)
                    .show()
            }
        } else
            ErrorDialog.error(requireActivity(), requireFragmentManager(), getString(R.string.please_choose_topic), null)

    }

    private fun prefillCustomer() {
        // Fills name and email from the session customer only when they are empty, so typed text
        // is kept. A null customer yields empty strings.
        observe(applicationSession.customer) { customer ->
            if (name.getText().isEmpty()) name.setText(customer?.getFullName() ?: "")
            if (email.getText().isEmpty()) email.setText(customer?.email ?: "")
        }
    }

    /**
     * Null or empty input returns false; otherwise the result is true only for an exact match with
     * either constant.
     */
    private fun isPersonalInformationTopic(selected: String?) =
        !TextUtils.isEmpty(selected) && (selected == DELETE_PERSONAL_INFO || selected == REQUEST_PERSONAL_INFO)
}
