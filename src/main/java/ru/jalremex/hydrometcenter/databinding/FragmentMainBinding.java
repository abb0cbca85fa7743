/*
 * Binds the main screen layout, whose ConstraintLayout root holds a bottom navigation bar, a
 * LinearLayout and a FrameLayout. The inflate overloads inflate the layout, attach it to the
 * parent if asked, and hand it to bind. bind looks up each child by ID once and throws if any of
 * the three is absent, so callers get either all the references or none.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentMainBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final LinearLayout bottomNavigationViewContainer;

  @NonNull
  public final FrameLayout fragmentContainerView;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull LinearLayout bottomNavigationViewContainer,
      @NonNull FrameLayout fragmentContainerView) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.bottomNavigationViewContainer = bottomNavigationViewContainer;
    this.fragmentContainerView = fragmentContainerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterwards; attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the error can name the first missing view.
    int id;
    // Lookups run in field order and the first failure breaks out with id still set. For example,
    // if only the container view is missing, the error names R.id.fragment_container_view, because
    // the first two lookups succeeded.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.bottomNavigationViewContainer;
      LinearLayout bottomNavigationViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationViewContainer == null) {
        break missingId;
      }

      // This ID is R.id.fragment_container_view, in underscore form, while the field is
      // fragmentContainerView, so a search for the ID will not find the field name.
      id = R.id.fragment_container_view;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          bottomNavigationViewContainer, fragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
