/*
 * Gives typed access to the six child views of the fragment_search_place layout. inflate builds
 * the view tree and hands its root to bind, which resolves every ID before the private constructor
 * stores the results in final fields. A single absent view stops the lookup and raises a
 * NullPointerException naming the first absent ID. getRoot returns the ConstraintLayout that bind
 * received, so the binding and its view tree are used together.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jalremex.hydrometcenter.R;

public final class FragmentSearchPlaceBinding implements ViewBinding {
  /**
   * Set once in the constructor and exposed only through getRoot.
   */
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

  private FragmentSearchPlaceBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params, because attachment is left to the branch below.
    // Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_search_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw after the root may already be attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSearchPlaceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The checks run in this order, so when several views are absent, only the earliest is
    // reported. For example, with buttonClean and recyclerView both missing, the message names
    // buttonClean.
    missingId: {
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
      // The result must be an EditText or a subclass of it. The generic lookup casts at this
      // assignment, and a mismatch throws ClassCastException instead of breaking out.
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

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails
      // here, after all six lookups have passed.
      return new FragmentSearchPlaceBinding((ConstraintLayout) rootView, buttonBack, buttonClean,
          cardViewAppBar, editTextSearch, progressBarSearch, recyclerView);
    }
    // Only reached through a break. id still holds the failed lookup's ID, which getResourceName
    // turns into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
