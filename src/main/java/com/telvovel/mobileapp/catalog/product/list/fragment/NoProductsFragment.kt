/*
 * Shows the screen for a product search that returned nothing. It puts the query in bold, lists
 * search tips as bullets, and adds phone and email contact rows, a feedback link, deal links,
 * category links and recently viewed products. onViewCreated builds the view model from the
 * injected factory, fills the static views, then observes categories and the request-quote flag
 * before asking the view model to load them. onStart forwards error and loading streams to
 * showError and the host activity. Every navigation goes through
 * progressActivity.navigationController.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.OnClick

import com.app.telvovel.R
import com.app.telvovel.adapters.CategoriesLinkAdapter
import com.app.telvovel.adapters.DealsLinkAdapter
import com.app.telvovel.adapters.ProductsController
import com.app.telvovel.adapters.RecentlyViewedProductsAdapter
import com.app.opticsplanet.views.recycleview.WrappedRecyclerViewNoDivider
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvovel.mobileapp.catalog.product.list.viewmodel.NoProductsViewModel
import com.telvovel.mobileapp.catalog.product.list.viewmodel.NoProductsViewModelFactory
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment
import com.telvovel.mobileapp.internal.view.HorizontalRecyclerViewWithTitle
import com.telvovel.mobileapp.internal.view.decoration.FrameItemDecorator
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository
import com.telvovel.opcart.commons.legacy.models.categories.Category
import com.telvovel.opcart.commons.legacy.models.deals.DealType
import com.telvovel.opcart.commons.utility.startEmailActivity
import com.telvovel.opcart.commons.utility.SpanUtil

import javax.inject.Inject

import rx.functions.Action1

/**
 * Needs the injected repository, controller and factory, plus query, to be set before its view is
 * created.
 */
class NoProductsFragmentKt : OpProgressFragment() {

    companion object {
        const val TAG = "NoProductsFragmentKt"
    }

