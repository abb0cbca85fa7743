/*
 * Wraps the views of the item_forecast_block_detailed layout in typed fields. inflate creates the
 * view tree and passes its root to bind, which finds the date TextView, the forecast1 container
 * and four included children, wrapping each include in its own ItemForecastDetailedBinding. The
 * private constructor runs only after every lookup succeeds, so any instance holds all seven
 * references.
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

public final class ItemForecastBlockDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateForecast;

  @NonNull
  public final ConstraintLayout forecast1;

  /**
   * qwe1 through qwe4 hold nested bindings, not views, so the included layout's own views are
   * reached through each binding's fields.
   */
  @NonNull
  public final ItemForecastDetailedBinding qwe1;

  @NonNull
  public final ItemForecastDetailedBinding qwe2;

  @NonNull
  public final ItemForecastDetailedBinding qwe3;

  @NonNull
  public final ItemForecastDetailedBinding qwe4;

  private ItemForecastBlockDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateForecast, @NonNull ConstraintLayout forecast1,
      @NonNull ItemForecastDetailedBinding qwe1, @NonNull ItemForecastDetailedBinding qwe2,
      @NonNull ItemForecastDetailedBinding qwe3, @NonNull ItemForecastDetailedBinding qwe4) {
    this.rootView = rootView;
    this.dateForecast = dateForecast;
    this.forecast1 = forecast1;
    this.qwe1 = qwe1;
    this.qwe2 = qwe2;
    this.qwe3 = qwe3;
    this.qwe4 = qwe4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForecastBlockDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemForecastBlockDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for it, but attaching is left
    // false and done by addView below; parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_forecast_block_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemForecastBlockDetailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the ID that was not found;
    // lookups run in field order and only the first gap is reported, e.g. dateForecast present and
    // forecast1 absent names forecast1.
    missingId: {
      id = R.id.dateForecast;
      TextView dateForecast = ViewBindings.findChildViewById(rootView, id);
      if (dateForecast == null) {
        break missingId;
      }

      id = R.id.forecast1;
      ConstraintLayout forecast1 = ViewBindings.findChildViewById(rootView, id);
      if (forecast1 == null) {
        break missingId;
      }

      id = R.id.qwe1;
      View qwe1 = ViewBindings.findChildViewById(rootView, id);
      if (qwe1 == null) {
        break missingId;
      }
      // Each nested binding is built right after its view is found; if that bind throws, the later
      // lookups never run.
      ItemForecastDetailedBinding binding_qwe1 = ItemForecastDetailedBinding.bind(qwe1);

      id = R.id.qwe2;
      View qwe2 = ViewBindings.findChildViewById(rootView, id);
      if (qwe2 == null) {
        break missingId;
      }
      ItemForecastDetailedBinding binding_qwe2 = ItemForecastDetailedBinding.bind(qwe2);

      id = R.id.qwe3;
      View qwe3 = ViewBindings.findChildViewById(rootView, id);
      if (qwe3 == null) {
        break missingId;
      }
      ItemForecastDetailedBinding binding_qwe3 = ItemForecastDetailedBinding.bind(qwe3);

      id = R.id.qwe4;
      View qwe4 = ViewBindings.findChildViewById(rootView, id);
      if (qwe4 == null) {
        break missingId;
      }
      ItemForecastDetailedBinding binding_qwe4 = ItemForecastDetailedBinding.bind(qwe4);

      // The cast assumes the layout root is a ConstraintLayout, otherwise ClassCastException is
      // thrown here.
      return new ItemForecastBlockDetailedBinding((ConstraintLayout) rootView, dateForecast,
          forecast1, binding_qwe1, binding_qwe2, binding_qwe3, binding_qwe4);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
