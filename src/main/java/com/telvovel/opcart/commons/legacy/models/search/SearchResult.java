package com.telvovel.opcart.commons.legacy.models.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level search suggestion response: the query, the suggestion lists, and whether the default
 * scope was used.
 */
public class SearchResult {

	@SerializedName("query")
	@Expose
	private String query;
	@SerializedName("suggested")
	@Expose
	private Suggested suggested;
	/**
	 * A missing "is_default_scope" key leaves this false.
	 */
	@SerializedName("is_default_scope")
	@Expose
	private boolean isDefaultScope;

	/**
	 * 
	 * @return The query
	 */
	public String getQuery() {
		return query;
	}

	/**
	 * 
	 * @param query
	 *            The query
	 */
	public void setQuery(String query) {
		this.query = query;
	}

	/**
	 * 
	 * @return The suggested
	 */
	public Suggested getSuggested() {
		return suggested;
	}

	/**
	 * 
	 * @param suggested
	 *            The suggested
	 */
	public void setSuggested(Suggested suggested) {
		this.suggested = suggested;
	}

	/**
	 * 
	 * @return The isDefaultScope
	 */
	public boolean isIsDefaultScope() {
		return isDefaultScope;
	}

	/**
	 * 
	 * @param isDefaultScope
	 *            The is_default_scope
	 */
	public void setIsDefaultScope(boolean isDefaultScope) {
		this.isDefaultScope = isDefaultScope;
	}

}
