/*
 * Holds one yes-or-no answer on whether something was helpful, mapped by Gson from the JSON key
 * helpful and parcelled through its wrapper.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class MyFeedbackReport {
	@SerializedName("helpful") @Expose
	boolean isHelpful;

	public MyFeedbackReport() { }

	public MyFeedbackReport(boolean helpful) {
		this.isHelpful = helpful;
	}

	public boolean isHelpful() {
		return isHelpful;
	}

	public void setHelpful(boolean helpful) {
		isHelpful = helpful;
	}
}
