/*
 * Shows a flag made of a text label and a corner icon. The colour setters act on the inner text
 * and icon views. Four preset schemes each set a text colour, a text background and the matching
 * triangle icon together, so a later preset fully replaces an earlier one.
 */
package com.app.telvovel.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;

/**
 * Flag view with a corner icon and text.
 */
public class FlagView extends FrameLayout {

  @BindView(R.id.icon) SvgImageView mIcon;
  @BindView(R.id.flag_text) TextView mText;

  public FlagView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // Inflated without a parent and then added as the only child, so the bound fields point into
    // that child.
    View view = LayoutInflater.from(context).inflate(R.layout.flag_layout, null);
    ButterKnife.bind(this, view);
    addView(view);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  public void setText(CharSequence text) {
    mText.setText(text);
  }

  public void setTextColor(int textColor) {
    mText.setTextColor(textColor);
  }

  /**
   * Only the text label gets the colour. The frame's own background is left unchanged.
   */
  @Override public void setBackgroundColor(int backgroundColor) {
    mText.setBackgroundColor(backgroundColor);
  }

  /**
   * The drawable goes to the corner icon, replacing any icon set by a preset scheme.
   */
  public void setCornerDrawable(Drawable cornerDrawable) {
    mIcon.setImage(cornerDrawable);
  }

  /**
   * White text on light blue, with the blue triangle icon.
   */
  public void setBlue() {
    mText.setTextColor(getResources().getColor(R.color.white));
    mText.setBackgroundColor(getResources().getColor(R.color.light_blue));
    mIcon.setImage(R.drawable.triangle_blue_icon);
  }

  public void setGreen() {
    mText.setTextColor(getResources().getColor(R.color.white));
    mText.setBackgroundColor(getResources().getColor(R.color.ribbon_green));
    mIcon.setImage(R.drawable.triangle_green_icon);
  }

  /**
   * The only preset with black text, shown on the background colour.
   */
  public void setGray() {
    mText.setTextColor(getResources().getColor(R.color.black));
    mText.setBackgroundColor(getResources().getColor(R.color.background));
    mIcon.setImage(R.drawable.triangle_gray_icon);
  }

  public void setRed() {
    mText.setTextColor(getResources().getColor(R.color.white));
    mText.setBackgroundColor(getResources().getColor(R.color.red));
    mIcon.setImage(R.drawable.triangle_red_icon);
  }
}
