/*
 * Shows a feedback dialog whose message, optional guest contact fields and optional attached file
 * are gathered into a FeedBackForm and posted through FormsViewModel. Attaching runs from the
 * attach button, through a storage permission request if needed, to a chooser launched for a
 * result; onActivityResult stores the picked local file in `file` and shows its preview. The
 * remove button clears that same field, and getFeedBackForm reads it when sending. Sending first
 * validates, then observes the view model's result and dismisses on success, while the loading
 * observer disables the send button during a request.
 */
package com.telvovel.mobileapp.feedback.fragment

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.app.telvovel.BuildConfig
import com.app.telvovel.R
import com.app.telvovel.views.SvgImageView
import com.app.telvovel.views.buttons.ButtonWithLeftImage
import com.app.telvovel.views.buttons.DialogCloseButton
import com.app.telvovel.views.buttons.PrimaryButton
import com.app.telvovel.views.textviews.AwesomeBigEditView
import com.app.telvovel.views.textviews.AwesomeEditView
import com.telvovel.mobileapp.feedback.viewmodel.FormsViewModel
import com.telvovel.mobileapp.feedback.viewmodel.FormsViewModelFactory
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.legacy.filechooser.utils.FileUtils
import com.telvovel.opcart.commons.legacy.models.FeedBackForm
import com.telvovel.opcart.commons.legacy.utility.observe
import java.io.File
import java.util.Locale
import javax.inject.Inject
import retrofit.mime.TypedFile

/**
 * Dialog for sending feedback with an optional attached file.
 * Guest users also have to enter their contact data.
 */
class FeedbackDialogFragmentKt : OpBaseDialogKt(R.layout.feedback_manager_guest_layout) {
    /**
     * Request code for the file chooser; onActivityResult acts only on results carrying it.
     */
    private val REQUEST_FILE_CHOOSER = 333
    /**
     * Request code for the storage permission; onRequestPermissionsResult acts only on results
     * carrying it.
     */
    private val READ_EXTERNAL_STORAGE_REQUEST = 420

    /**
     * Passed unchanged to postFeedbackForm; it stays null unless set from outside the fragment.
     */
    var referralUrl: String? = null

    /**
     * These lazy lookups go through requireView, so they must not be touched before onViewCreated;
     * each is resolved once and then cached.
     */
    private val msg by lazy { requireView().findViewById<AwesomeBigEditView>(R.id.msg) }
    private val phone by lazy { requireView().findViewById<AwesomeEditView>(R.id.phone) }
    private val name by lazy { requireView().findViewById<AwesomeEditView>(R.id.name) }
    private val email by lazy { requireView().findViewById<AwesomeEditView>(R.id.email) }

    private val fileImage by lazy { requireView().findViewById<LoadingImageView>(R.id.file_image) }
    private val fileName by lazy { requireView().findViewById<TextView>(R.id.file_name) }

    private val dialogCloseButton by lazy { requireView().findViewById<DialogCloseButton>(R.id.button_close) }
    private val remove by lazy { requireView().findViewById<SvgImageView>(R.id.remove) }
    private val cancel by lazy { requireView().findViewById<TextView>(R.id.cancel) }
    private val attach by lazy { requireView().findViewById<ButtonWithLeftImage>(R.id.attach) }
    private val send by lazy { requireView().findViewById<PrimaryButton>(R.id.send) }

    @Inject
    lateinit var mPicturesManager: PicturesManager

    @Inject
    lateinit var factory: FormsViewModelFactory

    /**
     * The view model is created on first access, so the injected factory must already be set when
     * setupViewModel runs.
     */
    private val viewModel: FormsViewModel by viewModels { factory }

    /**
     * Holds the attachment between picking and sending; null means nothing is attached.
     */
    private var file: File? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupListeners()
        setupViewModel()
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        // Cancelled picks, other request codes and results without data leave the current
        // attachment unchanged.
        if (requestCode == REQUEST_FILE_CHOOSER && resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data

            try {
                // Only a path that FileUtils reports as local becomes the attachment; any
                // exception is printed and the previous file is kept.
                val path = FileUtils.getPath(context, uri)

                if (FileUtils.isLocal(path)) {
                    file = File(path)
                    setImage()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Only one permission is requested, so checking the first result is enough; a denial does
        // nothing.
        if (requestCode == READ_EXTERNAL_STORAGE_REQUEST && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) startImageAttachIntent()
    }

    private fun setupViews() {
        // Customers only write the message; the same flag skips contact checks in validate and
        // contact data in getFeedBackForm.
        if (applicationSession.isCustomer) {
            phone.visibility = View.GONE
            name.visibility = View.GONE
            email.visibility = View.GONE
        }
    }

    private fun setupListeners() {
        dialogCloseButton.setOnClickListener { dismiss() }

        cancel.setOnClickListener { dismiss() }

        // Hides the preview and drops the file, so the next form is sent without an attachment.
        remove.setOnClickListener {
            showAddedImageBlock(false)
            file = null
        }

        attach.setOnClickListener {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), READ_EXTERNAL_STORAGE_REQUEST
                )
            } else {
                startImageAttachIntent()
            }
        }

