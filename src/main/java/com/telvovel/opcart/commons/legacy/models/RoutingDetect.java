/*
 * A plain bean of three strings giving a url's page type, product url and uuid; each stays null
 * until set, and nothing here checks which ones are filled for a given type.
 */
package com.telvovel.opcart.commons.legacy.models;


/**
 * What the store's routing detection says a url is (legacy): its page type and identifiers.
 */
public class RoutingDetect {

    String type;
    String productUrl;
    String uuid;

    public RoutingDetect() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
