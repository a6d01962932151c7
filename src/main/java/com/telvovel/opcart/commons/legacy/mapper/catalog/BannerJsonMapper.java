/*
 * Builds a Banner from one JSON object: it copies string fields, picks and rewrites one link, and
 * hands the nested image array to an inner mapper. Mapping goes one way only, since both toJson
 * methods throw UnsupportedOperationException.
 */
package com.telvovel.opcart.commons.legacy.mapper.catalog;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;
import com.telvovel.opcart.commons.legacy.models.banners.BannerImage;

import javax.inject.Inject;

public class BannerJsonMapper extends OpJsonMapper<Banner> {

    /**
     * Built with each outer instance rather than injected, so every BannerJsonMapper owns its own
     * inner mapper.
     */
    private BannerImageJsonMapper mBannerImageJsonMapper = new BannerImageJsonMapper();

    @Inject public BannerJsonMapper() {
        super();
    }

    @Override public Banner fromJson(JsonElement jsonElement) {
        // Rejects a non-object element before any field is read.
        assertJsonObject(jsonElement);
        Banner banner = new Banner();
        banner.setType(getString(jsonElement, "type"));
        banner.setMobileImage(getString(jsonElement, "mobileImage"));
        banner.setImage(getString(jsonElement, "image"));
        banner.setAltText(getString(jsonElement, "altText"));
        // The mobile link wins. The generic "link" is read only when getString gives null for
        // "mobileLink", so an empty mobileLink string still blocks the fallback.
        String link = getString(jsonElement, "mobileLink");
        if (link == null) {
            link = getString(jsonElement, "link");
        }
        if (link != null) {
            // Order matters: https is first turned into http, so the next replace, which only
            // matches the http form of the store host, strips that host from either scheme. A link
            // to that host with path /sale ends up as just "/sale", while links to other hosts
            // keep the rewritten http scheme.
            link = link.replace("https://", "http://");
            link = link.replace("http://www.store.example", "");
            // When neither key gives a value, the setter is never called and the Banner keeps its
            // default mobile link.
            banner.setMobileLink(link);
        }
        banner.setCouponCode(getString(jsonElement, "couponCode"));
        banner.setFinePrint(getString(jsonElement, "finePrintText"));
        banner.setFinePrintLink(getString(jsonElement, "finePrintLink"));
        banner.setFinePrintAnchor(getString(jsonElement, "finePrintAnchor"));
        // The capitalised "BannerImages" key, unlike the other keys, is mapped element by element
        // through the inner mapper's collectionFromJson.
        banner.setBannerImages(
            mBannerImageJsonMapper.collectionFromJson(jsonElement, "BannerImages"));
        return banner;
    }

    @Override public JsonElement toJson(Banner banner) {
        throw new UnsupportedOperationException("Should not be used!");
    }

    private class BannerImageJsonMapper extends OpJsonMapper<BannerImage> {

        /**
         * Has no assertJsonObject check, unlike the outer fromJson. Colours and sizes are copied
         * as plain strings with no parsing.
         */
        @Override public BannerImage fromJson(JsonElement jsonElement) {
            BannerImage bannerImage = new BannerImage();
            bannerImage.setBackgroundColor(getString(jsonElement, "backgroundColor"));
            bannerImage.setButtonColor(getString(jsonElement, "buttonColor"));
            bannerImage.setButtonText(getString(jsonElement, "buttonText"));
            bannerImage.setButtonTextColor(getString(jsonElement, "buttonTextColor"));
            bannerImage.setTextColor(getString(jsonElement, "textColor"));
            bannerImage.setTextDesktop(getString(jsonElement, "textDesktop"));
            bannerImage.setTextMobile(getString(jsonElement, "textMobile"));
            bannerImage.setTextSize(getString(jsonElement, "textSize"));
            bannerImage.setTextSizeMobile(getString(jsonElement, "textSizeMobile"));
            return bannerImage;
        }

        @Override public JsonElement toJson(BannerImage bannerImage) {
            throw new UnsupportedOperationException("Should not be used!");
        }
    }
}
