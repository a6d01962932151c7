/*
 * Builds a deals tile of an icon and three text lines from XML attributes. After reading the
 * attributes and inflating its layout into itself, it fills the tile in one of two ways. One is a
 * placeholder inviting the user to add a shortcut, with fixed strings, an add icon and a gray
 * bordered background. The other uses the icon and texts given in the attributes.
 */
package com.app.telvovel.views.deals;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;

public class DealsTabletButton extends FrameLayout {

    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.upperText)
    TextView mUpperText;
    @BindView(R.id.lowerText)
    TextView mLowerText;
    @BindView(R.id.text)
    TextView mText;
    @BindView(R.id.container)
    LinearLayout mContainer;


    private Drawable icon;
    private final String upperText;
    private final String lowerText;
    private final String text;
    /**
     * Read only in the constructor here, so changing it afterwards does not redraw the tile.
     */
    boolean isEmpty;

    public DealsTabletButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.deals_button, 0, 0);

        try {
            // -1 marks a missing icon attribute; each text is null when its attribute is absent.
            int srcImage = a.getResourceId(R.styleable.deals_button_dbIcon, -1);
            upperText = a.getString(R.styleable.deals_button_dbUpperText);
            lowerText = a.getString(R.styleable.deals_button_dbLowerText);
            text = a.getString(R.styleable.deals_button_dbText);
            isEmpty = a.getBoolean(R.styleable.deals_button_dbIsEmpty, false);

            if (srcImage != -1) {
                icon = ContextCompat.getDrawable(getContext(), srcImage);
            }

        } finally {
            a.recycle();
        }

        View mainLayout = LayoutInflater.from(context).inflate(R.layout.deals_tablet_button, this, true);
        ButterKnife.bind(this, mainLayout);

        // In placeholder mode the icon and text attributes are ignored.
        if(isEmpty) {
            setEmptyView();
        } else {
            setViews();
        }

    }

    private void setEmptyView(){
        mIcon.setImageResource(R.drawable.add_icon);
        mUpperText.setText(getContext().getResources().getString(R.string.add_your));
        mText.setText(getContext().getResources().getString(R.string.shortcut));
        mLowerText.setText(getContext().getResources().getString(R.string.to_specific_Department_Category_or_Brand));
        mContainer.setBackground(getContext().getResources().getDrawable(R.drawable.border_gray_solid_background_nop));
    }

    private void setViews(){
        // With no icon attribute, the icon from the layout stays.
        if(icon != null) {
            mIcon.setImageDrawable(icon);
        }

        // A null text from a missing attribute shows as empty.
        mText.setText(text);

        mUpperText.setText(upperText);
        mLowerText.setText(lowerText);
    }




}
