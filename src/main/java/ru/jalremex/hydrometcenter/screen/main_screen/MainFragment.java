/*
 * Hosts three forecast tabs behind a bottom navigation bar and switches between them as child
 * fragments. On a selection it hides each of the three tab fragments found by tag, then shows the
 * chosen one or adds it on first use, so each tab is created once and then kept. The selected id
 * lives in itemId, which is saved in the instance state and read back in onCreate. A LiveData from
 * the interactor can also move the selection.
 */
package ru.jalremex.hydrometcenter.screen.main_screen;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;

import com.google.android.material.navigation.NavigationBarView;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.databinding.FragmentMainBinding;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.screen.main_screen.graph_tab.GraphTabFragment;
import ru.jalremex.hydrometcenter.screen.main_screen.home_tab.HomeTabFragment;
import ru.jalremex.hydrometcenter.screen.main_screen.map_tab.MapTabFragment;

public class MainFragment extends Fragment {

    private FragmentMainBinding binding;
    /**
     * The weekly page is selected when there is no saved state.
     */
    private int itemId = R.id.page_forecast_weekly;

    LiveData<Integer> liveData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields, itemId included, across a configuration change,
        // even without the bundle.
        setRetainInstance(true);
        itemId = (savedInstanceState == null) ? itemId : savedInstanceState.getInt("opened_fragment", itemId);
    }


    private final NavigationBarView.OnItemSelectedListener navigationBarViewOnItemSelectedListener =
            item -> {
                FragmentManager fragmentManager = getChildFragmentManager();

                @SuppressLint("CommitTransaction")
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // Picks the slide direction from the new item and the old itemId, which is not yet
                // updated here. Going from map to weekly uses slide_in_left, and going from graph
                // to weekly uses slide_in_right.
                if (item.getItemId() == R.id.page_forecast_graph || (item.getItemId() == R.id.page_forecast_weekly && itemId == R.id.page_forecast_map)) {
                    //переход наверх
                    ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    //переход вниз
                    ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
                }

                // Updated only after the animation choice, because that choice needs the previous
                // value.
                itemId = item.getItemId();
                // All existing tabs are hidden first, so only the chosen one stays visible after
                // the commit.
                Fragment graphFragment = fragmentManager.findFragmentByTag(GraphTabFragment.class.getSimpleName());
                if (graphFragment != null) {
                    ft.hide(graphFragment);
                }
                Fragment homeFragment = fragmentManager.findFragmentByTag(HomeTabFragment.class.getSimpleName());
                if (homeFragment != null) {
                    ft.hide(homeFragment);
                }

                Fragment mapFragment = fragmentManager.findFragmentByTag(MapTabFragment.class.getSimpleName());
                if (mapFragment != null) {
                    ft.hide(mapFragment);
                }

                if (itemId == R.id.page_forecast_graph) {
                    Fragment fragment = fragmentManager.findFragmentByTag(GraphTabFragment.class.getSimpleName());
                    if (fragment == null) {
                        ft.add(R.id.fragment_container_view, new GraphTabFragment(), GraphTabFragment.class.getSimpleName());
                    } else {
                        ft.show(fragment);
                    }
                } else if (itemId == R.id.page_forecast_weekly) {
                    Fragment fragment = fragmentManager.findFragmentByTag(HomeTabFragment.class.getSimpleName());
                    if (fragment != null) {
                        ft.show(fragment);
                    } else {
                        ft.add(R.id.fragment_container_view, new HomeTabFragment(), HomeTabFragment.class.getSimpleName());
                    }
                } else if (itemId == R.id.page_forecast_map) {
                    Fragment fragment = fragmentManager.findFragmentByTag(MapTabFragment.class.getSimpleName());
                    if (fragment != null) {
                        ft.show(fragment);
                    } else {
                        ft.add(R.id.fragment_container_view, new MapTabFragment(), MapTabFragment.class.getSimpleName());
                    }
                }

                ft.commit();
                // Returning true makes the bar mark the item as selected.
                return true;
            };


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainBinding.inflate(getLayoutInflater());

        binding.bottomNavigationView.setOnItemSelectedListener(navigationBarViewOnItemSelectedListener);
        // The listener is attached first, so this call runs it and creates or shows the tab for
        // the restored itemId.
        binding.bottomNavigationView.setSelectedItemId(itemId);

        Interactor interactor = ((App) requireActivity().getApplicationContext()).getInteractor();
        liveData = interactor.getItemId();
        // Bound to the view lifecycle owner, so updates reach the binding only while this view
        // exists.
        liveData.observe(getViewLifecycleOwner(), o -> {
            // Values from interactor.getItemId() must be bottom-navigation menu item ids.
            binding.bottomNavigationView.setSelectedItemId(o);
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when onCreateView has not got as far as assigning it.
        if (liveData != null) {
            liveData.removeObservers(getViewLifecycleOwner());
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under the same key that onCreate reads back.
        outState.putInt("opened_fragment", itemId);
        super.onSaveInstanceState(outState);
    }
}
