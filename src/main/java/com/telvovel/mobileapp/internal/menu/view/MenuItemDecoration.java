/*
 * Draws the menu dividers through HorizontalDividerItemDecoration, passing the menu_divider color
 * and the divider_height dimension converted to whole pixels.
 */
package com.telvovel.mobileapp.internal.menu.view;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.decoration.HorizontalDividerItemDecoration;

/**
 * The divider lines between the rows of the main menu.
 */
public class MenuItemDecoration extends HorizontalDividerItemDecoration {

    public MenuItemDecoration(Context context) {
        super(ContextCompat.getColor(context, R.color.menu_divider),
                context.getResources().getDimensionPixelSize(R.dimen.divider_height));
    }
}
