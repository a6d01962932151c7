package com.telvovel.opcart.commons.domain.repository;

import com.braintreepayments.api.models.PayPalAccountNonce;
import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItem;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.AddToCartObject;
import com.telvovel.opcart.commons.legacy.models.checkout.CartCode;
import com.telvovel.opcart.commons.legacy.models.checkout.CheckoutObject;
import com.telvovel.opcart.commons.legacy.models.checkout.CheckoutSubmitObject;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate;
import com.telvovel.opcart.commons.legacy.models.checkout.ItemCount;
import com.telvovel.opcart.commons.legacy.models.checkout.PayPalUrl;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Checkout contract in two generations: methods returning CheckoutObject and those returning
 * ShoppingCart overlap in purpose, so callers must stay within one model per flow.
 */
public interface OpCheckoutRepository {

    Observable<CheckoutObject> order();

    /**
     * Merge and replace both exist in several forms: returning the cart, returning a Boolean, or
     * keyed by a shopping-cart code.
     */
    Observable<ShoppingCart> mergeCart();

    Observable<ShoppingCart> replaceCart();

    Observable<ShoppingCart> emailShoppingCart(final String email);

    Observable<CartCode> cartCode();

    Observable<CheckoutObject> sendCartToEmail(final String email);

    Observable<Boolean> merge();

    Observable<Boolean> replace();

    Observable<Boolean> mergeByCode(final String shoppingCart);

    Observable<Boolean> replaceByCode(final String shoppingCart);

    Observable<Boolean> retrieveCart(final String cartCode);

    Observable<String> retrieveShoppingCart(final String shoppingCart);

    /**
     * Quantity and price are strings here; addProductToCart has the same signature but returns
     * ShoppingCart.
     */
    Observable<CheckoutObject> addItem(final String quantity, final String price, final String productId);

    /**
     * The credit amount travels as a string; when maxAmount is true the implementation decides how
     * much is used.
     */
    Observable<CheckoutObject> applyCredits(final String currentCreditsToUse, final boolean maxAmount);

    Observable<CheckoutObject> removeCredits(final String currentCreditsToUse, final boolean maxAmount);

    Observable<CheckoutObject> applyCoupon(final String code);

    Observable<CheckoutObject> deleteCoupon();

    /**
     * zone is a boxed Integer and may be null.
     */
    Observable<CheckoutObject> shippingMethod(final String shippingMethod, final Integer zone);

    Observable<CheckoutObject> setShippingMethod(final String shippingMethod);

    Observable<CheckoutObject> applyGiftCertificate(final String body);

    Observable<CheckoutObject> removeGiftCertificate(String certificateCode);

    Observable<CheckoutObject> applyPreferredData(final CheckoutObject checkoutObject);

    Observable<CheckoutObject> setPaymentMethod(final Payment orderDefaultPayment);

    Observable<CheckoutObject> setShippingAddress(final Address address);

    Observable<CheckoutObject> changeItemCount(final String orderItemId, final String itemCount);

    Observable<CheckoutObject> removeItem(final String orderItemId);

    Observable<CheckoutObject> restoreItem(final String orderItemId);

    /**
     * The flag tells the server the shipping address changed since the last quote.
     */
    Observable<CheckoutSubmitObject> submitOrder(final CheckoutObject checkoutObject, final boolean changedShippingAddress);

    Observable<ItemCount> orderSize();

    Observable<CheckoutObject> reserveAgain(final String headerOrderId);

    /**
     * Three overloads share this name, taking an address, nothing or a Payment; resolution depends
     * on the static argument type, so a null literal is ambiguous and needs a cast.
     */
    Observable<CheckoutObject> setPaymentMethodCreditCard(final Address orderDefaultAddress);

    Observable<CheckoutObject> setPaymentMethodCreditCard();

    Observable<CheckoutObject> setPaymentMethodPayPal(final String paypalEmail);

