/*
 * Caches typed references to the views of the fragment_main_map layout, so code for the map screen
 * can reach its map, buttons, cards, scroll strip and progress indicators without searching the
 * view tree again. Both inflate overloads build the layout and pass its top view to bind. bind can
 * also be called directly on a view tree inflated elsewhere. bind resolves every ID in one fixed
 * order, stops at the first view it cannot find and throws with that view's resource name, so a
 * returned binding has every field filled.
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

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, through the private constructor, so no binding exists with some
 * views missing. It holds references into the inflated tree rather than copies, so changing a
 * field's view changes what is on screen.
 */
public final class FragmentMainMapBinding {
    /**
     * The same object that was passed to bind, cast to FrameLayout. It is private, so callers
     * reach it through getRoot.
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
     * Held as a LinearLayout despite its name, so only LinearLayout and View methods are reachable
     * through this field.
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

    /**
     * A Google Maps MapView needs its owner to forward lifecycle calls such as onCreate, onResume,
     * onPause and onDestroy before it loads and draws the map.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Despite the prefix, this field and progressBarLoad, progressBarRetry and progressBarUpdate
     * are LinearLayout containers. Only progressBar and progressBarGPS are ProgressBar widgets.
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
     * Private, so only bind can create instances. It stores each argument unchanged and checks
     * none of them, relying on bind's null checks and cast.
     */
    private FragmentMainMapBinding(@NonNull FrameLayout rootView,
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

    /**
     * Returns the layout's top FrameLayout. Every other view in this binding was found among its
     * descendants.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the top view gets no layout parameters from a container and is
     * left unattached for the caller to place.
     */
    @NonNull
    public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
     * return the parent instead of the layout's own top view, and bind needs the latter. A
     * non-null parent still supplies the root's layout parameters. When attachToParent is true,
     * parent must not be null, because addView is called on it.
     */
    @NonNull
    public static FragmentMainMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainMapBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it still holds the ID of the view that was not
        // found, and the error message names that view.
        int id;
        // Breaking out of this labeled block skips the return and lands on the error path below.
        // Lookups stop at the first absent view: if both buttonGPS and buttonMenu were missing,
        // only buttonGPS would be reported, because it is searched first.
        missingId: {
            id = R.id.buttonGPS;
            // findChildViewById searches the descendants of rootView, not rootView itself. It
            // returns null when no descendant has the ID or when rootView is not a ViewGroup.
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

            // Reached only after all 23 lookups succeed. The cast requires the layout's top view
            // to be a FrameLayout; a root of any other type throws ClassCastException here, even
            // though every child was found.
            return new FragmentMainMapBinding((FrameLayout) rootView, buttonGPS, buttonLegend,
                    buttonMenu, buttonZoomIn, buttonZoomOut, cardViewBar, cardViewForecast0,
                    cardViewGPS, cardViewMain, cardViewProgressbar, cardViewZoom,
                    linearLayoutCreateDate, linearLayoutLegend, mapView, progressBar,
                    progressBarError, progressBarGPS, progressBarLabel, progressBarLoad,
                    progressBarRetry, progressBarUpdate, scrollView, textViewTitle);
        }
        // getResourceName turns the numeric ID back into its package:type/entry name. For example,
        // a missing buttonLegend gives a message ending in id/buttonLegend, which points at the
        // layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: callers of bind and of both inflate overloads get either a
        // complete binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
