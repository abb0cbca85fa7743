/*
 * Shows the weather stations as clustered map markers, lets the user tap one, and on save makes it
 * the current place and opens the forecast screen. The view first reads the last station on a
 * background thread. It then creates the MapView and requests the map on the main thread.
 * onMapReady centres on that station, loads all stations in the background and hands the built
 * items to the cluster manager. clusterItems holds an item for every loaded station, while the
 * cluster manager only holds those inside the visible region, refreshed each time the camera
 * stops.
 */
package ru.jalremex.hydrometcenter.ViewModel.ChangeLocation.OnMap;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.ui.IconGenerator;

import java.util.ArrayList;
import java.util.List;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.database.HydrometcenterDao;
import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.ViewModel.ChangeLocation.ChangeLocationsFragment;
import ru.jalremex.hydrometcenter.ViewModel.Forecast.MainFragment;
import ru.jalremex.hydrometcenter.databinding.FragmentChooseStationOnMapBinding;
import ru.jalremex.hydrometcenter.screen.change_location_screen.OnMap.MyClusterItem;
import ru.jalremex.hydrometcenter.screen.change_location_screen.OnMap.MyClusterRenderer;

public class ChooseStationOnMapFragment extends Fragment implements OnMapReadyCallback, IOnBackPressed {
    FragmentChooseStationOnMapBinding binding;
    HydrometcenterDao hydrometcenterDao;
    Interactor interactor;
    MapView mMapView;
    private GoogleMap map;
    /**
     * Latitude then longitude of the last station. It is set on a background thread before the map
     * is requested, and onMapReady reads it.
     */
    double[] curStationCoords;
    List<Station> stations = new ArrayList<>();
    ClusterManager<MyClusterItem> clusterManager;
    /**
     * Items for all loaded stations and the source that updClusterManager filters. On each tap the
     * selected item is swapped out by identity.
     */
    List<MyClusterItem> clusterItems = new ArrayList<>();
    /**
     * Id of the last tapped item; it stays 0 until the first tap.
     */
    long selectedStationId;
    @Override
    public boolean onBackPressed() {
        doBack();
        return true;
    }
    /**
     * Removes this screen by its tag and shows the location-list fragment, adding a new one under
     * its tag when none is found. The animations are set before the operations so that they apply
     * to them.
     */
    private void doBack(){
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
        Fragment thisfragment = fm.findFragmentByTag("ChooseStationOnMapFragment");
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
        // The instance survives configuration changes, so the loaded stations, items and selection
        // persist while only the view is rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map view, created by hand, is paused and destroyed with the view.
        if (mMapView != null) {
            mMapView.onPause();
            mMapView.onDestroy();
        }
    }
    /**
     * Null until a marker tap finds the matching station.
     */
    Station selectedStation;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentChooseStationOnMapBinding.inflate(getLayoutInflater());
        binding.buttonBack.setOnClickListener(view -> doBack());

