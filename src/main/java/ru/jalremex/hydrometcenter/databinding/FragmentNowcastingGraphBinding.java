/*
 * Connects the views of the fragment_nowcasting_graph layout to typed fields, so callers reach
 * each one without looking it up again. Both inflate overloads inflate the layout and pass its
 * root to bind. bind looks up all seven child views in a fixed order and builds an instance only
 * when every one of them is present. If any view is absent, it throws a NullPointerException
 * naming that resource, so a layout edit that drops or renames an ID fails at bind time rather
 * than on first use. The fields are final and set once, so one binding stays tied to one inflated
 * view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.custom_view.RoundedBarChart;

public final class FragmentNowcastingGraphBinding implements ViewBinding {
  /**
   * Private; callers get this same object through getRoot and cannot replace it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final CardView cardViewAppBar;

  @NonNull
  public final CardView cardViewPrecipitation;

  /**
   * The view with this ID must really be a RoundedBarChart. Otherwise the assignment in bind
   * throws ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final RoundedBarChart chartPrecipitation;

  @NonNull
  public final ConstraintLayout constraintLayoutPrecipitation;

  @NonNull
  public final TextView labelPrecipitation;

  @NonNull
  public final TextView textViewTitle;

  private FragmentNowcastingGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull CardView cardViewAppBar,
      @NonNull CardView cardViewPrecipitation, @NonNull RoundedBarChart chartPrecipitation,
      @NonNull ConstraintLayout constraintLayoutPrecipitation,
      @NonNull TextView labelPrecipitation, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.cardViewAppBar = cardViewAppBar;
    this.cardViewPrecipitation = cardViewPrecipitation;
    this.chartPrecipitation = chartPrecipitation;
    this.constraintLayoutPrecipitation = constraintLayoutPrecipitation;
    this.labelPrecipitation = labelPrecipitation;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNowcastingGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, so the root's own
    // layout_ attributes from the XML are ignored. Use the three-argument form when a container is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNowcastingGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout params; attaching is done by
    // hand below. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_nowcasting_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentNowcastingGraphBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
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

      id = R.id.cardViewPrecipitation;
      CardView cardViewPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPrecipitation == null) {
        break missingId;
      }

      id = R.id.chartPrecipitation;
      RoundedBarChart chartPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (chartPrecipitation == null) {
        break missingId;
      }

      id = R.id.constraintLayoutPrecipitation;
      ConstraintLayout constraintLayoutPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutPrecipitation == null) {
        break missingId;
      }

      id = R.id.labelPrecipitation;
      TextView labelPrecipitation = ViewBindings.findChildViewById(rootView, id);
      if (labelPrecipitation == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even though every lookup above succeeded.
      return new FragmentNowcastingGraphBinding((ConstraintLayout) rootView, buttonBack,
          cardViewAppBar, cardViewPrecipitation, chartPrecipitation, constraintLayoutPrecipitation,
          labelPrecipitation, textViewTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into the package:id/name
    // form, so a missing title yields "Missing required view with ID: <package>:id/textViewTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
