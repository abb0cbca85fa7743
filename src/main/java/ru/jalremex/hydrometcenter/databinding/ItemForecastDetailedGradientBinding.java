/*
 * Holds the inflated LinearLayout root of item_forecast_detailed_gradient, with no child views
 * exposed. The inflate methods create the view, and bind wraps an existing one.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.jalremex.hydrometcenter.R;

public final class ItemForecastDetailedGradientBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemForecastDetailedGradientBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastDetailedGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastDetailedGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but the root is attached by addView
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_forecast_detailed_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastDetailedGradientBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout throws ClassCastException at this cast.
    return new ItemForecastDetailedGradientBinding((LinearLayout) rootView);
  }
}
