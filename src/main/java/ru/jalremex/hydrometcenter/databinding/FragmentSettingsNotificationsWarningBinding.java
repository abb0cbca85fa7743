/*
 * Collects typed, non-null references to the views of the fragment_settings_notifications_warning
 * layout so a screen can use them without its own lookups. Callers either call inflate, which
 * builds the layout from its resource and passes the new root to bind, or call bind on a view tree
 * they already have. bind resolves every id under the root in a fixed order and reaches the
 * private constructor only when all are present, so a constructed binding never holds a null
 * field. The fields are final, so one instance describes the single tree it was bound to;
 * inflating again needs a new binding.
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

/**
 * Implements ViewBinding, so code written against that interface can obtain the root through
 * getRoot without knowing the layout.
 */
public final class FragmentSettingsNotificationsWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, set once by the constructor from the view found at bind time;
   * if the tree is later changed and the view with this id is replaced, the field still points at
   * the old object.
   */
  @NonNull
  public final MaterialButton buttonAddReg;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final MaterialButton buttonDel1;

  @NonNull
  public final MaterialButton buttonDel2;

  @NonNull
  public final MaterialButton buttonDel3;

  @NonNull
  public final CardView cardViewLevel0;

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
   * Declared as SwitchMaterial, so the lookup result is cast to that class; a view of another
   * class under this id throws ClassCastException instead of the missing-view error.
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
   * view1 through viewReg2 are typed as plain View, so any view class under these ids is accepted
   * and no cast can fail for them.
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

  private FragmentSettingsNotificationsWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddReg, @NonNull MaterialButton buttonBack,
      @NonNull MaterialButton buttonDel1, @NonNull MaterialButton buttonDel2,
      @NonNull MaterialButton buttonDel3, @NonNull CardView cardViewLevel0,
      @NonNull CardView cardViewLevel00, @NonNull CardView cardViewLevel1,
      @NonNull CardView cardViewLevel2, @NonNull CardView cardViewLevel3,
      @NonNull CardView cardViewNotifications, @NonNull LinearLayout linearLayoutBar,
      @NonNull LinearLayout linearLayoutCreateDate, @NonNull ConstraintLayout notifications,
      @NonNull ConstraintLayout notificationsLevel2, @NonNull ConstraintLayout notificationsRegion,
      @NonNull ConstraintLayout notificationsRegions,
      @NonNull ConstraintLayout notificationsSwitch, @NonNull ConstraintLayout notificationslevels,
      @NonNull ConstraintLayout notificationslevels0, @NonNull ConstraintLayout reg1,
      @NonNull ConstraintLayout reg2, @NonNull ConstraintLayout reg3,
      @NonNull ConstraintLayout regions, @NonNull SwitchMaterial switch1,
      @NonNull TextView textViewNotifications, @NonNull TextView textViewNotifications2,
      @NonNull TextView textViewNotifications3, @NonNull TextView textViewNotificationsRegion,
      @NonNull TextView textViewReg1, @NonNull TextView textViewReg2,
      @NonNull TextView textViewReg3, @NonNull TextView textViewTitle, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View viewReg1, @NonNull View viewReg2) {
    // Plain assignments with no checks; the parameter order must match the argument list in bind
    // exactly, since many parameters share a type and a swap would compile but bind the wrong
    // view.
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

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment; with no parent, LayoutInflater cannot build layout
   * params for the root, so the root's layout_* attributes from the resource are not applied until
   * it is added to a container.
   */
  @NonNull
  public static FragmentSettingsNotificationsWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params to the inflater; attaching is done
   * separately with addView, and parent must be non-null whenever attachToParent is true or
   * addView throws NullPointerException.
   */
  @NonNull
  public static FragmentSettingsNotificationsWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the layout's own root rather than the
    // parent, which is the view bind needs to search.
    View root = inflater.inflate(R.layout.fragment_settings_notifications_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so a missing id throws while the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Searches below rootView with ViewBindings.findChildViewById, which does not match rootView
   * itself, and checks all 38 ids in declaration order; it accepts any View but casts it to
   * ConstraintLayout when building the result.
   */
  @NonNull
  public static FragmentSettingsNotificationsWarningBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    // The labeled block can only be left by a break, since its last statement returns; that makes
    // the code after it reachable only for a missing view.
    missingId: {
      // Assigning id before each lookup is what makes the error accurate: if buttonAddReg and
      // buttonBack are found but buttonDel1 is not, id still holds R.id.buttonDel1 when the break
      // jumps out, and that name is reported.
      id = R.id.buttonAddReg;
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

      // The last lookup; only when viewReg2 is also found does control reach the constructor
      // below.
      id = R.id.viewReg2;
      View viewReg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewReg2 == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameters; the cast of rootView happens only
      // here, after all lookups succeed.
      return new FragmentSettingsNotificationsWarningBinding((ConstraintLayout) rootView,
          buttonAddReg, buttonBack, buttonDel1, buttonDel2, buttonDel3, cardViewLevel0,
          cardViewLevel00, cardViewLevel1, cardViewLevel2, cardViewLevel3, cardViewNotifications,
          linearLayoutBar, linearLayoutCreateDate, notifications, notificationsLevel2,
          notificationsRegion, notificationsRegions, notificationsSwitch, notificationslevels,
          notificationslevels0, reg1, reg2, reg3, regions, switch1, textViewNotifications,
          textViewNotifications2, textViewNotifications3, textViewNotificationsRegion,
          textViewReg1, textViewReg2, textViewReg3, textViewTitle, view1, view2, view3, viewReg1,
          viewReg2);
    }
    // Converts the numeric id into its full resource name, in the package:type/entry form, so the
    // message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException at bind time surfaces a layout mismatch immediately, instead of as a
    // null dereference later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
