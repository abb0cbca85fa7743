/*
 * Binds the first-start layout and exposes only its FrameLayout root, with no child views looked
 * up by ID. Inflation follows the same path as the other bindings: inflate, then attach to the
 * parent if requested, then bind.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.jalremex.hydrometcenter.R;

public final class FragmentFirstStartBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentFirstStartBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirstStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view itself when asked; a true attachToParent with a
    // null parent throws.
    View root = inflater.inflate(R.layout.fragment_first_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstStartBinding bind(@NonNull View rootView) {
    // Explicit check because a null view would pass the cast below and yield a binding whose
    // getRoot returns null; a non-null root of any type other than FrameLayout throws
    // ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFirstStartBinding((FrameLayout) rootView);
  }
}
