/*
 * Shows the weather warnings for the current region as a list with a back button that returns to
 * the main screen. On view creation it subscribes to two interactor streams: one fills the region
 * title, the other delivers an offset plus a warning list and rebuilds the adapter. The region
 * name is then requested off the main thread. The fragment instance is retained across
 * configuration changes, so its list field survives recreation.
 */
package ru.jalremex.hydrometcenter.screen.warnings_screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.custom_view.VerticalSpaceItemDecoration;
import ru.jalremex.hydrometcenter.database.entity.WarningsData;
import ru.jalremex.hydrometcenter.databinding.FragmentWarningsBinding;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.screen.main_screen.MainFragment;

public class WarningsFragment extends Fragment implements IOnBackPressed {
    /**
     * Replaced on every onCreateView; the subscription lambdas read this field, so they act on the
     * newest binding.
     */
    FragmentWarningsBinding binding;
    WarningsListAdapter adapter;
    Interactor interactor;
    Context context;
    /**
     * Reused across emissions: cleared and refilled, then handed to each new adapter.
     */
    List<WarningsData> warningsDataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps these fields when the activity is recreated; onCreateView
        // still runs again and builds a new view.
        setRetainInstance(true);
    }

    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWarningsBinding.inflate(getLayoutInflater());
        binding.buttonBack.setOnClickListener(view -> doBack());
        // The Application object must be the App class, or this cast throws.
        interactor = ((App)requireActivity().getApplicationContext()).getInteractor();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        interactor.getCurRegionNameObservable().subscribe(i -> binding.textViewRegion.setText(i));
        // AsyncTask.execute runs the request on a background executor; the title is set later
        // through the subscription above.
        AsyncTask.execute(() -> interactor.requestCurRegionName());
        // Captured before the warnings subscription, so an emission delivered at subscribe time
        // already has a context for the adapter.
        context = requireContext();

        // Converts 15 dp to pixels with rounding; at density 2.0 that is 15 * 2.0 + 0.5 = 30.5,
        // cast to 30 px between items.
        int itemsHeight = (int) (15 * requireContext().getResources().getDisplayMetrics().density + 0.5f);
        binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(itemsHeight));

        interactor.getWarningsDataObservable()
                        .subscribe(i -> {
                            // A null emission is ignored and the current list stays on screen.
                            if (i != null) {
                                warningsDataList.clear();
                                warningsDataList.addAll(i.second);
                                // The first value of the emission is the time-zone offset passed
                                // to the adapter and the second is the warnings. A new adapter is
                                // built each time, so the hint footer is recomputed for the new
                                // list.
                                adapter = new WarningsListAdapter(context, i.first, warningsDataList);
                                binding.recyclerView.setAdapter(adapter);
                            }
                        });

        return binding.getRoot();
    }

    @Override
    public boolean onBackPressed() {
        doBack();
        // Always reports the press as handled after doBack runs.
        return true;
    }

    /**
     * Removes this screen, so that the warnings card can open it again; main is added under its
     * class-name tag only if it is not found.
     */
    private void doBack() {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Slide in from the left for the screen that appears, and out to the right for the one
        // that leaves.
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        Fragment warningsFragment = fm.findFragmentByTag(WarningsFragment.class.getSimpleName());
        if (warningsFragment != null) {
            ft.remove(warningsFragment);
        }
        Fragment mainFragment = fm.findFragmentByTag(MainFragment.class.getSimpleName());
        if (mainFragment == null) {
            ft.add(R.id.fragment_container, new MainFragment(), MainFragment.class.getSimpleName())
                    .commit();
        } else {
            ft.show(mainFragment)
                    .commit();
        }

    }
}
