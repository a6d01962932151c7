/*
 * Lets the user pick a front-side photo of a firearm owner ID card and of an ID card, shows each
 * picked image, and submits them through the activity-scoped FoidViewModel for the given order
 * number. Each pick goes through ImagePicker with its own activity-result launcher and permission
 * launcher. Results come back to handleFoidCardResult or handleIdCardResult, and a granted
 * permission reruns the step named by LastPoint. Picked bitmaps are stored in the view model, so
 * they are restored in setupViewModel when the view is recreated. Submit is enabled only when the
 * view model reports the required images picked, and a true completion event posts RESULT_KEY,
 * logs analytics and dismisses.
 */
package com.telvovel.mobileapp.foid.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.app.telvovel.R
import com.app.telvovel.views.buttons.PrimaryButton
import com.app.telvovel.views.buttons.ThirdButton
import com.telvovel.mobileapp.foid.viewmodel.FoidViewModel
import com.telvovel.mobileapp.foid.viewmodel.FoidViewModelFactory
import com.telvovel.mobileapp.internal.dialog.OpBaseDialogKt
import com.telvovel.mobileapp.internal.utils.ImagePicker
import com.telvovel.mobileapp.internal.utils.postResult
import com.telvovel.mobileapp.internal.utils.startAlphaTransitionAnimation
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.util.getColorCompat
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.legacy.utility.SpannableUtil
import com.telvovel.opcart.commons.legacy.utility.observe
import com.telvovel.opcart.commons.utility.color
import javax.inject.Inject

