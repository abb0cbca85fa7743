/*
 * Wraps the inflated change-locations layout and holds typed references to its ConstraintLayout
 * root and ten child views: four buttons, two cards, a list, a title and two plain views. Callers
 * either inflate the layout through an inflate overload or pass an existing view to bind, and both
 * paths end in bind. bind resolves every child by ID once, so later code reads the public fields
 * instead of searching the view tree. If any child is missing, binding throws instead of returning
 * a partly filled object.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentChangeLocationsBinding {
  /**
   * The root is private and reached through getRoot, while the child views are public final
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonGPS;

  @NonNull
  public final MaterialButton buttonMap;

  @NonNull
  public final MaterialButton buttonSearch;

  @NonNull
  public final CardView cardViewAppBar;

  @NonNull
  public final CardView cardViewButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every child argument is non-null.
   */
  private FragmentChangeLocationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonGPS,
      @NonNull MaterialButton buttonMap, @NonNull MaterialButton buttonSearch,
      @NonNull CardView cardViewAppBar, @NonNull CardView cardViewButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewTitle, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonGPS = buttonGPS;
    this.buttonMap = buttonMap;
    this.buttonSearch = buttonSearch;
    this.cardViewAppBar = cardViewAppBar;
    this.cardViewButton = cardViewButton;
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeLocationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLocationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root rather
    // than the parent, then attaches by hand; when attachToParent is true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_change_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeLocationsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the error can name the first missing view.
    int id;
    // Labelled block: a failed lookup breaks out to the error path below with id still holding the
    // ID just tried. For example, a missing buttonMap leaves id at R.id.buttonMap and skips the
    // seven lookups after it.
    missingId: {
      id = R.id.buttonBack;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonGPS;
      MaterialButton buttonGPS = ViewBindings.findChildViewById(rootView, id);
      if (buttonGPS == null) {
        break missingId;
      }

      id = R.id.buttonMap;
      MaterialButton buttonMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonMap == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      MaterialButton buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast assumes the root is a ConstraintLayout
      // and throws ClassCastException for any other view type.
      return new FragmentChangeLocationsBinding((ConstraintLayout) rootView, buttonBack, buttonGPS,
          buttonMap, buttonSearch, cardViewAppBar, cardViewButton, recyclerView, textViewTitle,
          view1, view2);
    }
    // Converts the numeric ID into its resource name, in package:type/entry form, so the message
    // names the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
