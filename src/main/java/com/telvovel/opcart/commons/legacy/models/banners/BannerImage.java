/*
 * Holds a banner's display settings as Parceler-serialisable strings, so the whole banner can be
 * wrapped in an Android Parcel; colours, texts and sizes are all kept raw, with no parsing or
 * checking here.
 */
package com.telvovel.opcart.commons.legacy.models.banners;

import org.parceler.Parcel;

/**
 * A site-wide banner: its texts and colours.
 */
@Parcel
public class BannerImage {

    /**
     * Colours are stored as strings exactly as received; turning them into colour values is left
     * to the code that draws the banner.
     */
    String backgroundColor;
    String buttonColor;
    String buttonText;
    String buttonTextColor;
    String textColor;
    /**
     * Two texts are kept, one for desktop and one for mobile; nothing here picks between them.
     */
    String textDesktop;
    String textMobile;
    /**
     * Text sizes are strings too, with separate desktop and mobile values, so any unit or number
     * format they carry goes unchecked here.
     */
    String textSize;
    String textSizeMobile;

    public BannerImage() {
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getButtonTextColor() {
        return buttonTextColor;
    }

    public void setButtonTextColor(String buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextDesktop() {
        return textDesktop;
    }

    public void setTextDesktop(String textDesktop) {
        this.textDesktop = textDesktop;
    }

    public String getTextMobile() {
        return textMobile;
    }

    public void setTextMobile(String textMobile) {
        this.textMobile = textMobile;
    }

    public String getTextSize() {
        return textSize;
    }

    public void setTextSize(String textSize) {
        this.textSize = textSize;
    }

    public String getTextSizeMobile() {
        return textSizeMobile;
    }

    public void setTextSizeMobile(String textSizeMobile) {
        this.textSizeMobile = textSizeMobile;
    }

}