    /**
     * Nonce naming follows the server field; the argument order must match exactly, since adjacent
     * booleans cannot be told apart by the compiler.
     */
    Observable<CheckoutSubmitObject> placeCustomerOrder(final Payment orderDefaultPayment, final Address orderDefaultAddress,
                                                        final ShippingMethod selectedShippingMethod, final String comments,
                                                        final boolean shippingAddressChanged, final boolean shipToExempt,
                                                        final boolean saveCard, final String braintree_nonce);

    Observable<CheckoutSubmitObject> placePayPalOrder(final ShippingMethod selectedShippingMethod, final String comments,
                                                      final boolean shippingAddressChanged, final String nonce);

    /**
     * The payment arrives as a single string here, while the other order calls pass Payment
     * objects; the three booleans and strings are easy to swap by position.
     */
    Observable<CheckoutSubmitObject> placeGuestOrder(final String guestEmail, final String firstName, final String lastName, final String phone,
                                                     final Address billingAddress, final Address shippingAddress, final ShippingMethod selectedShippingMethod,
                                                     final String payment, final String addToEmail, final boolean shipToExempt,
                                                     final boolean shippingAddressChanged, final String comments);

    Observable<CheckoutObject> setPaymentMethodCreditCard(final Payment payment);

    Observable<String> getCartCode();

    Observable<ShoppingCart> cart();

    Observable<ShoppingCart> applyStoreCredits(final String amount);

    /**
     * The String and float overloads of applyStoreCredits differ only in amount type; the float
     * form carries rounding error for cents.
     */
    Observable<ShoppingCart> applyStoreCredits(final float amount);

    Observable<ShoppingCart> applyPromoCredits(final float amount);

    Observable<ShoppingCart> updateItemQuantity(final String productId, final String quantity);

    Observable<ShoppingCart> applyTaxRelief(boolean isTaxExempt);

    Observable<ShoppingCart> removeCoupon();

    Observable<ShoppingCart> applyCouponCode(final String couponCode);

    /**
     * Returns the whole cart with its available methods, not just the list of methods.
     */
    Observable<ShoppingCart> getShippingMethods(final Country country, final String zipCode);

    Observable<ShoppingCart> setShippingMethod(final ShippingMethod shippingMethod);

    Observable<ShoppingCart> applyGiftCertificate(final GiftCertificate giftCertificate);

    Observable<ShoppingCart> removeGiftCertificate(GiftCertificate giftCertificate);
    
    Observable<ShoppingCart> addGiftCertificateToCart(final String email, final String amount,
                                                      final String comments, final Map<String, String> shipTo);

    Observable<ShoppingCart> applyPreferred(final Address shippingAddress, final Payment payment);

    Observable<ShoppingCart> removeProduct(final String productId);

    Observable<ShoppingCart> removeProductFromSavedForLater(final String productId);

    Observable<ShoppingCart> restoreProduct(final String productId);

    Observable<ShoppingCart> restoreProductFromSaveForLater(final String productId);

    /**
     * One call both saves and restores, depending on the flag.
     */
    Observable<ShoppingCart> saveProductForLater(final String productId, final boolean isSaveLater);

    Observable<ShoppingCart> addVariantToCart(String variantId);

    Observable<ShoppingCart> setPayment(final Payment payment);

    Observable<ShoppingCart> setBillingAddress(final Address address);

    Observable<ShoppingCart> updatePaymentMethodCreditCard();
    
    Observable<ShoppingCart> updatePaymentMethodPayPal(final String braintree_nonce);

    Observable<PayPalUrl> payPalUrl();

    Observable<ShoppingCart> setShipping(final Address address);

    /**
     * Takes the library's PayPal nonce object directly, which ties this contract to the Braintree
     * SDK type.
     */
    Observable<ShoppingCart> updatePaymentMethodBraintreePayPal(PayPalAccountNonce payPalAccountNonce, final String addToEmail);

    Observable<ShoppingCart> addProductToCart(final String quantity, final String price, final String productId);
    
    Observable<ShoppingCart> removeProducts(final List<String> productIds);

    Observable<ShoppingCart> addBundleToCart(final List<AddToCartObject> products);

    Observable<ShoppingCart> removeAmmo();

    Observable<List<SavedForLaterItem>> getSavedForLaterList();

    Observable<Payment> getPaymentMethod(final String paymentGuid);

}
