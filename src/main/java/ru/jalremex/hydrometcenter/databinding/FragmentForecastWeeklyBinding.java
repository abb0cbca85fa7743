/*
 * Connects the fragment_forecast_weekly layout to typed references for its views, so callers can
 * use fields instead of repeated id lookups. Callers get an instance from inflate, which inflates
 * the layout and then calls bind, or from bind directly on a tree that is already inflated. bind
 * looks up every required id under the root in a fixed order. It wraps each included block in that
 * block's own binding class and passes everything to the private constructor. If any id is absent,
 * bind throws instead, naming the first missing id. The finished instance is immutable and hands
 * back its root through getRoot.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.jalremex.hydrometcenter.R;

/**
 * Every field is final and set exactly once in the constructor, so an instance always refers to
 * the single view tree it was bound from. Inflating the layout again yields a new instance, and
 * the old instance's fields keep pointing at the old views.
 */
public final class FragmentForecastWeeklyBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is typed ConstraintLayout because bind casts the
   * root to that type when it builds the instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * asd1 through asd9 are nine fields of the same binding type, each bound to the subtree found
   * under its own id. The children of each block are reached through that nested binding, not
   * through fields of this class.
   */
  @NonNull
  public final ItemForecastBlockWeeklyBinding asd1;

  @NonNull
  public final ItemForecastBlockWeeklyBinding asd2;

  @NonNull
  public final ItemForecastBlockWeeklyBinding asd3;

  @NonNull
  public final ItemForecastBlockWeeklyBinding asd4;

  @NonNull
  public final ItemForecastBlockWeeklyBinding asd5;

  @NonNull
  public final ItemForecastBlockWeeklyBinding asd6;

  @NonNull
  public final ItemForecastBlockWeeklyBinding asd7;

  @NonNull
  public final ItemForecastBlockWeeklyBinding asd8;

  @NonNull
  public final ItemForecastBlockWeeklyBinding asd9;

  /**
   * The declared field type drives the cast done in bind. If the layout puts some other widget
   * type at one of these ids, binding fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final MaterialButton buttonChangeLocation;

  @NonNull
  public final MaterialButton buttonMenu;

  @NonNull
  public final MaterialButton buttonSpecial;

  @NonNull
  public final MaterialButton buttonUpdate;

  @NonNull
  public final CardView cardViewAppBar;

  @NonNull
  public final CardView cardViewCurrentWeather;

  @NonNull
  public final CardView cardViewForecast;

  @NonNull
  public final CardView cardViewForecastDetailed;

  @NonNull
  public final CardView cardViewNotif;

  /**
   * Typed FrameLayout, unlike the CardView fields beside it, so CardView-specific methods are not
   * available on this reference.
   */
  @NonNull
  public final FrameLayout cardViewNotifPlace;

  @NonNull
  public final CardView cardViewWeatherWarnings;

  @NonNull
  public final ConstraintLayout constraintLayoutCurrentWeather;

  @NonNull
  public final ConstraintLayout constraintLayoutForecast;

  @NonNull
  public final ConstraintLayout constraintLayoutForecastDetailed;

  @NonNull
  public final ConstraintLayout constraintLayoutWeatherWarnings;

  @NonNull
  public final ImageView curWeatherIcon;

  @NonNull
  public final TextView currentDescription;

  @NonNull
  public final TextView currentDescription2;

  @NonNull
  public final TextView currentHumidity;

  @NonNull
  public final TextView currentPressure;

  @NonNull
  public final TextView currentTemp;

  @NonNull
  public final TextView currentWind;

  /**
   * The splitLine fields are typed plain View, so bind only checks that a view with each id exists
   * and places no constraint on its class.
   */
  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final View splitLine3;

  @NonNull
  public final View splitLine4;

  @NonNull
  public final View splitLine5;

  @NonNull
  public final View splitLine6;

  @NonNull
  public final View splitLine7;

  @NonNull
  public final View splitLine8;

  @NonNull
  public final View splitLineForecastDetailed;

  /**
   * Holds the SwipeRefreshLayout found in the layout. Any refresh listener or refreshing state is
   * set on it by code outside this class.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ConstraintLayout tempContainer;

  @NonNull
  public final TextView textViewNotif;

  @NonNull
  public final TextView textViewTitle;

  /**
   * today and tomorrow use ItemForecastBlockDetailedBinding, a different binding type from the
   * nine asd blocks. Their inner views are therefore reached through a different set of fields.
   */
  @NonNull
  public final ItemForecastBlockDetailedBinding today;

  @NonNull
  public final ItemForecastBlockDetailedBinding tomorrow;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final ImageView warningsIcon;

  @NonNull
  public final ImageView warningsOther;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked non-null there. Many parameters share a type, such as nine
   * ItemForecastBlockWeeklyBinding values and nine View values. Reordering arguments in the call
   * from bind would still compile but would attach the wrong views to the fields.
   */
  private FragmentForecastWeeklyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemForecastBlockWeeklyBinding asd1, @NonNull ItemForecastBlockWeeklyBinding asd2,
      @NonNull ItemForecastBlockWeeklyBinding asd3, @NonNull ItemForecastBlockWeeklyBinding asd4,
      @NonNull ItemForecastBlockWeeklyBinding asd5, @NonNull ItemForecastBlockWeeklyBinding asd6,
      @NonNull ItemForecastBlockWeeklyBinding asd7, @NonNull ItemForecastBlockWeeklyBinding asd8,
      @NonNull ItemForecastBlockWeeklyBinding asd9, @NonNull MaterialButton buttonChangeLocation,
      @NonNull MaterialButton buttonMenu, @NonNull MaterialButton buttonSpecial,
      @NonNull MaterialButton buttonUpdate, @NonNull CardView cardViewAppBar,
      @NonNull CardView cardViewCurrentWeather, @NonNull CardView cardViewForecast,
      @NonNull CardView cardViewForecastDetailed, @NonNull CardView cardViewNotif,
      @NonNull FrameLayout cardViewNotifPlace, @NonNull CardView cardViewWeatherWarnings,
      @NonNull ConstraintLayout constraintLayoutCurrentWeather,
      @NonNull ConstraintLayout constraintLayoutForecast,
      @NonNull ConstraintLayout constraintLayoutForecastDetailed,
      @NonNull ConstraintLayout constraintLayoutWeatherWarnings, @NonNull ImageView curWeatherIcon,
      @NonNull TextView currentDescription, @NonNull TextView currentDescription2,
      @NonNull TextView currentHumidity, @NonNull TextView currentPressure,
      @NonNull TextView currentTemp, @NonNull TextView currentWind, @NonNull View splitLine1,
      @NonNull View splitLine2, @NonNull View splitLine3, @NonNull View splitLine4,
      @NonNull View splitLine5, @NonNull View splitLine6, @NonNull View splitLine7,
      @NonNull View splitLine8, @NonNull View splitLineForecastDetailed,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull ConstraintLayout tempContainer,
      @NonNull TextView textViewNotif, @NonNull TextView textViewTitle,
      @NonNull ItemForecastBlockDetailedBinding today,
      @NonNull ItemForecastBlockDetailedBinding tomorrow, @NonNull TextView warningText,
      @NonNull ImageView warningsIcon, @NonNull ImageView warningsOther) {
    // No null checks are made here. The non-null contract on each field rests entirely on bind
    // having left its labeled block only through the final return.
    this.rootView = rootView;
    this.asd1 = asd1;
    this.asd2 = asd2;
    this.asd3 = asd3;
    this.asd4 = asd4;
    this.asd5 = asd5;
    this.asd6 = asd6;
    this.asd7 = asd7;
    this.asd8 = asd8;
    this.asd9 = asd9;
    this.buttonChangeLocation = buttonChangeLocation;
    this.buttonMenu = buttonMenu;
    this.buttonSpecial = buttonSpecial;
    this.buttonUpdate = buttonUpdate;
    this.cardViewAppBar = cardViewAppBar;
    this.cardViewCurrentWeather = cardViewCurrentWeather;
    this.cardViewForecast = cardViewForecast;
    this.cardViewForecastDetailed = cardViewForecastDetailed;
    this.cardViewNotif = cardViewNotif;
    this.cardViewNotifPlace = cardViewNotifPlace;
    this.cardViewWeatherWarnings = cardViewWeatherWarnings;
    this.constraintLayoutCurrentWeather = constraintLayoutCurrentWeather;
    this.constraintLayoutForecast = constraintLayoutForecast;
    this.constraintLayoutForecastDetailed = constraintLayoutForecastDetailed;
    this.constraintLayoutWeatherWarnings = constraintLayoutWeatherWarnings;
    this.curWeatherIcon = curWeatherIcon;
    this.currentDescription = currentDescription;
    this.currentDescription2 = currentDescription2;
    this.currentHumidity = currentHumidity;
    this.currentPressure = currentPressure;
    this.currentTemp = currentTemp;
    this.currentWind = currentWind;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.splitLine3 = splitLine3;
    this.splitLine4 = splitLine4;
    this.splitLine5 = splitLine5;
    this.splitLine6 = splitLine6;
    this.splitLine7 = splitLine7;
    this.splitLine8 = splitLine8;
    this.splitLineForecastDetailed = splitLineForecastDetailed;
    this.swipeContainer = swipeContainer;
    this.tempContainer = tempContainer;
    this.textViewNotif = textViewNotif;
    this.textViewTitle = textViewTitle;
    this.today = today;
    this.tomorrow = tomorrow;
    this.warningText = warningText;
    this.warningsIcon = warningsIcon;
    this.warningsOther = warningsOther;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, so a caller that attaches this to a parent or
    // returns it to a host is handing over the whole inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentForecastWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. With no parent, LayoutInflater does not produce layout
    // params for the layout's root from its layout_ attributes. The caller has to supply params,
    // or rely on whatever container the root is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecastWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attach, and the view is added by hand on the next lines.
    // That way root is always the layout's own root. LayoutInflater called with true would return
    // the parent instead, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_forecast_weekly, parent, false);
    // When attachToParent is true, parent must be non-null, because parent.addView is called on it
    // directly. Passing a null parent with true throws a NullPointerException at this line.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding use the same path as the standalone bind, so both entry points enforce
    // the same required-view checks.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants contain every required id. Even so, the final cast means
   * rootView itself must be a ConstraintLayout, or a ClassCastException is thrown once all lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentForecastWeeklyBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a view is missing; id then holds the missing view's id.
    int id;
    // Lookup order decides which id the exception names when several are absent. For example, if
    // both asd3 and buttonMenu are missing, the block exits at asd3 and buttonMenu is never looked
    // up.
    missingId: {
      id = R.id.asd1;
      // findChildViewById searches below rootView through its children, rather than matching
      // rootView's own id. It returns null when nothing is found, and that null is the signal for
      // leaving the block.
      View asd1 = ViewBindings.findChildViewById(rootView, id);
      if (asd1 == null) {
        break missingId;
      }
      // The included view is wrapped in its block's own binding right away. Only that binding is
      // passed to the constructor, and the raw View local is not kept.
      ItemForecastBlockWeeklyBinding binding_asd1 = ItemForecastBlockWeeklyBinding.bind(asd1);

      id = R.id.asd2;
      View asd2 = ViewBindings.findChildViewById(rootView, id);
      if (asd2 == null) {
        break missingId;
      }
      ItemForecastBlockWeeklyBinding binding_asd2 = ItemForecastBlockWeeklyBinding.bind(asd2);

      id = R.id.asd3;
      View asd3 = ViewBindings.findChildViewById(rootView, id);
      if (asd3 == null) {
        break missingId;
      }
      ItemForecastBlockWeeklyBinding binding_asd3 = ItemForecastBlockWeeklyBinding.bind(asd3);

      id = R.id.asd4;
      View asd4 = ViewBindings.findChildViewById(rootView, id);
      if (asd4 == null) {
        break missingId;
      }
      ItemForecastBlockWeeklyBinding binding_asd4 = ItemForecastBlockWeeklyBinding.bind(asd4);

      id = R.id.asd5;
      View asd5 = ViewBindings.findChildViewById(rootView, id);
      if (asd5 == null) {
        break missingId;
      }
      ItemForecastBlockWeeklyBinding binding_asd5 = ItemForecastBlockWeeklyBinding.bind(asd5);

      id = R.id.asd6;
      View asd6 = ViewBindings.findChildViewById(rootView, id);
      if (asd6 == null) {
        break missingId;
      }
      ItemForecastBlockWeeklyBinding binding_asd6 = ItemForecastBlockWeeklyBinding.bind(asd6);

      id = R.id.asd7;
      View asd7 = ViewBindings.findChildViewById(rootView, id);
      if (asd7 == null) {
        break missingId;
      }
      ItemForecastBlockWeeklyBinding binding_asd7 = ItemForecastBlockWeeklyBinding.bind(asd7);

      id = R.id.asd8;
      View asd8 = ViewBindings.findChildViewById(rootView, id);
      if (asd8 == null) {
        break missingId;
      }
      ItemForecastBlockWeeklyBinding binding_asd8 = ItemForecastBlockWeeklyBinding.bind(asd8);

      id = R.id.asd9;
      View asd9 = ViewBindings.findChildViewById(rootView, id);
      if (asd9 == null) {
        break missingId;
      }
      ItemForecastBlockWeeklyBinding binding_asd9 = ItemForecastBlockWeeklyBinding.bind(asd9);

      // From here on, the variable's declared type fixes the cast applied to the generic lookup
      // result. A MaterialButton variable, for instance, makes any non-MaterialButton at this id
      // fail with a ClassCastException.
      id = R.id.buttonChangeLocation;
      MaterialButton buttonChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeLocation == null) {
        break missingId;
      }

      id = R.id.buttonMenu;
      MaterialButton buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.buttonSpecial;
      MaterialButton buttonSpecial = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpecial == null) {
        break missingId;
      }

      id = R.id.buttonUpdate;
      MaterialButton buttonUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdate == null) {
        break missingId;
      }

      id = R.id.cardViewAppBar;
      CardView cardViewAppBar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAppBar == null) {
        break missingId;
      }

      id = R.id.cardViewCurrentWeather;
      CardView cardViewCurrentWeather = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCurrentWeather == null) {
        break missingId;
      }

      id = R.id.cardViewForecast;
      CardView cardViewForecast = ViewBindings.findChildViewById(rootView, id);
      if (cardViewForecast == null) {
        break missingId;
      }

      id = R.id.cardViewForecastDetailed;
      CardView cardViewForecastDetailed = ViewBindings.findChildViewById(rootView, id);
      if (cardViewForecastDetailed == null) {
        break missingId;
      }

      id = R.id.cardViewNotif;
      CardView cardViewNotif = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNotif == null) {
        break missingId;
      }

      // Looked up as FrameLayout, matching the field type. A CardView at this id would fail the
      // cast, because CardView is not a subclass of FrameLayout.
      id = R.id.cardViewNotifPlace;
      FrameLayout cardViewNotifPlace = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNotifPlace == null) {
        break missingId;
      }

      id = R.id.cardViewWeatherWarnings;
      CardView cardViewWeatherWarnings = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWeatherWarnings == null) {
        break missingId;
      }

      id = R.id.constraintLayoutCurrentWeather;
      ConstraintLayout constraintLayoutCurrentWeather = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCurrentWeather == null) {
        break missingId;
      }

      id = R.id.constraintLayoutForecast;
      ConstraintLayout constraintLayoutForecast = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutForecast == null) {
        break missingId;
      }

      id = R.id.constraintLayoutForecastDetailed;
      ConstraintLayout constraintLayoutForecastDetailed = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutForecastDetailed == null) {
        break missingId;
      }

      id = R.id.constraintLayoutWeatherWarnings;
      ConstraintLayout constraintLayoutWeatherWarnings = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutWeatherWarnings == null) {
        break missingId;
      }

      id = R.id.curWeatherIcon;
      ImageView curWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (curWeatherIcon == null) {
        break missingId;
      }

      id = R.id.currentDescription;
      TextView currentDescription = ViewBindings.findChildViewById(rootView, id);
      if (currentDescription == null) {
        break missingId;
      }

      id = R.id.currentDescription2;
      TextView currentDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (currentDescription2 == null) {
        break missingId;
      }

      id = R.id.currentHumidity;
      TextView currentHumidity = ViewBindings.findChildViewById(rootView, id);
      if (currentHumidity == null) {
        break missingId;
      }

      id = R.id.currentPressure;
      TextView currentPressure = ViewBindings.findChildViewById(rootView, id);
      if (currentPressure == null) {
        break missingId;
      }

      id = R.id.currentTemp;
      TextView currentTemp = ViewBindings.findChildViewById(rootView, id);
      if (currentTemp == null) {
        break missingId;
      }

      id = R.id.currentWind;
      TextView currentWind = ViewBindings.findChildViewById(rootView, id);
      if (currentWind == null) {
        break missingId;
      }

      // Plain View lookups for the eight splitLine ids, and for splitLineForecastDetailed below,
      // accept a view of any class, so only presence is checked.
      id = R.id.splitLine1;
      View splitLine1 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.splitLine2;
      View splitLine2 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine2 == null) {
        break missingId;
      }

      id = R.id.splitLine3;
      View splitLine3 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine3 == null) {
        break missingId;
      }

      id = R.id.splitLine4;
      View splitLine4 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine4 == null) {
        break missingId;
      }

      id = R.id.splitLine5;
      View splitLine5 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine5 == null) {
        break missingId;
      }

      id = R.id.splitLine6;
      View splitLine6 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine6 == null) {
        break missingId;
      }

      id = R.id.splitLine7;
      View splitLine7 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine7 == null) {
        break missingId;
      }

      id = R.id.splitLine8;
      View splitLine8 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine8 == null) {
        break missingId;
      }

      id = R.id.splitLineForecastDetailed;
      View splitLineForecastDetailed = ViewBindings.findChildViewById(rootView, id);
      if (splitLineForecastDetailed == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is looked up like any other descendant. Its position in the lookup
      // order has no link to where it sits in the view hierarchy.
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.tempContainer;
      ConstraintLayout tempContainer = ViewBindings.findChildViewById(rootView, id);
      if (tempContainer == null) {
        break missingId;
      }

      id = R.id.textViewNotif;
      TextView textViewNotif = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotif == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Found as a plain View, like the asd blocks, and then wrapped by
      // ItemForecastBlockDetailedBinding rather than the weekly block binding.
      id = R.id.today;
      View today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }
      ItemForecastBlockDetailedBinding binding_today = ItemForecastBlockDetailedBinding.bind(today);

      // tomorrow follows the same two steps as today: a presence check under its own id, then
      // wrapping with ItemForecastBlockDetailedBinding.
      id = R.id.tomorrow;
      View tomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tomorrow == null) {
        break missingId;
      }
      ItemForecastBlockDetailedBinding binding_tomorrow = ItemForecastBlockDetailedBinding.bind(tomorrow);

      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = R.id.warningsIcon;
      ImageView warningsIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningsIcon == null) {
        break missingId;
      }

      // Last required lookup. Passing this check is the only way to reach the return below, which
      // guarantees that every constructor argument is non-null.
      id = R.id.warningsOther;
      ImageView warningsOther = ViewBindings.findChildViewById(rootView, id);
      if (warningsOther == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every lookup has succeeded. So a wrong root
      // type is reported only when no required view is missing.
      return new FragmentForecastWeeklyBinding((ConstraintLayout) rootView, binding_asd1,
          binding_asd2, binding_asd3, binding_asd4, binding_asd5, binding_asd6, binding_asd7,
          binding_asd8, binding_asd9, buttonChangeLocation, buttonMenu, buttonSpecial, buttonUpdate,
          cardViewAppBar, cardViewCurrentWeather, cardViewForecast, cardViewForecastDetailed,
          cardViewNotif, cardViewNotifPlace, cardViewWeatherWarnings,
          constraintLayoutCurrentWeather, constraintLayoutForecast, constraintLayoutForecastDetailed,
          constraintLayoutWeatherWarnings, curWeatherIcon, currentDescription, currentDescription2,
          currentHumidity, currentPressure, currentTemp, currentWind, splitLine1, splitLine2,
          splitLine3, splitLine4, splitLine5, splitLine6, splitLine7, splitLine8,
          splitLineForecastDetailed, swipeContainer, tempContainer, textViewNotif, textViewTitle,
          binding_today, binding_tomorrow, warningText, warningsIcon, warningsOther);
    }
    // Turns the numeric id into its full resource name in the "package:type/entry" form. For
    // example, a missing buttonMenu is reported as "ru.jalremex.hydrometcenter:id/buttonMenu".
    // This local shares its name with the block label; Java keeps labels and variables in separate
    // namespaces, so both are legal.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException thrown by bind itself, not later at the first
    // use of a null field. The instance either exists with all its views or is never created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
