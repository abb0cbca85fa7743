/*
 * Shows the weather warnings for the current region as a list, with the region name above it, and
 * leads back to the main screen. onCreateView subscribes to two interactor streams, one for the
 * region name and one for the warnings. It then asks for the region name on a background thread
 * and copies each non-null warnings list into a field list that the adapter reads. The instance is
 * retained, so the list field lives across view rebuilds, while the subscriptions live only as
 * long as a view and are disposed in onDestroyView.
 */
package ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastWarnings;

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
import ru.jalremex.hydrometcenter.database.entity.WarningsData;
import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.ViewModel.Forecast.MainFragment;
import ru.jalremex.hydrometcenter.custom_view.VerticalSpaceItemDecoration;
import ru.jalremex.hydrometcenter.databinding.FragmentWarningsBinding;

public class WarningsFragment extends Fragment implements IOnBackPressed {
    FragmentWarningsBinding binding;
    Interactor interactor;

    List<WarningsData> warningsDataList = new ArrayList<>();
    /**
     * Slot 0 holds the region-name subscription and slot 1 the warnings subscription; both are
     * reassigned on every onCreateView.
     */
    Disposable[] disposables = new Disposable[2];

    public WarningsFragment() {
    }

    @Override
    public boolean onBackPressed() {
        doBack();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this object, and with it warningsDataList, through configuration changes; only the
        // view is recreated.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each new view of this retained screen subscribes again.
        for (Disposable disposable : disposables)
            if (disposable != null) disposable.dispose();
    }

    /**
     * Removes this screen by its tag and returns to the main screen in one animated transaction,
     * creating the main fragment if the manager holds none under its tag. The lookup only finds
     * this fragment if it was added under the tag WarningsFragment.
     */
    private void doBack() {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

        Fragment fragment = fm.findFragmentByTag("WarningsFragment");
        if (fragment != null) {
            ft.remove(fragment);
        }

        Fragment fragmentMain = fm.findFragmentByTag("MainFragment");
        if (fragmentMain == null) {
            ft.add(R.id.fragment_container, new MainFragment(), "MainFragment");
        } else {
            ft.show(fragmentMain);
        }
        ft.commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWarningsBinding.inflate(getLayoutInflater());

        binding.buttonBack.setOnClickListener(view -> doBack());

        interactor = ((App) requireActivity().getApplicationContext()).getInteractor();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The label subscription is made before the request below is started.
        disposables[0] = interactor.getCurRegionNameObservable().subscribe(regionName -> {
            // Обновить данные в лейбле на экране
            binding.textViewRegion.setText(regionName);
        });

        // The region name is requested off the main thread; its value reaches the screen through
        // the subscription above rather than through this call.
        AsyncTask.execute(() -> {
            // Запросить данные
            interactor.requestCurRegionName();
        });

        // Converts 15 dp to pixels, rounding to nearest: at density 2.0 that is 30 + 0.5 = 30.5,
        // truncated to 30; at density 1.5 it is 22.5 + 0.5 = 23.
        int items_margin = (int)(15 * requireContext().getResources().getDisplayMetrics().density + 0.5f);
        binding.recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(items_margin));

        WarningsListAdapter adapter = new WarningsListAdapter(getContext(), warningsDataList);
        binding.recyclerView.setAdapter(adapter);

        // Only the second part of each emitted pair, the list, is used. The list is refilled in
        // place because the adapter holds this same list object; a null emission leaves the
        // current rows unchanged.
        disposables[1] = interactor.getWarningsDataObservable().map(pair -> pair.second).subscribe(warningsDataListFromInteractor -> {
            if (warningsDataListFromInteractor != null) {
                warningsDataList.clear();
                warningsDataList.addAll(warningsDataListFromInteractor);
                adapter.notifyDataSetChanged();
            }
        });


        return binding.getRoot();
    }
}
