/*
 * Holds three string values for a checkout line (a variant, a product URL and a vwitem), each
 * reached through a plain getter and setter with no checks.
 */
package com.telvovel.opcart.commons.legacy.models.product;

public class CheckoutItem {
	private String Variant;
	private String ProductUrl;
	private String vwitem;

	public String getVariant()
	{
		return Variant;
	}

	public void setVariant(String variant)
	{
		Variant = variant;
	}

	public String getProductUrl()
	{
		return ProductUrl;
	}

	public void setProductUrl(String productUrl)
	{
		ProductUrl = productUrl;
	}

	public String getVwitem()
	{
		return vwitem;
	}

	public void setVwitem(String vwitem)
	{
		this.vwitem = vwitem;
	}
}
