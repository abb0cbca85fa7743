/*
 * Shows the terms page from the app's bundled assets in a WebView with JavaScript enabled, and
 * returns to the settings screen on back. Leaving removes this fragment by its tag. It then shows
 * the existing SettingsFragment, or adds a new one if none is found.
 */
package ru.jalremex.hydrometcenter.ViewModel;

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
import ru.jalremex.hydrometcenter.databinding.FragmentTermsBinding;

public class TermsFragment extends Fragment implements IOnBackPressed {

    /**
     * Returns true after doBack, the same path the on-screen back button uses.
     */
    @Override
    public boolean onBackPressed() {
        doBack();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTermsBinding binding = FragmentTermsBinding.inflate(getLayoutInflater());

        binding.buttonBack.setOnClickListener(v -> doBack());

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl("file:///android_asset/terms.html");

        return binding.getRoot();
    }

    private void doBack() {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

        // Looked up by tag, so the tag must match the one used when this fragment was added.
        Fragment fragment = fragmentManager.findFragmentByTag("TermsFragment");
        if (fragment != null)
            fragmentTransaction.remove(fragment);

        // Reuses a hidden SettingsFragment if one exists; otherwise adds one under that tag so
        // later lookups find it.
        Fragment settings = fragmentManager.findFragmentByTag("SettingsFragment");
        if (settings == null) {
            settings = new SettingsFragment();
            fragmentTransaction.add(R.id.fragment_container, settings, "SettingsFragment");
        } else {
            fragmentTransaction.show(settings);
        }

        fragmentTransaction.commit();
    }
}
