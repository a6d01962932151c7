/*
 * Wraps a range seek bar with four price labels. Two fixed labels show the absolute minimum and
 * maximum, and two moving labels show the selected values. The bar's change listener rewrites all
 * four labels on every change, hides the fixed labels when a selected value comes near its end,
 * and moves the moving labels to the x positions the bar reports. The outside listener hears only
 * about finished changes.
 */
package com.app.telvovel.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.application.TelvoVel;
import com.telvovel.opcart.commons.utility.PriceFormattersKt;

/**
 * Wrapper for RangeSeekBar with TextViews.
 * TextView takes position of seekbars values so that double numbers dont collide.
 */
public class DoubleSeekBar extends FrameLayout {

  @BindView(R.id.rb_range) RangeSeekBar rb_range;
  @BindView(R.id.left_text) TextView tv_left_text;
  @BindView(R.id.right_text) TextView tv_right_text;
  @BindView(R.id.left_dyn) TextView tv_left_dyn_text;
  @BindView(R.id.right_dyn) TextView tv_right_dyn_text;

  /**
   * Outside listener. It may be null, in which case finished changes are dropped.
   */
  private OnDoubleSeekBarChangeListener listener;



  public DoubleSeekBar(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    View view = LayoutInflater.from(context).inflate(R.layout.double_seekbar_layout, null);
    // Binding has to happen before setListeners, because that method dereferences the bound seek
    // bar.
    ButterKnife.bind(this, view);
    addView(view);
    setListeners();
  }

  /**
   * The value is cut to an int before formatting, so 9.99 is shown with the number 9.
   */
  public void setMin(double minValue) {
   tv_left_text.setText(String.format(TelvoVel.getDefaultLocale(),"$%d", (int) minValue));
    rb_range.setAbsoluteMinValue(minValue);
  }


  public void setMax(double maxValue) {
    tv_right_text.setText(String.format(TelvoVel.getDefaultLocale(),"$%d", (int) maxValue));
    rb_range.setAbsoluteMaxValue(maxValue);
  }

  /**
   * Moves the bar thumb first, then writes the formatted value into the moving left label.
   */
  public void setSelectedMin(double selectedMinValue) {
    rb_range.setSelectedMinValue(selectedMinValue);
    PriceFormattersKt.toPriceWithoutDecimal((int) selectedMinValue);
    tv_left_dyn_text.setText(PriceFormattersKt.toPriceWithoutDecimal(selectedMinValue));
  }

  public void setSelectedMax(double selectedMaxValue) {
    rb_range.setSelectedMaxValue(selectedMaxValue);
    tv_right_dyn_text.setText(PriceFormattersKt.toPriceWithoutDecimal(selectedMaxValue));
  }

  /**
   * Sets the selected minimum back to the absolute minimum already held by the bar.
   */
  public void resetMin() {
    rb_range.setSelectedMinValue(rb_range.getAbsoluteMinValue());
  }

  /**
   * Sets the selected maximum back to the absolute maximum held by the bar.
   */
  public void resetMax() {
    rb_range.setSelectedMaxValue(rb_range.getAbsoluteMaxValue());
  }


  /**
   * Installs the bar listener that keeps all four labels in step with the bar and passes finished
   * changes on.
   */
  private void setListeners() {
    rb_range.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener() {
      @Override
      public void onRangeSeekBarValuesChanged(RangeSeekBar bar, double minValue, double maxValue, float minTextPos, float maxTextPos) {
        tv_left_text.setText(PriceFormattersKt.toPriceWithoutDecimal(bar.getAbsoluteMinValue()));
        tv_right_text.setText(PriceFormattersKt.toPriceWithoutDecimal(bar.getAbsoluteMaxValue()));
        tv_left_dyn_text.setText(PriceFormattersKt.toPriceWithoutDecimal(minValue));
        tv_right_dyn_text.setText(PriceFormattersKt.toPriceWithoutDecimal(maxValue));

        // Span between the absolute ends, used both for the visibility thresholds and as a guard
        // on label moves.
        double range = bar.getAbsoluteMaxValue() - bar.getAbsoluteMinValue();
        // The labels are hidden near the ends so the moving value labels do not overlap them. With
        // range 100, the left label shows when min is more than 10 above the absolute minimum and
        // the right label when max is less than 89 above it.
        double right_text_threshold = bar.getAbsoluteMinValue() + range * 0.89f;

        // The thresholds are fractions of the range offset by the absolute minimum, so they match
        // positions for any minimum.
        tv_left_text.setVisibility(minValue > bar.getAbsoluteMinValue() + range * 0.1f ? View.VISIBLE : View.INVISIBLE);
        tv_right_text.setVisibility((maxValue < right_text_threshold) ? View.VISIBLE : View.INVISIBLE);

        // The range is cut to an int, so a range of 0.5 gives 0. In that case the moving labels
        // keep their current x positions.
        int r = (int) range;
        if (r > 0) {
          tv_left_dyn_text.setX(minTextPos);
          tv_right_dyn_text.setX(maxTextPos);
        }
      }

      // Fires once a change is finished. It passes this wrapper as the source, not the inner bar.
      @Override
      public void onRangeSeekFinishedChanges(double minValue, double maxValue) {
        if (listener != null) {
          listener.onDoubleSeekBarValuesChanged(DoubleSeekBar.this, minValue, maxValue);
        }
      }
    });
  }


  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
  }

  public void setOnDoubleSeekBarChangeListener(OnDoubleSeekBarChangeListener listener) {
    this.listener = listener;
  }

  public interface OnDoubleSeekBarChangeListener {
    void onDoubleSeekBarValuesChanged(DoubleSeekBar bar, double minValue, double maxValue);
  }

}
