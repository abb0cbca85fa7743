/*
 * Binds the fragment_change_location_search layout: a root ConstraintLayout with back and clear
 * buttons, an app-bar CardView, a search EditText, a ProgressBar and a RecyclerView. inflate
 * builds the tree, may add it to a parent, and then calls bind. bind finds the six children by id
 * in a fixed order. The first missing one breaks out of the labeled block, and a
 * NullPointerException naming it is thrown. Callers use the public final fields and getRoot.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentChangeLocationSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonClean;

  @NonNull
  public final CardView cardViewAppBar;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ProgressBar progressBarSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static FragmentChangeLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. The root is
    // added once, below, when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_location_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private FragmentChangeLocationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull MaterialButton buttonClean,
      @NonNull CardView cardViewAppBar, @NonNull EditText editTextSearch,
      @NonNull ProgressBar progressBarSearch, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonClean = buttonClean;
    this.cardViewAppBar = cardViewAppBar;
    this.editTextSearch = editTextSearch;
    this.progressBarSearch = progressBarSearch;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentChangeLocationSearchBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the code after the labeled block knows which view
    // was missing.
    int id;
    missingId: {
      // Lookups run in this order. If editTextSearch and recyclerView were both absent, the error
      // would name editTextSearch.
      id = R.id.buttonBack;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonClean;
      MaterialButton buttonClean = ViewBindings.findChildViewById(rootView, id);
      if (buttonClean == null) {
        break missingId;
      }

      id = R.id.cardViewAppBar;
      CardView cardViewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAppBar == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.progressBarSearch;
      ProgressBar progressBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. Casting the root throws ClassCastException if
      // the layout's root is another view type.
      return new FragmentChangeLocationSearchBinding((ConstraintLayout) rootView, buttonBack,
          buttonClean, cardViewAppBar, editTextSearch, progressBarSearch, recyclerView);
    }
    // The resource name comes in package:type/entry form, e.g.
    // ru.jalremex.hydrometcenter:id/editTextSearch, and is appended to the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any required view is missing; the caller gets only this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
