/*
 * Settings screen for warning notifications. A switch shows or hides the notification options, and
 * three level cards each move one overlay view so it starts at that level. It returns to the
 * settings screen the same way as the other settings sub-screens, removing itself by its tag and
 * showing or creating the settings fragment. Its tag matches the simple class name that
 * SettingsFragment uses when it opens this screen.
 */
package ru.jalremex.hydrometcenter.ViewModel.Settings.Notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.ViewModel.Settings.SettingsFragment;
import ru.jalremex.hydrometcenter.databinding.FragmentWarningNotificationsBinding;

public class WarningNotificationsFragment extends Fragment implements IOnBackPressed {
    FragmentWarningNotificationsBinding binding;

    public WarningNotificationsFragment() {

    }

    @Override
    public boolean onBackPressed() {
        doBack();
        return true;
    }

    /**
     * Runs in one transaction; a settings fragment is created only when none is registered under
     * the tag SettingsFragment.
     */
    private void doBack() {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

        Fragment fragment = fm.findFragmentByTag("WarningNotificationsFragment");
        if (fragment != null) {
            ft.remove(fragment);
        }

        Fragment fragmentSettings = fm.findFragmentByTag("SettingsFragment");
        if (fragmentSettings == null) {
            ft.add(R.id.fragment_container, new SettingsFragment(), "SettingsFragment");
        } else {
            ft.show(fragmentSettings);
        }
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWarningNotificationsBinding.inflate(getLayoutInflater());

        binding.buttonBack.setOnClickListener(view -> doBack());


        // Converts 5 dp to pixels, rounding to nearest: at density 3.0 it is 15 + 0.5 = 15.5,
        // truncated to 15.
        int items_margin = (int)(5 * requireContext().getResources().getDisplayMetrics().density + 0.5f);

        // Each card click replaces the overlay's layout params as a whole. A size of 0 by 0 means
        // match-constraint, so the overlay fills from its start constraint to the parent end, top
        // to bottom. Here the start is the parent start with no margin, so the overlay spans the
        // full width.
        binding.cardViewLevel1.setOnClickListener(view -> {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams.endToEnd = ConstraintSet.PARENT_ID;
            layoutParams.topToTop = ConstraintSet.PARENT_ID;
            layoutParams.leftMargin = 0;
            layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
            layoutParams.startToStart = ConstraintSet.PARENT_ID;
            binding.notificationslevels0.setLayoutParams(layoutParams);
        });

        // Same as level 1, but the overlay starts after the first card with the small margin, so
        // it spans from just past the first card to the parent end.
        binding.cardViewLevel2.setOnClickListener(view -> {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams.endToEnd = ConstraintSet.PARENT_ID;
            layoutParams.topToTop = ConstraintSet.PARENT_ID;
            layoutParams.leftMargin = items_margin;
            layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
            layoutParams.startToEnd = binding.cardViewLevel1.getId();
            binding.notificationslevels0.setLayoutParams(layoutParams);
        });

        // The overlay starts after the second card with the same margin, so it spans from just
        // past the second card to the parent end.
        binding.cardViewLevel3.setOnClickListener(view -> {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, 0);
            layoutParams.endToEnd = ConstraintSet.PARENT_ID;
            layoutParams.topToTop = ConstraintSet.PARENT_ID;
            layoutParams.leftMargin = items_margin;
            layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
            layoutParams.startToEnd = binding.cardViewLevel2.getId();
            binding.notificationslevels0.setLayoutParams(layoutParams);
        });

        // The checked argument is not used; the switch's state is read directly. Both sections use
        // GONE rather than INVISIBLE, so hidden sections take no space.
        binding.switch1.setOnCheckedChangeListener((compoundButton, b) -> {
            if (binding.switch1.isChecked()) {
                binding.notifications.setVisibility(View.VISIBLE);
                binding.notificationsRegions.setVisibility(View.VISIBLE);
            } else {
                binding.notifications.setVisibility(View.GONE);
                binding.notificationsRegions.setVisibility(View.GONE);
            }
        });

        return binding.getRoot();
    }
}
