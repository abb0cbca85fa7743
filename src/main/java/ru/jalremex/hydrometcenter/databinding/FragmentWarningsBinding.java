/*
 * Binds the fragment_warnings layout, a ConstraintLayout root with a back button, an app-bar card,
 * a RecyclerView and two text views, into final typed fields. inflate builds the layout from its
 * resource and passes the root to bind. bind looks up the five ids in turn and calls the private
 * constructor only if every one is found; otherwise it throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jalremex.hydrometcenter.R;

public final class FragmentWarningsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final CardView cardViewAppBar;

  /**
   * Only the RecyclerView itself is bound; its adapter is not set here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewRegion;

  @NonNull
  public final TextView textViewTitle;

  private FragmentWarningsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull CardView cardViewAppBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewRegion,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.cardViewAppBar = cardViewAppBar;
    this.recyclerView = recyclerView;
    this.textViewRegion = textViewRegion;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout params from the
    // resource are not generated until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_warnings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so lookups stay within this layout's tree
    // even when parent already holds other views.
    return bind(root);
  }

  @NonNull
  public static FragmentWarningsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // Five lookups in the order of the fields; the first null stops the rest and leaves its id for
    // the error message.
    missingId: {
      id = R.id.buttonBack;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.cardViewAppBar;
      CardView cardViewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAppBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewRegion;
      TextView textViewRegion = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegion == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // textViewRegion and textViewTitle are both TextView, so swapping them here would compile
      // but bind the wrong views.
      return new FragmentWarningsBinding((ConstraintLayout) rootView, buttonBack, cardViewAppBar,
          recyclerView, textViewRegion, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
