/*
 * On a first run the station catalogue is fetched and stored on an io thread, the default station
 * is marked as the first recent one, and only after that is the first-run flag cleared and
 * MainFragment added. Later runs add MainFragment at once. An empty or failed catalogue leaves the
 * error view up with the flag still set, so the next launch loads again. Back presses go through
 * the fragments from the last one down and stop at the first visible container screen that
 * consumes the press.
 */
package ru.jalremex.hydrometcenter;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import ru.jalremex.hydrometcenter.database.HydrometcenterDao;
import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.databinding.ActivityMainBinding;
import ru.jalremex.hydrometcenter.helpers.SharedPreferencesHelper;
import ru.jalremex.hydrometcenter.screen.main_screen.MainFragment;

/**
 * Launcher. On the first run it loads the station catalogue before the main screen is shown;
 * back goes to the visible screen in fragment_container first.
 */
public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    /**
     * Subscription of the first-run load. It stays null when no load starts, and onDestroy
     * disposes it so the result callbacks never touch a destroyed activity's views.
     */
    Disposable firstRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and the inflation so that the views are built
        // with it.
        setTheme(R.style.Theme_Hydrometcenter);
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // After a recreation the fragment manager has already restored the screens.
        if (!getSupportFragmentManager().getFragments().isEmpty()) {
            return;
        }

        App app = (App) getApplication();
        SharedPreferencesHelper sharedPreferencesHelper = app.getSharedPreferencesHelper();
        if (!sharedPreferencesHelper.isFirstRun()) {
            showMainFragment();
            return;
        }

        binding.linearLayoutProgressBar.setVisibility(View.VISIBLE);
        firstRun = Observable.fromCallable(() -> {
                    List<Station> stations = app.getHydrometcentreApiClient().requestStations();
                    if (stations == null || stations.isEmpty()) {
                        // Throwing sends a null or empty list to the error callback instead of a
                        // success with nothing stored.
                        throw new IllegalStateException("no stations");
                    }
                    HydrometcenterDao dao = app.getHydrometcenterDatabase().hydrometcenterDao();
                    dao.insertStationsList(stations);
                    // The default station starts the recent list that the place screens read.
                    dao.setPosInLastStation(sharedPreferencesHelper.getCurrentStationId());
                    return stations.size();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    // The flag is cleared only here, after the stations were inserted, so a
                    // failure at any earlier step keeps it set.
                    sharedPreferencesHelper.setIsFirstRun(false);
                    binding.linearLayoutProgressBar.setVisibility(View.GONE);
                    showMainFragment();
                }, error -> {
                    binding.linearLayoutProgressBar.setVisibility(View.GONE);
                    binding.linearLayoutError.setVisibility(View.VISIBLE);
                });
    }

    private void showMainFragment() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, new MainFragment(), MainFragment.class.getSimpleName())
                .commit();
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Goes from the end, so the most recently added matching fragment gets the press first.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.getId() == R.id.fragment_container && fragment.isVisible()
                    && fragment instanceof IOnBackPressed && ((IOnBackPressed) fragment).onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (firstRun != null) {
            firstRun.dispose();
        }
    }
}
