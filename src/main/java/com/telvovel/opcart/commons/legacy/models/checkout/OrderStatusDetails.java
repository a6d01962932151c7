/*
 * Holds an order's status texts: three strings bound by Gson to the JSON keys title, description
 * and style, plus two enum values. Parceler's BEAN mode copies all five through the getters and
 * setters, as its wrapper shows.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class OrderStatusDetails implements Serializable {
    @SerializedName("title")
    @Expose
    String titleRoute;
    @SerializedName("description")
    @Expose
    String descriptionRoute;
    @SerializedName("style")
    @Expose
    String styleText;

    private OrderStatusStyle orderStatusStyle;
    private OrderStatusTitle orderStatusTitle;

    public String getTitleRoute() {
        return titleRoute;
    }

    public void setTitleRoute(String titleRoute) {
        this.titleRoute = titleRoute;
    }

    public String getDescriptionRoute() {
        return descriptionRoute;
    }

    public void setDescriptionRoute(String descriptionRoute) {
        this.descriptionRoute = descriptionRoute;
    }

    public String getStyleText() {
        return styleText;
    }

    public void setStyleText(String styleText) {
        this.styleText = styleText;
    }

    public OrderStatusStyle getOrderStatusStyle() {
        return orderStatusStyle;
    }

    public void setOrderStatusStyle(OrderStatusStyle orderStatusStyle) {
        this.orderStatusStyle = orderStatusStyle;
    }

    public OrderStatusTitle getOrderStatusTitle() {
        return orderStatusTitle;
    }

    public void setOrderStatusTitle(OrderStatusTitle orderStatusTitle) {
        this.orderStatusTitle = orderStatusTitle;
    }
}
