/*
 * Stores recent search texts as ActiveAndroid rows in the legacy_RecentSearch table. Each row
 * keeps its group type and group id, and older entries that only had a Gson-loaded scope have
 * these values worked out on demand. The static helpers build Select and Delete queries for
 * whichever Model class is passed in.
 */
package com.telvovel.opcart.commons.legacy.models.search;

import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Table(name = "legacy_RecentSearch")
public class RecentSearch extends Model {

	public static final String SCOPE_TYPE_DEPARTMENT = "0";
	public static final String SCOPE_TYPE_CATEGORY = "1";


	/**
	 * Text is unique and conflicts are ignored, so saving a second row with the same text leaves
	 * the existing row and its group values unchanged.
	 */
	@Column(name = "Text", unique = true, onUniqueConflict = Column.ConflictAction.IGNORE)
	@SerializedName("text")
	@Expose
	private String text;

	@Column(name = "GroupType")
	@Expose
	private String groupType;

	@Column(name = "GroupId")
	@Expose
	private String groupId;

	//for old data
	@SerializedName("scope")
	@Expose
	private Scope scope;

	public String getText() {
		return text;
	}

	/**
	 * Fills groupType and groupId lazily and stores them in the fields. For example, scope data
	 * "department_12" contains "department", so the type becomes "0" and splitting on "_" gives
	 * the id "12". Data with no "_" is used whole, and with no scope at all the result is "0".
	 * Category entries return groupId as stored, which may be null. Any other type returns "0".
	 */
	public String getGroupId() {
		if (groupType == null) {
			if (scope != null) {
				if (scope.getData().contains("default") || scope.getData().contains("department")) {
					groupType = SCOPE_TYPE_DEPARTMENT;
				} else {
					groupType = SCOPE_TYPE_CATEGORY;
				}
			} else {
				groupType = SCOPE_TYPE_DEPARTMENT;
			}
		}

		if (groupType.equals(SCOPE_TYPE_DEPARTMENT)) {
			if (TextUtils.isEmpty(groupId)) {
				if (scope != null) {
					String[] splitData = scope.getData().split("_");
					groupId = splitData.length > 1 ? splitData[1] : scope.getData();
				} else {
					groupId = "0";
				}
			}
			return groupId;
		} else if (groupType.equals(SCOPE_TYPE_CATEGORY)) {
			return groupId;
		} else {
			return "0";
		}
	}

	public String getGroupType() {
		return groupType;
	}

	@Override
	public String toString() {
		return text;
	}

	public RecentSearch() {
		super();
	}

	public RecentSearch(String text, String groupType, String groupId) {
		super();
		this.text = text;
		this.groupType = groupType;
		this.groupId = groupId;
	}

	/**
	 * Like deleteAll, first and count, this works on the table of the class passed in, not only on
	 * RecentSearch.
	 */
	public static <T extends Model> List<T> listAll(Class<T> clazz) {
		return new Select()
				.from(clazz)
				.execute();
	}

	public static <T extends Model> List<T> deleteAll(Class<T> clazz) {
		return new Delete()
				.from(clazz)
				.execute();
	}

	public static <T extends Model> T first(Class<T> clazz) {
		return new Select()
				.from(clazz)
				.executeSingle();
	}
	public static <T extends Model> int count(Class<T> clazz) {
		return new Select()
				.from(clazz)
				.count();
	}

	/**
	 * Matches the Text column exactly and returns the single row found, or null when there is
	 * none.
	 */
	public static <T extends Model> RecentSearch find(String text) {
		return new Select()
				.from(RecentSearch.class)
				.where("Text = ?", text)
				.executeSingle();
	}
}
