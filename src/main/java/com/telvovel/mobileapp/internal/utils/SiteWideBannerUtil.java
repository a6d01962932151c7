/*
 * Fills a site-wide promotional banner into views found under an anchor view. showRandomBanner
 * picks one banner from a list and hands it to showBanner. showBanner chooses picture mode when
 * the banner has a mobile image, and text mode otherwise. Each mode hides the other's view:
 * picture mode hides the text container and loads the image through PicturesManager. Text mode
 * hides the image and styles the container, button and text from the banner's first BannerImage.
 * clearBannerImage only empties the image view.
 */
package com.telvovel.mobileapp.internal.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity;
import com.telvovel.opcart.android.base.manager.PicturesManager;
import com.telvovel.opcart.commons.legacy.models.banners.Banner;
import com.telvovel.opcart.commons.legacy.models.banners.BannerImage;
import com.telvovel.opcart.commons.utility.ColorUtil;
import com.telvovel.opcart.commons.utility.SpanUtil;

import java.util.List;
import java.util.Random;

public class SiteWideBannerUtil {

    /**
     * Smallest banner text size in sp on phones; sizes below it, or sizes that fail to parse, fall
     * back to this value.
     */
    private static final float MIN_TEXT_SIZE_SP = 13f;

    public static void showRandomBanner(OpProgressActivity baseActivity,
                                        List<Banner> banners,
                                        View anchorView,
                                        PicturesManager picturesManager) {
        // nextInt(size) yields an index from 0 to size-1, so three banners give 0, 1 or 2; an
        // empty list makes nextInt throw IllegalArgumentException.
        Random random = new Random(System.currentTimeMillis());
        showBanner(baseActivity, banners.get(random.nextInt(banners.size())), anchorView, picturesManager);
    }

    public static void showBanner(OpProgressActivity baseActivity,
                                  Banner siteWideBanner,
                                  View anchorView,
                                  PicturesManager picturesManager) {
        // All five views are looked up once and passed down; the helpers null-check the image,
        // container and subtitle views before using them.
        ImageView imageBanner = anchorView.findViewById(R.id.site_wide_banner);
        View rlBannerContainer = anchorView.findViewById(R.id.cl_site_wide_banner);
        TextView textBannerCouponBtn = anchorView.findViewById(R.id.site_wide_banner_coupon_btn);
        TextView textBannerText = anchorView.findViewById(R.id.site_wide_banner_text);
        TextView tvBannerText = anchorView.findViewById(R.id.site_wide_banner_subtitle);

        String mobileSiteWideBannerPicture = siteWideBanner.getMobileImage();
        // A null or empty mobile image URL selects text mode; any other value selects picture
        // mode.
        if (!TextUtils.isEmpty(mobileSiteWideBannerPicture)) {
            showPictureSiteWideBanner(picturesManager, siteWideBanner, imageBanner, rlBannerContainer, tvBannerText, baseActivity.getResources().getConfiguration().orientation);
        } else {
            showTextSiteWideBanner(baseActivity, siteWideBanner, imageBanner, rlBannerContainer, tvBannerText, textBannerCouponBtn, textBannerText);
        }
    }

    public static void clearBannerImage(View anchorView) {
        ImageView imageBanner = anchorView.findViewById(R.id.site_wide_banner);
        // Resource id 0 removes the current drawable, leaving the view blank while keeping its
        // visibility.
        imageBanner.setImageResource(0);
    }

    private static void showPictureSiteWideBanner(PicturesManager picturesManager,
                                                  Banner siteWideBanner,
                                                  ImageView imageBanner,
                                                  View rlBannerContainer,
                                                  TextView tvBannerText,
                                                  int orientation) {
        if (rlBannerContainer != null) {
            rlBannerContainer.setVisibility(View.GONE);
        }

        if (imageBanner != null) {
            imageBanner.setVisibility(View.VISIBLE);
            // The current configuration orientation is handed to the loader unchanged.
            picturesManager.loadSiteWideBanner(imageBanner, siteWideBanner.getMobileImage(), orientation);
        }

        if (tvBannerText != null) {
            // In picture mode the fine print is plain text, with no link listener or anchor span.
            if (!TextUtils.isEmpty(siteWideBanner.getFinePrint())) {
                tvBannerText.setText(siteWideBanner.getFinePrint());
                tvBannerText.setVisibility(View.VISIBLE);
            } else {
                tvBannerText.setVisibility(View.GONE);
            }
        }
    }

