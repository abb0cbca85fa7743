/*
 * Shows the bundled HTML terms page in a WebView and leaves it through either the on-screen back
 * button or the system back press. Both paths run doBack, which swaps this screen for settings in
 * one animated transaction found through class-name tags.
 */
package ru.jalremex.hydrometcenter.screen.settings_screen.other_screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.databinding.FragmentTermsBinding;
import ru.jalremex.hydrometcenter.screen.settings_screen.SettingsFragment;

public class TermsFragment extends Fragment implements IOnBackPressed {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is inflated without a parent; its root is returned so the framework attaches
        // it to the container.
        FragmentTermsBinding binding = FragmentTermsBinding.inflate(getLayoutInflater());
        binding.buttonBack.setOnClickListener(view -> doBack());

        binding.webView.getSettings().setJavaScriptEnabled(true);

        binding.webView.loadUrl("file:///android_asset/terms.html");

        return binding.getRoot();
    }

    @Override
    public boolean onBackPressed() {
        doBack();
        // Always reports the press as handled after doBack has queued the transaction.
        return true;
    }

    /**
     * Removes this screen, so that settings can open it again. Settings is added under its
     * class-name tag only when it is not found, and is shown again afterwards.
     */
    private void doBack() {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        // The lookup needs this fragment to have been added under its simple class name; if it was
        // not, nothing is removed but settings is still shown or added.
        Fragment termsFragment = fm.findFragmentByTag(TermsFragment.class.getSimpleName());
        if (termsFragment != null) {
            ft.remove(termsFragment);
        }
        Fragment settingsFragment = fm.findFragmentByTag(SettingsFragment.class.getSimpleName());
        if (settingsFragment == null) {
            ft.add(R.id.fragment_container, new SettingsFragment(), SettingsFragment.class.getSimpleName())
                    .commit();
        } else {
            ft.show(settingsFragment)
                    .commit();
        }
    }
}
