/*
 * Holds the values for one add-to-cart request: a variant id, a product URL, a vwitem value, an
 * optional Variant string, an OPBP/OPBC pair that only setters fill, and a bundle flag.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

public class AddToCartObject {

    /**
     * Changes only through setHasBundle; both constructors leave it false.
     */
    private boolean hasBundle = false;
    private int variantId;
    private String ProductUrl;
    private String vwitem;
    private String Variant;
    private String OPBP;
    private String OPBC;

    /**
     * Takes vwitem as an int and stores its decimal text, so 42 becomes "42"; Variant stays null
     * with this constructor.
     */
    public AddToCartObject(int variantId, String productUrl, int vwitem) {
        this.variantId = variantId;
        ProductUrl = productUrl;
        this.vwitem = String.valueOf(vwitem);
    }

    /**
     * Keeps vwitem exactly as given, with no conversion, and is the only constructor that sets
     * Variant.
     */
    public AddToCartObject(String Variant, int variantId, String productUrl, String vwitem) {

        this.Variant = Variant;
        this.variantId = variantId;
        this.ProductUrl = productUrl;
        this.vwitem = vwitem;
    }

    public int getVariantId() {
        return variantId;
    }

    public void setVariantId(int variantId) {
        this.variantId = variantId;
    }


    public String getVariant() {
        return Variant;
    }

    public boolean isHasBundle() {
        return hasBundle;
    }

    public String getProductUrl() {
        return ProductUrl;
    }

    public String getVwitem() {
        return vwitem;
    }

    public void setOPBC(String OPBC) {
        this.OPBC = OPBC;
    }

    public void setOPBP(String OPBP) {
        this.OPBP = OPBP;
    }

    public String getOPBP() {
        return OPBP;
    }

    public String getOPBC() {
        return OPBC;
    }

    public void setHasBundle(boolean hasBundle) {
        this.hasBundle = hasBundle;
    }
}
