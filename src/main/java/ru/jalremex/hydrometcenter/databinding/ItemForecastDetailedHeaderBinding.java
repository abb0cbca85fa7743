/*
 * Wraps the item_forecast_detailed_header layout: a ConstraintLayout root with one TextView,
 * dateForecast, exposed as a final field. Both inflate overloads end in bind, which looks up the
 * TextView under the root and builds the holder.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

public final class ItemForecastDetailedHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateForecast;

  private ItemForecastDetailedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateForecast) {
    this.rootView = rootView;
    this.dateForecast = dateForecast;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastDetailedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastDetailedHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take its layout parameters
    // from the parent. The root is added to the parent only when requested.
    View root = inflater.inflate(R.layout.item_forecast_detailed_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastDetailedHeaderBinding bind(@NonNull View rootView) {
    // When the child is absent, the exception message carries the full resource name of the id, so
    // the missing view is reported by name rather than by number.
    TextView dateForecast = ViewBindings.findChildViewById(rootView, R.id.dateForecast);
    if (dateForecast == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.dateForecast);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    return new ItemForecastDetailedHeaderBinding((ConstraintLayout) rootView, dateForecast);
  }
}
