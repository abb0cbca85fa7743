/*
 * Shows the saved places as cards and lets the user pick one, delete one, or open the map or
 * search screen on top of this one. placeList is shared by reference with each PlaceListAdapter
 * built here. The interactor's last-place observable refills placeList and sets a fresh adapter
 * each time it emits, and requestLastPlace is started in the background right after subscribing.
 * Picking a place or going back runs doBack, which makes sure in the background that the current
 * station is a listed one and swaps this screen for the main screen.
 */
package ru.jalremex.hydrometcenter.screen.change_location_screen;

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

import io.reactivex.disposables.Disposable;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.custom_view.VerticalSpaceItemDecoration;
import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.databinding.FragmentChangeLocationsBinding;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.screen.change_location_screen.OnMap.ChooseStationOnMapFragment;
import ru.jalremex.hydrometcenter.screen.change_location_screen.Search.SearchPlaceFragment;
import ru.jalremex.hydrometcenter.screen.main_screen.MainFragment;

public class ChangeLocationsFragment extends Fragment implements IOnBackPressed {

    FragmentChangeLocationsBinding binding;
    Interactor interactor;
    PlaceListAdapter adapter;

    /**
     * Shared by reference with every adapter built here, so editing it changes the rows only after
     * a notify or a new adapter.
     */
    List<Station> placeList = new ArrayList<>();
    Context context;
    /**
     * Held so that onDestroyView can end the subscription made in onCreateView.
     */
    Disposable lastPlaceDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The instance, and with it placeList and interactor, outlives activity re-creation; only
        // the view is rebuilt each time.
        setRetainInstance(true);
    }

    @Override
    @SuppressLint("CheckResult")
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentChangeLocationsBinding.inflate(getLayoutInflater());

        context = requireContext();

        binding.buttonBack.setOnClickListener(view -> {
            doBack();
        });

        binding.buttonGPS.setOnClickListener(view -> {

        });

        binding.buttonMap.setOnClickListener(view -> {
            FragmentManager manager = requireActivity().getSupportFragmentManager();

            FragmentTransaction ft = manager.beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);

            // This screen is hidden rather than removed, so its list and subscription stay alive
            // under the map screen, whose back action shows it again.
            Fragment changeLocationsFragment = manager.findFragmentByTag(ChangeLocationsFragment.class.getSimpleName());
            if(changeLocationsFragment!=null)
                ft.hide(changeLocationsFragment);

            ft.add(R.id.fragment_container, new ChooseStationOnMapFragment(), ChooseStationOnMapFragment.class.getSimpleName());
            ft.commit();
        });

        binding.buttonSearch.setOnClickListener(view -> {
            FragmentManager manager = requireActivity().getSupportFragmentManager();

            FragmentTransaction ft = manager.beginTransaction();
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);

            Fragment changeLocationsFragment = manager.findFragmentByTag(ChangeLocationsFragment.class.getSimpleName());
            if(changeLocationsFragment!=null)
                ft.hide(changeLocationsFragment);

            ft.add(R.id.fragment_container, new SearchPlaceFragment(), SearchPlaceFragment.class.getSimpleName());
            ft.commit();
        });

        PlaceListAdapter.OnPlaceClickListener onPlaceClickListener = new PlaceListAdapter.OnPlaceClickListener() {
            @Override
            public void onPlaceChangeClick(Station station, int position) {
                // changePlace runs on a background thread, and doBack is called at once without
                // waiting for it.
                AsyncTask.execute(() -> {
                    interactor.changePlace(station.getId());
                });

                doBack();
            }

            @Override
            public void onPlaceDelClick(Station station, int position) {
                // Removes by object; the station passed in was read from placeList, so the same
                // reference is found.
                placeList.remove(station);
                // With fewer than two places left, the adapter is rebuilt without delete buttons,
                // so the last place cannot be deleted; deleting one of two leaves size 1 and hides
                // the button.
                if(placeList.size()<2){
                    adapter = new PlaceListAdapter(placeList,this, false);
                    binding.recyclerView.setAdapter(adapter);
                }
                else{
                    adapter.notifyDataSetChanged();
                }

                // The stored entry is removed in the background, after the list on screen has
                // already changed.
                AsyncTask.execute(() -> {interactor.getHydrometcenterDao().removeFromLastStation(station.getId());
                });
            }
        };

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // добавляем разделитель
        int verticalSpacingInDp = 15;
        float scale = context.getResources().getDisplayMetrics().density;
        // Converts 15 dp to pixels, rounding to nearest: at density 2.0 this gives (int)(30 + 0.5)
        // = 30 px, and at density 1.5 it gives (int)(22.5 + 0.5) = 23 px.
        int verticalSpaceHeight = (int) (verticalSpacingInDp * scale + 0.5f);
        binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(verticalSpaceHeight));

        // The list starts empty, with delete buttons on, until the observable first emits.
        adapter = new PlaceListAdapter(placeList,onPlaceClickListener, true);
        binding.recyclerView.setAdapter(adapter);

        // Fetched after the listeners are built; they only read interactor when clicked, by which
        // time it is set.
        interactor = ((App)requireActivity().getApplicationContext()).getInteractor();

        // Each emission replaces the list contents and sets a new adapter, with delete buttons
        // only when there are at least two places.
        lastPlaceDisposable = interactor.getLastPlaceObservable()
                .subscribe(stationList ->{
                    placeList.clear();
                    placeList.addAll(stationList);

                    if(stationList.size()<2){
                        adapter = new PlaceListAdapter(placeList,onPlaceClickListener, false);
                    }
                    else{
                        adapter = new PlaceListAdapter(placeList,onPlaceClickListener, true);
                    }
                    binding.recyclerView.setAdapter(adapter);
                });

        AsyncTask.execute(() -> {
            interactor.requestLastPlace();
        });

        return binding.getRoot();
    }

    /**
     * In the background, if the current station id is not in placeList, switches to the first
     * listed place, if any. It then removes this screen and returns to the main screen.
     */
    private void doBack(){
        // A copy, as the subscription may refill placeList on the main thread meanwhile.
        List<Station> places = new ArrayList<>(placeList);

        AsyncTask.execute(() -> {
            long selectedStationId = interactor.getSharedPreferencesHelper().getCurrentStationId();

            boolean isListed = false;
            for(Station station: places){
                if(station.getId()==selectedStationId){
                    isListed = true;
                    break;
                }
            }

            if(!isListed && !places.isEmpty())
                interactor.changePlace(places.get(0).getId());
        });

        // The screen swap is committed right away on the calling thread, while the station check
        // above may still be running.
        FragmentManager manager = requireActivity().getSupportFragmentManager();

        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

        Fragment changeLocationsFragment = manager.findFragmentByTag(ChangeLocationsFragment.class.getSimpleName());
        if(changeLocationsFragment != null)
            ft.remove(changeLocationsFragment);

        // The main screen is shown again if it was hidden, or added anew if it no longer exists.
        Fragment mainFragment = manager.findFragmentByTag(MainFragment.class.getSimpleName());
        if(mainFragment==null)
            ft.add(R.id.fragment_container, new MainFragment(), MainFragment.class.getSimpleName());
        else
            ft.show(mainFragment);

        ft.commit();
    }

    @Override
    public boolean onBackPressed() {
        doBack();

        // doBack has already swapped the screens, so the press is reported as handled.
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
}
