/*
 * Shows the stations used before and lets the user pick one, delete one, or open the map or search
 * screens. When its view is created it subscribes to the interactor's last-place stream, copies
 * each emitted list into placeList and installs a fresh adapter. It then asks the interactor in
 * the background to request last places. Picks and deletions come back through the adapter's
 * listener. A pick sets the current station in the background and leaves, while a deletion edits
 * placeList at once and removes the stored row in the background. Leaving through doBack checks
 * the current station against what remains, then swaps this fragment for MainFragment by tag.
 */
package ru.jalremex.hydrometcenter.ViewModel.ChangeLocation;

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

import io.reactivex.disposables.Disposable;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.ViewModel.ChangeLocation.OnMap.ChooseStationOnMapFragment;
import ru.jalremex.hydrometcenter.ViewModel.ChangeLocation.Search.SearchPlaceFragment;
import ru.jalremex.hydrometcenter.ViewModel.Forecast.MainFragment;
import ru.jalremex.hydrometcenter.custom_view.VerticalSpaceItemDecoration;
import ru.jalremex.hydrometcenter.databinding.FragmentChangeLocationsBinding;

public class ChangeLocationsFragment extends Fragment implements IOnBackPressed {
    Context context;
    FragmentChangeLocationsBinding binding;
    Interactor interactor;
    PlaceListAdapter adapter;
    /**
     * Every adapter made here wraps this same list instance, so clearing and refilling it changes
     * what the adapter shows without copying.
     */
    List<Station> placeList = new ArrayList<>();
    /**
     * Subscription made in onCreateView and released in onDestroyView, so each view has its own.
     */
    Disposable lastPlaceDisposable;

    /**
     * Returns true after running doBack, the same path the on-screen back button takes.
     */
    @Override
    public boolean onBackPressed() {
        doBack();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each new view of this retained screen subscribes again.
        lastPlaceDisposable.dispose();
    }

    private void doBack() {
        // Runs in the background against a copy of placeList as deletions left it. If the current
        // station was deleted, the first remaining one becomes current. If the list is empty, the
        // current id stays as it is.
        List<Station> places = new ArrayList<>(placeList);
        AsyncTask.execute(() -> {
            long currPlaceId = interactor.getSharedPreferencesHelper().getCurrentStationId();
            boolean containsCurrPlace = false;
            for (Station place : places) {
                if (place.getId() == currPlaceId) {
                    containsCurrPlace = true;
                    break;
                }
            }

            // Current place was removed from the list: switch to the first remaining one
            if (!containsCurrPlace && !places.isEmpty()) {
                interactor.changePlace(places.get(0).getId());
            }
        });

        // Navigation starts at once, without waiting for the background check above to finish.
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

        // This screen is removed rather than hidden, so returning here later goes through the
        // fragment manager again instead of showing this instance.
        Fragment fragment = fragmentManager.findFragmentByTag("ChangeLocationsFragment");
        if (fragment != null)
            fragmentTransaction.remove(fragment);

        // A hidden MainFragment is shown again if one exists; otherwise a new one is added under
        // the same tag so later lookups by "MainFragment" find it.
        Fragment main = fragmentManager.findFragmentByTag("MainFragment");
        if (main == null) {
            main = new MainFragment();
            fragmentTransaction.add(R.id.fragment_container, main, "MainFragment");
        } else {
            fragmentTransaction.show(main);
        }

        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it placeList and the fields above, across configuration
        // changes, while the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChangeLocationsBinding.inflate(getLayoutInflater());
        context = requireContext();

        binding.buttonBack.setOnClickListener(v -> doBack());

        binding.buttonGPS.setOnClickListener(v -> {
        });

        // Hides this screen instead of removing it, so it stays under the map screen with its
        // state and can be shown again.
        binding.buttonMap.setOnClickListener(v -> {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);

            Fragment fragment = fragmentManager.findFragmentByTag("ChangeLocationsFragment");
            if (fragment != null)
                fragmentTransaction.hide(fragment);

            Fragment chooseOnMap = new ChooseStationOnMapFragment();
            fragmentTransaction.add(R.id.fragment_container, chooseOnMap, "ChooseStationOnMapFragment");

            fragmentTransaction.commit();
        });

        // Same hide-then-add pattern as the map button, opening the search screen instead.
        binding.buttonSearch.setOnClickListener(v -> {
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);

            Fragment fragment = fragmentManager.findFragmentByTag("ChangeLocationsFragment");
            if (fragment != null)
                fragmentTransaction.hide(fragment);

            Fragment search = new SearchPlaceFragment();
            fragmentTransaction.add(R.id.fragment_container, search, "SearchPlaceFragment");

            fragmentTransaction.commit();
        });

        PlaceListAdapter.OnPlaceClickListener onPlaceClickListener = new PlaceListAdapter.OnPlaceClickListener() {
            @Override
            public void onPlaceChangeClick(Station lastPlace, int position) {
                // The change is queued in the background, and doBack is called without waiting for
                // it to finish.
                AsyncTask.execute(() -> interactor.changePlace(lastPlace.getId()));
                doBack();
            }

            @Override
            public void onPlaceDelClick(Station lastPlace, int position) {
                // List.remove(Object) matches by Station's equals; the position argument is not
                // used here.
                placeList.remove(lastPlace);
                // With fewer than two places left, a new adapter without delete buttons replaces
                // the old one. For example, 2 places minus 1 deleted leaves 1, so its delete
                // button disappears and the last place cannot be deleted.
                if (placeList.size()<2) {
                    adapter = new PlaceListAdapter(placeList, this, false);
                    binding.recyclerView.setAdapter(adapter);
                }
                else
                    adapter.notifyDataSetChanged();
                // The stored row is deleted in the background after the list on screen has already
                // changed.
                AsyncTask.execute(() -> interactor.getHydrometcenterDao().removeFromLastStation(lastPlace.getId()));
            }
        };

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Converts 15 dp to pixels, rounded to the nearest value: at density 2.0, 15 × 2.0 + 0.5 =
        // 30.5, which is cast to 30.
        int spaceHeight = (int)(15 * context.getResources().getDisplayMetrics().density + 0.5f);
        binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(spaceHeight));

        // Starts over the still-empty (or retained) list; the subscription below replaces this
        // adapter when data arrives.
        adapter = new PlaceListAdapter(placeList, onPlaceClickListener, true);
        binding.recyclerView.setAdapter(adapter);

        // Must be set before any click, because the listener above reads the interactor field only
        // when invoked.
        interactor = ((App)requireActivity().getApplicationContext()).getInteractor();
        // Each emission replaces the list contents and installs a new adapter. Delete buttons
        // appear only for two or more places, so a list of 1 gets showDelButton false.
        lastPlaceDisposable = interactor.getLastPlaceObservable().subscribe((List<Station> list) -> {
            placeList.clear();
            placeList.addAll(list);
            if (list.size()<2){
                adapter = new PlaceListAdapter(placeList, onPlaceClickListener, false);
                binding.recyclerView.setAdapter(adapter);
            }
            else {
                adapter = new PlaceListAdapter(placeList, onPlaceClickListener, true);
                binding.recyclerView.setAdapter(adapter);
            }
        });

        // The request runs off the main thread; placeList is filled from the interactor only
        // through the subscription above.
        AsyncTask.execute(() -> interactor.requestLastPlace());
        return binding.getRoot();
    }
}
