/*
 * Binds the fragment_change_location_on_map layout: a root ConstraintLayout holding back and save
 * buttons, two CardViews, a MapView and three TextViews. inflate creates the tree and may add it
 * to a parent. bind then finds the eight children by id in declaration order. The first one that
 * is absent ends the labeled block, and a NullPointerException naming it is thrown. Callers reach
 * the views through the public final fields and the root through getRoot.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentChangeLocationOnMapBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final CardView cardViewAppBar;

  @NonNull
  public final CardView cardViewButton;

  /**
   * The binding only holds this MapView. Nothing here forwards lifecycle calls such as onCreate or
   * onResume to it, and the MapView needs those from its host.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView textViewCity;

  @NonNull
  public final TextView textViewCounty;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public static FragmentChangeLocationOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLocationOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view; attachToParent decides below
    // whether parent receives the new root.
    View root = inflater.inflate(R.layout.fragment_change_location_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentChangeLocationOnMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonSave,
      @NonNull CardView cardViewAppBar, @NonNull CardView cardViewButton, @NonNull MapView mapView,
      @NonNull TextView textViewCity, @NonNull TextView textViewCounty,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonSave = buttonSave;
    this.cardViewAppBar = cardViewAppBar;
    this.cardViewButton = cardViewButton;
    this.mapView = mapView;
    this.textViewCity = textViewCity;
    this.textViewCounty = textViewCounty;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static FragmentChangeLocationOnMapBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a find returns null this still holds that view's id for the
    // error below.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. If buttonBack and mapView were both
      // absent, only buttonBack would be named.
      id = R.id.buttonBack;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.cardViewAppBar;
      CardView cardViewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAppBar == null) {
        break missingId;
      }

      id = R.id.cardViewButton;
      CardView cardViewButton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewButton == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.textViewCity;
      TextView textViewCity = ViewBindings.findChildViewById(rootView, id);
      if (textViewCity == null) {
        break missingId;
      }

      id = R.id.textViewCounty;
      TextView textViewCounty = ViewBindings.findChildViewById(rootView, id);
      if (textViewCounty == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentChangeLocationOnMapBinding((ConstraintLayout) rootView, buttonBack,
          buttonSave, cardViewAppBar, cardViewButton, mapView, textViewCity, textViewCounty,
          textViewTitle);
    }
    // Turns the int id into its full resource name, such as ru.jalremex.hydrometcenter:id/mapView,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
