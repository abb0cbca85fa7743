/*
 * Holds typed references to the views of the activity_main layout: the root ConstraintLayout, a
 * fragment container and two LinearLayouts. inflate builds the view tree, may add it to a parent,
 * and passes it to bind. bind looks up each required child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout linearLayoutError;

  @NonNull
  public final LinearLayout linearLayoutProgressBar;

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters here. The view is added below,
    // once, when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout linearLayoutError,
      @NonNull LinearLayout linearLayoutProgressBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.linearLayoutError = linearLayoutError;
    this.linearLayoutProgressBar = linearLayoutProgressBar;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // The first null lookup breaks out of this labeled block and skips the constructor call, so a
    // partial binding is never built.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutError;
      LinearLayout linearLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutError == null) {
        break missingId;
      }

      id = R.id.linearLayoutProgressBar;
      LinearLayout linearLayoutProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutProgressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentContainer,
          linearLayoutError, linearLayoutProgressBar);
    }
    // getResourceName gives package:type/entry, e.g.
    // ru.jalremex.hydrometcenter:id/linearLayoutError.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the missing resource's name, and nothing is returned for that view
    // tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
