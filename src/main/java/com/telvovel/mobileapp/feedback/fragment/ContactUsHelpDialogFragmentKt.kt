/*
 * Shows a help dialog with contact options and support working hours. On view creation it fills
 * the hours from the config that configurationRepository already holds, wires the buttons, then
 * observes configurationRepository.fetch() and refills the hours from each config it delivers. The
 * two call buttons pass their own label text to the dialer, the email button opens a chooser for a
 * mailto intent, and close and ok both dismiss.
 */
package com.telvovel.mobileapp.feedback.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.app.telvovel.R
import com.app.telvovel.views.buttons.DialogCloseButton
import com.app.telvovel.views.buttons.DividedButtonWithImage
import com.app.telvovel.views.buttons.ThirdButton
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.opcart.commons.domain.model.config.RemoteConfig
import com.telvovel.opcart.commons.legacy.utility.observe

class ContactUsHelpDialogFragmentKt : OpBaseDialogKt(R.layout.help_place_order) {

    /**
     * These views are looked up lazily through requireView(), so they must not be read before the
     * view exists; onViewCreated is the earliest point they are used.
     */
    private val workingHoursWeek: TextView by lazy {
        requireView().findViewById(R.id.text_working_hours_weekdays)
    }

    private val workingHoursSat: TextView by lazy {
        requireView().findViewById(R.id.text_working_hours_saturday)
    }

    private val workingHoursSun: TextView by lazy {
        requireView().findViewById(R.id.text_working_hours_sunday)
    }

    private val satComments: TextView by lazy {
        requireView().findViewById(R.id.text_working_hours_saturday_comment)
    }

    private val sunComments: TextView by lazy {
        requireView().findViewById(R.id.text_working_hours_sunday_comment)
    }

    private val freeCallButton: DividedButtonWithImage by lazy {
        requireView().findViewById(R.id.toll_free_call)
    }

    private val internationalCallButton: DividedButtonWithImage by lazy {
        requireView().findViewById(R.id.international_call)
    }

    private val emailButton: DividedButtonWithImage by lazy {
        requireView().findViewById(R.id.email)
    }

    private val closeButton: DialogCloseButton by lazy {
        requireView().findViewById(R.id.db_close)
    }

    private val okButton: ThirdButton by lazy {
        requireView().findViewById(R.id.ok)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fills the hours from the config already held, so they show before the fetch below
        // delivers.
        setupWorkingHours(configurationRepository.config())

        setupListeners()

        // Each config the fetch delivers overwrites the same five text fields set above.
        observe(configurationRepository.fetch()) {
            setupWorkingHours(it)
        }
    }

    private fun setupListeners() {
        closeButton.setOnClickListener { dismiss() }
        okButton.setOnClickListener { dismiss() }
        freeCallButton.setOnClickListener {
            // The button's displayed text is the number, so a label of "0800 123" becomes the URI
            // "tel:0800 123".
            call(freeCallButton.text)
        }
        internationalCallButton.setOnClickListener {
            call(internationalCallButton.text)
        }
        emailButton.setOnClickListener { openEmail() }
    }

    private fun openEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // The address goes into the mailto URI, and the subject is added as an extra.
            data = Uri.fromParts("mailto", getString(R.string.optics_email), null)
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.order_place_help))
        }

        startActivity(Intent.createChooser(intent, getString(R.string.send_email)))
    }

    private fun call(phoneNumber: String) {
        val uri = Uri.parse("tel:" + phoneNumber)
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        startActivity(Intent(Intent.ACTION_DIAL, uri))
    }

    private fun setupWorkingHours(config: RemoteConfig) {
        // When workingHours is null nothing changes, so the labels keep the layout text or the
        // last config's values.
        config.workingHours?.also {
            workingHoursWeek.text = it.weekdays
            workingHoursSat.text = it.saturday
            workingHoursSun.text = it.sunday
            satComments.text = it.saturdayComment
            sunComments.text = it.sundayComment
        }
    }

    companion object{
        val TAG = "ContactUsHelpDialogFragmentKt"
    }
}
