/*
 * Lets the user type a place name and pick a matching weather station as the new location. Each
 * keystroke goes from a TextWatcher into a PublishSubject. The subject waits 250 ms for typing to
 * pause, drops empty queries and, off the main thread, loads every station from the DAO once into
 * stationList before ranking them with searchStations. Results come back on the main thread into
 * placeList, which was handed to the adapter. Picking a result or going back hides the keyboard
 * and swaps fragments in the activity's fragment_container.
 */
package ru.jalremex.hydrometcenter.screen.change_location_screen.Search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.custom_view.VerticalSpaceItemDecoration;
import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.databinding.FragmentChangeLocationSearchBinding;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.screen.change_location_screen.ChangeLocationsFragment;
import ru.jalremex.hydrometcenter.screen.change_location_screen.PlaceListAdapter;
import ru.jalremex.hydrometcenter.screen.main_screen.MainFragment;

import org.apache.commons.text.similarity.JaroWinklerSimilarity;

/**
 * onBackPressed always runs doBack and returns true.
 */
public class SearchPlaceFragment extends Fragment implements IOnBackPressed {

    PlaceListAdapter adapter;
    /**
     * Rows on screen; passed to the adapter and changed only on the main thread, in onNext and
     * onTextChanged.
     */
    List<Station> placeList = new ArrayList<>();
    /**
     * Filled on the first non-empty search and reused after that; if the DAO returns no stations,
     * the load is tried again on the next search.
     */
    List<Station> stationList = new ArrayList<>();
    FragmentChangeLocationSearchBinding binding;
    Interactor interactor;


