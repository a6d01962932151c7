/*
 * Shows a product's description and its related notices on a detail screen, rebuilding everything
 * each time the shared product detail view model emits a product, and again on a configuration
 * change. The description HTML is split on a fixed div id prefix. Leading paragraphs, header and
 * description pieces go to one WebView block, and the specification, features, package and footer
 * pieces each go to their own WebView block inside one holder layout. Expandable lists show
 * warnings, the reason the product can't be ordered, special messages, documents and a time-gated
 * coupon, and a RecyclerView shows deals. The lists are given explicit heights, measured from
 * their adapters and recomputed on each group click. The WebViews send link taps to navigation or
 * to the Proposition 65 dialog.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.description;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.telvovel.R;
import com.app.telvovel.utils.ProductDescLinkMovementMethod;
import com.telvovel.mobileapp.catalog.product.detail.adapter.description.ErrorFlagAdapter;
import com.telvovel.mobileapp.catalog.product.detail.adapter.description.ExpandableDealsAdapter;
import com.telvovel.mobileapp.catalog.product.detail.adapter.description.NewFlagAdapter;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModel;
import com.telvovel.mobileapp.catalog.product.detail.viewmodel.ProductDetailViewModelFactory;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment;
import com.telvovel.mobileapp.internal.navigation.NavigationController;
import com.telvovel.mobileapp.internal.view.decoration.OpGridItemDecoration;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ProductDescriptionFragment extends OpProgressFragment {

    /**
     * HTML page wrapper used with String.format: the section markup goes in as the %1$s argument,
     * so percent signs inside it are kept as they are. Percent signs in the template itself must
     * be doubled, as in the img max-width rule. The last CSS rule hides any element whose id is
     * the split prefix followed by variant-descriptions.
     */
    private static final String PRODUCT_INFO_SPECS_HEAD = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "<head lang=\"en\">\n" +
            "    <style>\n" +
            "        html {\n" +
            "            background-color: #FFFFFF;\n" +
            "            border: 1px solid #E0E0E0;\n" +
            "        }\n" +
            "        td {\n" +
            "            padding: 2px 2px 2px 10px;\n" +
            "            font-size: 13px;\n" +
            "        }\n" +
            "        .spec-grey-row td {\n" +
            "            background-color: #FCFCFC;\n" +
            "        }\n" +
            "        ul {\n" +
            "            list-style-type: none;\n" +
            "            padding: 0 0;\n" +
            "        }\n" +
            "        li:before {\n" +
            "            content: \"•\";\n" +
            "            font-size: 14px;\n" +
            "            position: absolute;\n" +
            "            margin: 1px 0 0 -18px;\n" +
            "        }\n" +
            "        li {\n" +
            "            padding: 0 0 0 28px;\n" +
            "            margin: 0 0 12px 0;\n" +
            "            font-size: 14px;\n" +
            "        }\n" +
            "        li:last-child {\n" +
            "            margin-bottom: 10px;\n" +
            "        }\n" +
            "        img {\n" +
            "            max-width: 100%%;\n" +
            "        }\n" +
            "        #product-caption-block-variant-descriptions {\n" +
            "            display: none;\n" +
            "        }" +
            "    </style>\n" +
            "</head>\n" +
            "<body>\n" +
            "%1$s" +
            "</body>";

    /**
     * Link target that setInfo writes into the Proposition 65 label and mWebViewClient matches
     * exactly. It is intercepted there and never loaded.
     */
    private static final String PROP_65_CLICK_URL = "https://www.prop65.click/";
    /**
     * Marker the description is split on. String.split drops it, so each piece after a marker
     * starts with the rest of the id (for example header or features), and callers put the marker
     * back before showing a piece.
     */
    private static final String PRODUCT_INFO_SPLIT = "<div id=\"product-caption-block-";
    @Inject
    NavigationController mNavigationController;

    @BindView(R.id.elv_errors_list)
    ExpandableListView mElvErrorList;

    @BindView(R.id.elv_info_list)
    ExpandableListView mElvInfoList;

    @BindView(R.id.product_info_specs_holder)
    LinearLayout mProductInfoAndSpecsHolder;

    @BindView(R.id.elv_document_list)
    ExpandableListView mDocumentsList;

    @BindView(R.id.elv_other_list)
    ExpandableListView elvOtherList;

    @BindView(R.id.elv_warning_list)
    ExpandableListView mElvWarningList;

    @BindView(R.id.rv_variant_based_deals)
    RecyclerView mVariantBasedDeals;

    @Inject
    OpConfigurationRepository mConfigurationRepository;

    @Inject
    ProductDetailViewModelFactory viewModelFactory;

    @Inject
    OpUtilityRepository utilityRepository;

    @Inject
    ProductDescLinkMovementMethod mProductDescLinkMovementMethod;

    /**
     * Last product received from the view model. It is null until the first emission, which is why
     * onConfigurationChanged checks it.
     */
    private ProductInfo mProduct;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout is set before subscribing, because the subscription callback fills the views
        // from it.
        setContentView(R.layout.catalog_product_details_description_fragment);
        setupViewModel();
        setupViews();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mProduct != null) {
            // Rebuilds all blocks and adapters for the new configuration; init clears the holder
            // first, so blocks are not duplicated.
            init();
        }
    }

    private void setupViews() {
        mVariantBasedDeals.addItemDecoration(OpGridItemDecoration.defaultInstance(getContext()));
    }

    private void setupViewModel() {
        // The view model is scoped to the activity, so this fragment shares the product stream
        // with whatever else uses that activity's ProductDetailViewModel; every emission goes
        // through setProduct.
        subscribe(ViewModelProviders.of(getActivity(), viewModelFactory)
                        .get(ProductDetailViewModel.class)
                        .product(),
                this::setProduct
        );
    }

    private void setProduct(ProductInfo productInfo) {
        mProduct = productInfo;
        init();
    }

    private void init() {
        // Adapters and visibility come first, then the WebView blocks, then group-click listeners.
        // The order of the set* calls below is the top-to-bottom order of the blocks in the
        // holder.
        setAdapters();
        if (mProductInfoAndSpecsHolder != null) {
            // Clears the blocks from the previous call so that repeated init calls replace them
            // instead of appending.
            mProductInfoAndSpecsHolder.removeAllViews();
            setInfo();
            setSpecifications();
            setFeatures();
            setPackageContents();
            setVIPStuff();
        }
        setListeners();
    }

    private void setInfo() {
        View productInfoLayout = LayoutInflater.from(getProgressActivity())
                .inflate(R.layout.product_info_layout, null);
        productInfoLayout.setId(R.id.product_info_block);
        WebView webView = productInfoLayout.findViewById(R.id.text);
        webView.setWebViewClient(mWebViewClient);
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Takes the description pieces that start with <p, header or description, in their
        // original order, and shows them with the optional Proposition 65 label appended. If no
        // piece qualifies, nothing is added, including the label and the size chart.
        String description = mProduct.getDescription();

        boolean isProp65ExistAndNotEmpty =
                mProduct.getProposition65() != null &&
                        !TextUtils.isEmpty(mProduct.getProposition65().getLabel());

        if (!TextUtils.isEmpty(description)) {
            String splits[] = description.split(PRODUCT_INFO_SPLIT);
            StringBuilder holder = new StringBuilder();
            for (String item : splits) {
                // A worked example: "<p>Intro</p><div
                // id=\"product-caption-block-header\">H</div><div
                // id=\"product-caption-block-features\">F</div>" splits into "<p>Intro</p>",
                // "header\">H</div>" and "features\">F</div>". The first is kept as is, the second
                // gets its marker back, and the third is left for setFeatures.
                if (item.startsWith("<p") || item.startsWith("header") || item.startsWith("description")) {
                    if (!item.startsWith("<p")) {
                        holder.append(PRODUCT_INFO_SPLIT);
                    }
                    holder.append(item);
                }
            }
            if (holder.length() > 0) {
                // replaceAll swaps the text blockquote everywhere, opening and closing tags alike,
                // so quoted blocks render as plain divs under the wrapper's CSS.
                SpannableStringBuilder sb = new SpannableStringBuilder(holder
                        .toString()
                        .trim()
                        .replaceAll("blockquote", "div"));

                if (isProp65ExistAndNotEmpty) {
                    String prop65Label = mProduct.getProposition65().getLabel();
                    String warn = "WARNING:";
                    // For the label "WARNING: Contains lead", only "WARNING:" becomes the link.
                    // For "Contains lead", which has no such word, the whole label is wrapped.
                    // String.replace replaces every occurrence of the chosen text.
                    if (!prop65Label.contains(warn)) {
                        warn = prop65Label;
                    }

                    //Making "WARNING:" (or the whole label when it is missing) clickable.
                    prop65Label = prop65Label.replace(
                            warn, "<a href=\"" + PROP_65_CLICK_URL + "\">" + warn + "</a>");

                    sb.append("\n");
                    sb.append("\n");
                    sb.append(prop65Label);
                    sb.append("\n");
                }

                // The description and label are wrapped in the styled page, and relative links and
                // images resolve against the fixed base URL.
                webView.loadDataWithBaseURL("https://www.telvovel.com", String.format(PRODUCT_INFO_SPECS_HEAD, sb), "text/html", "UTF-8", "");

                // The size chart button is only reachable when the description produced an info
                // block, since it sits inside that block.
                if (mProduct.getSizeChart() != null) {
                    productInfoLayout.findViewById(R.id.size_chart_container).setVisibility(View.VISIBLE);
                    productInfoLayout.findViewById(R.id.size_chart_container)
                            .setOnClickListener(
                                    v -> getProgressActivity()
                                            .getNavigationController()
                                            .launchBrowserAddingBaseUrl(mProduct.getSizeChart()
                                                    .getFullUrl())
                            );
                }

                mProductInfoAndSpecsHolder.addView(productInfoLayout);

            }
        }
    }

    /**
     * Shows the first piece starting with manufacture-specification under the specifications
     * title. The block is added only if such a piece exists.
     */
    private void setSpecifications() {
        boolean isSpecsLayoutAvailable = false;
        View specifications = LayoutInflater.from(getActivity())
                .inflate(R.layout.product_specs_layout, null);
        specifications.setId(R.id.product_specs_block);
        WebView webView = specifications.findViewById(R.id.content);
        webView.setWebViewClient(mWebViewClient);
        ((TextView) specifications.findViewById(R.id.title)).setText(
                R.string.specifications);
        String description = mProduct.getDescription();
        if (!TextUtils.isEmpty(description)) {
            String splits[] = description.split(PRODUCT_INFO_SPLIT);
            for (String item : splits) {
                if (item.startsWith("manufacture-specification")) {
                    webView.loadDataWithBaseURL("https://www.telvovel.com", String.format(
                            PRODUCT_INFO_SPECS_HEAD,
                            removeHeader(item)
                                    .replaceAll("50%", "60%")), "text/html", "UTF-8", "");
                    isSpecsLayoutAvailable = true;
                    break;
                }
            }

            if (isSpecsLayoutAvailable) {
                mProductInfoAndSpecsHolder.addView(specifications);
            }
        }
    }

    /**
     * Shows the first features piece under the features title. Links in it use their own client,
     * which sends every URL to navigation and skips the Proposition 65 check.
     */
    private void setFeatures() {
        boolean isFeaturesLayoutAvailable = false;
        View specifications = LayoutInflater.from(getActivity())
                .inflate(R.layout.product_specs_layout, null);
        specifications.setId(R.id.product_feats_block);
        WebView webView = specifications.findViewById(R.id.content);
        webView.setWebViewClient(mWebViewClient);
        ((TextView) specifications.findViewById(R.id.title)).setText(
                R.string.features);
        String description = mProduct.getDescription();
        if (!TextUtils.isEmpty(description)) {
            String splits[] = description.split(PRODUCT_INFO_SPLIT);
            for (String item : splits) {
                if (item.startsWith("features")) {
                    webView.loadDataWithBaseURL("https://www.telvovel.com", String.format(
                            PRODUCT_INFO_SPECS_HEAD,
                            removeHeader(item)), "text/html", "UTF-8", "");
                    isFeaturesLayoutAvailable = true;
                    // Set after loading, this replaces mWebViewClient on this WebView, so taps in
                    // the features block never open the Proposition 65 dialog.
                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            mNavigationController.navigateAddingBaseUrl(url);
                            return true;
                        }
                    });
                    break;

                }
            }
            if (isFeaturesLayoutAvailable) {
                mProductInfoAndSpecsHolder.addView(specifications);
            }
        }
    }

    /**
     * Shows the first piece starting with package-content under the package contents title;
     * otherwise the block is omitted.
     */
    private void setPackageContents() {

        boolean isPackageContents = false;

        View specifications = LayoutInflater.from(getActivity())
                .inflate(R.layout.product_specs_layout, null);
        specifications.setId(R.id.product_pack_block);
        WebView webView = specifications.findViewById(R.id.content);
        webView.setWebViewClient(mWebViewClient);
        ((TextView) specifications.findViewById(R.id.title)).setText(
                R.string.package_contents);

        String description = mProduct.getDescription();
        if (!TextUtils.isEmpty(description)) {
            String splits[] = description.split(PRODUCT_INFO_SPLIT);
            for (String item : splits) {
                if (item.startsWith("package-content")) {
                    webView.loadDataWithBaseURL("https://www.telvovel.com", String.format(
                            PRODUCT_INFO_SPECS_HEAD,
                            removeHeader(item)), "text/html", "UTF-8", "");
                    isPackageContents = true;
                    break;
                }
            }

            if (isPackageContents) {
                mProductInfoAndSpecsHolder.addView(specifications);
            }
        }
    }

    /**
     * Shows the first footer piece with no title; the block is added only when such a piece
     * exists.
     */
    private void setVIPStuff() {
        boolean isVIPSectionAvailable = false;
        View specifications = LayoutInflater.from(getActivity())
                .inflate(R.layout.product_specs_layout, null);
        specifications.setId(R.id.product_vip_block);
        WebView webView = specifications.findViewById(R.id.content);
        webView.setWebViewClient(mWebViewClient);
        // removing the title
        specifications.findViewById(R.id.title).setVisibility(View.GONE);

        String description = mProduct.getDescription();
        if (!TextUtils.isEmpty(description)) {
            String splits[] = description.split(PRODUCT_INFO_SPLIT);
            for (String item : splits) {
                if (item.startsWith("footer")) {
                    webView.loadDataWithBaseURL("https://www.telvovel.com", String.format(
                            PRODUCT_INFO_SPECS_HEAD,
                            removeHeader(item)), "text/html", "UTF-8", "");
                    isVIPSectionAvailable = true;
                    break;
                }
            }

            if (isVIPSectionAvailable) {
                mProductInfoAndSpecsHolder.addView(specifications);
            }
        }
    }

    /**
     * Puts the split marker back in front of a piece so that its div tag is whole again, then
     * removes the first <h3>…</h3> run, because each block already has its own title view.
     */
    private String removeHeader(String header) {
        String item = PRODUCT_INFO_SPLIT + header;
        if (item.contains("<h3")) {
            // The greedy .+ runs from the first "<h3>" to the last "</h3>" on the same line,
            // because dot does not match line breaks. An <h3 tag with attributes passes the
            // contains check but does not match, so that piece comes back unchanged. For example,
            // "features\"><h3>Features</h3><ul>" becomes "<div
            // id=\"product-caption-block-features\"><ul>".
            Pattern pattern = Pattern.compile("<h3>.+</h3>");
            Matcher matcher = pattern.matcher(item);
            if (matcher.find()) {
                item = item.replace(matcher.group(), "");
            }
        }
        return item;
    }

    /**
     * Each listener returns false so the list still expands or collapses the group itself. The
     * height is computed before that toggle, which is why the group-based setListViewHeight
     * predicts the toggled state.
     */
    private void setListeners() {
        elvOtherList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            setListViewHeight(parent, groupPosition);
            return false;
        });
        mElvWarningList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            setListViewHeight(parent, groupPosition);
            return false;
        });
        mElvInfoList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            setListViewHeight(parent, groupPosition);
            return false;
        });
        mElvErrorList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            setListViewHeight(parent, groupPosition);
            return false;
        });
        // The documents list is checked for null here and in setAdapters, while the other lists
        // are used directly.
        if (mDocumentsList != null) {
            mDocumentsList.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                setListViewHeight(parent, groupPosition);
                return false;
            });
        }
    }

    private void setAdapters() {
        // Removing the default group indicator leaves any expand cue to the adapters' own views.
        mElvWarningList.setGroupIndicator(null);
        mElvErrorList.setGroupIndicator(null);
        mElvInfoList.setGroupIndicator(null);
        elvOtherList.setGroupIndicator(null);
        if (mDocumentsList != null) {
            mDocumentsList.setGroupIndicator(null);
        }

        // The warning adapter is always built, and the list is shown only if the adapter reports
        // at least one group.
        NewFlagAdapter warningListAdapter =
                new NewFlagAdapter(getProgressActivity(), mProductDescLinkMovementMethod,
                        mProduct, NewFlagAdapter.TYPE_WARNING, mPicturesManager);
        if (warningListAdapter.getGroupCount() == 0) {
            mElvWarningList.setVisibility(View.GONE);
        } else {
            mElvWarningList.setVisibility(View.VISIBLE);
            mElvWarningList.setAdapter(warningListAdapter);
            // The explicit height is set only when the product has after options; otherwise the
            // list keeps its layout-defined height.
            if (mProduct.getAfterOptions() != null && !mProduct.getAfterOptions().isEmpty()) {
                setListViewHeight(mElvWarningList, warningListAdapter);
            }
        }

        // The error list depends only on a non-empty unorderable title; the description is passed
        // along and may be empty.
        if (!TextUtils.isEmpty(mProduct.getUnOrderableReasonTitle())) {
            mElvErrorList.setVisibility(View.VISIBLE);
            ErrorFlagAdapter errorListAdapter =
                    new ErrorFlagAdapter(
                            mProductDescLinkMovementMethod,
                            mProduct.getUnOrderableReasonTitle(),
                            mProduct.getUnOrderableReasonDescription());
            mElvErrorList.setAdapter(errorListAdapter);
            setListViewHeight(mElvErrorList, errorListAdapter);
        } else {
            mElvErrorList.setVisibility(View.GONE);
        }

        if (mProduct.getSpecialMessages() != null && !mProduct.getSpecialMessages().isEmpty()) {
            NewFlagAdapter infoListAdapter =
                    new NewFlagAdapter(getProgressActivity(), mProductDescLinkMovementMethod,
                            mProduct, NewFlagAdapter.TYPE_INFO, mPicturesManager);
            mElvInfoList.setVisibility(View.VISIBLE);
            mElvInfoList.setAdapter(infoListAdapter);
            setListViewHeight(mElvInfoList, infoListAdapter);
        } else {
            mElvInfoList.setVisibility(View.GONE);
        }

        boolean isDealsAvailable = mProduct.getDeals() != null && mProduct.getDeals().size() > 0;
        mVariantBasedDeals.setVisibility(isDealsAvailable ? View.VISIBLE : View.GONE);

        if (isDealsAvailable) {
            // The callback receives a coupon sequence from the deals adapter, puts it on the
            // clipboard as plain text and confirms with a snack message.
            mVariantBasedDeals.setAdapter(new ExpandableDealsAdapter(
                    getContext(),
                    mProduct.getDeals(),
                    mProductDescLinkMovementMethod,
                    sequence -> {
                        ClipboardManager clipboard = (ClipboardManager)
                                getProgressActivity().getSystemService(Context.CLIPBOARD_SERVICE);

                        ClipData clip = ClipData.newPlainText(
                                getProgressActivity().getString(R.string.optics_planet_coupon),
                                sequence);
                        clipboard.setPrimaryClip(clip);
                        getProgressActivity().makeSnack(R.string.coupon_code_copied_message);
                    }));
        }


        // A coupon section needs a coupon that is eligible, and after that the working hours and a
        // boolean config flag.
        if (mProduct.getRadCoupon() != null && mProduct.isRadEligible()) {
            subscribe(mConfigurationRepository.workingHours(), workingHours -> {

                subscribe(mConfigurationRepository.getBoolConfig("rad_coupons_enabled"), enabled -> {
                    // This double negation shows the list only when the current time is outside
                    // working hours and the flag is on. For example, flag on during working hours
                    // hides it, and flag off hides it at any time.
                    if (!(!utilityRepository.isNowInChicagoWorkTime(workingHours) && enabled)) {
                        elvOtherList.setVisibility(View.GONE);
                    } else {
                        // A fresh ProductInfo carries only the two coupon fields, so the promos
                        // adapter gets nothing else from the real product.
                        ProductInfo radCouponProduct = new ProductInfo();
                        radCouponProduct.setRadEligible(mProduct.isRadEligible());
                        radCouponProduct.setRadCoupon(mProduct.getRadCoupon());

                        NewFlagAdapter adapter = new NewFlagAdapter(
                                getProgressActivity(),
                                mProductDescLinkMovementMethod,
                                radCouponProduct,
                                NewFlagAdapter.TYPE_PROMOS,
                                mPicturesManager);

                        elvOtherList.setAdapter(adapter);
                        setListViewHeight(elvOtherList, adapter);

                        elvOtherList.setVisibility(View.VISIBLE);
                    }
                });
            });
        } else {
            elvOtherList.setVisibility(View.GONE);
        }

        // Documents get a list only when the product has at least one document; a null or empty
        // list hides it.
        if (mDocumentsList != null) {
            if (mProduct.getDocuments() == null || mProduct.getDocuments().isEmpty()) {
                mDocumentsList.setVisibility(View.GONE);

            } else {
                NewFlagAdapter documentsListAdapter =
                        new NewFlagAdapter(getProgressActivity(), mProductDescLinkMovementMethod,
                                mProduct, NewFlagAdapter.TYPE_DOCUMENTS, mPicturesManager);
                mDocumentsList.setVisibility(View.VISIBLE);
                mDocumentsList.setAdapter(documentsListAdapter);
                setListViewHeight(mDocumentsList, documentsListAdapter);
            }
        }
    }

    /**
     * Sets a height that shows every group row collapsed, so the list does not need to scroll
     * inside the page. measure(0, 0) measures each row unconstrained. For example, three 48 px
     * rows with a 2 px divider give 144 + 2 × 2 = 148.
     */
    private void setListViewHeight(ExpandableListView listView, BaseExpandableListAdapter listAdapter) {
        int height = 0;
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupView = listAdapter.getGroupView(i, false, null, listView);
            groupView.measure(0, 0);
            height += groupView.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /*
     * Recalculates the list height as it will be after the clicked group toggles.
     * */
    private void setListViewHeight(ExpandableListView listView, int group) {
        // The cast requires the list's adapter to extend BaseExpandableListAdapter; all adapters
        // set in setAdapters are passed here as that type.
        BaseExpandableListAdapter listAdapter = (BaseExpandableListAdapter) listView.getExpandableListAdapter();
        int totalHeight = 0;
        // Rows are measured at the list's current exact width so that wrapped text gets its real
        // height; the height is unconstrained.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
            View groupItem = listAdapter.getGroupView(i, false, null, listView);
            groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += groupItem.getMeasuredHeight();
            // A group's children are counted if it stays expanded (expanded and not clicked) or is
            // about to expand (collapsed and clicked). A clicked group that is expanded is about
            // to collapse, so its children are skipped.
            if (((listView.isGroupExpanded(i)) && (i != group))
                    || (!listView.isGroupExpanded(i) && (i == group))) {
                for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                    View listItem = listAdapter.getChildView(i, j, false, null, listView);
                    listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                    // Each child adds its measured height plus 5 px. For example, two 40 px
                    // groups, one divider of 1 px and a clicked collapsed group with three 30 px
                    // children give 80 + 3 × 35 + 1 = 186.
                    totalHeight += listItem.getMeasuredHeight() + 5;
                }
            }
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int height = totalHeight + (listView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
        // A computed height under 10 px is replaced by a fixed 200 px.
        if (height < 10)
            params.height = 200;
        else
            params.height = height;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    //Opens the Proposition 65 dialog for its link, other links go through navigation
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The dialog reads mProduct at click time, so it uses the product from the latest
            // init. Returning true in both branches keeps the WebView from loading any URL itself.
            if (PROP_65_CLICK_URL.equals(url)) {
                new Proposition65DialogFragmentBuilder(mProduct.getProposition65())
                        .build()
                        .show(getProgressActivity().getSupportFragmentManager(),
                                Proposition65DialogFragment.TAG);
            } else {
                mNavigationController.navigateAddingBaseUrl(url);
            }
            return true;
        }
    };
}
