/*
 * Turns a catalog page response into a PageDetails object by reading the nested page object and
 * filling in titles, images, breadcrumbs, videos, coupons, an expiration date, popular items and
 * banners. Four private nested mappers handle breadcrumbs, coupons, videos and banner lists.
 * Popular items come from a field-injected mapper, so the instance must be injected before
 * fromJson runs. The expiration string feeds both the parsed date and every coupon, and coupons
 * get it whether or not it parsed.
 */
package com.telvovel.opcart.commons.data.mapper.catalog;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.catalog.Breadcrumb;
import com.telvovel.opcart.commons.domain.model.catalog.GridCoupon;
import com.telvovel.opcart.commons.domain.model.catalog.PageDetails;
import com.telvovel.opcart.commons.domain.model.catalog.ProductListBanner;
import com.telvovel.opcart.commons.domain.model.catalog.Video;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class PageDetailsJsonMapper extends OpJsonMapper<PageDetails> {

    private static final String KEY_BRAND = "brand";
    private static final String KEY_BANNER = "banner";

    /**
     * Parses the page expiration text with a fixed pattern and a US locale; one instance is kept
     * per mapper and reused on every call.
     */
    private final DateFormat mExpirationDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * Set by field injection after the constructor has run, not inside it; until then it is null
     * and fromJson would fail at the popular items step.
     */
    @Inject PopularItemsJsonMapper mPopularItemsJsonMapper;

    private final BreadcrumbJsonMapper mBreadcrumbJsonMapper = new BreadcrumbJsonMapper();
    private final GridCouponJsonMapper mGridCouponJsonMapper = new GridCouponJsonMapper();
    private final VideoJsonMapper mVideoMapper = new VideoJsonMapper();
    private final ProductListBannersJsonMapper mProductListBannersJsonMapper = new ProductListBannersJsonMapper();

    /**
     * Package-private and empty; Dagger fills mPopularItemsJsonMapper after calling it.
     */
    @Inject PageDetailsJsonMapper() {
        //empty for injection
    }

    @Override
    public PageDetails fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);

        PageDetails pageDetails = new PageDetails();
        // All later reads go through this nested page object, not the top-level element.
        JsonElement page = getJsonElement(jsonElement, "page");

        pageDetails.setPageTitle(getString(page, "h1_name_mobile"));
        pageDetails.setDescription(getString(page, "description"));
        pageDetails.setAdditionalDescription(getString(page, "additional_description"));
        pageDetails.setUrl(getString(page, "url"));

        final JsonArray images = getJsonArray(page, "images");
        if (images.size() > 0) {
            // Later matches overwrite earlier ones, so with two banner-type images the last URL
            // wins. An image with an empty type and a brand source sets the brand image instead,
            // and any other image is ignored.
            for (int i = 0; i < images.size(); i++) {
                JsonElement element = images.get(i);
                if (KEY_BANNER.equalsIgnoreCase(getString(element, "type"))) {
                    pageDetails.setBannerImage(getString(element, "url"));
                } else if (TextUtils.isEmpty(getString(element, "type"))
                        && KEY_BRAND.equalsIgnoreCase(getString(element, "source"))) {
                    pageDetails.setBrandImage(getString(element, "url"));
                }
            }
        }

        final JsonArray breadcrumbs = getJsonArray(page, "breadcrumbs");
        if (breadcrumbs.size() > 0) {
            // Only the first entry of the breadcrumbs array is used, and it is handed whole to the
            // breadcrumb mapper as the collection to map; any further entries are dropped.
            pageDetails.setBreadcrumbs(mBreadcrumbJsonMapper.collectionFromJson(breadcrumbs.get(0)));
        }

        // Both video lists use the same mapper; they differ only in the source key and in the
        // YouTube flag set on each item afterwards.
        final List<Video> videos = mVideoMapper.collectionFromJson(page, "videos");
        for (Video video : videos) {
            video.setYoutubeVideo(false);
        }

        pageDetails.setVideos(videos);

        List<Video> youtubes = mVideoMapper.collectionFromJson(page, "youtubes");
        for (Video video : youtubes) {
            video.setYoutubeVideo(true);
        }

        pageDetails.setYoutubeVideos(youtubes);

        final JsonArray coupons = getJsonArray(page, "coupons");
        pageDetails.setGridCoupons(mGridCouponJsonMapper.collectionFromJson(coupons));

        // Kept as the raw string because the coupons below receive it unparsed.
        String expirationDate = getString(page, "expiration");
        if (!TextUtilities.isEmpty(expirationDate)) {
            try {
                pageDetails.setExpirationDate(mExpirationDate.parse(expirationDate));
            } catch (ParseException e) {
                //expirationDate will not be set
            }
        }
        // Every coupon gets the raw expiration string, even when it was empty or failed to parse
        // above.
        for (GridCoupon gridCoupon : pageDetails.getGridCoupons()) {
            gridCoupon.setExpirationDatetime(expirationDate);
        }

        pageDetails.setPopularItems(mPopularItemsJsonMapper.fromJson(page, "popular_items"));
        pageDetails.setOptionalTitle(getString(page, "optional_title"));
        pageDetails.setOptionalText(getString(page, "optional_caption"));

        // sidekicks is expected as an array of rows, each row an array of banner objects,
        // flattened into one list in row order; a null element yields an empty list.
        pageDetails.setProductListBanners(mProductListBannersJsonMapper.fromJson(getJsonElement(page, "sidekicks")));

        JsonObject heroImageBlock = getJsonObject(page, "hero_image_block");
        if (heroImageBlock != null){
            // The hero block's description is used only when the page itself gave none.
            if(TextUtils.isEmpty(pageDetails.getDescription())){pageDetails.setDescription(getString(heroImageBlock, "description"));}
            // The hero block must hold a banner object; without one, get returns null and
            // getAsJsonObject throws, failing the whole page.
            ProductListBanner banner = mProductListBannersJsonMapper.parseBanner(heroImageBlock.get(KEY_BANNER).getAsJsonObject());
            pageDetails.setHeroBanner(banner);
        }

        return pageDetails;
    }

    @Override
    public JsonElement toJson(PageDetails obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    private static class GridCouponJsonMapper extends OpJsonMapper<GridCoupon> {
        @Override
        public GridCoupon fromJson(final JsonElement jsonElement) {
            // Reads only the coupon code and the page text; the outer mapper fills in the
            // expiration afterwards.
            GridCoupon gridCoupon = new GridCoupon();
            gridCoupon.setCouponCode(getString(jsonElement, "coupon_code"));
            gridCoupon.setCouponText(getString(jsonElement, "product_page_text"));
            return gridCoupon;
        }

        @Override
        public JsonElement toJson(final GridCoupon obj) {
            throw new UnsupportedOperationException("Should not be called!");
        }
    }

    private static class VideoJsonMapper extends OpJsonMapper<Video> {
        @Override
        public Video fromJson(final JsonElement jsonElement) {
            // Double-brace initialization: the result is an anonymous subclass of Video whose
            // initializer runs the three setters against the captured jsonElement.
            Video video = new Video() {{
                setTitle(getString(jsonElement, "title"));
                setUrl(getString(jsonElement, "url"));
                setDuration(getInteger(jsonElement, "duration"));
            }};
            return video;
        }

        @Override
        public JsonElement toJson(final Video obj) {
            throw new UnsupportedOperationException("Should not be called!");
        }
    }


    private static class BreadcrumbJsonMapper extends OpJsonMapper<Breadcrumb> {
        @Override
        public Breadcrumb fromJson(final JsonElement jsonElement) {
            // Same anonymous-subclass pattern as the video mapper; title, url and separator are
            // read by key from the captured element.
            Breadcrumb breadcrumb = new Breadcrumb() {{
                setTitle(getString(jsonElement, "title"));
                setUrl(getString(jsonElement, "url"));
                setSeparator(getString(jsonElement, "separator"));
            }};
            return breadcrumb;
        }

        @Override
        public JsonElement toJson(Breadcrumb obj) {
            throw new UnsupportedOperationException("Should not be called!");
        }
    }

    private static class ProductListBannersJsonMapper extends OpJsonMapper<List<ProductListBanner>> {

        @Override
        public List<ProductListBanner> fromJson(final JsonElement jsonElement) {
            // Starts empty, so a missing sidekicks element still yields a usable list instead of
            // null.
            final List<ProductListBanner> listBanners = new ArrayList<>();
            if (jsonElement != null) {
                final JsonArray rows = jsonElement.getAsJsonArray();
                for (int i = 0; i < rows.size(); i++) {
                    final JsonArray row = rows.get(i).getAsJsonArray();
                    for (int j = 0; j < row.size(); j++) {
                        listBanners.add(parseBanner(row.get(j).getAsJsonObject()));
                    }
                }
            }
            return listBanners;
        }

        @Override
        public JsonElement toJson(final List<ProductListBanner> obj) {
            throw new UnsupportedOperationException("Should not be called!");
        }

        /**
         * Reads banner_image and its two image blocks. link is optional and defaults to an empty
         * string, while image.file_url and mobile_image.file_url are required and throw if absent.
         */
        public ProductListBanner parseBanner(JsonObject bannerBlock) {
            JsonObject bannerImageBlock = bannerBlock.get("banner_image").getAsJsonObject();
            String link = bannerImageBlock.has("link") ? bannerImageBlock.get("link").getAsString() : "";
            String imageUrl = bannerImageBlock.get("image").getAsJsonObject().get("file_url").getAsString();
            String mobileImageUrl = bannerImageBlock.get("mobile_image").getAsJsonObject().get("file_url").getAsString();

            return new ProductListBanner(link, imageUrl, mobileImageUrl);
        }
    }

}