    @Override
    public boolean onBackPressed() {
        doBack();
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @SuppressLint("CheckResult")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentChangeLocationSearchBinding.inflate(getLayoutInflater());

        binding.buttonBack.setOnClickListener(v -> doBack());


        binding.editTextSearch.requestFocus();
        // The keyboard is requested 200 ms after focus is set rather than at once; the Runnable
        // runs through the view's message queue.
        binding.editTextSearch.postDelayed(new Runnable() {

            @Override
            public void run() {

                ((InputMethodManager) binding.editTextSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(binding.editTextSearch,
                        0);
            }
        }, 200);

        PlaceListAdapter.OnPlaceClickListener onPlaceClickListener = new PlaceListAdapter.OnPlaceClickListener() {
            @Override
            public void onPlaceDelClick(Station place, int pos) {

            }

            @Override
            public void onPlaceChangeClick(Station place, int position) {
                // changePlace goes to AsyncTask's background executor and is not waited for, so
                // the fragment swap below starts at once.
                AsyncTask.execute(() -> interactor.changePlace(place.getId()));

                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.editTextSearch.getWindowToken(), 0);

                // Goes back to the main screen: both location fragments, found by their simple
                // class names as tags, are removed, and MainFragment is shown or, if no fragment
                // has its tag, added.
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                @SuppressLint("CommitTransaction") FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                Fragment changeLocationsFragment = fragmentManager.findFragmentByTag(ChangeLocationsFragment.class.getSimpleName());
                if (changeLocationsFragment != null) {
                    ft.remove(changeLocationsFragment);
                }
                Fragment searchPlaceFragment = fragmentManager.findFragmentByTag(SearchPlaceFragment.class.getSimpleName());
                if (searchPlaceFragment != null) {
                    ft.remove(searchPlaceFragment);
                }
                Fragment mainFragment = fragmentManager.findFragmentByTag(MainFragment.class.getSimpleName());
                if (mainFragment == null) {
                    ft.add(R.id.fragment_container, new MainFragment(), MainFragment.class.getSimpleName());
                } else {
                    ft.show(mainFragment);
                }
                ft.commit();
            }
        };

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));


        float density = requireContext().getResources().getDisplayMetrics().density;
        // Turns 15 dp into pixels, rounded to nearest: at density 2.0, 15 * 2.0 + 0.5 = 30.5, and
        // the cast gives 30.
        int pixels = (int) (15 * density + 0.5f);
        binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(pixels));

        adapter = new PlaceListAdapter(placeList, onPlaceClickListener, false);
        binding.recyclerView.setAdapter(adapter);

        // Must be set before any search or place click runs, since both the listener above and the
        // stream below read this field.
        interactor = ((App) requireActivity().getApplicationContext()).getInteractor();

        final PublishSubject<String> searchSubject = PublishSubject.create();


        // Only the last query typed within 250 ms is searched, so typing "abc" quickly gives one
        // search for "abc". The filter drops the empty strings onTextChanged sends after clearing.
        searchSubject.debounce(250, TimeUnit.MILLISECONDS)
                .filter(s -> s.length() > 0)
                .map(s -> {
                    // The station load happens here, on the stream's background thread, so the DAO
                    // is never queried on the main thread.
                    if (stationList.size() == 0) {
                        stationList.addAll(interactor.getHydrometcenterDao().getAllStation());
                    }
                    return searchStations(s);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<Station>>() {
                    @Override
                    public void onNext(List<Station> list) {

                        // The list is cleared and refilled rather than replaced, because the
                        // adapter holds this same list object.
                        placeList.clear();
                        placeList.addAll(list);
                        adapter.notifyDataSetChanged();
                        // Ends the loading state that onTextChanged began, and brings back the
                        // clear button hidden there.
                        binding.progressBarSearch.setVisibility(View.INVISIBLE);
                        binding.buttonClean.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Completed", "");
                    }
                });

        binding.editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button stays hidden while a query is pending; onNext shows it again.
                binding.buttonClean.setVisibility(View.INVISIBLE);

                String query = s.toString();

                // An empty query clears results at once; passed to searchSubject, it replaces a
                // pending query there and is then filtered out, so no stale results follow.
                if (query.isEmpty()) {
                    placeList.clear();
                    adapter.notifyDataSetChanged();
                    binding.progressBarSearch.setVisibility(View.INVISIBLE);
                    searchSubject.onNext(query);
                } else {
                    // The progress bar stays visible until onNext delivers results for this query.
                    binding.progressBarSearch.setVisibility(View.VISIBLE);
                    searchSubject.onNext(query);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Setting empty text fires onTextChanged with an empty query, and that path clears the
        // results.
        binding.buttonClean.setOnClickListener(v -> binding.editTextSearch.setText(""));


        return binding.getRoot();
    }

    /**
     * Used by both the back button and onBackPressed. It hides the keyboard through the search
     * field's window token, then commits a transaction with slide animations.
     */
    private void doBack() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.editTextSearch.getWindowToken(), 0);

        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        @SuppressLint("CommitTransaction") FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        // This search fragment is removed, and ChangeLocationsFragment is shown, or created if
        // absent.
        Fragment searchPlaceFragment = fragmentManager.findFragmentByTag(SearchPlaceFragment.class.getSimpleName());
        if (searchPlaceFragment != null) {
            ft.remove(searchPlaceFragment);
        }
        Fragment changeLocationsFragment = fragmentManager.findFragmentByTag(ChangeLocationsFragment.class.getSimpleName());
        if (changeLocationsFragment == null) {
            ft.add(R.id.fragment_container, new ChangeLocationsFragment(), ChangeLocationsFragment.class.getSimpleName());
        } else {
            ft.show(changeLocationsFragment);
        }
        ft.commit();
    }


    // Ranks stations by similarity of their city name to the query and keeps the best 100
    private List<Station> searchStations(String query) {
        JaroWinklerSimilarity stringMatcher = new JaroWinklerSimilarity();

        List<Pair<Double, Station>> stationsWithDist = new ArrayList<>();
        for (int i = 0; i < stationList.size(); i++) {
            // Both strings are lowercased, so case does not change the score. Jaro-Winkler gives
            // 1.0 for equal strings and 0.0 for no match, and gives extra weight to a shared
            // prefix.
            double dist = stringMatcher.apply(query.toLowerCase(), stationList.get(i).getCity().toLowerCase());
            stationsWithDist.add(new Pair<>(dist, stationList.get(i)));
        }

        // Sorts by score, highest first, because o2 is compared to o1: scores 0.7 and 0.9 come out
        // as 0.9, 0.7. The sort is stable, so ties keep DAO order.
        Collections.sort(stationsWithDist, (o1, o2) -> Double.compare(o2.first, o1.first));

        // A new local list that shadows the field; the field is only updated later in onNext.
        List<Station> placeList = new ArrayList<>();

        // With fewer than 100 stations, all are kept: for 40 stations the bound is min(40, 100) =
        // 40.
        for (int i = 0; i < Math.min(stationsWithDist.size(), 100); i++) {
            placeList.add(stationsWithDist.get(i).second);
        }

        return placeList;
    }
}
