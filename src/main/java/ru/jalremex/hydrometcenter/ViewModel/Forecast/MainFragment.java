/*
 * Hosts a bottom navigation bar whose three pages are child fragments, kept alive and switched by
 * hide and show. Selecting an item hides every tagged child, then shows the chosen one or adds it
 * on first use, and records the selection in itemId. itemId survives re-creation through the
 * saved-state bundle. When the view is built, itemId is replayed into the bar, which runs the same
 * listener.
 */
package ru.jalremex.hydrometcenter.ViewModel.Forecast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationBarView;

import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastGraph.ForecastGraphFragment;
import ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastMap.ForecastMapFragment;
import ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastWeekly.ForecastWeeklyFragment;
import ru.jalremex.hydrometcenter.databinding.FragmentMainBinding;

public class MainFragment extends Fragment {

    FragmentMainBinding binding;
    /**
     * Starts as a position code from 0 to 2, where 1 is the weekly page. After the first selection
     * it holds the chosen menu item id instead.
     */
    int itemId = 1;

    @Override public void onSaveInstanceState(Bundle outState) {
        // Saves whichever form itemId holds at that moment, a position code or a menu id;
        // bottomNavViewSelect accepts both.
        outState.putInt("opened_fragment", itemId);
        super.onSaveInstanceState(outState);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // A saved bundle takes priority. Without a bundle, or without the key, the current value
        // stays, which is 1 on a fresh instance.
        itemId = ((savedInstanceState == null) ? itemId : savedInstanceState.getInt("opened_fragment", itemId));
    }
    @Override public void onDestroy() {
        super.onDestroy();
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainBinding.inflate(getLayoutInflater());

        binding.bottomNavigationView.setOnItemSelectedListener(navigationBarViewOnItemSelectedListener);

        // Selecting through the bar calls the listener, so the matching child is created or shown
        // each time the view is built.
        bottomNavViewSelect(itemId);

        return binding.getRoot();
    }

    private void bottomNavViewSelect(int itemId) {
        switch (itemId) {
            case 0: binding.bottomNavigationView.setSelectedItemId(R.id.page_forecast_graph); break;
            case 1: binding.bottomNavigationView.setSelectedItemId(R.id.page_forecast_weekly); break;
            case 2: binding.bottomNavigationView.setSelectedItemId(R.id.page_forecast_map); break;
            // Once an item was selected, itemId holds its menu id
            default: binding.bottomNavigationView.setSelectedItemId(itemId); break;
        }
    }

    /**
     * Hiding all three children before showing one keeps a single page visible. Hidden children
     * stay added, so each keeps its state between switches.
     */
    private final NavigationBarView.OnItemSelectedListener navigationBarViewOnItemSelectedListener =
            item -> {
                itemId = item.getItemId();

                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                Fragment fragmentMF = fragmentManager.findFragmentByTag("ForecastGraphFragment");
                if (fragmentMF != null) fragmentTransaction.hide(fragmentMF);
                Fragment fragmentRF = fragmentManager.findFragmentByTag("ForecastWeeklyFragment");
                if (fragmentRF != null) fragmentTransaction.hide(fragmentRF);
                Fragment fragmentFF = fragmentManager.findFragmentByTag("ForecastMapFragment");
                if (fragmentFF != null) fragmentTransaction.hide(fragmentFF);

                // An id that matches none of the three pages only hides the children and leaves
                // the container empty.
                if (itemId == R.id.page_forecast_graph) {
                    fragmentMF = fragmentManager.findFragmentByTag("ForecastGraphFragment");
                    if (fragmentMF == null) {
                        fragmentTransaction.add(R.id.fragment_container_view, new ForecastGraphFragment(), "ForecastGraphFragment");
                    } else fragmentTransaction.show(fragmentMF);
                } else if (itemId == R.id.page_forecast_weekly) {
                    fragmentRF = fragmentManager.findFragmentByTag("ForecastWeeklyFragment");
                    if (fragmentRF == null) {
                        fragmentTransaction.add(R.id.fragment_container_view, new ForecastWeeklyFragment(), "ForecastWeeklyFragment");
                    } else fragmentTransaction.show(fragmentRF);
                } else if (itemId == R.id.page_forecast_map) {
                    fragmentFF = fragmentManager.findFragmentByTag("ForecastMapFragment");
                    if (fragmentFF == null) {
                        fragmentTransaction.add(R.id.fragment_container_view, new ForecastMapFragment(), "ForecastMapFragment");
                    } else fragmentTransaction.show(fragmentFF);
                }

                fragmentTransaction.commit();
                // Returning true lets the bar mark the item as selected.
                return true;
            };

}
