/*
 * Main settings screen: it shows the app version, opens the notification and terms screens on top
 * of itself, opens two web pages in an outside viewer, and returns to the main screen. Sub-screens
 * are added beside this fragment while it is hidden, not in place of it. Its state therefore stays
 * in the manager, and they can show it again by its tag.
 */
package ru.jalremex.hydrometcenter.ViewModel.Settings;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.ViewModel.Forecast.MainFragment;
import ru.jalremex.hydrometcenter.ViewModel.Settings.Notifications.WarningNotificationsFragment;
import ru.jalremex.hydrometcenter.ViewModel.TermsFragment;
import ru.jalremex.hydrometcenter.databinding.FragmentSettingsBinding;

public class SettingsFragment extends Fragment implements IOnBackPressed {

    FragmentSettingsBinding binding;

    public SettingsFragment() {
    }

    @Override
    public boolean onBackPressed() {
        doBack();
        return true;
    }

    /**
     * Removes this fragment by the tag SettingsFragment and shows the main fragment, adding a new
     * one under the tag MainFragment if none exists.
     */
    private void doBack() {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

        Fragment fragment = fm.findFragmentByTag("SettingsFragment");
        if (fragment != null) {
            ft.remove(fragment);
        }

        Fragment fragmentMain = fm.findFragmentByTag("MainFragment");
        if (fragmentMain == null) {
            ft.add(R.id.fragment_container, new MainFragment(), "MainFragment");
        } else {
            ft.show(fragmentMain);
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
        binding = FragmentSettingsBinding.inflate(getLayoutInflater());
        try {
            // Looks up the app's own package; the checked NameNotFoundException is rethrown
            // unchecked.
            PackageInfo packageInfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            String version = packageInfo.versionName;
            binding.imageViewLogoVersion.setText("Версия " + version + " © 2023 Метео Пример");
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }

        binding.buttonBack.setOnClickListener(view -> doBack());
        binding.buttonNotificationsWarnings.setOnClickListener(view -> openFragment(new WarningNotificationsFragment()));
        binding.buttonTerms.setOnClickListener(view -> openFragment(new TermsFragment()));
        // Both web buttons start an ACTION_VIEW intent for a fixed address, which leaves the app
        // for whatever activity handles it.
        binding.buttonContact.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forecast.example/contact"));
            requireContext().startActivity(browserIntent);
        });
        binding.buttonAbout.setOnClickListener(view -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forecast.example/about"));
            requireContext().startActivity(browserIntent);
        });

        return binding.getRoot();
    }

    /**
     * Hides the settings fragment and adds the given one over it, with slides opposite to the back
     * animations. The new fragment's tag is its simple class name, e.g.
     * WarningNotificationsFragment, which is the tag that fragment's doBack looks up to remove
     * itself. The transaction is not put on the back stack, so returning relies on the opened
     * fragment's own back handling.
     */
    private void openFragment(Fragment openingFragment) {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);

        Fragment fragmentSettings = fm.findFragmentByTag("SettingsFragment");
        if (fragmentSettings != null) {
            ft.hide(fragmentSettings);
        }

        ft.add(R.id.fragment_container, openingFragment, openingFragment.getClass().getSimpleName());

        ft.commit();
    }
}
