/*
 * Shows the forecast notification settings layout, whose only wired control is a back button. That
 * button and the back press both remove this fragment and show the settings screen, re-adding
 * SettingsFragment if it is gone.
 */
package ru.jalremex.hydrometcenter.screen.settings_screen.notifications_settings_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.databinding.FragmentSettingsNotificationsForecastBinding;
import ru.jalremex.hydrometcenter.screen.settings_screen.SettingsFragment;

public class ForecastNotificationsFragment extends Fragment implements IOnBackPressed {
    FragmentSettingsNotificationsForecastBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance across configuration changes; onCreateView still rebuilds the
        // binding each time.
        setRetainInstance(true);
    }

    @Override
    public boolean onBackPressed() {
        doBack();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingsNotificationsForecastBinding.inflate(getLayoutInflater());
        //кнопка назад
        binding.buttonBack.setOnClickListener((View view) -> doBack());
        return binding.getRoot();
    }

    /**
     * The reversed slide animations play the forward move from SettingsFragment.openFragment
     * backwards; fragments are found by tags equal to their simple class names.
     */
    private void doBack(){
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

        Fragment tempForecastNotificationsFragment = fragmentManager.findFragmentByTag(ForecastNotificationsFragment.class.getSimpleName());
        if (tempForecastNotificationsFragment!=null){
            fragmentTransaction.remove(tempForecastNotificationsFragment);
        }

        Fragment tempFragment = fragmentManager.findFragmentByTag(SettingsFragment.class.getSimpleName());
        // Settings is normally hidden while this screen shows; a new one is added only if no
        // fragment carries its tag.
        if (tempFragment ==null){
            fragmentTransaction.add(R.id.fragment_container, new SettingsFragment(), SettingsFragment.class.getSimpleName());
        }
        else {
            fragmentTransaction.show(tempFragment);
        }

        fragmentTransaction.commit();
    }
}