        send.setOnClickListener {
            send()
        }
    }

    private fun setupViewModel() {
        viewModel.run {
            // A null loading value counts as not loading, so the button stays enabled.
            this@FeedbackDialogFragmentKt.observe(loading) { isLoading ->
                send.isEnabled = isLoading != true
            }
            this@FeedbackDialogFragmentKt.observe(error) { error ->
                error?.let { Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show() }
            }
        }
    }

    fun send() {
        if (validate()) {
            // Each tap that passes validation observes a new result; only a true result shows the
            // thanks toast and closes the dialog.
            observe(
                viewModel.postFeedbackForm(getFeedBackForm(), applicationSession.isCustomer, referralUrl)
            ) { isSuccess: Boolean ->
                if (isSuccess) {
                    showSuccessToastAndDismiss()
                }
            }
        }
    }

    /**
     * Every check runs without returning early, so all invalid fields show their errors at once;
     * e.g. a guest with a bad email and an empty message sees both errors and gets false.
     */
    fun validate(): Boolean {
        var valid = true

        // Contact fields are only shown to guests
        if (!applicationSession.isCustomer) {
            // As the first check, this assignment replaces the initial true rather than combining
            // with it.
            valid = if (!email.isValid()) {
                email.showError()
                false
            } else {
                true
            }

            if (!name.isValid()) {
                name.showError()
                valid = false
            }
        }

        // Uses the view's toString, the same value sent as the problem text.
        if (msg.toString().isEmpty()) {
            msg.showError()
            valid = false
        }

        return valid
    }

    private fun startImageAttachIntent() {
        val intent = Intent.createChooser(
            FileUtils.createGetContentIntent(), getString(R.string.choose_file)
        )
        startActivityForResult(intent, REQUEST_FILE_CHOOSER)
    }

    private fun setImage() {
        fileName.text = file?.name

        mPicturesManager.loadFileImage(fileImage, file, true, true)

        showAddedImageBlock(true)
    }

    /**
     * The image, name and remove control are always shown or hidden together.
     */
    private fun showAddedImageBlock(show: Boolean) {
        fileImage.visibility = if (show) View.VISIBLE else View.GONE
        fileName.visibility = if (show) View.VISIBLE else View.GONE
        remove.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun getFeedBackForm(): FeedBackForm {
        val feedBackForm = FeedBackForm()

        if (!applicationSession.isCustomer) {
            feedBackForm.setEmail(email.toString())
            feedBackForm.setName(name.toString())
            feedBackForm.setPhone(phone.toString())
        }
        feedBackForm.setProblem(msg.toString())
        // The topic is fixed to the bug report title, whatever the user typed.
        feedBackForm.setTopic(getString(R.string.bug_report_title))
        // If building the typed file throws, the trace is printed and the form goes out without an
        // attachment.
        try {
            feedBackForm.setTypedFile(TypedFile(getMimeType(file), file))
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        feedBackForm.setAdditionalInformation(BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE, isPhone())

        return feedBackForm
    }

    private fun showSuccessToastAndDismiss() {
        Toast.makeText(context, getString(R.string.thank_you_for_your_feedback), Toast.LENGTH_SHORT).show()
        dismiss()
    }

    /**
     * With no file this returns an empty string; otherwise the type comes from the lowercased
     * extension, e.g. "shot.PNG" gives "png" and then "image/png", and an unknown extension yields
     * null.
     */
    private fun getMimeType(file: File?): String? {
        if (file == null) return ""

        var mimeType: String? = null
        val uri: Uri = Uri.fromFile(file)

        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val cr = requireContext().contentResolver
            mimeType = cr.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
        }
        return mimeType
    }
}
