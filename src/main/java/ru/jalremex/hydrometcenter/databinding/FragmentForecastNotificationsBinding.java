/*
 * Holds typed references to the views of the fragment_forecast_notifications layout: a back
 * button, a switch, three ConstraintLayout rows, title and notification text views and two plain
 * View elements. The inflate overloads build the tree and pass it to bind, which finds the
 * fourteen required children by id in field order and hands them to the private constructor. The
 * first one missing ends bind with a NullPointerException naming it. getRoot returns the
 * ConstraintLayout at the top of the tree.
 */
package ru.jalremex.hydrometcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.jalremex.hydrometcenter.R;

public final class FragmentForecastNotificationsBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot; bind casts the passed view to ConstraintLayout, so a
   * root of another type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final CardView cardViewNotifications;

  @NonNull
  public final LinearLayout linearLayoutBar;

  @NonNull
  public final LinearLayout linearLayoutCreateDate;

  /**
   * notificationsLevel2, notificationsLevel3 and notificationsSwitch are ConstraintLayout
   * containers, distinct from the SwitchMaterial held in switch1.
   */
  @NonNull
  public final ConstraintLayout notificationsLevel2;

  @NonNull
  public final ConstraintLayout notificationsLevel3;

  @NonNull
  public final ConstraintLayout notificationsSwitch;

  @NonNull
  public final SwitchMaterial switch1;

  @NonNull
  public final TextView textViewNotifications;

  @NonNull
  public final TextView textViewNotifications2;

  @NonNull
  public final TextView textViewNotifications232;

  @NonNull
  public final TextView textViewTitle;

  /**
   * view1 and view2 are typed only as View, so bind accepts any widget class under those ids and
   * callers get no subclass methods without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind once all fourteen references are known to be
   * non-null.
   */
  private FragmentForecastNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull CardView cardViewNotifications,
      @NonNull LinearLayout linearLayoutBar, @NonNull LinearLayout linearLayoutCreateDate,
      @NonNull ConstraintLayout notificationsLevel2, @NonNull ConstraintLayout notificationsLevel3,
      @NonNull ConstraintLayout notificationsSwitch, @NonNull SwitchMaterial switch1,
      @NonNull TextView textViewNotifications, @NonNull TextView textViewNotifications2,
      @NonNull TextView textViewNotifications232, @NonNull TextView textViewTitle,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.cardViewNotifications = cardViewNotifications;
    this.linearLayoutBar = linearLayoutBar;
    this.linearLayoutCreateDate = linearLayoutCreateDate;
    this.notificationsLevel2 = notificationsLevel2;
    this.notificationsLevel3 = notificationsLevel3;
    this.notificationsSwitch = notificationsSwitch;
    this.switch1 = switch1;
    this.textViewNotifications = textViewNotifications;
    this.textViewNotifications2 = textViewNotifications2;
    this.textViewNotifications232 = textViewNotifications232;
    this.textViewTitle = textViewTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForecastNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForecastNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching happens below so
    // root stays the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_forecast_notifications, parent, false);
    // Calls addView on parent directly, so attachToParent true with a null parent throws
    // NullPointerException before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForecastNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonBack;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.cardViewNotifications;
      CardView cardViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNotifications == null) {
        break missingId;
      }

      id = R.id.linearLayoutBar;
      LinearLayout linearLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutCreateDate;
      LinearLayout linearLayoutCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCreateDate == null) {
        break missingId;
      }

      id = R.id.notificationsLevel2;
      ConstraintLayout notificationsLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLevel2 == null) {
        break missingId;
      }

      id = R.id.notificationsLevel3;
      ConstraintLayout notificationsLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLevel3 == null) {
        break missingId;
      }

      id = R.id.notificationsSwitch;
      ConstraintLayout notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchMaterial switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.textViewNotifications;
      TextView textViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotifications == null) {
        break missingId;
      }

      id = R.id.textViewNotifications2;
      TextView textViewNotifications2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotifications2 == null) {
        break missingId;
      }

      id = R.id.textViewNotifications232;
      TextView textViewNotifications232 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotifications232 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // A generic View lookup: any view class with this id satisfies it, and only absence fails.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every constructor argument is non-null.
      return new FragmentForecastNotificationsBinding((ConstraintLayout) rootView, buttonBack,
          cardViewNotifications, linearLayoutBar, linearLayoutCreateDate, notificationsLevel2,
          notificationsLevel3, notificationsSwitch, switch1, textViewNotifications,
          textViewNotifications2, textViewNotifications232, textViewTitle, view1, view2);
    }
    // If, say, switch1 is the first absent view, id is R.id.switch1 and getResourceName yields a
    // name ending in id/switch1 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
