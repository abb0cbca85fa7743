/*
 * Caches typed references to the fourteen views of the fragment_settings_notifications_forecast
 * layout: a back button, a card, bars, three nested ConstraintLayout rows, a switch, labels and
 * two plain views. Either inflate overload creates the layout and passes its top view to bind.
 * bind resolves the IDs one after another and throws with the first missing view's resource name,
 * so a returned binding has no empty field.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import ru.jalremex.hydrometcenter.R;

import androidx.viewbinding.ViewBindings;

/**
 * Built only by bind through the private constructor. Once built, its references stay fixed for
 * the binding's lifetime.
 */
public final class FragmentSettingsNotificationsForecastBinding {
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
     * This field, notificationsLevel3 and notificationsSwitch are ConstraintLayouts nested
     * somewhere under the root ConstraintLayout, not separate screens.
     */
    @NonNull
    public final ConstraintLayout notificationsLevel2;

    @NonNull
    public final ConstraintLayout notificationsLevel3;

    @NonNull
    public final ConstraintLayout notificationsSwitch;

    /**
     * A Material switch: its on or off state is read with isChecked and changed with setChecked.
     */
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
     * view1 and view2 are typed only as View, so only base View methods are available on them.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Private, so every instance has passed bind's 14 null checks. The constructor stores its
     * arguments without checking them.
     */
    private FragmentSettingsNotificationsForecastBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton buttonBack, @NonNull CardView cardViewNotifications,
            @NonNull LinearLayout linearLayoutBar, @NonNull LinearLayout linearLayoutCreateDate,
            @NonNull ConstraintLayout notificationsLevel2,
            @NonNull ConstraintLayout notificationsLevel3,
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

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to place the returned root.
     */
    @NonNull
    public static FragmentSettingsNotificationsForecastBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false so that LayoutInflater returns the layout's own top view, which
     * bind needs. The view is attached afterwards with addView when asked, which requires a
     * non-null parent.
     */
    @NonNull
    public static FragmentSettingsNotificationsForecastBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings_notifications_forecast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each ID among rootView's descendants with ViewBindings.findChildViewById. That call
     * returns null when the ID is absent, and any null ends the lookups.
     */
    @NonNull
    public static FragmentSettingsNotificationsForecastBinding bind(@NonNull View rootView) {
        // Holds the ID being searched, so after a break it names exactly the view that was not
        // found.
        int id;
        // A null result breaks out here. Because buttonBack is checked first, a layout missing
        // both buttonBack and switch1 reports only buttonBack.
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

            // Reached after all 14 lookups succeed. The cast throws ClassCastException unless the
            // layout's top view is a ConstraintLayout.
            return new FragmentSettingsNotificationsForecastBinding((ConstraintLayout) rootView, buttonBack,
                    cardViewNotifications, linearLayoutBar, linearLayoutCreateDate,
                    notificationsLevel2, notificationsLevel3, notificationsSwitch, switch1,
                    textViewNotifications, textViewNotifications2, textViewNotifications232,
                    textViewTitle, view1, view2);
        }
        // Converts the failed numeric ID into its package:type/entry name. A missing switch1, for
        // example, gives a message ending in id/switch1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
