package com.telvovel.opcart.commons.legacy.models.product;

import java.util.List;
import org.parceler.Parcel;

/**
 * The California Proposition 65 warning of a product.
 */
@Parcel
public class Proposition65 {

    String icon;
    String label;
    String popupTitle;
    String popupSubtitle;
    /**
     * Separate strings, null until set; the setter keeps the caller's list object itself.
     */
    List<String> messages;

    public Proposition65() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    public String getPopupSubtitle() {
        return popupSubtitle;
    }

    public void setPopupSubtitle(String popupSubtitle) {
        this.popupSubtitle = popupSubtitle;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    /** A web address inside the popup subtitle, which the dialog turns into a link. */
    public static final java.util.regex.Pattern WEBSITE_PATTERN =
            java.util.regex.Pattern.compile("(?:https?://)?(?:www\\.)?[\\w-]+(?:\\.[\\w-]+)+(?:/[\\w\\-./?%&=]*)?");

}
