/*
 * Shows every station as a clustered marker on a map centred on the last station, lets the user
 * tap one marker to select it, and saves that choice before returning to the main screen.
 * onCreateView reads the last station in the background, then creates the MapView by hand on the
 * main thread and asks for the map. onMapReady styles the map, sets up clustering and loads all
 * stations into clusterItems. A marker tap swaps items to move the selected icon and fills the
 * text fields from the matching Station, which Save then uses. updClusterManager gives the cluster
 * manager only the items inside the visible region, and it runs on every camera stop.
 */
package ru.jalremex.hydrometcenter.screen.change_location_screen.OnMap;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.ui.IconGenerator;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.database.HydrometcenterDao;
import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.databinding.FragmentChangeLocationOnMapBinding;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.screen.change_location_screen.ChangeLocationsFragment;
import ru.jalremex.hydrometcenter.screen.main_screen.MainFragment;

public class ChooseStationOnMapFragment extends Fragment implements OnMapReadyCallback, IOnBackPressed {

    HydrometcenterDao hydrometcenterDao;
    Interactor interactor;
    FragmentChangeLocationOnMapBinding binding;
    /**
     * All stations from the DAO, read in onMapReady's background task; marker taps look up the
     * chosen Station here by id.
     */
    List<Station> stations = new ArrayList<>();
    /**
     * Marker items for all stations: replaced whole on the main thread after loading, then edited
     * in place by marker taps.
     */
    List<MyClusterItem> clusterItems = new ArrayList<>();

    MapView mMapView;
    /**
     * Latitude then longitude of the last station, filled before the map is requested so that
     * onMapReady can centre on it.
     */
    double[] curStationCoords;
    private GoogleMap map;
    ClusterManager<MyClusterItem> clusterManager;
    long selectedStationId;
    /**
     * Set by a marker tap to the Station whose id matches selectedStationId; Save passes its id to
     * changePlace.
     */
    Station selectedStation;

    @Override
    public View onCreateView(
            LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {

        binding = FragmentChangeLocationOnMapBinding.inflate(getLayoutInflater());

        binding.buttonBack.setOnClickListener(view -> {
            doBack();
        });

        interactor = ((App)requireActivity().getApplicationContext()).getInteractor();
        hydrometcenterDao = interactor.getHydrometcenterDao();

        // The map view is set up only after getLastStation returns, so curStationCoords is always
        // filled before onMapReady reads it.
        AsyncTask.execute(() -> {
            Station curStation = hydrometcenterDao.getLastStation();
            curStationCoords = new double[]{curStation.getLatitude(), curStation.getLongitude()};

            // View work has to go back to the main thread; it is dropped if the screen has gone.
            binding.getRoot().post(() -> {
                mMapView = binding.getRoot().findViewById(R.id.mapView);
                // Passing null restores no saved map state; a MapView used on its own needs its
                // lifecycle calls forwarded, starting with these two.
                mMapView.onCreate(null);
                mMapView.onResume();

                // Initialising Maps before getMapAsync readies factory classes such as
                // BitmapDescriptorFactory, which onMapReady uses.
                MapsInitializer.initialize(requireActivity().getApplicationContext());
                mMapView.getMapAsync(this);
            });
        });

        binding.buttonSave.setOnClickListener(view -> {

            AsyncTask.execute(()->{
                // The screen change is posted only after changePlace returns, so the main screen
                // opens with the new place already set.
                interactor.changePlace(selectedStation.getId());

                // The main screen is shown on the main thread, once the place has changed.
                binding.getRoot().post(() -> {
                    FragmentManager manager = requireActivity().getSupportFragmentManager();

                    FragmentTransaction ft = manager.beginTransaction();
                    ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

                    Fragment changeLocationsFragment = manager.findFragmentByTag(ChangeLocationsFragment.class.getSimpleName());
                    if(changeLocationsFragment != null)
                        ft.remove(changeLocationsFragment);

                    // Both this screen and the list screen hidden under it are removed, so neither
                    // stays in the container behind the main screen.
                    Fragment chooseFragment = manager.findFragmentByTag(ChooseStationOnMapFragment.class.getSimpleName());
                    if(chooseFragment != null)
                        ft.remove(chooseFragment);

                    Fragment mainFragment = manager.findFragmentByTag(MainFragment.class.getSimpleName());
                    if(mainFragment==null)
                        ft.add(R.id.fragment_container, new MainFragment(), MainFragment.class.getSimpleName());
                    else
                        ft.show(mainFragment);

                    ft.commit();
                });
            });
        });

        return binding.getRoot();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        //убираем кнопки работы с картой
        map.getUiSettings().setZoomControlsEnabled(false); // отключаем кнопку зумирования
        map.getUiSettings().setCompassEnabled(false);

        //добавляем стиль карты
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireActivity(), R.raw.map_style_json));

