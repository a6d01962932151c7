/*
 * Describes one variant offered in a bundle: its name, link, image, prices, ids, free flag and
 * cashback. Gson fills these from snake_case JSON keys, or from builds them from a Variant. All
 * fields, including the local parent flag, are parcelled by the wrapper, which sets them directly.
 * An emptiness test lets callers skip default placeholder items.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class ProductBundle implements Serializable {
	@Expose
	@SerializedName("variant_name")
	String variantName;
	@Expose
	@SerializedName("url")
	String url;
	@Expose
	@SerializedName("image")
	String image;
	@Expose
	@SerializedName("original_price")
	double originalPrice;
	@Expose
	@SerializedName("price")
	float price;
	@Expose
	@SerializedName("variant_id")
	int variantId;
	@Expose
	@SerializedName("bundle_id")
	int bundleId;
	@Expose
	@SerializedName("is_free")
	boolean isFree;
	//not from server, helper boolean to mark if a ProductBundle object is just a parent item
	boolean mIsParent;
	@Expose
	@SerializedName("cashback")
	float cashback;

	/**
	 * A null variant yields a bundle with all default values. Prices under 0.009 count as zero.
	 * For example, a variant with price 0 and sale price 5 gets original price 5 and is not free,
	 * while a sale price of 0 marks the bundle as free.
	 */
	public static ProductBundle from(Variant variant) {
		ProductBundle productBundle = new ProductBundle();
		if (variant == null) return productBundle;
		productBundle.setVariantName(variant.getName());
		productBundle.setUrl(variant.getProductUrl());
		productBundle.setImage(variant.getImage());
		productBundle.setOriginalPrice(variant.getPrice() > 0.009f ? variant.getPrice() : variant.getSalePrice());
		productBundle.setPrice(variant.getSalePrice());
		productBundle.setVariantId(variant.getVariantId());
		productBundle.setFree(variant.getSalePrice() <= 0.009f);
		productBundle.setCashback(variant.getCashback());
		return productBundle;
	}

	public String getVariantName()
	{
		return variantName;
	}

	public String getUrl()
	{
		return url;
	}

	public String getImage()
	{
		return image;
	}

	public double getOriginalPrice()
	{
		return originalPrice;
	}

	public float getPrice()
	{
		return price;
	}

	public int getVariantId()
	{
		return variantId;
	}

	public int getBundleId()
	{
		return bundleId;
	}

	public void setVariantName(String variantName)
	{
		this.variantName = variantName;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	public void setOriginalPrice(double originalPrice)
	{
		this.originalPrice = originalPrice;
	}

	public void setPrice(float price)
	{
		this.price = price;
	}

	public void setVariantId(int variantId)
	{
		this.variantId = variantId;
	}

	public void setBundleId(int bundleId)
	{
		this.bundleId = bundleId;
	}

	public boolean isFree()
	{
		return isFree;
	}

	public void setFree(boolean free)
	{
		isFree = free;
	}

	public float getCashback()
	{
		return cashback;
	}

	public void setCashback(float cashback)
	{
		this.cashback = cashback;
	}

	public boolean isParent()
	{
		return mIsParent;
	}

	public void setParent(boolean isParent)
	{
		this.mIsParent = isParent;
	}

	//default empty Bundle item is not null and should be ignored
	public boolean isEmpty() {
		// Every listed field must be blank or zero for the bundle to count as empty. price,
		// isFree, cashback and the parent flag are not checked, so a bundle with only a price set
		// still counts as empty. An originalPrice up to 0.009 is treated as zero.
		return TextUtilities.isEmpty(variantName) &&
				TextUtilities.isEmpty(url) &&
				TextUtilities.isEmpty(image) &&
				originalPrice <= 0.009f &&
				variantId == 0 &&
				bundleId == 0;
	}
}