    @Inject
    lateinit var configurationRepository: OpConfigurationRepository
    @BindView(R.id.cantFindText) lateinit var cantFindText: TextView
    @BindView(R.id.searchFeedbackDescription) lateinit var searchFeedbackDescription: TextView
    @BindView(R.id.tryThisTipsDescription) lateinit var tipsDescriptionText: TextView
    @BindView(R.id.tollFreeText) lateinit var tollFreeText: TextView
    @BindView(R.id.intlText) lateinit var intlText: TextView
    @BindView(R.id.emailText) lateinit var emailText: TextView
    @BindView(R.id.topList) lateinit var topList: WrappedRecyclerViewNoDivider
    @BindView(R.id.dealsList) lateinit var dealsList: WrappedRecyclerViewNoDivider
    @BindView(R.id.recently_viewed_products) lateinit var recentlyViewedProducts: HorizontalRecyclerViewWithTitle
    @Inject
    lateinit var productsController: ProductsController
    private lateinit var viewModel: NoProductsViewModel
    @Inject
    lateinit var viewModelFactory: NoProductsViewModelFactory
    /**
     * Read by setupCantFindText, so it must be assigned before onViewCreated runs, or the lateinit
     * access throws.
     */
    lateinit var query: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContentView(R.layout.no_products_fragment)
        // Runs before setupViews because setupDeals reads viewModel.getDeals(), and viewModel is
        // still unset until this call.
        initViewModel()
        setupViews()
        setupViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Error values go to showError, and each loading Boolean is passed to the host activity's
        // setLoadingVisible action.
        subscribe(viewModel.error(), Action1 { showError(it) })
        subscribe(viewModel.loading(), Action1 { progressActivity.setLoadingVisible.call(it) })
    }

    @OnClick(R.id.allCategories)
    fun allCategories() {
        progressActivity.navigationController.categories()
    }

    @OnClick(R.id.allDeals)
    fun allDeals() {
        progressActivity.navigationController.deals()
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(NoProductsViewModel::class.java)
    }

    private fun setupViews() {
        progressActivity.setHeadingVisibility(true)
        setupCantFindText()
        setupSearchTips()
        setupLetUsHelpYou()
        setupDeals()
        setupSearchFeedback()
        setupRecentlyViewedMargins()
        initFooterView()
    }

    private fun setupViewModel() {
        // Both observers are tied to viewLifecycleOwner, so their callbacks stop with the view,
        // and they are attached before the loads below are started.
        viewModel.categories().observe(viewLifecycleOwner, Observer(::setupCategoriesAdapter))
        viewModel.useRequestQuote().observe(viewLifecycleOwner, Observer(::setupRecentlyViewed))
        viewModel.loadCategories()
        viewModel.loadRemoteConfigs()
    }

    private fun setupCantFindText() {
        // For the query shoes, value is "shoes" with its quotes; it is inserted into the sentence,
        // and the same quoted substring is given Typeface.BOLD.
        val value = "\"$query\""
        val spanString = getString(R.string.sorry_we_didnt_find_anything_for_n, value)
        cantFindText.text = SpannableString(spanString).also { span -> SpanUtil.setTextStyle(span, value, Typeface.BOLD) }
    }

    private fun setupSearchTips() {
        val spannableBuilder = SpannableStringBuilder()
        // Each tip becomes its own SpannableString with a bullet span in the text's current color;
        // no separator is appended between tips.
        resources.getStringArray(R.array.search_tips_array).forEach { tip ->
            spannableBuilder.append(SpannableString(tip).also { SpanUtil.setBulletSpan(it, tip, tipsDescriptionText.currentTextColor, 8) })
        }
        tipsDescriptionText.text = spannableBuilder
    }

    private fun setupLetUsHelpYou() {
        setupTollFree()
        setupInternational()
        setupEmail()
    }

    private fun setupTollFree() {
        // The number text is colored with the hyper_link color, but the click listener covers the
        // whole row, which opens the dialer with a tel: URI so nothing is called until the user
        // confirms.
        tollFreeText.text = SpannableString(getString(R.string.toll_free) + ": " + getString(R.string.toll_num))
        SpanUtil.colorize(tollFreeText, getString(R.string.toll_num), ContextCompat.getColor(requireContext(), R.color.hyper_link))
        tollFreeText.setOnClickListener {
            val uri = Uri.parse("tel:${getString(R.string.toll_num)}")
            startActivity(Intent(Intent.ACTION_DIAL, uri))
        }
    }

    private fun setupInternational() {
        // Same as the toll-free row, except that the label and number are joined with a space
        // rather than ": ".
        intlText.text = SpannableString(getString(R.string.intl) + " " + getString(R.string.international_num))
        SpanUtil.colorize(intlText, getString(R.string.international_num), ContextCompat.getColor(requireContext(), R.color.hyper_link))
        intlText.setOnClickListener {
            val uri = Uri.parse("tel:${getString(R.string.international_num)}")
            startActivity(Intent(Intent.ACTION_DIAL, uri))
        }
    }

    private fun setupEmail() {
        emailText.text = SpannableString(getString(R.string.email) + ": " + getString(R.string.optics_email))
        SpanUtil.colorize(emailText, getString(R.string.optics_email), ContextCompat.getColor(requireContext(), R.color.hyper_link))
        // Tapping the row calls startEmailActivity with the store address and the order_place_help
        // string.
        emailText.setOnClickListener { startEmailActivity(requireContext(), getString(R.string.optics_email), getString(R.string.order_place_help)) }
    }

    private fun setupCategoriesAdapter(categories: List<Category?>) {
        // An empty list hides topList entirely; otherwise each category link opens the product
        // list for that category's url.
        if (categories.isNotEmpty()) {
            val categoriesAdapter = CategoriesLinkAdapter(categories, activity)
            categoriesAdapter.setOnItemClicked {
                progressActivity.navigationController.productList(it.url)
            }
            topList.adapter = categoriesAdapter
            // Nested scrolling is turned off so this list scrolls with its parent and does not
            // handle scrolling on its own.
            topList.isNestedScrollingEnabled = false
            topList.visibility = View.VISIBLE
        } else {
            topList.visibility = View.GONE
        }
    }

    private fun setupDeals() {
        val dealsAdapter = DealsLinkAdapter(viewModel.getDeals(), activity)
        dealsAdapter.setOnItemClicked {
            // Filterable deal types open the deals screen filtered by that type; any other deal is
            // looked up by name to get its url and opened as a product list with the extra
            // arguments null and true.
            val isFilterableDeal = DealType.filterableTypes.contains(it.dealType)
            // The promo event is logged before navigating, with isDealsCollection turned into the
            // string "true" or "false".
            logPromoViewToFirebase(it.url, it.dealType.isDealsCollection.toString())
            if (isFilterableDeal) {
                progressActivity.navigationController.dealsByType(it.dealType)
            } else {
                progressActivity.navigationController.productList(DealType.lookupByName(it.name).url, null, true)
            }
        }
        dealsList.adapter = dealsAdapter
    }

    private fun setupSearchFeedback() {
        val link = getString(R.string.tell_us)
        // Only the tell_us substring inside the question becomes clickable, and clicking it opens
        // the feedback screen.
        SpannableString(getString(R.string.did_you_find_what_you_were_looking_for)).also { linkedString ->
            SpanUtil.setClickableSpan(linkedString, link, requireContext()) {
                progressActivity.navigationController.feedback()
            }
            // A ClickableSpan reacts to taps only when the TextView uses LinkMovementMethod.
            searchFeedbackDescription.movementMethod = LinkMovementMethod.getInstance()
            searchFeedbackDescription.text = linkedString
        }
    }

    private fun setupRecentlyViewedMargins() {
        // The default margin is applied to both the start and end of the recently viewed row, and
        // the list's own padding is removed.
        resources.getDimensionPixelSize(R.dimen.default_margin).also { margin ->
            recentlyViewedProducts.setMarginStartEnd(margin)
            recentlyViewedProducts.removeRecyclerViewPadding()
        }
    }

    private fun setupRecentlyViewed(useRequestQuote: Boolean) {
        // The products come from the adapter's static getList, not from the view model; the
        // observed Boolean only sets how the adapter shows request-quote items.
        val recentlyViewedProductsList = RecentlyViewedProductsAdapter.getList()
        if (recentlyViewedProductsList.isNotEmpty()) {
            // This runs on every emission of useRequestQuote, so each change builds a new adapter
            // and adds a decoration again.
            val recentlyViewedProductsAdapter = RecentlyViewedProductsAdapter(requireContext(), productsController, useRequestQuote)
            recentlyViewedProductsAdapter.setOnItemClicked {
                // The analytics event is sent through the view model before opening the product's
                // details.
                viewModel.sendRecentlyViewedGoogleAnalytics()
                progressActivity.navigationController.productDetails(it.productId)
            }
            recentlyViewedProducts.setAdapter(getString(R.string.products_viewed), recentlyViewedProductsAdapter)
            recentlyViewedProducts.addItemDecoration(FrameItemDecorator.defaultInstance(requireContext()))
            recentlyViewedProducts.visibility = View.VISIBLE
        } else {
            recentlyViewedProducts.visibility = View.GONE
        }
    }

    private fun logPromoViewToFirebase(url: String?, isUmbrella: String) {
        // Sends a promo_view event whose promo_viewed value is the deal url, which may be null,
        // together with the is_umbrella flag string.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(progressActivity)
        val bundle = Bundle()
        bundle.putString("promo_viewed", url)
        bundle.putString("is_umbrella", isUmbrella)
        firebaseAnalytics.logEvent("promo_view", bundle)
    }

}
