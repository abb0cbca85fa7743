/*
 * Wraps the views of the list_item_forecast_weekly_empty layout: a root ConstraintLayout and five
 * FrameLayout children found by ID. inflate creates the tree and passes its root to bind, which
 * casts the root, looks up each FrameLayout in turn and throws on the first one missing. All
 * fields are set once in the private constructor.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.jalremex.hydrometcenter.R;

public final class ListItemForecastWeeklyEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * constraintlayout and rootView refer to the same object, since bind stores the root in both and
   * looks up no separate child for it.
   */
  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final FrameLayout image1;

  @NonNull
  public final FrameLayout image2;

  @NonNull
  public final FrameLayout label;

  @NonNull
  public final FrameLayout text1;

  @NonNull
  public final FrameLayout text2;

  private ListItemForecastWeeklyEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintlayout, @NonNull FrameLayout image1,
      @NonNull FrameLayout image2, @NonNull FrameLayout label, @NonNull FrameLayout text1,
      @NonNull FrameLayout text2) {
    this.rootView = rootView;
    this.constraintlayout = constraintlayout;
    this.image1 = image1;
    this.image2 = image2;
    this.label = label;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemForecastWeeklyEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemForecastWeeklyEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.list_item_forecast_weekly_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemForecastWeeklyEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is used directly without a lookup, so this step can never break out of the block;
      // a root that is not a ConstraintLayout fails here with ClassCastException before any child
      // is searched.
      ConstraintLayout constraintlayout = (ConstraintLayout) rootView;

      id = R.id.image1;
      // id is assigned before each lookup; with image1 and image2 present and label absent, id
      // equals R.id.label when the block is left.
      FrameLayout image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      FrameLayout image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.label;
      FrameLayout label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.text1;
      FrameLayout text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      FrameLayout text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // rootView is cast again and is the same object already held in constraintlayout.
      return new ListItemForecastWeeklyEmptyBinding((ConstraintLayout) rootView, constraintlayout,
          image1, image2, label, text1, text2);
    }
    // Reached only through a break; the resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
