/*
 * A settings sub-screen with only a back button; both that button and a back press return to the
 * settings screen.
 */
package ru.jalremex.hydrometcenter.ViewModel.Settings.Notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.ViewModel.Settings.SettingsFragment;
import ru.jalremex.hydrometcenter.databinding.FragmentForecastNotificationsBinding;

public class ForecastNotificationsFragment extends Fragment implements IOnBackPressed {
    FragmentForecastNotificationsBinding binding;

    public ForecastNotificationsFragment() {
    }

    @Override
    public boolean onBackPressed() {
        // Back always navigates through doBack, and true is returned unconditionally.
        doBack();
        return true;
    }

    /**
     * Removes this fragment by the tag ForecastNotificationsFragment and shows the settings
     * fragment, adding a new one under the tag SettingsFragment if none is found, all in one
     * transaction with slide animations.
     */
    private void doBack() {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

        Fragment fragment = fm.findFragmentByTag("ForecastNotificationsFragment");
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
        // The fragment object survives configuration changes; onCreateView still runs for each new
        // view.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentForecastNotificationsBinding.inflate(getLayoutInflater());

        binding.buttonBack.setOnClickListener(view -> doBack());

        return binding.getRoot();
    }
}
