/*
 * Adds nothing to LinearLayoutManager: the constructor passes the context, orientation and
 * reverse-layout flag straight through, so rows are laid out exactly as the parent class would lay
 * them out.
 */
package com.telvovel.mobileapp.qna.questions.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Linear layout manager of the Q&A lists, which sit under a collapsing app bar; the screens ask it
 * which row is the last one fully shown to decide whether the app bar may collapse.
 */
public class AppBarLinearLayoutManager extends LinearLayoutManager {

    public AppBarLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
