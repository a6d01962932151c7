/*
 * Declares cart and checkout operations as RxJava Observables in two parallel sets. One set emits
 * CheckoutObject, with CheckoutSubmitObject for placed orders. The other emits ShoppingCart. Many
 * actions exist in both, such as coupons, gift certificates, shipping, credits, and adding,
 * removing or restoring items. Each caller picks the variant whose result type it consumes. Cart
 * lines are addressed by a String hash. Order placement splits into customer, PayPal and guest
 * calls.
 */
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

public interface OpCheckoutRepository {

    Observable<CheckoutObject> order();

    /**
     * mergeCart and replaceCart emit a ShoppingCart, whereas merge and replace below emit only a
     * Boolean.
     */
    Observable<ShoppingCart> mergeCart();

    Observable<ShoppingCart> replaceCart();

    Observable<ShoppingCart> emailShoppingCart(final String email);

    Observable<CartCode> cartCode();

    Observable<CheckoutObject> sendCartToEmail(final String email);

    /**
     * Emits only a Boolean; a caller needing the cart afterwards must read it separately, for
     * example with cart().
     */
    Observable<Boolean> merge();

    Observable<Boolean> replace();

    /**
     * The ByCode variants take a code argument that merge and replace lack.
     */
    Observable<Boolean> mergeByCode(final String code);

    Observable<Boolean> replaceByCode(final String code);

    /**
     * retrieveCart emits a Boolean, while retrieveShoppingCart below takes a code and emits a
     * String.
     */
    Observable<Boolean> retrieveCart(final String cartCode);

    Observable<String> retrieveShoppingCart(final String code);

    /**
     * addProductToCart has the same signature but returns ShoppingCart.
     */
    Observable<CheckoutObject> addItem(final String variantSku, final String productUrl, final String vwitem);

    /**
     * The credit amount travels as a string; isDollar picks promo credit over store credit.
     */
    Observable<CheckoutObject> applyCredits(final String credits, final boolean isDollar);

    /**
     * Mirrors applyCredits: the amount is a String and the same isDollar flag selects the credit
     * kind.
     */
    Observable<CheckoutObject> removeCredits(final String credits, final boolean isDollar);

    Observable<CheckoutObject> applyCoupon(final String code);

    Observable<CheckoutObject> deleteCoupon();

    /**
     * countryId is a boxed Integer and may be null.
     */
    Observable<CheckoutObject> shippingMethod(final String zip, final Integer countryId);

    /**
     * Takes the method as a String and emits a CheckoutObject; the overload taking a
     * ShippingMethod emits a ShoppingCart.
     */
    Observable<CheckoutObject> setShippingMethod(final String shippingMethod);

    Observable<CheckoutObject> applyGiftCertificate(final String giftCertificate);

    /**
     * Takes a certificate code String; the overload taking a GiftCertificate object emits a
     * ShoppingCart instead.
     */
    Observable<CheckoutObject> removeGiftCertificate(String certificateCode);

    Observable<CheckoutObject> applyPreferredData(final CheckoutObject checkoutObject);

    Observable<CheckoutObject> setPaymentMethod(final Payment orderDefaultPayment);

    Observable<CheckoutObject> setShippingAddress(final Address address);

    /**
     * The count is a String, so a non-numeric value still compiles and can only fail later.
     */
    Observable<CheckoutObject> changeItemCount(final String hash, final String count);

    /**
     * removeItem and restoreItem take the same hash, so keep it to restore a line removed here.
     */
    Observable<CheckoutObject> removeItem(final String hash);

    Observable<CheckoutObject> restoreItem(final String hash);

    /**
     * The flag picks the customer or the guest form of the order body.
     */
    Observable<CheckoutSubmitObject> submitOrder(final CheckoutObject checkoutObject, final boolean isCustomerOrder);

    /**
     * Emits an ItemCount rather than a whole cart, for cases where only the size is needed.
     */
    Observable<ItemCount> orderSize();

    Observable<CheckoutObject> reserveAgain(final String headerOrderId);

    /**
     * This is one of three setPaymentMethodCreditCard overloads: with an Address, with none, and
     * with a Payment. A literal null argument matches both one-argument forms, so
     * setPaymentMethodCreditCard(null) does not compile without a cast.
     */
    Observable<CheckoutObject> setPaymentMethodCreditCard(final Address orderDefaultAddress);

    /**
     * Takes no argument, unlike the Address and Payment overloads.
     */
    Observable<CheckoutObject> setPaymentMethodCreditCard();

    Observable<CheckoutObject> setPaymentMethodPayPal(final String token);

    /**
     * The argument order must match exactly, since adjacent booleans cannot be told apart by the
     * compiler.
     */
    Observable<CheckoutSubmitObject> placeCustomerOrder(final Payment payment, final Address address,
                                                        final ShippingMethod shippingMethod, final String comment,
                                                        final boolean isGrandTotalCovered, final boolean isPayPal,
                                                        final boolean isElectronicOrder, final String itarCertificationName);

    /**
     * Unlike placeCustomerOrder, this takes no Payment or Address, only shipping, a comment, the
     * btPayPal flag and the certification name.
     */
    Observable<CheckoutSubmitObject> placePayPalOrder(final ShippingMethod shippingMethod, final String comment,
                                                      final boolean btPayPal, final String itarCertificationName);

