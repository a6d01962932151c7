/*
 * Builds a close button for dialog headers. It is an SVG image view that, at construction, takes a
 * gray close icon, a gray background with a rounded top-left corner, equal padding on all sides
 * from a dimension resource, and itself as click listener.
 */
package com.app.telvovel.views.buttons;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.app.telvovel.R;
import com.app.telvovel.views.SvgImageView;

public class DialogCloseButton extends SvgImageView implements View.OnClickListener {

    public DialogCloseButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setImage(R.drawable.close_icon_gray);

        setBackground(getResources().getDrawable(R.drawable.header_gray_round_top_left));

        int padding = (int) getResources().getDimension(R.dimen.close_padding);

        setPadding(padding, padding, padding, padding);

        setOnClickListener(this);


        // View.setForeground exists only from API 23, so older devices get no touch ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                    outValue, true);

            setForeground(ContextCompat.getDrawable(context,outValue.resourceId));
        }
    }

    @Override
    public void onClick(View v) {
    }
}
