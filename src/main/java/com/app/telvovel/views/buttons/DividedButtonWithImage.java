/*
 * Builds a compound button of an image, a divider and a text label. The constructor reads the
 * icon, text, text size and background color resource from XML attributes, inflates the layout
 * into itself and binds the three children. It then paints a rounded, stroked background and fills
 * the children in. setActivated later repaints that background and toggles clickability.
 */
package com.app.telvovel.views.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.telvovel.opcart.commons.legacy.utility.PixelUtil;

public class DividedButtonWithImage extends RelativeLayout{

    @BindView(R.id.image)
    ImageView mImageLeft;
    @BindView(R.id.button_text)
    TextView mTextRight;
    @BindView(R.id.divider)
    View mDivider;

    private Drawable icon;
    private final String text;
    private final  int textSize;
    private final int backgroundColor;

    public DividedButtonWithImage(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.button_left, 0, 0);

        try {
            int srcImage = a.getResourceId(R.styleable.button_left_blImage, -1);
            // Holds a color resource id, not a color; -1 means the attribute is absent, and then
            // no background is drawn here or on activation.
            backgroundColor = a.getResourceId(R.styleable.button_left_blBackgroundColor, -1);
            if (srcImage != -1) {
                icon = ContextCompat.getDrawable(getContext(), srcImage);
            }

            text = a.getString(R.styleable.button_left_blText);

            textSize = a.getDimensionPixelSize(R.styleable.button_left_blTextSize, 0);

        } finally {
            a.recycle();
        }

        // Inflating with attachToRoot true adds the layout's children to this view, and binding
        // must come before the calls below, which touch mDivider, mImageLeft and mTextRight.
        View mainLayout = LayoutInflater.from(context).inflate(getLayout(), this, true);
        ButterKnife.bind(this, mainLayout);

        setColorAndRounding();

        setViews();

    }

    private void setColorAndRounding() {
        if(backgroundColor != -1) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            int color= getResources().getColor(backgroundColor);
            gradientDrawable.setColor(color);
            float radius = PixelUtil.dpToPx(getContext(), 3);
            gradientDrawable.setCornerRadius(radius);
            // Stroke and divider share a 10% darker shade, with the stroke 2 pixels wide. For a
            // gray of 0x808080, brightness 128 becomes about 115, giving about 0x737373.
            int strokeColor = ParentButton.darker(color, 0.9f);
            gradientDrawable.setStroke(2, strokeColor);
            setBackground(gradientDrawable);
            mDivider.setBackgroundColor(strokeColor);
        }
    }

    private void setViews(){
        if(icon != null) {
            mImageLeft.setImageDrawable(icon);
        }

        mTextRight.setText(text);

        // Zero means the attribute was absent, so the layout's own text size stays; otherwise the
        // size is already in pixels from getDimensionPixelSize.
        if(textSize == 0) {
            return;
        }

        mTextRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Called from the constructor, so an override runs before a subclass's own fields are set; the
     * layout it names needs image, button_text and divider views.
     */
    protected int getLayout() {
        return R.layout.divided_button;
    }

    /**
     * Parses the string as HTML, so markup tags in it become styling rather than visible text.
     */
    public void setText(String str) {
        mTextRight.setText(Html.fromHtml(str));
    }

    public void setText(Spannable span) {
        mTextRight.setText(span);
    }

    public String getText() {
        return mTextRight.getText().toString();
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        int color;
        if(activated) {
            setClickable(true);
            // With no color given, the background is left untouched, as in setColorAndRounding.
            if(backgroundColor == -1) {
                return;
            }
            color = getResources().getColor(backgroundColor);
        } else{
            // Deactivation always paints the unactive color, even when no background color
            // attribute was set.
            setClickable(false);
            color = getResources().getColor(R.color.unactive);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        int result = ParentButton.darker(color, 0.9f);
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(8);
        gradientDrawable.setStroke(2, result);
        setBackground(gradientDrawable);
        mDivider.setBackgroundColor(result);
    }
}
