/*
 * Fills an OrderReplacementView that shows an ordered product next to its proposed replacement,
 * and forwards clicks on that view to callers. init must run first. It stores the pictures manager
 * and the container, and it looks up every child view by id. Until it runs, every lateinit field
 * is unset, so setState, context or any listener setter would throw
 * UninitializedPropertyAccessException. setState then writes the order line, the description and
 * both products' details, and the four listener properties attach handlers to the two click areas
 * and the two buttons.
 */
package com.telvovel.mobileapp.account.order.history.view

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.app.telvovel.R
import com.app.telvovel.views.buttons.PrimaryButton
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView

class OrderReplacementViewHelper {

    private lateinit var picturesManager: PicturesManager

    private lateinit var containerView: OrderReplacementView
    /**
     * Resolved through containerView on every read, so it only works after init has set the
     * container.
     */
    private val context: Context get() = containerView.context

    private lateinit var textViewOrderNumber: TextView
    private lateinit var textViewDescription: TextView
    private lateinit var imageViewSource: LoadingImageView
    private lateinit var textViewSourceName: TextView
    private lateinit var textViewSourceCode: TextView
    private lateinit var textViewSourcePrice: TextView
    private lateinit var groupSourceShipDate: Group
    private lateinit var textViewSourceShipDate: TextView
    private lateinit var viewSourceClickArea: View
    private lateinit var imageViewReplacement: LoadingImageView
    private lateinit var textViewReplacementName: TextView
    private lateinit var textViewReplacementCode: TextView
    private lateinit var textViewReplacementPrice: TextView
    private lateinit var viewReplacementClickArea: View
    private lateinit var buttonReplace: PrimaryButton
    private lateinit var buttonDismiss: TextView

    /**
     * The setter installs the handler on the view as soon as it is assigned, so assigning it
     * before init fails. Assigning null removes the current handler.
     */
    var onSourceClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            setSimpleListener(viewSourceClickArea, value)
        }
    var onReplacementClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            setSimpleListener(viewReplacementClickArea, value)
        }
    var onReplaceClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            setSimpleListener(buttonReplace, value)
        }
    var onDismissClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            setSimpleListener(buttonDismiss, value)
        }

    fun init(picturesManager: PicturesManager, containerView: OrderReplacementView) {
        this.picturesManager = picturesManager
        this.containerView = containerView
        textViewOrderNumber = containerView.findViewById(R.id.textViewOrderReplacementViewOrderNumber)
        textViewDescription = containerView.findViewById(R.id.textViewOrderReplacementViewDescription)
        imageViewSource = containerView.findViewById(R.id.imageViewOrderReplacementViewSource)
        textViewSourceName = containerView.findViewById(R.id.textViewOrderReplacementViewSourceName)
        textViewSourceCode = containerView.findViewById(R.id.textViewOrderReplacementViewSourceCodeValue)
        textViewSourcePrice = containerView.findViewById(R.id.textViewOrderReplacementViewSourcePriceValue)
        groupSourceShipDate = containerView.findViewById(R.id.groupOrderReplacementViewSourceShipDate)
        textViewSourceShipDate = containerView.findViewById(R.id.textViewOrderReplacementViewSourceShipDateValue)
        viewSourceClickArea = containerView.findViewById(R.id.viewOrderReplacementViewSourceClickArea)
        imageViewReplacement = containerView.findViewById(R.id.imageViewOrderReplacementViewReplacement)
        textViewReplacementName = containerView.findViewById(R.id.textViewOrderReplacementViewReplacementName)
        textViewReplacementCode = containerView.findViewById(R.id.textViewOrderReplacementViewReplacementCodeValue)
        textViewReplacementPrice = containerView.findViewById(R.id.textViewOrderReplacementViewReplacementPriceValue)
        viewReplacementClickArea = containerView.findViewById(R.id.viewOrderReplacementViewReplacementClickArea)
        buttonReplace = containerView.findViewById(R.id.buttonOrderReplacementViewReplacementReplace)
        buttonDismiss = containerView.findViewById(R.id.buttonOrderReplacementViewReplacementDismiss)
        // Every call to init sets the background to the border drawable again, replacing any
        // background the container had.
        containerView.setBackgroundResource(R.drawable.order_replacement_view_border)
    }

    fun setState(state: OrderReplacementViewState) {
        // The order number and the expiry text are passed as format arguments, so the string
        // resources decide the wording and where each value appears.
        textViewOrderNumber.text = context.getString(R.string.order_replacement_view_order_number, state.orderNumber)
        textViewDescription.text = context.getString(R.string.order_replacement_view_description, state.expiresAtDateText)

        with(state.source) {
            loadImage(imageViewSource, imageName)
            textViewSourceName.text = name
            textViewSourceCode.text = code
            textViewSourcePrice.text = price
            // GONE hides every view in the ship-date Group and frees its layout space. The text is
            // still written on the next line, so setting showShipDate to true later shows the
            // current date rather than an old one.
            groupSourceShipDate.visibility = if (showShipDate) View.VISIBLE else View.GONE
            textViewSourceShipDate.text = shipDateText
        }

        // The replacement side has no ship-date row, so only the source block toggles one.
        with(state.replacement) {
            loadImage(imageViewReplacement, imageName)
            textViewReplacementName.text = name
            textViewReplacementCode.text = code
            textViewReplacementPrice.text = price
        }
    }

    private fun setSimpleListener(view: View, listener: (() -> Unit)?) {
        // A null listener passes null to setOnClickListener, which drops the previous handler.
        // Otherwise the lambda is wrapped in a View.OnClickListener that ignores the clicked view
        // argument.
        view.setOnClickListener(listener?.let { View.OnClickListener { listener() } })
    }

    /**
     * Both product images go through this one call, so they share the no_photo_image drawable and
     * the same two flags. imageUrl may be null, and PicturesManager decides how a null URL is
     * handled.
     */
    private fun loadImage(loadingImageView: LoadingImageView, imageUrl: String?) {
        picturesManager.loadSquareImage(loadingImageView, imageUrl, R.drawable.no_photo_image, true, false)
    }
}
