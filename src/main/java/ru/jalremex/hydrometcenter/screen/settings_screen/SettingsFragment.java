/*
 * Builds the settings screen and wires its buttons. Two buttons open notification sub-screens and
 * one opens the terms screen, all in the shared fragment container; one picks the app theme; two
 * open web pages. Navigation uses the activity's support FragmentManager, and every fragment is
 * found by a tag equal to its simple class name. Moving forward hides this fragment, while going
 * back removes it and shows or re-adds MainFragment. The theme choice is kept in the
 * SharedPreferencesHelper held by App, as an index 0 to 2 into the three-item array that also
 * labels the dialog.
 */
package ru.jalremex.hydrometcenter.screen.settings_screen;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.databinding.FragmentSettingsBinding;
import ru.jalremex.hydrometcenter.helpers.SharedPreferencesHelper;
import ru.jalremex.hydrometcenter.screen.main_screen.MainFragment;
import ru.jalremex.hydrometcenter.screen.settings_screen.notifications_settings_screen.ForecastNotificationsFragment;
import ru.jalremex.hydrometcenter.screen.settings_screen.notifications_settings_screen.WarningNotificationsFragment;
import ru.jalremex.hydrometcenter.screen.settings_screen.other_screen.TermsFragment;

public class SettingsFragment extends Fragment implements IOnBackPressed{
    Context context;
    SharedPreferencesHelper sharedPreferencesHelper;
    FragmentSettingsBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         // Keeps this instance across configuration changes; onCreateView still runs again, so the
         // binding, context and helper fields are set afresh each time.
         setRetainInstance(true);
    }

    @Override
    public boolean onBackPressed() {
        // The back press and the on-screen back button both end in doBack, and this method reports
        // true every time.
        doBack();
        return true;
    }

    /**
     * Returns to the main screen in one animated transaction; this fragment is removed rather than
     * hidden, so it no longer sits in the container.
     */
    private void doBack() {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);

        // Found by tag rather than through this, so the removal happens only if the fragment was
        // added under its simple class name.
        Fragment tempSettingsFragment = fragmentManager.findFragmentByTag(SettingsFragment.class.getSimpleName());
        if (tempSettingsFragment!=null){
            fragmentTransaction.remove(tempSettingsFragment);
        }

        Fragment tempFragment = fragmentManager.findFragmentByTag(MainFragment.class.getSimpleName());
        // If no MainFragment is present, a new one is added under its tag; otherwise the existing
        // hidden one is shown again with its state intact.
        if (tempFragment ==null){
            fragmentTransaction.add(R.id.fragment_container, new MainFragment(), MainFragment.class.getSimpleName());
        }
        else {
            fragmentTransaction.show(tempFragment);
        }

        fragmentTransaction.commit();
    }

    /**
     * Settings is hidden, not removed, so a sub-screen's own doBack can show it again.
     */
    private void openFragment(Fragment fragment) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);

        Fragment tempSettingsFragment = fragmentManager.findFragmentByTag(SettingsFragment.class.getSimpleName());
        if (tempSettingsFragment!=null){
            fragmentTransaction.hide(tempSettingsFragment);
        }

        Fragment tempFragment = fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName());
        // The commit sits inside this branch, so when a fragment with that tag already exists the
        // transaction, including the hide, is never committed and the screen stays as it is.
        if (tempFragment ==null){
            fragmentTransaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        }
    }

    /**
     * Builds a two-line label: the title at 16 dp on the first line, then a space and the text at
     * 12 dp in textColor0.
     */
    private void setButtonText(Button button, String title, String text){
        SpannableStringBuilder result = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(title+"\n");
        // With true, AbsoluteSizeSpan reads the size in dp; the span also covers the trailing
        // newline.
        spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, spannableString.length(), 0);
        result.append(spannableString);

        SpannableString spannableString1 = new SpannableString(" "+text);
        spannableString1.setSpan(new AbsoluteSizeSpan(12, true), 0, spannableString1.length(), 0);
        spannableString1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColor0)),0,spannableString1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.append(spannableString1);

        button.setText(result,TextView.BufferType.SPANNABLE);
        // Adds 10 px between the lines, with a multiplier of 1.
        button.setLineSpacing(10, 1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(getLayoutInflater());
        try {
            // Reads the version name of this app's own package, so the footer shows the installed
            // build.
            PackageInfo pInfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            String version = pInfo.versionName;
            binding.imageViewLogoVersion.setText("Версия "+version+" © 2024 Example Forecasts");
        }
        catch (PackageManager.NameNotFoundException e){
            // A failed lookup of the app's own package surfaces as a RuntimeException rather than
            // leaving the footer empty.
            throw new RuntimeException(e);
        }
        context = requireContext();
        sharedPreferencesHelper = ((App) context.getApplicationContext()).getSharedPreferencesHelper();

        //кнопка назад
        binding.buttonBack.setOnClickListener((View view) -> doBack());
        //уведомления о штормовых предупреждениях
        binding.buttonNotificationsWarnings.setOnClickListener((View view) -> openFragment(new WarningNotificationsFragment()));
        binding.buttonNotificationsForecast.setOnClickListener((View view) -> openFragment(new ForecastNotificationsFragment()));
        //кнопка темы
        String[] themesArr = {"Светлая","Темная","Системная"};
        int theme;
        // A stored -1 means no theme was picked yet and is shown as index 2, the system option;
        // any other stored value must be 0 to 2, because it indexes the three-item array.
        if (sharedPreferencesHelper.getTheme()==-1){
            theme = 2;
        }
        else {
            theme = sharedPreferencesHelper.getTheme();
        }
        setButtonText(binding.buttonTheme,"Тема приложения",themesArr[theme]);
        binding.buttonTheme.setOnClickListener((View view) -> {
            MaterialAlertDialogBuilder builder=new MaterialAlertDialogBuilder(context, R.style.Theme_MyApp_Dialog_Alert);
            builder.setTitle("Тема приложения:");
            // which is the tapped row, so 0, 1 and 2 line up with the array entries and with the
            // night modes in the switch.
            builder.setItems(themesArr, (DialogInterface dialog, int which) -> {
                setButtonText(binding.buttonTheme,"Тема приложения",themesArr[which]);
                // The label changes on every tap, but the stored index and the night mode change
                // only when the pick differs. A stored -1 never equals a row, so the first pick is
                // always saved.
                if (sharedPreferencesHelper.getTheme()!=which){
                    sharedPreferencesHelper.setTheme(which);
                    switch (which){
                        case 0:
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                            break;
                        case 1:
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                            break;
                        case 2:
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                            break;
                    }
                }
            });
            builder.create().show();
        });
        //кнопка условий использования
        binding.buttonTerms.setOnClickListener((View v) -> openFragment(new TermsFragment()));

        //кнопки обратной связи
        binding.buttonContact.setOnClickListener((View v) -> {
            // ACTION_VIEW with an https Uri hands the page to an app that handles web links; if
            // none is installed, startActivity throws ActivityNotFoundException.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forecast-portal.example/contact"));
            requireContext().startActivity(intent);
        });
        binding.buttonAbout.setOnClickListener((View v) -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forecast-portal.example/about"));
            requireContext().startActivity(intent);
        });
        return binding.getRoot();
    }
}
