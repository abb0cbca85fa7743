/*
 * Gives typed access to the 38 child views of the fragment_warning_notifications layout, plus its
 * ConstraintLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves each ID in a fixed sequence and only then calls the private constructor, which copies
 * all of them into final fields. If any single ID is absent, bind throws a NullPointerException
 * naming it, so no partially filled binding can exist. The root is reached only through getRoot.
 * Every other field is public, and callers read the views straight from the fields.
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

public final class FragmentWarningNotificationsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddReg;

  @NonNull
  public final MaterialButton buttonBack;

  /**
   * buttonDel1 to buttonDel3 are three separate IDs, each with its own field, constructor
   * parameter and lookup, and each must exist in the layout. Adding another means adding all
   * three.
   */
  @NonNull
  public final MaterialButton buttonDel1;

  @NonNull
  public final MaterialButton buttonDel2;

  @NonNull
  public final MaterialButton buttonDel3;

  @NonNull
  public final CardView cardViewLevel0;

  /**
   * cardViewLevel00 is a distinct ID from cardViewLevel0. bind looks up and requires both.
   */
  @NonNull
  public final CardView cardViewLevel00;

  @NonNull
  public final CardView cardViewLevel1;

  @NonNull
  public final CardView cardViewLevel2;

  @NonNull
  public final CardView cardViewLevel3;

  @NonNull
  public final CardView cardViewNotifications;

  @NonNull
  public final LinearLayout linearLayoutBar;

  @NonNull
  public final LinearLayout linearLayoutCreateDate;

  /**
   * This is a child ConstraintLayout with its own ID, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout notifications;

  @NonNull
  public final ConstraintLayout notificationsLevel2;

  @NonNull
  public final ConstraintLayout notificationsRegion;

  @NonNull
  public final ConstraintLayout notificationsRegions;

  @NonNull
  public final ConstraintLayout notificationsSwitch;

  /**
   * notificationslevels and notificationsLevel2 differ in letter case as well as suffix. Java and
   * resource names are case-sensitive, so these refer to separate views.
   */
  @NonNull
  public final ConstraintLayout notificationslevels;

  @NonNull
  public final ConstraintLayout notificationslevels0;

  @NonNull
  public final ConstraintLayout reg1;

  @NonNull
  public final ConstraintLayout reg2;

  @NonNull
  public final ConstraintLayout reg3;

  @NonNull
  public final ConstraintLayout regions;

  /**
   * Must be a SwitchMaterial in the layout. A plain Switch under this ID would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final SwitchMaterial switch1;

  @NonNull
  public final TextView textViewNotifications;

  @NonNull
  public final TextView textViewNotifications2;

  @NonNull
  public final TextView textViewNotifications3;

  @NonNull
  public final TextView textViewNotificationsRegion;

  @NonNull
  public final TextView textViewReg1;

  @NonNull
  public final TextView textViewReg2;

  @NonNull
  public final TextView textViewReg3;

  @NonNull
  public final TextView textViewTitle;

  /**
   * view1 to view3 and the two viewReg fields are typed as plain View, so any view class satisfies
   * them; only their presence is checked.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewReg1;

  @NonNull
  public final View viewReg2;

  /**
   * Only bind calls this, with 39 arguments in field order. Many of them share a type, for example
   * twelve ConstraintLayouts including rootView and eight TextViews. Two of them swapped in the
   * call would compile and silently bind the wrong views.
   */
  private FragmentWarningNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddReg, @NonNull MaterialButton buttonBack,
      @NonNull MaterialButton buttonDel1, @NonNull MaterialButton buttonDel2,
      @NonNull MaterialButton buttonDel3, @NonNull CardView cardViewLevel0,
      @NonNull CardView cardViewLevel00, @NonNull CardView cardViewLevel1,
      @NonNull CardView cardViewLevel2, @NonNull CardView cardViewLevel3,
      @NonNull CardView cardViewNotifications, @NonNull LinearLayout linearLayoutBar,
      @NonNull LinearLayout linearLayoutCreateDate, @NonNull ConstraintLayout notifications,
      @NonNull ConstraintLayout notificationsLevel2,
      @NonNull ConstraintLayout notificationsRegion,
      @NonNull ConstraintLayout notificationsRegions,
      @NonNull ConstraintLayout notificationsSwitch,
      @NonNull ConstraintLayout notificationslevels,
      @NonNull ConstraintLayout notificationslevels0, @NonNull ConstraintLayout reg1,
      @NonNull ConstraintLayout reg2, @NonNull ConstraintLayout reg3,
      @NonNull ConstraintLayout regions, @NonNull SwitchMaterial switch1,
      @NonNull TextView textViewNotifications, @NonNull TextView textViewNotifications2,
      @NonNull TextView textViewNotifications3, @NonNull TextView textViewNotificationsRegion,
      @NonNull TextView textViewReg1, @NonNull TextView textViewReg2,
      @NonNull TextView textViewReg3, @NonNull TextView textViewTitle, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View viewReg1, @NonNull View viewReg2) {
    // Each final field is assigned exactly once here, so a binding cannot later point at views
    // from another tree.
    this.rootView = rootView;
    this.buttonAddReg = buttonAddReg;
    this.buttonBack = buttonBack;
    this.buttonDel1 = buttonDel1;
    this.buttonDel2 = buttonDel2;
    this.buttonDel3 = buttonDel3;
    this.cardViewLevel0 = cardViewLevel0;
    this.cardViewLevel00 = cardViewLevel00;
    this.cardViewLevel1 = cardViewLevel1;
    this.cardViewLevel2 = cardViewLevel2;
    this.cardViewLevel3 = cardViewLevel3;
    this.cardViewNotifications = cardViewNotifications;
    this.linearLayoutBar = linearLayoutBar;
    this.linearLayoutCreateDate = linearLayoutCreateDate;
    this.notifications = notifications;
    this.notificationsLevel2 = notificationsLevel2;
    this.notificationsRegion = notificationsRegion;
    this.notificationsRegions = notificationsRegions;
    this.notificationsSwitch = notificationsSwitch;
    this.notificationslevels = notificationslevels;
    this.notificationslevels0 = notificationslevels0;
    this.reg1 = reg1;
    this.reg2 = reg2;
    this.reg3 = reg3;
    this.regions = regions;
    this.switch1 = switch1;
    this.textViewNotifications = textViewNotifications;
    this.textViewNotifications2 = textViewNotifications2;
    this.textViewNotifications3 = textViewNotifications3;
    this.textViewNotificationsRegion = textViewNotificationsRegion;
    this.textViewReg1 = textViewReg1;
    this.textViewReg2 = textViewReg2;
    this.textViewReg3 = textViewReg3;
    this.textViewTitle = textViewTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewReg1 = viewReg1;
    this.viewReg2 = viewReg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object bind received, so it is the same view that was attached to parent when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentWarningNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and its layout_
    // attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarningNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater only uses parent for layout params, and
    // attaching happens in the branch below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_warning_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWarningNotificationsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // With 38 sequential lookups, the reported ID is the first missing one in this order. If both
    // reg2 and view3 are absent, the message names reg2.
    missingId: {
      id = R.id.buttonAddReg;
      // The generic lookup infers MaterialButton from the variable and casts at assignment. A view
      // of another class under this ID throws ClassCastException, which does not pass through the
      // missingId path.
      MaterialButton buttonAddReg = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddReg == null) {
        break missingId;
      }

      id = R.id.buttonBack;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonDel1;
      MaterialButton buttonDel1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDel1 == null) {
        break missingId;
      }

      id = R.id.buttonDel2;
      MaterialButton buttonDel2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDel2 == null) {
        break missingId;
      }

      id = R.id.buttonDel3;
      MaterialButton buttonDel3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonDel3 == null) {
        break missingId;
      }

      id = R.id.cardViewLevel0;
      CardView cardViewLevel0 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLevel0 == null) {
        break missingId;
      }

      id = R.id.cardViewLevel00;
      CardView cardViewLevel00 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLevel00 == null) {
        break missingId;
      }

      id = R.id.cardViewLevel1;
      CardView cardViewLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLevel1 == null) {
        break missingId;
      }

      id = R.id.cardViewLevel2;
      CardView cardViewLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLevel2 == null) {
        break missingId;
      }

      id = R.id.cardViewLevel3;
      CardView cardViewLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLevel3 == null) {
        break missingId;
      }

      id = R.id.cardViewNotifications;
      CardView cardViewNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNotifications == null) {
        break missingId;
      }

      id = R.id.linearLayoutBar;
      // A missing LinearLayout breaks out like any other lookup. A view that exists but is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout linearLayoutBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutCreateDate;
      LinearLayout linearLayoutCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCreateDate == null) {
        break missingId;
      }

      id = R.id.notifications;
      ConstraintLayout notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notificationsLevel2;
      ConstraintLayout notificationsLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLevel2 == null) {
        break missingId;
      }

      id = R.id.notificationsRegion;
      ConstraintLayout notificationsRegion = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRegion == null) {
        break missingId;
      }

      id = R.id.notificationsRegions;
      ConstraintLayout notificationsRegions = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRegions == null) {
        break missingId;
      }

      id = R.id.notificationsSwitch;
      ConstraintLayout notificationsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSwitch == null) {
        break missingId;
      }

      id = R.id.notificationslevels;
      ConstraintLayout notificationslevels = ViewBindings.findChildViewById(rootView, id);
      if (notificationslevels == null) {
        break missingId;
      }

      id = R.id.notificationslevels0;
      ConstraintLayout notificationslevels0 = ViewBindings.findChildViewById(rootView, id);
      if (notificationslevels0 == null) {
        break missingId;
      }

      id = R.id.reg1;
      // reg1, reg2 and reg3 are checked one by one. A layout with only two of them fails here with
      // the missing one's ID.
      ConstraintLayout reg1 = ViewBindings.findChildViewById(rootView, id);
      if (reg1 == null) {
        break missingId;
      }

      id = R.id.reg2;
      ConstraintLayout reg2 = ViewBindings.findChildViewById(rootView, id);
      if (reg2 == null) {
        break missingId;
      }

      id = R.id.reg3;
      ConstraintLayout reg3 = ViewBindings.findChildViewById(rootView, id);
      if (reg3 == null) {
        break missingId;
      }

      id = R.id.regions;
      ConstraintLayout regions = ViewBindings.findChildViewById(rootView, id);
      if (regions == null) {
        break missingId;
      }

      id = R.id.switch1;
      // A SwitchMaterial is required, so a layout that swaps in another toggle class fails at this
      // assignment rather than later.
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

      id = R.id.textViewNotifications3;
      TextView textViewNotifications3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotifications3 == null) {
        break missingId;
      }

      id = R.id.textViewNotificationsRegion;
      TextView textViewNotificationsRegion = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationsRegion == null) {
        break missingId;
      }

      id = R.id.textViewReg1;
      // textViewReg1 to textViewReg3 are required even if some regions go unused, since each null
      // check breaks out.
      TextView textViewReg1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewReg1 == null) {
        break missingId;
      }

      id = R.id.textViewReg2;
      TextView textViewReg2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewReg2 == null) {
        break missingId;
      }

      id = R.id.textViewReg3;
      TextView textViewReg3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewReg3 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // Typed as View, this lookup fails only when the ID is absent, never on the view's class.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewReg1;
      View viewReg1 = ViewBindings.findChildViewById(rootView, id);
      if (viewReg1 == null) {
        break missingId;
      }

      id = R.id.viewReg2;
      View viewReg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewReg2 == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The cast still needs the layout's root element
      // to be a ConstraintLayout, or it throws ClassCastException.
      return new FragmentWarningNotificationsBinding((ConstraintLayout) rootView, buttonAddReg,
          buttonBack, buttonDel1, buttonDel2, buttonDel3, cardViewLevel0, cardViewLevel00,
          cardViewLevel1, cardViewLevel2, cardViewLevel3, cardViewNotifications, linearLayoutBar,
          linearLayoutCreateDate, notifications, notificationsLevel2, notificationsRegion,
          notificationsRegions, notificationsSwitch, notificationslevels, notificationslevels0,
          reg1, reg2, reg3, regions, switch1, textViewNotifications, textViewNotifications2,
          textViewNotifications3, textViewNotificationsRegion, textViewReg1, textViewReg2,
          textViewReg3, textViewTitle, view1, view2, view3, viewReg1, viewReg2);
    }
    // Reached only after a break. id holds the failed lookup's ID, and getResourceName renders it
    // as package:id/name, so a missing switch1 produces "Missing required view with ID:
    // <package>:id/switch1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