        //задаем позицию и зум камеры
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(curStationCoords[0], curStationCoords[1]), 7.0F));

        //создаем менеджер кластеров
        clusterManager = new ClusterManager<>(requireContext(), map);

        //создаем кастомную прорисовку иконок маркеров кластера
        MyClusterRenderer clusterRenderer = new MyClusterRenderer(requireContext(), map, clusterManager);

        clusterManager.setRenderer(clusterRenderer);

        //наделяем гугл карту кластерной реализацией
        map.setOnCameraIdleListener(clusterManager);

        //при зуме или свертке карты выключаем объединение маркеров в кластеры
        clusterManager.setAnimation(false);

        // This listener replaces the cluster manager set just above, so on each camera stop only
        // updClusterManager runs; it filters the items by the new view and reclusters.
        map.setOnCameraIdleListener(() -> {
            updClusterManager();
        });

        //генерируем кастомную иконку для маркеров
        IconGenerator iconFactory = new IconGenerator(requireContext());

        //настраиваем иконку для несактивных станций
        iconFactory.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.icon_meteostation_unselected));
        BitmapDescriptor unactiveMarkerIcon = BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon());

        //настраиваем иконку для активной станции
        iconFactory = new IconGenerator(requireContext());
        iconFactory.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.icon_meteostation_selected));
        BitmapDescriptor activeMarkerIcon = BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon());

        //получаем список станций и добавляем в лист маркеров кластера
        AsyncTask.execute(() -> {
            try {
                // Loaded off the main thread into a new list, which replaces clusterItems only on
                // the main thread below.
                stations = hydrometcenterDao.getAllStation();
                List<MyClusterItem> items = new ArrayList<>();

                for(Station station : stations){

                    // A station counts as current only when both of its coordinates equal the last
                    // station's exactly; any station at those same coordinates also gets the
                    // selected icon.
                    if(curStationCoords[0] == station.getLatitude() && curStationCoords[1] == station.getLongitude()){
                        items.add(
                                new MyClusterItem(
                                        new LatLng(station.getLatitude(), station.getLongitude()),
                                        station.getId(),
                                        activeMarkerIcon,
                                        true));
                    }
                    else{
                        items.add(
                                new MyClusterItem(
                                        new LatLng(station.getLatitude(), station.getLongitude()),
                                        station.getId(),
                                        unactiveMarkerIcon,
                                        false));
                    }
                }

                // updClusterManager reads the map's projection, so it runs here on the main thread
                // once the items are in place.
                requireActivity().runOnUiThread(() -> {
                    clusterItems = items;
                    updClusterManager();
                });
            }
            catch (Exception ex){
                // A failure, such as requireActivity being called after the screen has gone, is
                // printed and leaves the map without markers.
                ex.printStackTrace();
            }
        });

        //описываем работу с кластером при нажатии на них
        clusterManager.setOnClusterClickListener(cluster -> {
            //ничего не делаем
            return true;
        });

        //описываем работу с маркерами при нажатии на них
        clusterManager.setOnClusterItemClickListener(selectedClusterItem -> {
            try{
                // The tapped id is kept even if the lookup below finds no Station.
                selectedStationId = selectedClusterItem.getId();

                //устанавливаем у предыдущей выбранной иконки - несекущие иконки
                for(MyClusterItem item: clusterItems){
                    // Demotes the item selected earlier, if it is not the tapped one, by adding an
                    // unselected copy and removing the original; the break stops the loop at once
                    // because the list has just changed. Trace: [A*, B, C] with a tap on B becomes
                    // [B, C, A'] here, then [C, A', B*] below.
                    if(item.isSelected() && item != selectedClusterItem){
                        clusterItems.add(
                                new MyClusterItem(
                                        new LatLng(item.getPosition().latitude, item.getPosition().longitude),
                                        item.getId(),
                                        unactiveMarkerIcon,
                                        false));

                        clusterItems.remove(item);
                        break;
                    }
                }

                //устанавливаем выбранной иконке активную иконку
                clusterItems.remove(selectedClusterItem);

                // The tapped item is replaced by a selected copy with the same position and id;
                // tapping the item already selected simply re-adds it as selected.
                clusterItems.add(
                        new MyClusterItem(
                                new LatLng(selectedClusterItem.getPosition().latitude, selectedClusterItem.getPosition().longitude),
                                selectedClusterItem.getId(),
                                activeMarkerIcon,
                                true));
                // Redraws so that the swapped items show their new icons.
                updClusterManager();

                //получим из списка иконок метеостанцию которую выбрали
                selectedStation = null;
                // Linear search of stations by id; if no station matches, selectedStation stays
                // null.
                for(Station station: stations){

                    if(selectedStationId == station.getId()){
                        selectedStation = station;
                        break;
                    }
                }

                //отображаем информацию станции
                binding.textViewTitle.setText("Выбранная метеостанция:");
                // Save is enabled here, after a marker tap has set selectedStation.
                binding.buttonSave.setEnabled(true);
                binding.textViewCity.setVisibility(View.VISIBLE);
                binding.textViewCounty.setVisibility(View.VISIBLE);

                binding.textViewCity.setText(selectedStation.getCity());

                StringBuilder cityStr = new StringBuilder();
                cityStr.append(selectedStation.getCountry());

                // The area is added in parentheses only when it is present and non-empty, as in
                // "Country (Area)"; otherwise only the country is shown.
                if(selectedStation.getArea()!=null && !selectedStation.getArea().isEmpty()){
                    cityStr.append(" (");
                    cityStr.append(selectedStation.getArea());
                    cityStr.append(")");
                }

                binding.textViewCounty.setText(cityStr.toString());
            }
            catch(Exception ex){
                ex.printStackTrace();
            }

            // Returning true marks the tap as handled, even when an exception was caught above.
            return true;
        });
    }

    /**
     * Clears the cluster manager, adds back only the items whose position lies inside the current
     * visible bounds, then reclusters; markers off screen are left out until a later camera stop
     * brings them into view. It reads map and clusterManager, so it can run only after onMapReady
     * has set them.
     */
    private void updClusterManager(){
        clusterManager.clearItems();
        LatLngBounds visibleRegion = map.getProjection().getVisibleRegion().latLngBounds;

        for(MyClusterItem myClusterItem: clusterItems){
            if(visibleRegion.contains(myClusterItem.getPosition()))
                clusterManager.addItem(myClusterItem);
        }

        clusterManager.cluster();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // The instance outlives activity re-creation, but the view and MapView are built again
        // each time.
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
     * Goes back one step: removes this map screen and shows the list screen that was hidden when
     * the map opened, or adds a new one if it is gone. Unlike Save, it leaves the current place
     * unchanged.
     */
    private void doBack(){
        FragmentManager manager = requireActivity().getSupportFragmentManager();

        FragmentTransaction ft = manager.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

        Fragment chooseLocationsOnMapFragment = manager.findFragmentByTag(ChooseStationOnMapFragment.class.getSimpleName());
        if(chooseLocationsOnMapFragment != null)
            ft.remove(chooseLocationsOnMapFragment);

        Fragment changeLocationsFragment = manager.findFragmentByTag(ChangeLocationsFragment.class.getSimpleName());
        if(changeLocationsFragment==null)
            ft.add(R.id.fragment_container, new ChangeLocationsFragment(), ChangeLocationsFragment.class.getSimpleName());
        else
            ft.show(changeLocationsFragment);

        ft.commit();
    }

    @Override
    public boolean onBackPressed() {
        doBack();

        return true;
    }
}
