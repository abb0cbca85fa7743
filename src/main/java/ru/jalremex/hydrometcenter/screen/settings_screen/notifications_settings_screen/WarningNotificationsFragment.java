/*
 * Shows the weather-warning notification settings and ties one switch to a stored warning flag and
 * to a periodic JobScheduler job that runs WarningsNotifJobService. When the switch is on, the
 * notifications and notificationsRegions sections are visible and the job is scheduled under
 * WarningsNotifJobService.JOB_ID. Turning it off hides those sections and cancels the job by the
 * same id. Three level cards move the notificationslevels0 view so that it starts at the tapped
 * card. Back navigation removes this fragment and shows SettingsFragment.
 */
package ru.jalremex.hydrometcenter.screen.settings_screen.notifications_settings_screen;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.databinding.FragmentSettingsNotificationsWarningBinding;
import ru.jalremex.hydrometcenter.helpers.SharedPreferencesHelper;
import ru.jalremex.hydrometcenter.screen.settings_screen.SettingsFragment;

public class WarningNotificationsFragment extends Fragment implements IOnBackPressed {
    FragmentSettingsNotificationsWarningBinding binding;
    private SharedPreferencesHelper sharedPreferencesHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        binding = FragmentSettingsNotificationsWarningBinding.inflate(getLayoutInflater());
        // Created from the fragment's context on each onCreateView, rather than fetched from App.
        sharedPreferencesHelper = new SharedPreferencesHelper(requireContext());

        // The saved state is applied before the change listener is attached, so restoring it
        // neither reschedules nor cancels the job.
        binding.switch1.setChecked(sharedPreferencesHelper.getWarningNotifState());
        changeVisible(sharedPreferencesHelper.getWarningNotifState());

        //кнопка назад
        binding.buttonBack.setOnClickListener((View view) -> doBack());

        // Converts 5 dp to pixels, rounded to nearest: at density 2.0 this is 5*2.0+0.5 = 10.5,
        // truncated to 10 px; at 1.5 it is 8.0, giving 8 px.
        int margin = (int) (5 * requireContext().getResources().getDisplayMetrics().density + 0.5f);

        binding.cardViewLevel1.setOnClickListener((View view) -> {
            // A width and height of 0 mean match constraint, so the view stretches between its
            // constraints; for level 1 it spans from the parent start to the parent end with no
            // margin.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftMargin = 0;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            binding.notificationslevels0.setLayoutParams(params);
        });
        binding.cardViewLevel2.setOnClickListener((View view) -> {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftMargin = margin;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            // The start is pinned to the end of the first card with the 5 dp gap, so the view
            // begins just past that card.
            params.startToEnd = binding.cardViewLevel1.getId();
            binding.notificationslevels0.setLayoutParams(params);
        });
        binding.cardViewLevel3.setOnClickListener((View view) -> {
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftMargin = margin;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            // Works like level 2 but anchors after the second card, so the view begins past both
            // cards.
            params.startToEnd = binding.cardViewLevel2.getId();
            binding.notificationslevels0.setLayoutParams(params);
        });

        // The listener reads the switch itself; isChecked holds the same value.
        binding.switch1.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (binding.switch1.isChecked()){
                changeVisible(true);
                sharedPreferencesHelper.setWarningNotifState(true);

                JobScheduler jobScheduler = (JobScheduler) requireContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                ComponentName componentName = new ComponentName(requireContext(), WarningsNotifJobService.class);
                // The job repeats every 600000 ms, which is ten minutes, needs any network and is
                // kept across reboots. Scheduling again with an id already in use replaces that
                // job instead of adding a second one.
                JobInfo jobInfo = new JobInfo.Builder(WarningsNotifJobService.JOB_ID, componentName)
                        .setPeriodic(600000)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setPersisted(true)
                        .build();
                jobScheduler.schedule(jobInfo);
            } else {
                changeVisible(false);
                sharedPreferencesHelper.setWarningNotifState(false);

                JobScheduler jobScheduler = (JobScheduler) requireContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                // Cancelling by the same id removes the pending periodic job; a run in progress is
                // stopped through onStopJob.
                jobScheduler.cancel(WarningsNotifJobService.JOB_ID);
            }
        });
        return binding.getRoot();
    }

    /**
     * GONE rather than INVISIBLE, so the hidden sections take no space and the layout closes up.
     */
    private void changeVisible(boolean visible){
        if (visible){
            binding.notifications.setVisibility(View.VISIBLE);
            binding.notificationsRegions.setVisibility(View.VISIBLE);
        }
        else {
            binding.notifications.setVisibility(View.GONE);
            binding.notificationsRegions.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the same return route as the forecast screen: this fragment is removed, and the hidden
     * SettingsFragment is shown, or a new one is added under its tag.
     */
    private void doBack(){
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

        Fragment tempWarningNotificationsFragment = fragmentManager.findFragmentByTag(WarningNotificationsFragment.class.getSimpleName());
        if (tempWarningNotificationsFragment!=null){
            fragmentTransaction.remove(tempWarningNotificationsFragment);
        }

        Fragment tempFragment = fragmentManager.findFragmentByTag(SettingsFragment.class.getSimpleName());
        if (tempFragment ==null){
            fragmentTransaction.add(R.id.fragment_container, new SettingsFragment(), SettingsFragment.class.getSimpleName());
        }
        else {
            fragmentTransaction.show(tempFragment);
        }

        fragmentTransaction.commit();
    }
}
