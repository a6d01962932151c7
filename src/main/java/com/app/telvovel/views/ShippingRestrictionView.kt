/*
 * Shows a cart's restricted shipping items with a warning, an HTML main text with tappable links
 * and a continue button. It passes button presses and visibility changes to the two callback
 * properties. Callers push carts through setProductShippingRestrictionWarning, which shows the
 * view only when restricted items appear and hides it only when they disappear. The list of
 * restricted items that the click listener passes on is captured at the moment the view is shown.
 */
package com.app.telvovel.views

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.app.telvovel.R
import com.app.telvovel.views.buttons.PrimaryButton
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart
import com.telvovel.opcart.commons.legacy.models.product.Variant

/**
 * Shows a shipping-restriction warning for the cart; the warning counts as shown exactly when the
 * continue button is visible, and the view and all five child views are toggled together.
 */
class ShippingRestrictionView
constructor(
  context: Context,
  attrs: AttributeSet?
) : FrameLayout(context, attrs) {
  // The child lookups are lazy, so they resolve only after init has inflated the layout into this
  // view.
  private val titleText: TextView by lazy { findViewById<TextView>(R.id.tv_product_shipping_restriction_title) }
  private val mainText: TextView by lazy { findViewById<TextView>(R.id.tv_product_shipping_restriction_main_text) }
  private val itemsText: TextView by lazy { findViewById<TextView>(R.id.tv_product_shipping_restriction_items) }
  private val imgWarning: SvgImageView by lazy { findViewById<SvgImageView>(R.id.img_warning) }
  private val continueCheckoutBtn: PrimaryButton by lazy { findViewById<PrimaryButton>(R.id.pb_continue_checkout) }

  // Receives the restricted items captured when the warning was last shown, not the items of the
  // most recent cart.
  var onContinueCheckoutBtnClick: ((List<Variant>) -> Unit)? = null
  var onVisibilityChanged: ((Boolean) -> Unit)? = null

  val isVisible: Boolean
    get() = continueCheckoutBtn.visibility == View.VISIBLE

  init {
    // Must run before any lazy child property is read, or findViewById would return null.
    inflate(context, R.layout.layout_product_shipping_restriction, this)
    makeLinkClickable()
  }

  // Acts only on a change of state: a cart that still has restricted items while the view is
  // visible leaves the item text and click listener as they were.
  fun setProductShippingRestrictionWarning(cart: ShoppingCart) {
    when {
      cart.hasRestrictedItems() && !isVisible -> {
        val restrictedItems = cart.getRestrictedItems()
        setBtnClickListener(restrictedItems)
        setItemsText(restrictedItems)
        showView(true)
      }
      !cart.hasRestrictedItems() && isVisible -> {
        showView(false)
      }
      else -> {}
    }
  }

  private fun setBtnClickListener(restrictedItems: List<Variant>) {
    // Replaces any earlier listener, and the press runs the callback first and then hides the
    // view.
    continueCheckoutBtn.setOnClickListener {
      onContinueCheckoutBtnClick?.invoke(restrictedItems)
      showView(false)
    }
  }

  private fun setItemsText(restrictedItems: List<Variant>) {
    val stringBuilder = StringBuilder()
    restrictedItems.forEach {
      // Each name gets a newline before and after it, so items "A" and "B" give "\n- A\n\n- B\n",
      // with a blank line between entries.
      stringBuilder.append("\n- ${it.name}\n")
    }
    itemsText.text = stringBuilder
  }

  private fun makeLinkClickable() {
    findViewById<TextView>(R.id.tv_product_shipping_restriction_main_text).apply {
      // LinkMovementMethod makes the link spans that Html.fromHtml builds respond to taps.
      movementMethod = LinkMovementMethod.getInstance()
      text = Html.fromHtml(resources.getString(R.string.product_shipping_restriction_text))
    }
  }

  private fun showView(show: Boolean) {
    val visibility = if (show) View.VISIBLE else View.GONE
    this.visibility = visibility
    titleText.visibility = visibility
    mainText.visibility = visibility
    itemsText.visibility = visibility
    imgWarning.visibility = visibility
    continueCheckoutBtn.visibility = visibility
    // Fires on every call, including the hide triggered by the continue button.
    onVisibilityChanged?.invoke(show)
  }
}
