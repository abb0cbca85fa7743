/*
 * Builds its preference screen from the root_preferences XML resource, starting at the given
 * rootKey, or at the root when it is null.
 */
package ru.jalremex.hydrometcenter.screen.settings_screen;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import ru.jalremex.hydrometcenter.R;

public class SettingsFragment2 extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
    }
}