    /**
     * The payment arrives as strings here, while the other order calls pass Payment objects; the
     * booleans and strings are easy to swap by position.
     */
    Observable<CheckoutSubmitObject> placeGuestOrder(final String nonce, final String cardType, final String lastNumber, final String paymentType,
                                                     final Address shippingAddress, final Address billingAddress, final ShippingMethod shippingMethod,
                                                     final String comment, final String email, final boolean isGrandTotalCovered,
                                                     final boolean isPayPal, final String itarCertificationName);

    /**
     * Takes a Payment; a null must be cast to Payment to reach this overload.
     */
    Observable<CheckoutObject> setPaymentMethodCreditCard(final Payment payment);

    /**
     * Emits the code as a plain String, while cartCode emits a CartCode object.
     */
    Observable<String> getCartCode();

    Observable<ShoppingCart> cart();

    /**
     * The String overload keeps the amount as text, while the float one carries binary rounding:
     * 0.1f is not exactly one tenth.
     */
    Observable<ShoppingCart> applyStoreCredits(final String amount);

    /**
     * An int argument such as applyStoreCredits(5) widens to float and lands here, not in the
     * String overload.
     */
    Observable<ShoppingCart> applyStoreCredits(final float amount);

    /**
     * Promo credits take only a float, so they carry the same rounding as the float store-credit
     * overload.
     */
    Observable<ShoppingCart> applyPromoCredits(final float amount);

    /**
     * This is the ShoppingCart counterpart of changeItemCount; the count is again a String.
     */
    Observable<ShoppingCart> updateItemQuantity(final String hash, final String count);

    /**
     * The boolean is the wanted state, so true and false are both needed to toggle it.
     */
    Observable<ShoppingCart> applyTaxRelief(boolean isApplied);

    Observable<ShoppingCart> removeCoupon();

    Observable<ShoppingCart> applyCouponCode(final String couponCode);

    /**
     * Takes a Country object and the zip code, while shippingMethod takes a boxed country id and
     * the zip in the opposite order.
     */
    Observable<ShoppingCart> getShippingMethods(final Country country, final String zipCode);

    Observable<ShoppingCart> setShippingMethod(final ShippingMethod shippingMethod);

    Observable<ShoppingCart> applyGiftCertificate(final GiftCertificate giftCertificate);

    /**
     * Removes by GiftCertificate object, while the overload that takes a String code emits a
     * CheckoutObject.
     */
    Observable<ShoppingCart> removeGiftCertificate(GiftCertificate giftCertificate);
    
    /**
     * Takes the same three strings as addProductToCart plus an extra String map for
     * certificate-specific fields.
     */
    Observable<ShoppingCart> addGiftCertificateToCart(final String variantSku, final String productUrl,
                                                      final String vwitem, final Map<String, String> additionalData);

    /**
     * Sets a shipping address and a payment in one call and emits the resulting cart.
     */
    Observable<ShoppingCart> applyPreferred(final Address shippingAddress, final Payment payment);

    Observable<ShoppingCart> removeProduct(final String hash);

    /**
     * Addresses saved-for-later entries by hash, separately from removeProduct, which works on
     * cart lines.
     */
    Observable<ShoppingCart> removeProductFromSavedForLater(final String hash);

    Observable<ShoppingCart> restoreProduct(final String hash);

    /**
     * Restores a saved-for-later entry by its hash, while restoreProduct handles cart lines.
     */
    Observable<ShoppingCart> restoreProductFromSaveForLater(final String productHash);

    /**
     * One call saves an item from the cart or from the removed list, depending on the flag.
     */
    Observable<ShoppingCart> saveProductForLater(final String hash, final boolean isRemovedFromStock);

    /**
     * Takes only the variant SKU, without the product URL or vwitem that addProductToCart needs.
     */
    Observable<ShoppingCart> addVariantToCart(String variantSku);

    Observable<ShoppingCart> setPayment(final Payment payment);

    Observable<ShoppingCart> setBillingAddress(final Address address);

    Observable<ShoppingCart> updatePaymentMethodCreditCard();
    
    Observable<ShoppingCart> updatePaymentMethodPayPal(final String token);

    Observable<PayPalUrl> payPalUrl();

    Observable<ShoppingCart> setShipping(final Address address);

    /**
     * Takes the Braintree PayPal nonce object with the amount as a String, unlike
     * updatePaymentMethodPayPal, which takes a plain token.
     */
    Observable<ShoppingCart> updatePaymentMethodBraintreePayPal(PayPalAccountNonce accountNonce, final String amount);

    Observable<ShoppingCart> addProductToCart(final String variantSku, final String productUrl, final String vwitem);
    
    /**
     * Takes many hashes at once, while removeProduct takes one; an empty list is still a valid
     * argument.
     */
    Observable<ShoppingCart> removeProducts(final List<String> hashes);

    /**
     * Adds several products in one call, each described by its own AddToCartObject.
     */
    Observable<ShoppingCart> addBundleToCart(final List<AddToCartObject> products);

    Observable<ShoppingCart> removeAmmo();

    /**
     * Emits SavedForLaterItem values rather than a cart, so it does not change the cart.
     */
    Observable<List<SavedForLaterItem>> getSavedForLaterList();

    /**
     * Looks up one Payment by its GUID string.
     */
    Observable<Payment> getPaymentMethod(final String paymentGuid);

}
