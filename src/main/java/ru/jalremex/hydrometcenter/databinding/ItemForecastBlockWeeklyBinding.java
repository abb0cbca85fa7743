/*
 * Wraps the views of the item_forecast_block_weekly layout. inflate creates the view tree and
 * hands its root to bind, which wraps a day child and a night child in ItemForecastWeaklyBinding
 * and then finds the date TextView. The private constructor runs only when all three lookups
 * succeed.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalremex.hydrometcenter.R;

public final class ItemForecastBlockWeeklyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * forecastDay and forecastNight share one binding type, so both halves expose the same set of
   * fields.
   */
  @NonNull
  public final ItemForecastWeaklyBinding forecastDay;

  @NonNull
  public final ItemForecastWeaklyBinding forecastNight;

  @NonNull
  public final TextView textViewDate;

  private ItemForecastBlockWeeklyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemForecastWeaklyBinding forecastDay,
      @NonNull ItemForecastWeaklyBinding forecastNight, @NonNull TextView textViewDate) {
    this.rootView = rootView;
    this.forecastDay = forecastDay;
    this.forecastNight = forecastNight;
    this.textViewDate = textViewDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastBlockWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastBlockWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_forecast_block_weekly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastBlockWeeklyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Day and night are wrapped before the date is searched, so a missing textViewDate is
      // reported only after both nested binds have run.
      id = R.id.forecastDay;
      View forecastDay = ViewBindings.findChildViewById(rootView, id);
      if (forecastDay == null) {
        break missingId;
      }
      ItemForecastWeaklyBinding binding_forecastDay = ItemForecastWeaklyBinding.bind(forecastDay);

      id = R.id.forecastNight;
      View forecastNight = ViewBindings.findChildViewById(rootView, id);
      if (forecastNight == null) {
        break missingId;
      }
      ItemForecastWeaklyBinding binding_forecastNight = ItemForecastWeaklyBinding.bind(forecastNight);

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout raises ClassCastException at this cast.
      return new ItemForecastBlockWeeklyBinding((ConstraintLayout) rootView, binding_forecastDay,
          binding_forecastNight, textViewDate);
    }
    // id still holds the last ID assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
