/*
 * Searches weather stations by city name as the user types and lets them pick one as the current
 * place. Each keystroke pushes the text into a PublishSubject. After 250 ms without further input,
 * a non-empty query is ranked off the main thread against all stations, which are loaded from the
 * database on first use. The top results then replace the RecyclerView's list on the main thread.
 * Tapping a result changes the place in the background and opens the forecast screen, while back
 * hides the keyboard and returns to the location list.
 */
package ru.jalremex.hydrometcenter.ViewModel.ChangeLocation.Search;

import android.app.Activity;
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

import org.apache.commons.text.similarity.JaroWinklerSimilarity;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.ViewModel.ChangeLocation.ChangeLocationsFragment;
import ru.jalremex.hydrometcenter.ViewModel.ChangeLocation.PlaceListAdapter;
import ru.jalremex.hydrometcenter.ViewModel.Forecast.MainFragment;
import ru.jalremex.hydrometcenter.custom_view.VerticalSpaceItemDecoration;
import ru.jalremex.hydrometcenter.databinding.FragmentSearchPlaceBinding;

public class SearchPlaceFragment  extends Fragment implements IOnBackPressed {
    FragmentSearchPlaceBinding binding;

    @Override
    public boolean onBackPressed() {
        doBack();
        return true;
    }
    /**
     * Hides the keyboard first, then removes this screen by its tag and shows the location-list
     * fragment, adding a new one when its tag is missing.
     */
    private void doBack(){

        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.editTextSearch.getWindowToken(), 0);

        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        Fragment thisfragment = fm.findFragmentByTag("SearchPlaceFragment");
        if(thisfragment!=null){
            fragmentTransaction.remove(thisfragment);
        }
        Fragment fragment = fm.findFragmentByTag("ChangeLocationsFragment");
        if (fragment == null) fragmentTransaction.add(R.id.fragment_container, new ChangeLocationsFragment(), "ChangeLocationsFragment");
        else fragmentTransaction.show(fragment);
        fragmentTransaction.commit();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    List<Station> placeList = new ArrayList<>();

    PlaceListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSearchPlaceBinding.inflate(getLayoutInflater());
        binding.buttonBack.setOnClickListener(view -> doBack());

        binding.editTextSearch.requestFocus();
        // Focus is requested at once, but the keyboard is only requested 200 ms later, after the
        // view has had a chance to be laid out.
        binding.editTextSearch.postDelayed(()->{
            InputMethodManager imm = (InputMethodManager) binding.editTextSearch.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.editTextSearch, 0);
        },200);


        PlaceListAdapter.OnPlaceClickListener listener = new PlaceListAdapter.OnPlaceClickListener() {
            @Override
            public void onPlaceDelClick(Station lastPlace, int position) {

            }

            @Override
            public void onPlaceChangeClick(Station lastPlace, int position) {
                // The place change runs in the background and is not awaited; the keyboard is
                // hidden and the transaction committed straight away.
                AsyncTask.execute(()-> interactor.changePlace(lastPlace.getId()));
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.editTextSearch.getWindowToken(), 0);
                // Removes both the location list and this screen, then shows the forecast
                // fragment, adding one if none carries its tag.
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                Fragment changeLocationsFragment = fm.findFragmentByTag("ChangeLocationsFragment");
                if(changeLocationsFragment!=null){
                    fragmentTransaction.remove(changeLocationsFragment);
                }
                Fragment thisfragment2 = fm.findFragmentByTag("SearchPlaceFragment");
                if(thisfragment2!=null){
                    fragmentTransaction.remove(thisfragment2);
                }
                Fragment fragment = fm.findFragmentByTag("MainFragment");
                if (fragment == null) fragmentTransaction.add(R.id.fragment_container, new MainFragment(), "MainFragment");
                else fragmentTransaction.show(fragment);
                fragmentTransaction.commit();
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // 15 dp converted to pixels and rounded to the nearest whole number: density 2.0 gives 30,
        // and density 2.625 gives 39.
        int verticalSpaceHeight = (int) (15 * requireContext().getResources().getDisplayMetrics().density + 0.5f);
        binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(verticalSpaceHeight));
        // The adapter gets placeList itself, which is later cleared and refilled in place and
        // never reassigned.
        adapter = new PlaceListAdapter(placeList, listener, false);
        binding.recyclerView.setAdapter(adapter);

        interactor = ((App) requireActivity().getApplicationContext()).getInteractor();
        PublishSubject<String> searchPublisher = PublishSubject.create();
        searchPublisher
                .debounce(250, TimeUnit.MILLISECONDS)
                .filter(query -> query.length() > 0)
                .map(query -> {
                    // All stations are loaded once, on the first query. If the database returns
                    // none, the load is repeated on each later query.
                    if(stationList.size() == 0) stationList.addAll(interactor.getHydrometcenterDao().getAllStation());
                    return searchStations(query);
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<List<Station>>() {
                    @Override
                    public void onNext(List<Station> entities) {
                        // The results replace the list contents. Then the spinner shown while
                        // typing is hidden and the clean button appears again.
                        placeList.clear();
                        placeList.addAll(entities);
                        adapter.notifyDataSetChanged();

                        binding.progressBarSearch.setVisibility(View.INVISIBLE);
                        binding.buttonClean.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error the chain terminates, so later typing produces no further
                        // results.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        Log.i("Completed", "");
                    }
                });

        binding.editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The clean button is hidden on every change and comes back only when results
                // arrive.
                binding.buttonClean.setVisibility(View.INVISIBLE);
                String query = charSequence.toString();
                if (!query.isEmpty()) {
                    binding.progressBarSearch.setVisibility(View.VISIBLE);
                    searchPublisher.onNext(query);
                }
                else{
                    // Empty text clears the results at once, and replaces a pending query in the
                    // debounced stream, which filters it out.
                    placeList.clear();
                    adapter.notifyDataSetChanged();
                    binding.progressBarSearch.setVisibility(View.INVISIBLE);
                    searchPublisher.onNext(query);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Setting empty text goes through onTextChanged's empty branch, which clears the results.
        binding.buttonClean.setOnClickListener(view -> binding.editTextSearch.setText(""));
        return binding.getRoot();
    }
    /**
     * Cache of every station, filled by the first search and scored on each query.
     */
    List<Station> stationList = new ArrayList<>();
    Interactor interactor;
    /**
     * Ranks every cached station by Jaro-Winkler similarity between the query and the city, both
     * lowercased so case is ignored, with scores from 0 to 1. Returns at most the 100 best, in
     * descending order. With 250 stations, 100 are returned; with 40, all 40 come back reordered.
     * Collections.sort is stable, so equal scores keep the cached order.
     */
    private List<Station> searchStations(String searchText) {
        JaroWinklerSimilarity similarity = new JaroWinklerSimilarity();
        List<Pair<Double, Station>> scored = new ArrayList<>();
        for (int i = 0; i < stationList.size(); i++)
        {
            Double similarityScore = similarity.apply(searchText.toLowerCase(), stationList.get(i).getCity().toLowerCase());
            scored.add(new Pair<>(similarityScore, stationList.get(i)));
        }
        Collections.sort(scored, (o1, o2) -> Double.compare(o2.first, o1.first));
        List<Station> res = new ArrayList<>();
        for (int i = 0; i < Math.min(scored.size(), 100); i++) {
            res.add(scored.get(i).second);
        }
        return res;
    }
}
