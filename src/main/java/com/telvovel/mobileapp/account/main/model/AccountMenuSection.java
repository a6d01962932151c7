/*
 * Display model for one row of the account menu: resolved title and comment text, icon ids for the
 * normal and selected states, and the section the row came from. from builds one row per section,
 * in list order. The context constructor resolves the string ids, while the text-only constructor
 * leaves the icon ids at zero and the section null. Setters let callers change a row after it is
 * created, and equals and hashCode compare all five fields.
 */
package com.telvovel.mobileapp.account.main.model;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AccountMenuSection {

    private CharSequence mTitle;
    private CharSequence mComment;
    private int         mDrawable;
    private int         mDrawableSelected;
    private AccountSection mAccountSection;

    /**
     * An empty input gives an empty list.
     */
    public static List<AccountMenuSection> from(Context context, List<AccountSection> sections) {
        final ArrayList<AccountMenuSection> accountSections = new ArrayList<>();

        for (AccountSection section : sections) {
            accountSections.add(new AccountMenuSection(context, section));
        }

        return accountSections;
    }

    /**
     * Rows built this way keep icon ids of zero and a null section.
     */
    public AccountMenuSection(CharSequence title, CharSequence comment) {
        mTitle = title;
        mComment = comment;
    }

    public AccountMenuSection(@NonNull Context context, @NonNull AccountSection accountSection) {
        mAccountSection = accountSection;
        // An id of 0 means there is no string resource, as for sections without a subtitle, so it
        // becomes null instead of being passed to getString, which cannot resolve id 0.
        mTitle          = accountSection.getTitle() == 0 ? null : context.getString(accountSection.getTitle());
        mComment        = accountSection.getComment() == 0 ? null : context.getString(accountSection.getComment());
        mDrawable       = accountSection.getDrawable();
        mDrawableSelected = accountSection.getDrawableSelected();
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public CharSequence getComment() {
        return mComment;
    }

    public void setComment(CharSequence comment) {
        mComment = comment;
    }

    public int getDrawable() {
        return mDrawable;
    }

    public void setDrawable(int drawable) {
        mDrawable = drawable;
    }

    public int getDrawableSelected() {
        return mDrawableSelected;
    }

    public void setDrawableSelected(int drawableSelected) {
        mDrawableSelected = drawableSelected;
    }

    public AccountSection getAccountSection() {
        return mAccountSection;
    }

    public void setAccountSection(AccountSection accountSection) {
        this.mAccountSection = accountSection;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AccountMenuSection that = (AccountMenuSection) o;
        // Sections are compared by identity, which is exact for enum constants. Text uses
        // Objects.equals, so two null comments match.
        return mDrawable == that.mDrawable &&
                mDrawableSelected == that.mDrawableSelected &&
                Objects.equals(mTitle, that.mTitle) &&
                Objects.equals(mComment, that.mComment) &&
                mAccountSection == that.mAccountSection;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal rows hash alike.
        return Objects.hash(mTitle, mComment, mDrawable, mDrawableSelected, mAccountSection);
    }
}
