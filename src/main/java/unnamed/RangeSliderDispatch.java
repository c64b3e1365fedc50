package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.slider.RangeSlider;

public final class RangeSliderDispatch {
  public static void notifyValueChange(
      com.google.android.material.slider.RangeSlider.OnChangeListener listener,
      @NonNull Object view,
      float value,
      boolean fromUser) {
    // view must be a RangeSlider; any other type throws ClassCastException.
    listener.onValueChange((RangeSlider) view, value, fromUser);
  }
}
