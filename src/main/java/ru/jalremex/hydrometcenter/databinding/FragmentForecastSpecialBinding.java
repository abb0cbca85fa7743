/*
 * Holds typed references to the views of the fragment_forecast_special layout: a back button, two
 * CardView containers, a zoomable PhotoView, a ProgressBar, a SeekBar and region and title text.
 * The inflate overloads build the tree and pass it to bind, which looks up the eight required
 * children in field order. The first one missing ends bind with a NullPointerException naming its
 * id; otherwise the private constructor stores them all.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;

import ru.jalremex.hydrometcenter.R;

public final class FragmentForecastSpecialBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind requires the passed view to be a ConstraintLayout for
   * its cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardViewAppBar;

  /**
   * A PhotoView from the chrisbanes photoview library; bind only locates it and sets no image or
   * zoom state.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textViewRegion;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private, so only bind creates instances, after all eight lookups succeeded.
   */
  private FragmentForecastSpecialBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull CardView cardView,
      @NonNull CardView cardViewAppBar, @NonNull PhotoView photoView,
      @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar, @NonNull TextView textViewRegion,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.cardView = cardView;
    this.cardViewAppBar = cardViewAppBar;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.textViewRegion = textViewRegion;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForecastSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecastSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so root is the layout's own root view; attaching is done
    // below when requested.
    View root = inflater.inflate(R.layout.fragment_forecast_special, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForecastSpecialBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonBack;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardViewAppBar;
      CardView cardViewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAppBar == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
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

      // Reached only when all eight lookups returned views.
      return new FragmentForecastSpecialBinding((ConstraintLayout) rootView, buttonBack, cardView,
          cardViewAppBar, photoView, progressBar, seekBar, textViewRegion, textViewTitle);
    }
    // For example, if seekBar is the first view not found, id is R.id.seekBar and the thrown
    // message ends with id/seekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
