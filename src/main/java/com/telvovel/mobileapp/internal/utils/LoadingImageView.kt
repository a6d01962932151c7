/*
 * Extension helpers that show the placeholder drawable when there is nothing to load, and
 * otherwise hand the view and the chosen image to PicturesManager.
 */
package com.telvovel.mobileapp.internal.utils

import com.app.telvovel.R
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView
import com.telvovel.opcart.commons.legacy.models.banners.Banner

fun LoadingImageView.loadSquareImage(picturesManager: PicturesManager, image: String?) =
    if (image == null) setImageResource(R.drawable.placeholder)
    else picturesManager.loadSquareImage(this, image, R.drawable.placeholder, true, false)

fun LoadingImageView.loadBannerImage(picturesManager: PicturesManager, useMobileImages: Boolean, banner: Banner?) =
    if (banner == null)
        setImageResource(R.drawable.placeholder)
    else
        picturesManager.loadBannerImage(this, when {
            // A null or blank mobile image falls back to the banner's main image, and without
            // useMobileImages the main image is always used.
            useMobileImages -> if (banner.mobileImage.isNullOrBlank()) banner.image else banner.mobileImage
            else -> banner.image
        })
