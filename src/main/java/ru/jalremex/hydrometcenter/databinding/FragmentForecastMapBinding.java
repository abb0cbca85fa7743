/*
 * Holds typed references to the views of the fragment_forecast_map layout, so callers reach the
 * map, the GPS, legend, menu and zoom buttons, the progress and status rows and the title without
 * calling findViewById themselves. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up every required child by id in a fixed order and passes them all to the
 * private constructor. A lookup that returns null stops bind with a NullPointerException naming
 * that id, so an instance only exists when all twenty-three children were found. Fields are final
 * and set once, and getRoot returns the FrameLayout the tree hangs from.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import ru.jalremex.hydrometcenter.R;

public final class FragmentForecastMapBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind casts the passed view
   * to FrameLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonGPS;

  @NonNull
  public final MaterialButton buttonLegend;

  @NonNull
  public final MaterialButton buttonMenu;

  @NonNull
  public final MaterialButton buttonZoomIn;

  @NonNull
  public final MaterialButton buttonZoomOut;

  /**
   * Despite the cardView prefix, this is a LinearLayout, matching the type its lookup in bind is
   * assigned to; likewise cardViewForecast0 is an ImageView.
   */
  @NonNull
  public final LinearLayout cardViewBar;

  @NonNull
  public final ImageView cardViewForecast0;

  @NonNull
  public final CardView cardViewGPS;

  @NonNull
  public final CardView cardViewMain;

  @NonNull
  public final CardView cardViewProgressbar;

  @NonNull
  public final CardView cardViewZoom;

  @NonNull
  public final LinearLayout linearLayoutCreateDate;

  @NonNull
  public final LinearLayout linearLayoutLegend;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * progressBarError, progressBarLoad, progressBarRetry and progressBarUpdate are LinearLayout
   * containers, not ProgressBar widgets; only progressBar and progressBarGPS are ProgressBar
   * instances.
   */
  @NonNull
  public final LinearLayout progressBarError;

  @NonNull
  public final ProgressBar progressBarGPS;

  @NonNull
  public final TextView progressBarLabel;

  @NonNull
  public final LinearLayout progressBarLoad;

  @NonNull
  public final LinearLayout progressBarRetry;

  @NonNull
  public final LinearLayout progressBarUpdate;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private so that every instance comes from bind, after each reference has been checked
   * non-null; it only stores its arguments.
   */
  private FragmentForecastMapBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton buttonGPS, @NonNull MaterialButton buttonLegend,
      @NonNull MaterialButton buttonMenu, @NonNull MaterialButton buttonZoomIn,
      @NonNull MaterialButton buttonZoomOut, @NonNull LinearLayout cardViewBar,
      @NonNull ImageView cardViewForecast0, @NonNull CardView cardViewGPS,
      @NonNull CardView cardViewMain, @NonNull CardView cardViewProgressbar,
      @NonNull CardView cardViewZoom, @NonNull LinearLayout linearLayoutCreateDate,
      @NonNull LinearLayout linearLayoutLegend, @NonNull MapView mapView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressBarError,
      @NonNull ProgressBar progressBarGPS, @NonNull TextView progressBarLabel,
      @NonNull LinearLayout progressBarLoad, @NonNull LinearLayout progressBarRetry,
      @NonNull LinearLayout progressBarUpdate, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonGPS = buttonGPS;
    this.buttonLegend = buttonLegend;
    this.buttonMenu = buttonMenu;
    this.buttonZoomIn = buttonZoomIn;
    this.buttonZoomOut = buttonZoomOut;
    this.cardViewBar = cardViewBar;
    this.cardViewForecast0 = cardViewForecast0;
    this.cardViewGPS = cardViewGPS;
    this.cardViewMain = cardViewMain;
    this.cardViewProgressbar = cardViewProgressbar;
    this.cardViewZoom = cardViewZoom;
    this.linearLayoutCreateDate = linearLayoutCreateDate;
    this.linearLayoutLegend = linearLayoutLegend;
    this.mapView = mapView;
    this.progressBar = progressBar;
    this.progressBarError = progressBarError;
    this.progressBarGPS = progressBarGPS;
    this.progressBarLabel = progressBarLabel;
    this.progressBarLoad = progressBarLoad;
    this.progressBarRetry = progressBarRetry;
    this.progressBarUpdate = progressBarUpdate;
    this.scrollView = scrollView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForecastMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecastMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root; attaching is done separately below, so root stays the inflated view itself rather
    // than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_forecast_map, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; the
    // single-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child surfaces as the NullPointerException from
    // bind even when the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentForecastMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every successful lookup falls through to the next; any break skips the return at the end of
    // the block and lands on the throw, with id still holding the identifier that failed.
    missingId: {
      id = R.id.buttonGPS;
      MaterialButton buttonGPS = ViewBindings.findChildViewById(rootView, id);
      if (buttonGPS == null) {
        break missingId;
      }

      id = R.id.buttonLegend;
      MaterialButton buttonLegend = ViewBindings.findChildViewById(rootView, id);
      if (buttonLegend == null) {
        break missingId;
      }

      id = R.id.buttonMenu;
      MaterialButton buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.buttonZoomIn;
      MaterialButton buttonZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonZoomIn == null) {
        break missingId;
      }

      id = R.id.buttonZoomOut;
      MaterialButton buttonZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonZoomOut == null) {
        break missingId;
      }

      id = R.id.cardViewBar;
      LinearLayout cardViewBar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBar == null) {
        break missingId;
      }

      id = R.id.cardViewForecast0;
      ImageView cardViewForecast0 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewForecast0 == null) {
        break missingId;
      }

      id = R.id.cardViewGPS;
      CardView cardViewGPS = ViewBindings.findChildViewById(rootView, id);
      if (cardViewGPS == null) {
        break missingId;
      }

      id = R.id.cardViewMain;
      CardView cardViewMain = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMain == null) {
        break missingId;
      }

      id = R.id.cardViewProgressbar;
      CardView cardViewProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProgressbar == null) {
        break missingId;
      }

      id = R.id.cardViewZoom;
      CardView cardViewZoom = ViewBindings.findChildViewById(rootView, id);
      if (cardViewZoom == null) {
        break missingId;
      }

      id = R.id.linearLayoutCreateDate;
      LinearLayout linearLayoutCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCreateDate == null) {
        break missingId;
      }

      id = R.id.linearLayoutLegend;
      LinearLayout linearLayoutLegend = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLegend == null) {
        break missingId;
      }

      // The map widget is looked up like any other child; bind calls none of its lifecycle methods
      // and only holds the reference.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarError;
      LinearLayout progressBarError = ViewBindings.findChildViewById(rootView, id);
      if (progressBarError == null) {
        break missingId;
      }

      id = R.id.progressBarGPS;
      ProgressBar progressBarGPS = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGPS == null) {
        break missingId;
      }

      id = R.id.progressBarLabel;
      TextView progressBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLabel == null) {
        break missingId;
      }

      id = R.id.progressBarLoad;
      LinearLayout progressBarLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoad == null) {
        break missingId;
      }

      id = R.id.progressBarRetry;
      LinearLayout progressBarRetry = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRetry == null) {
        break missingId;
      }

      id = R.id.progressBarUpdate;
      LinearLayout progressBarUpdate = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUpdate == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded; the cast assumes the layout root is
      // a FrameLayout.
      return new FragmentForecastMapBinding((FrameLayout) rootView, buttonGPS, buttonLegend,
          buttonMenu, buttonZoomIn, buttonZoomOut, cardViewBar, cardViewForecast0, cardViewGPS,
          cardViewMain, cardViewProgressbar, cardViewZoom, linearLayoutCreateDate, linearLayoutLegend,
          mapView, progressBar, progressBarError, progressBarGPS, progressBarLabel, progressBarLoad,
          progressBarRetry, progressBarUpdate, scrollView, textViewTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form; for example,
    // if every view up to progressBar was found but progressBarError is absent, id is
    // R.id.progressBarError and the message ends with id/progressBarError.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate and bind need no try block; a layout lacking a
    // required view fails at bind time instead of later on field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
