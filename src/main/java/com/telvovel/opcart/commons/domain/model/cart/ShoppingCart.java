/*
 * Holds the state of a checkout cart, including items, order summary, shipping choices, payments,
 * credits, coupons, conflicts and restriction flags, as plain fields behind getters and setters,
 * and derives checkout decisions from them. Parceler serializes it in bean mode through these
 * accessor pairs, with the field order fixed by ShoppingCart$$Parcelable. The derived queries read
 * several fields at once: isPayPalCreditAllowed, for instance, builds on isPaypalAvailable,
 * isPartiallyCoveredWithInternalCurrency, the summary's grand total, hasRestrictedItems and
 * isElectronicOrder. No setter validates its input, and several queries assume that mItems and
 * mSummary are non-null.
 */
package com.telvovel.opcart.commons.domain.model.cart;

import android.text.TextUtils;

import com.telvovel.opcart.commons.domain.model.catalog.GridProduct;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.Conflict;
import com.telvovel.opcart.commons.legacy.models.checkout.Coupon;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.legacy.models.product.Discount;
import com.telvovel.opcart.commons.legacy.models.product.Variant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

/**
 * Bean-mode serialization means a field travels through a Parcel only when it has a matching
 * public getter and setter.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ShoppingCart {
	/**
	 * The grand total must be strictly above this value for isPayPalCreditAllowed: 100.0 fails and
	 * 100.01 passes.
	 */
	private static final double MIN_CREDIT_AMOUNT = 100.0;

	/**
	 * Starts as an immutable empty list, so a new cart is empty and counts 0 items. setItems may
	 * replace it with null, which isEmpty tolerates but getItemsCount and getRestrictedItems do
	 * not.
	 */
	private List<Variant> mItems = Collections.emptyList();
	/**
	 * Created eagerly so that getTaxReliefAmount and isGrandTotalCovered can dereference it on a
	 * new cart. Passing null to setSummary removes that guarantee.
	 */
	private OrderSummary mSummary = new OrderSummary();
	private Discount mDiscount;
	private boolean mIsFreeShipping;
	private Coupon mAppliedCoupon;
	private List<ShippingMethod> mShippingMethods = Collections.emptyList();
	private ShippingMethod mShippingMethod;
	private Address mShippingAddress;
	private Address mPreferredShippingAddress;
	private List<GiftCertificate> mAppliedGiftCertificates;
	private float mStoreCreditsApplied;
	private float mStoreCreditsRemaining;
	private float mPromoCreditsApplied;
	private float mPromoCreditsRemaining;
	private Map<String, String> mItemsWithCouponMessage;
	private List<Conflict> mConflicts;
	private boolean mPaypalAvailable = false;
	private PaymentMethod mPaymentMethod;
	private Payment mPreferredPaymentMethod;
	private String mEmail;
	private boolean mIsElectronicOrder;
	private Payment mPayment;
	/**
	 * Both restriction messages default to empty text, and hasRestrictedItems treats empty and
	 * null alike through TextUtils.isEmpty.
	 */
	private String mPurchaseRestrictionMessage = "";
	private String mNonExportableVendorMessage = "";
	/**
	 * Boxed so that null, meaning no cashback value was set, stays distinct from 0; the parcel
	 * format preserves that difference.
	 */
	private Float mTotalCashback;
	private String mExclusionsMessage;
	private TaxRelief mTaxRelief;
	private String mCustomerSupportMessage;
	private List<GridProduct> mUpsellItems;
	private List<Variant> mAddedItems;
	/**
	 * These boxed Booleans have three states: null means not known, which is separate from false.
	 */
	private Boolean mIsFreightDelivery;
	private Boolean mIsExceededWeight;
	private boolean mIsAbleToItarCertify;
	private boolean mIsAmmoDocumentationRequired;
	private boolean mIsAmmoDocumentationSubmitted;

	public List<Variant> getItems() {
		return mItems;
	}

	public void setItems(final List<Variant> items) {
		this.mItems = items;
	}

	public OrderSummary getSummary() {
		return mSummary;
	}

	public void setSummary(final OrderSummary summary) {
		this.mSummary = summary;
	}

	public Discount getDiscount() {
		return mDiscount;
	}

	public void setDiscount(final Discount discount) {
		this.mDiscount = discount;
	}

	public boolean isFreeShipping() {
		return mIsFreeShipping;
	}

	public void setFreeShipping(boolean freeShipping) {
		mIsFreeShipping = freeShipping;
	}

	public List<ShippingMethod> getShippingMethods() {
		return mShippingMethods;
	}

	public void setShippingMethods(final List<ShippingMethod> shippingMethods) {
		this.mShippingMethods = shippingMethods;
	}

	public ShippingMethod getShippingMethod() {
		return mShippingMethod;
	}

	public void setShippingMethod(ShippingMethod shippingMethod) {
		this.mShippingMethod = shippingMethod;
	}

	public Address getShippingAddress() {
		return mShippingAddress;
	}

	public void setShippingAddress(Address address) {
		this.mShippingAddress = address;
	}

	public boolean isEmpty() {
		return mItems == null || mItems.isEmpty();
	}

	public boolean isPaypalAvailable() {
		return mPaypalAvailable;
	}

	public void setPaypalAvailable(boolean paypalAvailable) {
		this.mPaypalAvailable = paypalAvailable;
	}

	public boolean isPaymentMethodPayPal() {
		// True for both PayPal variants, while isPaymentMethodBraintreePayPal below matches only
		// BT_PAYPAL. A null payment method makes both false.
		return mPaymentMethod == PaymentMethod.PAYPAL || mPaymentMethod == PaymentMethod.BT_PAYPAL;
	}

	public boolean isPaymentMethodBraintreePayPal() {
		return mPaymentMethod == PaymentMethod.BT_PAYPAL;
	}

	public boolean isPaymentMethodGiftCertificate() {
		return mPaymentMethod == PaymentMethod.GIFTCERTIFICATE;
	}

	public List<GiftCertificate> getAppliedGiftCertificates() {
		return mAppliedGiftCertificates;
	}

	public void setAppliedGiftCertificates(List<GiftCertificate> giftCertificates) {
		mAppliedGiftCertificates = giftCertificates;
	}

	public Coupon getAppliedCoupon() {
		return mAppliedCoupon;
	}

	public void setAppliedCoupon(Coupon coupon) {
		this.mAppliedCoupon = coupon;
	}

	public String getEmail() {
		return mEmail;
	}

	public void setEmail(String email) {
		mEmail = email;
	}

	public List<Conflict> getConflicts() {
		return mConflicts;
	}

	public void setConflicts(List<Conflict> conflicts) {
		mConflicts = conflicts;
	}

	public PaymentMethod getPaymentMethod() {
		return mPaymentMethod;
	}

	public void setPaymentMethod(PaymentMethod paymentMethod) {
		mPaymentMethod = paymentMethod;
	}

	public Payment getPayment() {
		return mPayment;
	}

	public void setPayment(Payment payment) {
		mPayment = payment;
	}

	public boolean hasDiscount() {
		// Requires a value above 0.00001, which absorbs floating-point noise, and also a positive
		// percent, so a discount worth 5.0 with percent 0 counts as no discount.
		return mDiscount != null && mDiscount.getValue() > 0.00001 && mDiscount.getPercent() > 0;
	}

	public boolean hasAppliedGiftCertificates() {
		// A null list and an empty list both mean no certificates are applied.
		return mAppliedGiftCertificates != null && mAppliedGiftCertificates.size() > 0;
	}

	public Address getPreferredShippingAddress() {
		return mPreferredShippingAddress;
	}

	public void setPreferredShippingAddress(Address preferredShippingAddress) {
		mPreferredShippingAddress = preferredShippingAddress;
	}

	public Payment getPreferredPaymentMethod() {
		return mPreferredPaymentMethod;
	}

	public void setPreferredPaymentMethod(Payment preferredPaymentMethod) {
		mPreferredPaymentMethod = preferredPaymentMethod;
	}

	public TaxRelief getTaxRelief() {
		return mTaxRelief;
	}

	public void setTaxRelief(final TaxRelief taxRelief) {
		mTaxRelief = taxRelief;
	}

	public boolean isElectronicOrder() {
		return mIsElectronicOrder;
	}

	public void setElectronicOrder(final boolean isElectronicOrder) {
		mIsElectronicOrder = isElectronicOrder;
	}

	public boolean isTaxReliefApplied() {
		return mTaxRelief != null && mTaxRelief.isApplied();
	}

	public boolean isTaxReliefEligible() {
		return null != mTaxRelief && mTaxRelief.isEligible();
	}

	/**
	 * Reads the sales-tax line of the summary and gives 0.0 when that line is missing; the summary
	 * itself must be non-null here.
	 */
	public double getTaxReliefAmount() {
		OrderSummaryItem taxReliefItem = getSummary().getSalesTax();
		return taxReliefItem == null ? 0.0 : taxReliefItem.getValue();
	}

	/**
	 * Sums quantities rather than entries: variants with quantities 3 and 1 give 4.
	 */
	public int getItemsCount() {
		int count = 0;

		for (Variant variant : mItems) {
			count += variant.getQuantity();
		}

		return count;
	}

	/**
	 * Covered means the cart has items and its grand-total line exists and reports zero. An empty
	 * cart is never covered, even with a zero total.
	 */
	public boolean isGrandTotalCovered() {
		OrderSummaryItem summary = mSummary.getGrandTotal();
		return !isEmpty() && summary != null && summary.isZero();
	}

	public boolean hasConfirmIdentityConflict() {
		return getConfirmIdentityConflict() != null;
	}

	/**
	 * Removes only the first confirm-identity conflict. Returning right after remove keeps the
	 * for-each iterator from throwing ConcurrentModificationException. The list must be mutable,
	 * which holds for lists rebuilt from a Parcel.
	 */
	public void clearConfirmIdentityConflict() {
		if (mConflicts == null || mConflicts.size() == 0) {
			return;
		}
		for (Conflict conflict : mConflicts) {
			if (conflict.isConfirmIdentity()) {
				mConflicts.remove(conflict);
				return;
			}
		}
	}

	/**
	 * Returns the first confirm-identity conflict, or null when the list is null, empty or has
	 * none; hasConfirmIdentityConflict depends on that null.
	 */
	public Conflict getConfirmIdentityConflict() {
		if (mConflicts == null || mConflicts.size() == 0) {
			return null;
		}
		for (Conflict conflict : mConflicts) {
			if (conflict.isConfirmIdentity()) {
				return conflict;
			}
		}
		return null;
	}

	public float getStoreCreditsApplied() {
		return mStoreCreditsApplied;
	}

	public void setStoreCreditsApplied(float value) {
		mStoreCreditsApplied = value;
	}

	public float getStoreCreditsRemaining() {
		return mStoreCreditsRemaining;
	}

	public void setStoreCreditsRemaining(float value) {
		mStoreCreditsRemaining = value;
	}

	public float getPromoCreditsApplied() {
		return mPromoCreditsApplied;
	}

	public void setPromoCreditsApplied(float value) {
		mPromoCreditsApplied = value;
	}

	public float getPromoCreditsRemaining() {
		return mPromoCreditsRemaining;
	}

	public void setPromoCreditsRemaining(float value) {
		mPromoCreditsRemaining = value;
	}

	/**
	 * The 0.009 threshold treats sub-cent float residue as zero: 0.005 remaining with 0 applied
	 * gives false. 5 applied with 0 remaining gives true, because credit already applied still
	 * counts as available.
	 */
	public boolean isStoreCreditsAvailable() {
		return mStoreCreditsRemaining + mStoreCreditsApplied > 0.009f;
	}

	/**
	 * Uses the same sum-and-threshold rule as isStoreCreditsAvailable, applied to the promo credit
	 * pair.
	 */
	public boolean isPromoCreditsAvailable() {
		return mPromoCreditsRemaining + mPromoCreditsApplied > 0.009f;
	}

	public String getPurchaseRestrictionMessage() {
		return mPurchaseRestrictionMessage;
	}

	public void setPurchaseRestrictionMessage(final String purchaseRestrictionMessage) {
		mPurchaseRestrictionMessage = purchaseRestrictionMessage;
	}

	public Float getTotalCashback() {
		return mTotalCashback;
	}

	public void setTotalCashback(final Float totalCashback) {
		mTotalCashback = totalCashback;
	}

	public String getNonExportableVendorMessage() {
		return mNonExportableVendorMessage;
	}

	public void setNonExportableVendorMessage(final String nonExportableVendorMessage) {
		mNonExportableVendorMessage = nonExportableVendorMessage;
	}

	/**
	 * Driven only by the two restriction messages, not by the items. getRestrictedItems filters
	 * items by their own flag, so the two methods can disagree.
	 */
	public boolean hasRestrictedItems() {
		return !TextUtils.isEmpty(mPurchaseRestrictionMessage) || !TextUtils.isEmpty(mNonExportableVendorMessage);
	}

	/**
	 * Builds a new list on every call, keeping item order; mItems must not be null.
	 */
	public List<Variant> getRestrictedItems() {
		ArrayList<Variant> variants = new ArrayList<>();
		for (Variant variant : mItems) {
			if (variant.isItemRestricted()) {
				variants.add(variant);
			}
		}
		return variants;
	}

	public String getExclusionsMessage() {
		return mExclusionsMessage;
	}

	public void setExclusionsMessage(final String exclusionsMessage) {
		mExclusionsMessage = exclusionsMessage;
	}

	public String getCustomerSupportMessage() {
		return mCustomerSupportMessage;
	}

	public void setCustomerSupportMessage(final String customerSupportMessage) {
		mCustomerSupportMessage = customerSupportMessage;
	}

	public Map<String, String> getItemsWithCouponMessage() {
		return mItemsWithCouponMessage;
	}

	public void setItemsWithCouponMessage(final Map<String, String> itemsWithCouponMessage) {
		mItemsWithCouponMessage = itemsWithCouponMessage;
	}

	public List<GridProduct> getUpsellItems() {
		return mUpsellItems;
	}

	public void setUpsellItems(final List<GridProduct> upsellItems) {
		mUpsellItems = upsellItems;
	}

	public List<Variant> getAddedItems() {
		return mAddedItems;
	}

	public void setAddedItems(final List<Variant> addedItems) {
		mAddedItems = addedItems;
	}

	public Boolean isFreightDelivery() {
		return mIsFreightDelivery;
	}

	public void setFreightDelivery(final Boolean isFreightDelivery) {
		mIsFreightDelivery = isFreightDelivery;
	}

	public Boolean isExceededWeight() {
		return mIsExceededWeight;
	}

	public void setExceededWeight(final Boolean isExceededWeight) {
		mIsExceededWeight = isExceededWeight;
	}

	public boolean isAbleToItarCertify() {
		return mIsAbleToItarCertify;
	}

	public void setAbleToItarCertify(final boolean ableToItarCertify) {
		mIsAbleToItarCertify = ableToItarCertify;
	}

	public boolean isAmmoDocumentationRequired() {
		return mIsAmmoDocumentationRequired;
	}

	public void setAmmoDocumentationRequired(final boolean isAmmoDocumentationRequired) {
		mIsAmmoDocumentationRequired = isAmmoDocumentationRequired;
	}

	public boolean isAmmoDocumentationSubmitted() {
		return mIsAmmoDocumentationSubmitted;
	}

	public void setAmmoDocumentationSubmitted(final boolean isAmmoDocumentationSubmitted) {
		mIsAmmoDocumentationSubmitted = isAmmoDocumentationSubmitted;
	}

	/**
	 * Any store or promo credit applied above 0.009, or at least one applied gift certificate,
	 * counts as partial coverage.
	 */
	public boolean isPartiallyCoveredWithInternalCurrency() {
		return mPromoCreditsApplied > 0.009f || mStoreCreditsApplied > 0.009f || hasAppliedGiftCertificates();
	}

	/**
	 * Example trace: PayPal available, no credits or gift certificates applied, a grand total of
	 * 150.0, both restriction messages empty and a non-electronic order gives true, while a grand
	 * total of exactly 100.0 gives false. The summary and grand-total null checks run before
	 * getValue so neither is dereferenced when missing.
	 */
	public boolean isPayPalCreditAllowed() {
		return isPaypalAvailable() && !isPartiallyCoveredWithInternalCurrency() && getSummary() != null &&
				getSummary().getGrandTotal() != null && getSummary().getGrandTotal().getValue() > MIN_CREDIT_AMOUNT &&
				!hasRestrictedItems() && !isElectronicOrder();
	}

	/* ************* *
	 * Nested Types
	 * ************* */

	public interface RetrieveCartStatus {
		/**
		 * Interface fields are implicitly public static final, so these are compile-time String
		 * constants compared by value.
		 */
		String NONE = "";
		String EXPIRED = "expired_share_cart";
		String IDENTICAL = "identical";
		String SUCCESS = "success";
	}
}