class UploadFirearmOwnerIdDialog :
    OpBaseDialogKt(R.layout.dialog_upload_firearms_owner_id) {

    /* ---------------- dependencies ---------------- */

    @Inject
    lateinit var factory: FoidViewModelFactory

    @Inject
    lateinit var imagePicker: ImagePicker

    @Inject
    lateinit var picturesManager: PicturesManager

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    /**
     * Scoped to the activity, so the picked bitmaps and submission state outlive this dialog's
     * view; factory must be injected before the first access.
     */
    private val viewModel: FoidViewModel by activityViewModels { factory }

    /* ---------------- state ---------------- */

    private var selectFoidCardButton: PrimaryButton? = null
    private var selectIdCardButton: PrimaryButton? = null

    private var foidCardImage: ImageView? = null
    private var idCardImage: ImageView? = null

    private var foidCardImageContainer: View? = null
    private var idCardImageContainer: View? = null

    private var submitDocuments: PrimaryButton? = null
    private var cancelButton: ThirdButton? = null

    /**
     * Holds the last picker result so that a permission granted later can replay it; both
     * documents share it, and it is written before each handleResult call.
     */
    private var resultBuffer: ActivityResult? = null

    /**
     * Passed unchanged to submitDocuments at click time, including when it is null.
     */
    var orderNumber: String? = null
    /**
     * Together with foidCardRequired, this decides which titles, buttons and description items
     * appear and which images must be picked before submitting; both are read in setupViews and
     * formattedDescription, so set them before the view is created.
     */
    var idCardRequired: Boolean = true
    var foidCardRequired: Boolean = true

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment reaches the created state.
     */
    private val foidCardResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleFoidCardResult(it)
        }

    private val idCardResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleIdCardResult(it)
        }

    /* ---------------- lifecycle ---------------- */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views come first so the observers and restored bitmaps in setupViewModel find non-null
        // views, and listeners are attached last to those views.
        setupViews()
        setupViewModel()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        startAlphaTransitionAnimation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nullViews()
    }

    /* ---------------- setup ---------------- */

    private fun setupViews() {
        requireView().findViewById<TextView>(R.id.documentUploadDescription).text =
            formattedDescription()

        submitDocuments = requireView().findViewById(R.id.submitDocuments)
        // Starts disabled; updateSubmitBlock turns it on once the required images exist.
        submitDocuments?.isEnabled = false

        cancelButton = requireView().findViewById(R.id.cancelButton)
        selectFoidCardButton = requireView().findViewById(R.id.selectFoidCardButton)
        selectIdCardButton = requireView().findViewById(R.id.selectIdCardButton)
        foidCardImage = requireView().findViewById(R.id.foidCardImage)
        idCardImage = requireView().findViewById(R.id.idCardImage)
        foidCardImageContainer = requireView().findViewById(R.id.foidCardImageContainer)
        idCardImageContainer = requireView().findViewById(R.id.idCardImageContainer)

        requireView().findViewById<View>(R.id.foidCardTitle).isVisible = foidCardRequired
        selectFoidCardButton?.isVisible = foidCardRequired

        requireView().findViewById<View>(R.id.idCardTitle).isVisible = idCardRequired
        selectIdCardButton?.isVisible = idCardRequired
    }

    private fun setupViewModel() {

        observe(viewModel.onComplete()) { event ->
            if (event.getContentIfNotHandled() == true) {
                postResult(RESULT_KEY, true)

                analyticsRepository.logFoidSubmitted()
                dismiss()
            }
        }

        observe(viewModel.error) { showError(it) }

        observe(viewModel.loading) {
            // Cancel is disabled while loading, so the dialog cannot be dismissed through it in
            // the middle of a submission.
            cancelButton?.isEnabled = !it
            showLoading(it)
        }

        /* restore previously picked bitmaps */
        viewModel.foidCardBitmap?.let { setFoidImage(it) }
        viewModel.idCardBitmap?.let { setIdImage(it) }

        observe(imagePicker.onError()) { showError(it) }

    }

    private fun setupListeners() {

        requireView().findViewById<View>(R.id.closeUpload).setOnClickListener { dismiss() }

        // The clear icons return a document to its select state and drop its stored bitmap.
        requireView().findViewById<View>(R.id.foidCardImageClear).setOnClickListener { showSelectFoid() }
        requireView().findViewById<View>(R.id.idCardImageClear).setOnClickListener { showSelectId() }

        selectFoidCardButton?.setOnClickListener { pickFoidImage() }
        selectIdCardButton?.setOnClickListener { pickIdImage() }

        submitDocuments?.setOnClickListener { viewModel.submitDocuments(orderNumber) }
        cancelButton?.setOnClickListener { dismiss() }
    }

    /* ---------------- image handling ---------------- */

    private fun pickFoidImage(): Unit =
        imagePicker.pick(
            getString(R.string.valid_foid_card_or_concealed_carry_license),
            foidCardResultLauncher,
            foidPickPermissionLauncher
        )

    /**
     * The title string is the picker's prompt, and the permission launcher lets a granted
     * permission restart this pick through LastPoint.ID_PICK.
     */
    private fun pickIdImage(): Unit =
        imagePicker.pick(
            getString(R.string.illinois_drivers_license_or_id_card),
            idCardResultLauncher,
            idPickPermissionLauncher
        )

    /**
     * Buffers the result before decoding so a permission request can replay it. A null bitmap
     * returns to the select state, and the second callback calls setFoidImage with no bitmap,
     * which also clears the view model's stored bitmap.
     */
    private fun handleFoidCardResult(result: ActivityResult) {
        resultBuffer = result

        imagePicker.handleResult(
            result,
            foidHandlePermissionLauncher,
            { bitmap -> bitmap?.let { setFoidImage(it) } ?: showSelectFoid() },
            { setFoidImage() }
        )
    }

    /**
     * Same flow as handleFoidCardResult for the ID card, replayed through
     * LastPoint.ID_HANDLE_RESULT.
     */
    private fun handleIdCardResult(result: ActivityResult) {
        resultBuffer = result

        imagePicker.handleResult(
            result,
            idHandlePermissionLauncher,
            { bitmap -> bitmap?.let { setIdImage(it) } ?: showSelectId() },
            { setIdImage() }
        )
    }

    /* ---------------- image views ---------------- */

    private fun setFoidImage(bitmap: Bitmap? = null) {
        // Shows the preview and hides the select button, then stores the bitmap, possibly null, in
        // the view model before recomputing the submit state.
        foidCardImageContainer?.isVisible = true
        selectFoidCardButton?.isVisible = false
        picturesManager.setBitmap(foidCardImage, bitmap)
        viewModel.foidCardBitmap = bitmap
        updateSubmitBlock()
    }

    private fun setIdImage(bitmap: Bitmap? = null) {
        idCardImageContainer?.isVisible = true
        selectIdCardButton?.isVisible = false
        picturesManager.setBitmap(idCardImage, bitmap)
        viewModel.idCardBitmap = bitmap
        updateSubmitBlock()
    }

    /**
     * Reverses setFoidImage: hides the preview, empties the image view and clears the stored
     * bitmap, so submit may become disabled again.
     */
    private fun showSelectFoid() {
        foidCardImageContainer?.isVisible = false
        selectFoidCardButton?.isVisible = true
        foidCardImage?.setImageBitmap(null)
        viewModel.foidCardBitmap = null
        updateSubmitBlock()
    }

    private fun showSelectId() {
        idCardImageContainer?.isVisible = false
        selectIdCardButton?.isVisible = true
        idCardImage?.setImageBitmap(null)
        viewModel.idCardBitmap = null
        updateSubmitBlock()
    }

    private fun updateSubmitBlock() {
        // The flags are passed in ID-then-FOID order, so the view model decides which stored
        // bitmaps must be present.
        val imagesPicked = viewModel.imagesPicked(idCardRequired, foidCardRequired)
        submitDocuments?.isEnabled = imagesPicked
        // Cancel is shown only once submission is possible; the close icon stays available at all
        // times.
        cancelButton?.isVisible = imagesPicked
    }

    /* ---------------- permissions ---------------- */

    private val foidHandlePermissionLauncher =
        permissionLauncher(LastPoint.FOID_HANDLE_RESULT)

    /**
     * Like the result launchers, these four are registered at construction, and each one records
     * which step to resume.
     */
    private val idHandlePermissionLauncher =
        permissionLauncher(LastPoint.ID_HANDLE_RESULT)

    private val foidPickPermissionLauncher =
        permissionLauncher(LastPoint.FOID_PICK)

    private val idPickPermissionLauncher =
        permissionLauncher(LastPoint.ID_PICK)

    /**
     * On denial nothing happens. On a grant, the step named by point is rerun, and the handle
     * cases run only if a buffered result exists.
     */
    private fun permissionLauncher(point: LastPoint): ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->

            if (!granted) return@registerForActivityResult

            when (point) {
                LastPoint.FOID_HANDLE_RESULT -> resultBuffer?.let { handleFoidCardResult(it) }
                LastPoint.ID_HANDLE_RESULT -> resultBuffer?.let { handleIdCardResult(it) }
                LastPoint.FOID_PICK -> pickFoidImage()
                LastPoint.ID_PICK -> pickIdImage()
            }
        }

    /**
     * Names the step that asked for a permission, so the grant callback knows what to resume.
     */
    enum class LastPoint {
        FOID_HANDLE_RESULT,
        ID_HANDLE_RESULT,
        FOID_PICK,
        ID_PICK
    }

    /* ---------------- helpers ---------------- */

    private fun formattedDescription(): SpannableStringBuilder =
        SpannableStringBuilder().apply {

            append(getString(R.string.please_upload_front_side_only_of_the_docs))

            append("\n\n")

            // Items are numbered by position: the FOID item is always 1, and the ID item is 2 only
            // when both are shown, otherwise 1, with indent 30 for both.
            if (foidCardRequired) {
                append(
                    SpannableUtil(
                        getString(R.string.valid_foid_card_or_concealed_carry_license)
                    )
                        .append("\n")
                        .bold(getString(R.string.foid_card))
                        .bold(getString(R.string.concealed_carry_license))
                        .numberIndent(1, 30)
                )
            }

            if (foidCardRequired && idCardRequired)
                // A spacer line of height 15 is added only when both items are present.
                append(SpannableUtil("\n").lineHeight(15))

            if (idCardRequired) {
                append(
                    SpannableUtil(
                        getString(R.string.illinois_drivers_license_or_id_card)
                    )
                        .append("\n")
                        .bold(getString(R.string.illinois_drivers_license))
                        .bold(getString(R.string.illinois_state_id))
                        .numberIndent(
                            if (foidCardRequired) 2 else 1,
                            30
                        )
                )
            }

            // The red note is appended whatever the flags are.
            append(
                SpannableUtil("\n")
                    .append(getString(R.string.note_ammo_can_only_shipped_to))
                    .color(getColorCompat(requireContext(), R.color.red))
            )
        }

    /**
     * Drops view references after the view is destroyed, so this dialog does not keep a stale view
     * tree while the instance lives on.
     */
    private fun nullViews() {
        submitDocuments = null
        selectFoidCardButton = null
        selectIdCardButton = null
        foidCardImage = null
        idCardImage = null
        foidCardImageContainer = null
        idCardImageContainer = null
    }

    /* ---------------- companion ---------------- */

    companion object {
        /**
         * Key under which true is posted when submission completes.
         */
        const val RESULT_KEY = "FOID_RESULT_KEY"
        const val TAG = "UploadFirearmOwnerIdDialog"
    }
}