    private static void showTextSiteWideBanner(OpProgressActivity baseActivity,
                                               Banner siteWideBanner,
                                               ImageView imageBanner,
                                               View rlBannerContainer,
                                               TextView tvBannerText,
                                               TextView textBannerCouponBtn,
                                               TextView textBannerText) {
        if (imageBanner != null) {
            imageBanner.setVisibility(View.GONE);
        }

        if (tvBannerText != null) {
            if (!TextUtils.isEmpty(siteWideBanner.getFinePrint())) {
                if (!TextUtils.isEmpty(siteWideBanner.getFinePrintLink())) {
                    // The whole fine-print view navigates to the link, and the listener is set
                    // only when a link exists.
                    tvBannerText.setOnClickListener(v -> baseActivity.getNavigationController()
                            .navigateAddingBaseUrl(siteWideBanner.getFinePrintLink()));
                }
                SpannableStringBuilder finePrintBuilder = new SpannableStringBuilder();
                finePrintBuilder.append(siteWideBanner.getFinePrint());

                if (!TextUtils.isEmpty(siteWideBanner.getFinePrintAnchor())) {
                    // The leading space separates the anchor from the fine print, so "Ends soon"
                    // plus anchor "Details" reads "Ends soon Details". SpanUtil marks that anchor
                    // text with an empty callback.
                    SpannableString finePrintString = new SpannableString(" " + siteWideBanner.getFinePrintAnchor());
                    SpanUtil.setClickableSpan(finePrintString,
                            siteWideBanner.getFinePrintAnchor(),
                            baseActivity, () -> {
                            });
                    finePrintBuilder.append(finePrintString);
                }
                tvBannerText.setText(finePrintBuilder);
                tvBannerText.setVisibility(View.VISIBLE);
            } else {
                tvBannerText.setVisibility(View.GONE);
            }
        }

        if (rlBannerContainer != null) {
            rlBannerContainer.setVisibility(View.VISIBLE);

            // Only the first BannerImage is used; an empty list makes get(0) throw
            // IndexOutOfBoundsException.
            BannerImage aboveTopBarBanner = siteWideBanner.getBannerImages().get(0);
            final String couponCode = siteWideBanner.getCouponCode();
            final String buttonText = aboveTopBarBanner.getButtonText();

            // Stored colours go through ColorUtil.toHexColor before Color.parseColor, which throws
            // IllegalArgumentException on a string it cannot read.
            if (!TextUtils.isEmpty(aboveTopBarBanner.getBackgroundColor())) {
                rlBannerContainer.setBackgroundColor(Color.parseColor(ColorUtil.toHexColor(aboveTopBarBanner.getBackgroundColor())));
            }

            // A coupon code takes precedence over button text: the button shows the code, and a
            // tap copies it to the clipboard.
            if (!TextUtils.isEmpty(couponCode)) {
                textBannerCouponBtn.setVisibility(View.VISIBLE);
                textBannerCouponBtn.setText(couponCode);
                textBannerCouponBtn.setOnClickListener((view -> {
                    ClipboardManager clipboard = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                    // When the clipboard service is unavailable the tap does nothing and no
                    // snackbar appears.
                    if (clipboard != null) {
                        ClipData clip = ClipData.newPlainText(baseActivity.getString(R.string.optics_planet_coupon), couponCode);
                        clipboard.setPrimaryClip(clip);
                        baseActivity.makeSnack(R.string.coupon_code_copied_message);
                    }
                }));

            } else if (!TextUtils.isEmpty(buttonText)) {
                // With no coupon code, non-empty button text gives a plain styled button that
                // defaults to a red background and white text.
                textBannerCouponBtn.setVisibility(View.VISIBLE);
                textBannerCouponBtn.setText(buttonText);
                if (!TextUtils.isEmpty(aboveTopBarBanner.getButtonColor())) {
                    textBannerCouponBtn.setBackgroundColor(Color.parseColor(ColorUtil.toHexColor(aboveTopBarBanner.getButtonColor())));
                } else {
                    textBannerCouponBtn.setBackgroundColor(Color.RED);
                }
                if (!TextUtils.isEmpty(aboveTopBarBanner.getButtonTextColor())) {
                    textBannerCouponBtn.setTextColor(Color.parseColor(ColorUtil.toHexColor(aboveTopBarBanner.getButtonTextColor())));
                } else {
                    textBannerCouponBtn.setTextColor(Color.WHITE);
                }
            } else {
                // With neither a coupon code nor button text, the button is hidden.
                textBannerCouponBtn.setVisibility(View.GONE);
            }

            // Custom sizing applies only on phones that have a mobile size; otherwise the text
            // keeps its layout size.
            if (baseActivity.isPhone() && !TextUtils.isEmpty(aboveTopBarBanner.getTextSizeMobile())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26, TextView ignores setTextSize while auto-sizing is on, so
                    // auto-sizing is switched off first.
                    textBannerText.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                }
                try {
                    float textSize = Float.parseFloat(aboveTopBarBanner.getTextSizeMobile());
                    // Sizes are clamped from below: "9" becomes 13sp, and "16.5" stays 16.5sp.
                    textBannerText.setTextSize(textSize < MIN_TEXT_SIZE_SP ? MIN_TEXT_SIZE_SP : textSize);
                    textBannerText.setTypeface(textBannerText.getTypeface(), Typeface.BOLD);
                } catch (NumberFormatException ex) {
                    // A value that is not a number, such as "large", falls back to 13sp bold.
                    textBannerText.setTextSize(MIN_TEXT_SIZE_SP);
                    textBannerText.setTypeface(textBannerText.getTypeface(), Typeface.BOLD);
                    ex.printStackTrace();
                }
            }

            // Phones show the mobile text and other devices show the desktop text.
            String bannerText = baseActivity.isPhone() ? aboveTopBarBanner.getTextMobile() : aboveTopBarBanner.getTextDesktop();

            textBannerText.setText(bannerText);
            textBannerText.setVisibility(View.VISIBLE);
            // The text colour changes only when the banner supplies one, so otherwise the current
            // colour stays.
            if (!TextUtils.isEmpty(aboveTopBarBanner.getTextColor())) {
                textBannerText.setTextColor(Color.parseColor(ColorUtil.toHexColor(aboveTopBarBanner.getTextColor())));
            }
        }
    }
}