        interactor = ((App) requireActivity().getApplicationContext()).getInteractor();
        hydrometcenterDao = interactor.getHydrometcenterDao();
        AsyncTask.execute(() -> {
            // Read off the main thread. The coordinates are stored before the map is requested, so
            // onMapReady can rely on them.
            Station curStation = hydrometcenterDao.getLastStation();
            curStationCoords = new double[]{curStation.getLatitude(), curStation.getLongitude()};
            // Dropped if the screen has gone before the read finished.
            binding.getRoot().post(() -> {
                mMapView = binding.getRoot().findViewById(R.id.mapView);
                // The MapView's lifecycle is driven by hand here, and no saved state is passed in.
                mMapView.onCreate(null);
                mMapView.onResume();
                MapsInitializer.initialize(requireActivity().getApplicationContext());
                mMapView.getMapAsync(this);
            });
        });
        // Save is enabled only after a marker tap sets selectedStation. The place change runs in the
        // background, and the transaction below follows it on the main thread.
        binding.buttonSave.setOnClickListener(view -> AsyncTask.execute(() -> {
            interactor.changePlace(selectedStation.getId());
            binding.getRoot().post(() -> {
                // Removes both the location list and this screen, then shows the forecast
                // fragment, adding one if its tag is not found.
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
                Fragment changeLocationsFragment = fm.findFragmentByTag("ChangeLocationsFragment");
                if(changeLocationsFragment!=null){
                    fragmentTransaction.remove(changeLocationsFragment);
                }
                Fragment thisfragment2 = fm.findFragmentByTag("ChooseStationOnMapFragment");
                if(thisfragment2!=null){
                    fragmentTransaction.remove(thisfragment2);
                }
                Fragment fragment = fm.findFragmentByTag("MainFragment");
                if (fragment == null) fragmentTransaction.add(R.id.fragment_container, new MainFragment(), "MainFragment");
                else fragmentTransaction.show(fragment);
                fragmentTransaction.commit();
            });
        }));
        return binding.getRoot();
    }

    /**
     * Rebuilds the cluster manager's content from clusterItems, keeping only items whose position
     * lies inside the current visible bounds, then reclusters. It needs map and clusterManager, so
     * it can only run after onMapReady, and it runs on the main thread. With 500 items of which 30
     * are on screen, the manager holds 30 after the call.
     */
    private void updClusterManager(){
        clusterManager.clearItems();
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        for(MyClusterItem it: clusterItems){
            if(bounds.contains(it.getPosition())) clusterManager.addItem(it);
        }
        clusterManager.cluster();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // Tilt and rotation are turned off so the map stays flat and north-up.
        map.getUiSettings().setTiltGesturesEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.style_json));

        // Centred on the last station at zoom 7.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(curStationCoords[0], curStationCoords[1]), 7.0f));

        clusterManager = new ClusterManager<MyClusterItem>(requireContext(), map);
        MyClusterRenderer clusterRenderer = new MyClusterRenderer(requireContext(), map, clusterManager);
        clusterManager.setRenderer(clusterRenderer);
        map.setOnCameraIdleListener(clusterManager);
        clusterManager.setAnimation(false);
        // This replaces the listener set just above, so each camera stop refilters and reclusters
        // the visible items.
        map.setOnCameraIdleListener(this::updClusterManager);

        IconGenerator iconFactory = new IconGenerator(requireContext());
        iconFactory.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.icon_meteostation_unselected));
        // Both icons are built once here and shared by every item created later.
        BitmapDescriptor unselectedIcon = BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon());

        IconGenerator iconFactory2 = new IconGenerator(requireContext());
        iconFactory2.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.icon_meteostation_selected));
        BitmapDescriptor selectedIcon = BitmapDescriptorFactory.fromBitmap(iconFactory2.makeIcon());

        AsyncTask.execute(()-> {
            try {
                stations = hydrometcenterDao.getAllStation();
                List<MyClusterItem> items = new ArrayList<>();
                for (Station station : stations) {
                    // Exact coordinate equality marks the initial selection. Every station whose
                    // latitude and longitude equal the last station's gets the selected icon and
                    // flag, and all others get the unselected ones.
                    if (curStationCoords[0] == station.getLatitude() && curStationCoords[1] == station.getLongitude())
                        items.add(new MyClusterItem(new LatLng(station.getLatitude(), station.getLongitude()), station.getId(), selectedIcon, true));
                    else
                        items.add(new MyClusterItem(new LatLng(station.getLatitude(), station.getLongitude()), station.getId(), unselectedIcon, false));

                }
                // The new list is filled on this background thread and replaces clusterItems on the
                // main thread for clustering.
                requireActivity().runOnUiThread(() -> {
                    clusterItems = items;
                    updClusterManager();
                });
            }
            catch (Exception e1){
                // A failed load leaves clusterItems as it was.
                e1.printStackTrace();
            }
        });

        // Cluster taps are consumed and do nothing.
        clusterManager.setOnClusterClickListener(cluster -> true);
        clusterManager.setOnClusterItemClickListener(item -> {
            try {
                selectedStationId = item.getId();
                // At most one item is selected at a time, and unless it was tapped again it is
                // replaced by an unselected copy. The break is required because the list is
                // modified during iteration, and continuing would throw
                // ConcurrentModificationException.
                for (MyClusterItem it : clusterItems) {
                    if (it.isSelected() && it != item) {
                        clusterItems.add(new MyClusterItem(new LatLng(it.getPosition().latitude, it.getPosition().longitude), it.getId(), unselectedIcon, false));
                        clusterItems.remove(it);
                        break;
                    }
                }
                // The tapped item is swapped for a selected copy appended at the end. Tapping A
                // while B is selected replaces B with an unselected copy and A with a selected
                // one, and both copies now sit at the end of the list.
                clusterItems.remove(item);
                clusterItems.add(new MyClusterItem(new LatLng(item.getPosition().latitude, item.getPosition().longitude), item.getId(), selectedIcon, true));
                updClusterManager();
                // Linear search of the loaded stations for the tapped item's id.
                selectedStation = null;
                for(Station station: stations){
                    if(selectedStationId == station.getId()){
                        selectedStation = station;
                        break;
                    }
                }
                // The header text changes, and the city and country lines appear to describe the
                // chosen station.
                binding.textViewTitle.setText("Выбранная метеостанция:");
                binding.buttonSave.setEnabled(true);
                binding.textViewCity.setVisibility(View.VISIBLE);
                binding.textViewCounty.setVisibility(View.VISIBLE);
                binding.textViewCity.setText(selectedStation.getCity());
                StringBuilder tempTxt = new StringBuilder();
                tempTxt.append(selectedStation.getCountry());
                // The area is added in parentheses only when present and non-empty. Country C with
                // area A gives "C (A)", and an empty area gives just "C".
                if (!(selectedStation.getArea() == null || selectedStation.getArea().isEmpty())) tempTxt.append(" (").append(selectedStation.getArea()).append(")");
                binding.textViewCounty.setText(tempTxt.toString());
            }
            catch (Exception e1){
                e1.printStackTrace();
            }
            // Any failure above is printed, and the tap is still reported as handled.
            return true;
        });


    }
}
