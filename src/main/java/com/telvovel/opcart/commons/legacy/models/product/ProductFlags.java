/*
 * Holds the after-options list, mapped by Gson from the JSON key after-options. The no-argument
 * constructor starts the list as an empty ArrayList, while the other constructor stores the given
 * list as is, null included.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ProductFlags implements Serializable {
	@SerializedName("after-options")
	@Expose
	List<AfterOption> afterOptions = new ArrayList<>();

	public ProductFlags() { }

	public ProductFlags(List<AfterOption> afterOptions) {
		this.afterOptions = afterOptions;
	}

	public List<AfterOption> getAfterOptions() {
		return afterOptions;
	}
}
