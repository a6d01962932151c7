/*
 * Routes an object to the static injectArguments method of the one Builder class paired with its
 * exact runtime class. The pairing is a fixed list of 78 classes tested in order. inject reads the
 * target's canonical class name once, then compares it with each listed class's getName(). On the
 * first equal name it casts the target, passes it to the matching Builder, and returns at once. No
 * fields or other state are shared between calls, so inject can be called for any target in any
 * order.
 */
package com.hannesdorfmann.fragmentargs;

/**
 * Has no fields, so one instance can serve every target, and one call to inject cannot affect
 * another. The only contract it fulfils is the single inject method of FragmentArgsInjector.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  /**
   * The target must be non-null, because target.getClass() on null throws NullPointerException
   * before any comparison runs. Matching is on the exact runtime class, not on inheritance. A
   * subclass of a listed class has its own name, fails every test and gets no injection unless it
   * has its own branch. Exceptions thrown by any injectArguments call are not caught here, so they
   * reach the caller of inject.
   */
  @Override public void inject(Object target) {
    // getCanonicalName returns null for anonymous and local classes. Every test below calls equals
    // on the listed name with this value as the argument, and equals(null) is false, so such
    // targets pass through without a NullPointerException and are not injected. For top-level
    // classes like those listed, getName and getCanonicalName give the same dotted string (full
    // package path plus simple name), which is why the two can be compared directly.
    String canonicalName = target.getClass().getCanonicalName();
    // The left side comes from a class literal, not a string constant. Moving or renaming a listed
    // class therefore changes both sides of the comparison together, and deleting the class stops
    // this code from compiling instead of leaving a stale name behind.
    if (com.telvovel.mobileapp.account.order.history.details.dialog.OrderItemActionDialog.class.getName().equals(canonicalName)) {
      // The cast cannot fail here, because the name test just above proves the runtime class is
      // exactly OrderItemActionDialog. The cast is needed so the Builder's injectArguments, which
      // takes that specific type, can be called on a value declared as Object.
      com.telvovel.mobileapp.account.order.history.details.dialog.OrderItemActionDialogBuilder.injectArguments((com.telvovel.mobileapp.account.order.history.details.dialog.OrderItemActionDialog) target);
      // Returning straight after a match stops the scan. Listed class names are all distinct, so
      // at most one branch can ever match, and the return saves the remaining string comparisons
      // rather than changing the result.
      return;
    }
    if (com.telvovel.mobileapp.catalog.product.list.fragment.facets.DealsFacetFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.list.fragment.facets.DealsFacetFragmentBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.list.fragment.facets.DealsFacetFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.review.write.dialog.AuthorizationDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.review.write.dialog.AuthorizationDialogBuilder.injectArguments((com.telvovel.mobileapp.review.write.dialog.AuthorizationDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.review.author.fragment.AuthorInfoFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.review.author.fragment.AuthorInfoFragmentBuilder.injectArguments((com.telvovel.mobileapp.review.author.fragment.AuthorInfoFragment) target);
      return;
    }
    // This test needs the whole string to be equal, so it never matches ForgotPasswordDialogKt,
    // which has its own branch further down. The order of the two entries therefore does not
    // affect which Builder is used.
    if (com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialogBuilder.injectArguments((com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.cart.fragment.OrderAdditionalInfoFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.cart.fragment.OrderAdditionalInfoFragmentBuilder.injectArguments((com.telvovel.mobileapp.cart.fragment.OrderAdditionalInfoFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.product.list.fragment.facets.BrandsFacetFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.list.fragment.facets.BrandsFacetFragmentBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.list.fragment.facets.BrandsFacetFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.internal.dialog.WebViewDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.internal.dialog.WebViewDialogBuilder.injectArguments((com.telvovel.mobileapp.internal.dialog.WebViewDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorizationDialogFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorizationDialogFragmentBuilder.injectArguments((com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorizationDialogFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.cart.dialog.ApplyGiftCertificateDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.cart.dialog.ApplyGiftCertificateDialogBuilder.injectArguments((com.telvovel.mobileapp.cart.dialog.ApplyGiftCertificateDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.checkout.dialog.CheckoutShippingMethodsDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.checkout.dialog.CheckoutShippingMethodsDialogBuilder.injectArguments((com.telvovel.mobileapp.checkout.dialog.CheckoutShippingMethodsDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.account.registration.fragment.AdditionalInfoDialogFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.account.registration.fragment.AdditionalInfoDialogFragmentBuilder.injectArguments((com.telvovel.mobileapp.account.registration.fragment.AdditionalInfoDialogFragment) target);
      return;
    }
    // A name ending in Kt denotes its own class with its own Builder, separate from any similar
    // name without the suffix. A NoProductsFragmentKt target reaches only this branch.
    if (com.telvovel.mobileapp.catalog.product.list.fragment.NoProductsFragmentKt.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.list.fragment.NoProductsFragmentKtBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.list.fragment.NoProductsFragmentKt) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.product.list.fragment.facets.RatingFacetFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.list.fragment.facets.RatingFacetFragmentBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.list.fragment.facets.RatingFacetFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.checkout.fragment.PayPalFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.checkout.fragment.PayPalFragmentBuilder.injectArguments((com.telvovel.mobileapp.checkout.fragment.PayPalFragment) target);
      return;
    }
    // ConfirmIdentityDialogKt is tested here and ConfirmIdentityDialog much later. One name is a
    // prefix of the other, but equals compares the full strings, so neither branch captures the
    // other class. For example, "...ConfirmIdentityDialog".equals("...ConfirmIdentityDialogKt") is
    // false because the lengths differ.
    if (com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialogKt.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialogKtBuilder.injectArguments((com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialogKt) target);
      return;
    }
    if (com.telvovel.mobileapp.rma.fragment.RmaSelectReturnReasonFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.rma.fragment.RmaSelectReturnReasonFragmentBuilder.injectArguments((com.telvovel.mobileapp.rma.fragment.RmaSelectReturnReasonFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.cart.fragment.ShoppingCartFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.cart.fragment.ShoppingCartFragmentBuilder.injectArguments((com.telvovel.mobileapp.cart.fragment.ShoppingCartFragment) target);
      return;
    }
    // Second of the pair begun by ForgotPasswordDialog above. Each class is injected only through
    // its own Builder, so changing the arguments of one never affects the other.
    if (com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialogKt.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialogKtBuilder.injectArguments((com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialogKt) target);
      return;
    }
    if (com.telvovel.mobileapp.authorization.login.dialog.TwoFactorAuthenticationDialogKt.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.authorization.login.dialog.TwoFactorAuthenticationDialogKtBuilder.injectArguments((com.telvovel.mobileapp.authorization.login.dialog.TwoFactorAuthenticationDialogKt) target);
      return;
    }
    if (com.telvovel.mobileapp.account.settings.dialog.ChangePasswordDialogFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.account.settings.dialog.ChangePasswordDialogFragmentBuilder.injectArguments((com.telvovel.mobileapp.account.settings.dialog.ChangePasswordDialogFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.review.list.fragment.NoReviewsFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.review.list.fragment.NoReviewsFragmentBuilder.injectArguments((com.telvovel.mobileapp.review.list.fragment.NoReviewsFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.product.detail.fragment.description.Proposition65DialogFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.detail.fragment.description.Proposition65DialogFragmentBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.detail.fragment.description.Proposition65DialogFragment) target);
      return;
    }
    // The branches are tested top to bottom with no index or map. A target's cost grows with its
    // position: AddressFormDialogFragment is the 24th entry, so it is reached after 23 failed
    // equals calls.
    if (com.telvovel.mobileapp.account.addressbook.dialog.AddressFormDialogFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.account.addressbook.dialog.AddressFormDialogFragmentBuilder.injectArguments((com.telvovel.mobileapp.account.addressbook.dialog.AddressFormDialogFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.product.list.fragment.ProductListBannersFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.list.fragment.ProductListBannersFragmentBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.list.fragment.ProductListBannersFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.qna.questions.fragment.QuestionsListFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.qna.questions.fragment.QuestionsListFragmentBuilder.injectArguments((com.telvovel.mobileapp.qna.questions.fragment.QuestionsListFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.product.list.fragment.facets.SpecificationFacetFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.list.fragment.facets.SpecificationFacetFragmentBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.list.fragment.facets.SpecificationFacetFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.search.fragment.RecommendedProductsFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.search.fragment.RecommendedProductsFragmentBuilder.injectArguments((com.telvovel.mobileapp.catalog.search.fragment.RecommendedProductsFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.review.write.fragment.WriteReviewConfirmationFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.review.write.fragment.WriteReviewConfirmationFragmentBuilder.injectArguments((com.telvovel.mobileapp.review.write.fragment.WriteReviewConfirmationFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.account.orders.fragment.OrderCancellationFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.account.orders.fragment.OrderCancellationFragmentBuilder.injectArguments((com.telvovel.mobileapp.account.orders.fragment.OrderCancellationFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.review.list.fragment.ReviewProductPictureFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.review.list.fragment.ReviewProductPictureFragmentBuilder.injectArguments((com.telvovel.mobileapp.review.list.fragment.ReviewProductPictureFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.account.order.history.list.dialog.OrderReplacementResultDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.account.order.history.list.dialog.OrderReplacementResultDialogBuilder.injectArguments((com.telvovel.mobileapp.account.order.history.list.dialog.OrderReplacementResultDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.product.detail.dialog.WishlistConfirmationDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.detail.dialog.WishlistConfirmationDialogBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.detail.dialog.WishlistConfirmationDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.infopage.fragment.InfoPageFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.infopage.fragment.InfoPageFragmentBuilder.injectArguments((com.telvovel.mobileapp.infopage.fragment.InfoPageFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.product.list.fragment.facets.CategoriesFacetFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.list.fragment.facets.CategoriesFacetFragmentBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.list.fragment.facets.CategoriesFacetFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.account.orders.dialog.CancellationConfirmationDialogFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.account.orders.dialog.CancellationConfirmationDialogFragmentBuilder.injectArguments((com.telvovel.mobileapp.account.orders.dialog.CancellationConfirmationDialogFragment) target);
      return;
    }
    // Every branch has the same three steps: name test, cast to the listed class, call to that
    // class's Builder with return. A branch whose cast names a different class than its test would
    // throw ClassCastException on a matching target.
    if (com.telvovel.mobileapp.account.payment.dialog.PaymentMethodFormDialogFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.account.payment.dialog.PaymentMethodFormDialogFragmentBuilder.injectArguments((com.telvovel.mobileapp.account.payment.dialog.PaymentMethodFormDialogFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.feedback.fragment.ContactUsDialogFragmentKt.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.feedback.fragment.ContactUsDialogFragmentKtBuilder.injectArguments((com.telvovel.mobileapp.feedback.fragment.ContactUsDialogFragmentKt) target);
      return;
    }
    // OrderAdditionalInfoFragmentKt is distinct from OrderAdditionalInfoFragment, tested near the
    // top. Each of the two has its own Builder and its own arguments.
    if (com.telvovel.mobileapp.cart.fragment.OrderAdditionalInfoFragmentKt.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.cart.fragment.OrderAdditionalInfoFragmentKtBuilder.injectArguments((com.telvovel.mobileapp.cart.fragment.OrderAdditionalInfoFragmentKt) target);
      return;
    }
    if (com.telvovel.mobileapp.helpcenter.fragment.HelpCenterHtmlPageFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.helpcenter.fragment.HelpCenterHtmlPageFragmentBuilder.injectArguments((com.telvovel.mobileapp.helpcenter.fragment.HelpCenterHtmlPageFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.product.detail.fragment.qna.ProductQnAListFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.detail.fragment.qna.ProductQnAListFragmentBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.detail.fragment.qna.ProductQnAListFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.departments.dialog.DepartmentsDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.departments.dialog.DepartmentsDialogBuilder.injectArguments((com.telvovel.mobileapp.catalog.departments.dialog.DepartmentsDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.search.fragment.RecentSearchesFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.search.fragment.RecentSearchesFragmentBuilder.injectArguments((com.telvovel.mobileapp.catalog.search.fragment.RecentSearchesFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.search.fragment.SearchSuggestionsFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.search.fragment.SearchSuggestionsFragmentBuilder.injectArguments((com.telvovel.mobileapp.catalog.search.fragment.SearchSuggestionsFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.product.detail.dialog.VariantNotSelectedDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.detail.dialog.VariantNotSelectedDialogBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.detail.dialog.VariantNotSelectedDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.review.list.dialog.ReportAbuseDialogFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.review.list.dialog.ReportAbuseDialogFragmentBuilder.injectArguments((com.telvovel.mobileapp.review.list.dialog.ReportAbuseDialogFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.internal.dialog.ConfirmationDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.internal.dialog.ConfirmationDialogBuilder.injectArguments((com.telvovel.mobileapp.internal.dialog.ConfirmationDialog) target);
      return;
    }
    // The strings compared depend only on the class literals, so entries can be reordered freely,
    // and the result for any target stays the same.
    if (com.telvovel.mobileapp.internal.dialog.InfoDialogKt.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.internal.dialog.InfoDialogKtBuilder.injectArguments((com.telvovel.mobileapp.internal.dialog.InfoDialogKt) target);
      return;
    }
    if (com.telvovel.mobileapp.qna.questions.fragment.QuestionsListPictureFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.qna.questions.fragment.QuestionsListPictureFragmentBuilder.injectArguments((com.telvovel.mobileapp.qna.questions.fragment.QuestionsListPictureFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialogBuilder.injectArguments((com.telvovel.mobileapp.cart.dialog.WantHelpPlacingOrderDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.account.order.history.details.fragment.OrderDetailsFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.account.order.history.details.fragment.OrderDetailsFragmentBuilder.injectArguments((com.telvovel.mobileapp.account.order.history.details.fragment.OrderDetailsFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.internal.dialog.ErrorDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.internal.dialog.ErrorDialogBuilder.injectArguments((com.telvovel.mobileapp.internal.dialog.ErrorDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.product.list.fragment.facets.PriceFacetsFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.list.fragment.facets.PriceFacetsFragmentBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.list.fragment.facets.PriceFacetsFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.authorization.login.dialog.HasAccountDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.authorization.login.dialog.HasAccountDialogBuilder.injectArguments((com.telvovel.mobileapp.authorization.login.dialog.HasAccountDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.account.orders.dialog.OrderCancellationReasonDialogFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.account.orders.dialog.OrderCancellationReasonDialogFragmentBuilder.injectArguments((com.telvovel.mobileapp.account.orders.dialog.OrderCancellationReasonDialogFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.account.wishlist.dialog.ShareWishlistDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.account.wishlist.dialog.ShareWishlistDialogBuilder.injectArguments((com.telvovel.mobileapp.account.wishlist.dialog.ShareWishlistDialog) target);
      return;
    }
    // ShippingCalculatorDialogKt is checked here and ShippingCalculatorDialog near the end.
    // Because equals needs the full name to be equal, the earlier position of the Kt entry does
    // not stop the plain dialog from reaching its own branch later.
    if (com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialogKt.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialogKtBuilder.injectArguments((com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialogKt) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.product.detail.fragment.gallery.DeepGalleryFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.detail.fragment.gallery.DeepGalleryFragmentBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.detail.fragment.gallery.DeepGalleryFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.product.detail.fragment.ProductAddedToCartFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.detail.fragment.ProductAddedToCartFragmentBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.detail.fragment.ProductAddedToCartFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialogBuilder.injectArguments((com.telvovel.mobileapp.cart.dialog.ConfirmIdentityDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.rma.dialog.RmaAdditionalCommentDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.rma.dialog.RmaAdditionalCommentDialogBuilder.injectArguments((com.telvovel.mobileapp.rma.dialog.RmaAdditionalCommentDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.orderstatus.check.guest.fragment.GuestCheckOrderStatusFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.orderstatus.check.guest.fragment.GuestCheckOrderStatusFragmentBuilder.injectArguments((com.telvovel.mobileapp.orderstatus.check.guest.fragment.GuestCheckOrderStatusFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.foid.dialog.UploadFirearmOwnerIdDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.foid.dialog.UploadFirearmOwnerIdDialogBuilder.injectArguments((com.telvovel.mobileapp.foid.dialog.UploadFirearmOwnerIdDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.feedback.fragment.FeedbackDialogFragmentKt.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.feedback.fragment.FeedbackDialogFragmentKtBuilder.injectArguments((com.telvovel.mobileapp.feedback.fragment.FeedbackDialogFragmentKt) target);
      return;
    }
    // CommunicationPreferencesChildFragment and the parent fragment further down are tested by
    // exact name. Even if one took part in the other's hierarchy, each would still need its own
    // entry to be injected.
    if (com.telvovel.mobileapp.account.communication.preferences.child.fragment.CommunicationPreferencesChildFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.account.communication.preferences.child.fragment.CommunicationPreferencesChildFragmentBuilder.injectArguments((com.telvovel.mobileapp.account.communication.preferences.child.fragment.CommunicationPreferencesChildFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.product.detail.fragment.gallery.GalleryViewPagerFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.detail.fragment.gallery.GalleryViewPagerFragmentBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.detail.fragment.gallery.GalleryViewPagerFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.catalog.product.detail.dialog.CheckoutStep0Dialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.catalog.product.detail.dialog.CheckoutStep0DialogBuilder.injectArguments((com.telvovel.mobileapp.catalog.product.detail.dialog.CheckoutStep0Dialog) target);
      return;
    }
    if (com.telvovel.mobileapp.authorization.login.dialog.FingerprintDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.authorization.login.dialog.FingerprintDialogBuilder.injectArguments((com.telvovel.mobileapp.authorization.login.dialog.FingerprintDialog) target);
      return;
    }
    // A class that needs injection must appear in this list. Without a branch, inject passes over
    // it without calling any Builder and without reporting the miss, so a newly added class lacks
    // its injected values unless a matching test, cast and Builder call are added.
    if (com.telvovel.mobileapp.qna.answers.fragment.AnswersFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.qna.answers.fragment.AnswersFragmentBuilder.injectArguments((com.telvovel.mobileapp.qna.answers.fragment.AnswersFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.qna.questions.fragment.QnASuccessFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.qna.questions.fragment.QnASuccessFragmentBuilder.injectArguments((com.telvovel.mobileapp.qna.questions.fragment.QnASuccessFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.review.list.fragment.ReviewsListFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.review.list.fragment.ReviewsListFragmentBuilder.injectArguments((com.telvovel.mobileapp.review.list.fragment.ReviewsListFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.qna.questions.fragment.AskQuestionFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.qna.questions.fragment.AskQuestionFragmentBuilder.injectArguments((com.telvovel.mobileapp.qna.questions.fragment.AskQuestionFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.account.wishlist.fragment.WishlistFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.account.wishlist.fragment.WishlistFragmentBuilder.injectArguments((com.telvovel.mobileapp.account.wishlist.fragment.WishlistFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorDetailsDialogFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorDetailsDialogFragmentBuilder.injectArguments((com.telvovel.mobileapp.qna.auth.fragment.QnAAuthorDetailsDialogFragment) target);
      return;
    }
    // This is the plain ShippingCalculatorDialog, the partner of the Kt class tested earlier. Each
    // resolves to its own Builder.
    if (com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialogBuilder.injectArguments((com.telvovel.mobileapp.cart.dialog.ShippingCalculatorDialog) target);
      return;
    }
    if (com.telvovel.mobileapp.rma.fragment.RmaSearchOrderFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.rma.fragment.RmaSearchOrderFragmentBuilder.injectArguments((com.telvovel.mobileapp.rma.fragment.RmaSearchOrderFragment) target);
      return;
    }
    if (com.telvovel.mobileapp.account.communication.preferences.parent.fragment.CommunicationPreferencesParentFragment.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.account.communication.preferences.parent.fragment.CommunicationPreferencesParentFragmentBuilder.injectArguments((com.telvovel.mobileapp.account.communication.preferences.parent.fragment.CommunicationPreferencesParentFragment) target);
      return;
    }
    // Last of the 78 tests, so a QnAReportDialog target is reached only after 77 failed
    // comparisons. A target that fails this test too leaves the method through the closing brace
    // and returns normally, with no Builder called and no exception thrown.
    if (com.telvovel.mobileapp.qna.questions.fragment.QnAReportDialog.class.getName().equals(canonicalName)) {
      com.telvovel.mobileapp.qna.questions.fragment.QnAReportDialogBuilder.injectArguments((com.telvovel.mobileapp.qna.questions.fragment.QnAReportDialog) target);
      return;
    }
  }

}
