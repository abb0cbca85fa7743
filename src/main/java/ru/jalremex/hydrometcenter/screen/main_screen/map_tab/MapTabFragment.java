/*
 * Shows a Google map limited to a box over Russia with weather tile layers, a horizontal time line
 * of buttons that picks the layer, zoom and legend controls, and a button that finds and marks the
 * user's position. onStart takes the interactor and posts setupListeners, which subscribes to the
 * interactor's place and time-stamp streams, wires the buttons and starts the MapView; onMapReady
 * then configures the map and calls updateTimeStamps. The requested list comes back through the
 * time-stamp stream to setTimeStampButtons, which builds a TileLayerManager, redraws overlays and
 * buttons, and clears isUpdate. The location path runs getLocation, getLocationPermission,
 * initLocationListeter, startRequestLocationUpdates and onLocationChanged, and stopLocation resets
 * it.
 */
package ru.jalremex.hydrometcenter.screen.main_screen.map_tab;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.maps.android.ui.IconGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import io.reactivex.disposables.Disposable;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.databinding.FragmentMainMapBinding;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.screen.main_screen.MainFragment;
import ru.jalremex.hydrometcenter.screen.settings_screen.SettingsFragment;

public class MapTabFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener, LocationListener, GoogleMap.OnCameraMoveListener, LifecycleOwner {
    /**
     * Stages taken by setRequestTimeStampsStage. LOAD, UPDATE, RETRY and ERROR each show one
     * progress view and hide the time line. NORMAL shows the time line and forecast card. Any
     * other value changes nothing.
     */
    static final int NORMAL = 0x00;
    static final int LOAD = 0x01;
    static final int UPDATE = 0x02;
    static final int RETRY = 0x03;
    static final int ERROR = 0x04;

    /**
     * Set in onCreateView; every view access in this class goes through it, so methods touching
     * views must run after that.
     */
    private FragmentMainMapBinding binding;
    /**
     * Context and interactor are both set in onStart. initLegend, setupListeners and
     * setTimeStampButtons read them, and setupListeners is only posted after they are assigned.
     */
    private Context context;
    private Interactor interactor;

    /**
     * Found in setupListeners, which forwards onCreate and onResume to it; onDestroy forwards
     * pause and destroy.
     */
    MapView mMapView;
    /**
     * Null until onMapReady; the zoom buttons and the camera moves in setupListeners check it
     * before use.
     */
    private GoogleMap map;

    Animation animMapProgressbarShow;
    Animation animMapProgressbarHide;
    /**
     * Replaced on every setupListeners run, which disposes the previous ones first; onDestroy
     * disposes both.
     */
    Disposable timeStampsDisposable;
    Disposable changePlaceDisposable;

    /**
     * True from updateTimeStamps until setTimeStampButtons finishes, so onMapReady, onResume and
     * onHiddenChanged do not start a second request while one is in flight.
     */
    Boolean isUpdate = false;
    /**
     * Set at the end of onMapReady; onResume and onHiddenChanged only refresh time stamps after
     * it, since building the layers needs the map.
     */
    Boolean onMapReady = false;
    View.OnClickListener onClickListener;
    ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;
    /**
     * Index selected when no earlier time is known, and the floor for the restored index in
     * setTimeStampButtons.
     */
    int defaultButtonNum = 0;
    /**
     * Index of the committed time button, or -1 before the first commit. setTimeButton uses -1 to
     * skip un-highlighting and tile switching, and updateTimeStamps uses it to choose LOAD or
     * UPDATE.
     */
    int lastButtonNum = -1;
    /**
     * Created anew for each delivered list in setTimeStampButtons and dropped in onPause, so the
     * camera callbacks check it for null.
     */
    TileLayerManager tileLayerManager;
    /**
     * Time in millis of the committed button, -1 until one is committed; after a new list arrives
     * it is used to reselect the same moment even if its index moved.
     */
    long lastButtontime = -1;

    /**
     * Latest list from the interactor; index i matches container child i + 1, since child 0 is a
     * spacer view.
     */
    List<TimeStampObject> timeStamps = new ArrayList<>();
    /**
     * Set to this in onStart and passed to LocationManager as the listener when registering and
     * removing updates.
     */
    private MapTabFragment mapTabFragment;

    /**
     * Blocks repeated GPS taps; cleared on the first accepted position, in stopLocation, or right
     * after moving to a known position.
     */
    Boolean doingRequestLocation = false;
    /**
     * First position inside the coverage box and each later one; null means no marker is shown and
     * the next accepted position creates it.
     */
    Location lastLocation = null;
    LocationManager locationManager;
    Marker marker;
    MarkerOptions markerOptions;
    PolygonOptions shading;
    /**
     * Becomes true once the system prompt has been shown; with no rationale to show after that,
     * getLocationPermission sends the user to the app settings page instead.
     */
    boolean locationPermissionRequested = false;

    /**
     * Station coordinates from the interactor, read as latitude then longitude; onMapReady and the
     * place listeners validate them before moving the camera.
     */
    double[] coord;

    /**
     * Swaps the GPS button for a spinner; onLocationChanged on the first accepted position, or
     * stopLocation, swaps them back.
     */
    private void getLocation() {
        // Делаем ЮИ квест на получение гео координат
        binding.buttonGPS.setVisibility(View.GONE);
        binding.progressBarGPS.setVisibility(View.VISIBLE);
        getLocationPermission();
    }

    /**
     * Three outcomes: already granted starts location at once; asked before with no rationale
     * opens the app's settings page under request code 2, checked again in onActivityResult;
     * otherwise the system prompt is shown under request code 1, answered in
     * onRequestPermissionsResult.
     */
    private void getLocationPermission() {//запрос разрешения на геолокацию
        if (ContextCompat.checkSelfPermission(requireActivity().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            initLocationListeter();
        } else if (locationPermissionRequested && !ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Asked before and no rationale: the request is refused for good, so the settings.
            showMessege("Предоставьте разрешение на доступ к геолокации", Toast.LENGTH_LONG);
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
            startActivityForResult(intent, 2);
        } else {
            showMessege("Предоставьте разрешение на доступ к геолокации", Toast.LENGTH_LONG);
            locationPermissionRequested = true;
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    /**
     * Configures the map once it exists: camera listeners, no built-in zoom buttons or compass, a
     * raw style, zoom limits 5.01 to 11.01 and a camera target box. It then centres on the
     * station, shades everything outside the box and, unless a request is already running, asks
     * for time stamps.
     */
    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        //Инициируем работу с картой...
        this.map = map;
        this.map.setOnCameraIdleListener(this);
        this.map.setOnCameraMoveListener(this);
        this.map.getUiSettings().setZoomControlsEnabled(false);
        this.map.getUiSettings().setCompassEnabled(false);
        this.map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_json));
        this.map.setMinZoomPreference(5.01f);
        this.map.setMaxZoomPreference(11.01f);
        // Southwest and northeast corners. The coverage checks elsewhere use the rounded open
        // range 42.08 to 68.23 latitude and 18.68 to 62.61 longitude, slightly inside this box.
        LatLngBounds rusBounds = new LatLngBounds(new LatLng(42.07763077261187, 18.67942748094448), new LatLng(68.22855697214425, 62.60899643948548));
        this.map.setLatLngBoundsForCameraTarget(rusBounds);

        // Перемещаем камеру
        if (coord == null || coord.length != 2 || !(42.08 < coord[0]) || !(coord[0] < 68.23) || !(18.68 < coord[1]) || !(coord[1] < 62.61)) {
            // Falls back to 55.75, 37.62 when coord is null, not two values, or outside the
            // rounded range. Example: {60.0, 30.0} passes and the camera goes there at zoom 7,
            // while {70.0, 30.0} fails the latitude test. coord may still be null here if the
            // background read in setupListeners has not finished; that read then moves the camera
            // itself.
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(55.75, 37.62), 7));
        } else {
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(coord[0], coord[1]), 7));
        }

        // The fill colour's leading byte B3 is alpha, about 70% opaque. The path runs through the
        // world corners, with the corners of rusBounds cut out as a hole.
        this.map.addPolygon(shading = new PolygonOptions().add(new LatLng(-89, -89)).add(new LatLng(-89, 89)).add(new LatLng(89, 89)).add(new LatLng(89, -89)).addHole(
                Arrays.asList(new LatLng(42.07763077261187, 18.67942748094448), new LatLng(68.22855697214425, 18.67942748094448),
                        new LatLng(68.22855697214425, 62.60899643948548), new LatLng(42.07763077261187, 62.60899643948548))
        ).strokeWidth(0).fillColor(Color.parseColor("#B3997373")));


        // Returning true consumes marker clicks, so the map skips its default click handling for
        // the location marker.
        this.map.setOnMarkerClickListener(clickedMarker -> true);

        // Set before the request so onResume and onHiddenChanged may refresh from now on.
        onMapReady = true;

        if (!isUpdate) {
            updateTimeStamps(); // запрашиваем таймастемпы
        }
    }

    /**
     * Restores the legend's saved open state, then wires the legend button to animate the panel in
     * or out, swap its icon and save the new state through the interactor.
     */
    private void initLegend() {
        //анимация кнопки
        if (interactor.getLegendState()) {
            binding.linearLayoutLegend.setVisibility(View.VISIBLE);
            binding.buttonLegend.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.icon_arrow_up));
        } else {
            binding.linearLayoutLegend.setVisibility(View.GONE);
            binding.buttonLegend.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.icon_info_legend));
        }

        // Hide animation: the panel stays visible while it plays and is set GONE only at its end.
        Animation arrow_up = AnimationUtils.loadAnimation(getContext(), R.anim.map_legend_hide);
        arrow_up.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.linearLayoutLegend.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.linearLayoutLegend.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                binding.linearLayoutLegend.setVisibility(View.VISIBLE);

            }
        });
        // Show animation: every callback keeps the panel visible.
        Animation arrow_down = AnimationUtils.loadAnimation(getContext(), R.anim.map_legend_show);
        arrow_down.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.linearLayoutLegend.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.linearLayoutLegend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                binding.linearLayoutLegend.setVisibility(View.VISIBLE);

            }
        });
        binding.buttonLegend.setOnClickListener(view -> {
            // Visibility is the toggle state; it becomes GONE only after the hide animation ends.
            if (binding.linearLayoutLegend.getVisibility() == View.GONE) {
                binding.linearLayoutLegend.startAnimation(arrow_down);
                binding.buttonLegend.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.icon_arrow_up));
                interactor.setLegendState(true);
            } else {
                binding.linearLayoutLegend.startAnimation(arrow_up);
                binding.buttonLegend.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.icon_info_legend));
                interactor.setLegendState(false);
            }
        });
    }

    /**
     * Starts location updates; when the GPS provider is off it first runs a location settings
     * check through a GoogleApiClient.
     */
    private void initLocationListeter() {
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            GoogleApiClient mGoogleApiClient = new GoogleApiClient.Builder(getActivity()).addApi(LocationServices.API).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(@Nullable Bundle bundle) {

                }

                @Override
                public void onConnectionSuspended(int i) {

                }

            }).addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {

                @Override
                public void onConnectionFailed(ConnectionResult connectionResult) {

                }
            }).build();
            mGoogleApiClient.connect();

            // High accuracy, 30 s interval, 5 s fastest. This request only drives the settings
            // check; the actual updates come from LocationManager.
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder locationSettingsRequestBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

            locationSettingsRequestBuilder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, locationSettingsRequestBuilder.build());

            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult result) {

                    final Status status = result.getStatus();
                    result.getLocationSettingsStates();
                    // Only RESOLUTION_REQUIRED is acted on. It shows the system dialog to enable
                    // location under request code 0, which onActivityResult handles; any other
                    // status just disconnects the client.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                MapTabFragment.this.startIntentSenderForResult(status.getResolution().getIntentSender(), 0, null, 0, 0, 0, null);
                            } catch (IntentSender.SendIntentException e) {
                                //ignore
                            }
                            break;
                    }
                    mGoogleApiClient.disconnect();
                }
            });
        }
        // Runs without waiting for the settings result; if the user enables GPS in the dialog,
        // onActivityResult calls startRequestLocationUpdates again.
        startRequestLocationUpdates();
    }

    @SuppressLint("CheckResult")
    private void setupListeners() {

        // Station coordinates are read on a background thread and the camera is moved on the UI
        // thread.
        // Each start subscribes again, so the previous subscriptions are disposed first.
        if (changePlaceDisposable != null) changePlaceDisposable.dispose();
        // Each emission re-reads the station coordinates off the UI thread and recentres the map
        // at zoom 7, with the same range check and fallback as onMapReady.
        changePlaceDisposable = interactor.getChangePlaceObservable().subscribe(
                changed -> AsyncTask.execute(() -> {
                    coord = interactor.getStationCoord();
                    try {
                        // requireActivity throws IllegalStateException once the fragment is
                        // detached; the catch absorbs it, so a late read is simply dropped.
                        requireActivity().runOnUiThread(() -> {
                            if (map != null) {
                                // Перемещаем камеру
                                if (coord == null || coord.length != 2 || !(42.08 < coord[0]) || !(coord[0] < 68.23) || !(18.68 < coord[1]) || !(coord[1] < 62.61)) {
                                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(55.75, 37.62), 7));
                                } else {
                                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(coord[0], coord[1]), 7));
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
        );
        // One read happens at start as well, so coord is set for onMapReady even when no place
        // change is emitted; if the map is already ready, it is moved here.
        AsyncTask.execute(() -> {
            coord = interactor.getStationCoord();
            try {
                requireActivity().runOnUiThread(() -> {
                    if (map != null) {
                        // Перемещаем камеру
                        if (coord == null || coord.length != 2 || !(42.08 < coord[0]) || !(coord[0] < 68.23) || !(18.68 < coord[1]) || !(coord[1] < 62.61)) {
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(55.75, 37.62), 7));
                        } else {
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(coord[0], coord[1]), 7));
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        if (timeStampsDisposable != null) timeStampsDisposable.dispose();
        // Each delivered list replaces timeStamps and rebuilds the time line; if it is non-empty,
        // the first stamp's millis are passed to the DAO's deleteAllTile on a background thread.
        timeStampsDisposable = interactor.getTimeStampsObservable().subscribe(timeList -> {
            timeStamps = timeList;
            setTimeStampButtons(timeStamps);
            if (timeStamps.size() > 0) {
                AsyncTask.execute(() ->
                        interactor.getHydrometcenterDao().deleteAllTile(timeStamps.get(0).getTimeStampMillis()));
            }
        });
        //Слушатели
        onClickListener = this::onClick;

        // слушатели для кнолок "+" и "-" карты.
        binding.buttonZoomIn.setOnClickListener(view -> {
            // Taps before onMapReady are ignored.
            if (map != null) smoothZoomIn();
        });
        binding.buttonZoomOut.setOnClickListener(view -> {
            if (map != null) smoothZoomOut();
        });

        // With a known position the camera animates to it and the flag clears at once. Otherwise
        // the permission and location flow starts, and further taps are ignored until it ends.
        binding.buttonGPS.setOnClickListener(view -> {
            if (!doingRequestLocation) {
                doingRequestLocation = true;
                if (lastLocation != null && map != null) {
                    smoothMoveCamera(lastLocation);
                    doingRequestLocation = false;
                } else {
                    getLocation();
                }
            }
        });

        // Инициируем карту!
        mMapView = binding.getRoot().findViewById(R.id.mapView);
        // The MapView lifecycle is forwarded here, with no saved state; onDestroy ends it.
        mMapView.onCreate(null);
        mMapView.onResume();
        MapsInitializer.initialize(requireActivity().getApplicationContext());
        // Delivers the map to onMapReady.
        mMapView.getMapAsync(this);

    }

    /**
     * Highlights button position in bold at 16 sp and returns the previous one to normal at 14 sp.
     * With smoothScroll it only scrolls the time line. The scroll then fires the listener from
     * setTimeStampButtons, which calls back with smoothScroll false to commit: switch the tile
     * layer and record lastButtonNum and lastButtontime. Nothing happens when position is already
     * committed.
     */
    private void setTimeButton(int position, boolean smoothScroll) {
        if (position != lastButtonNum) {
            if (lastButtonNum != -1) {
                timeStamps.get(lastButtonNum).setPressed(false);
                // Child index is lastButtonNum + 1 because child 0 of the container is the leading
                // spacer.
                TextView old_buttonTimeStamp = ((LinearLayout) binding.scrollView.getChildAt(0)).getChildAt(lastButtonNum + 1).findViewById(R.id.buttonTimeStamp);
                old_buttonTimeStamp.setTypeface(null, Typeface.NORMAL);
                old_buttonTimeStamp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            }
            ConstraintLayout button = ((LinearLayout) binding.scrollView.getChildAt(0)).getChildAt(position + 1).findViewById(R.id.buttonTimeStampLayout);
            TextView buttonTimeStamp = button.findViewById(R.id.buttonTimeStamp);
            timeStamps.get(position).setPressed(true);
            buttonTimeStamp.setTypeface(null, Typeface.BOLD);
            buttonTimeStamp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);


            if (smoothScroll) {
                // Both spacers together are one card width wide, so buttonWidth is the rest
                // divided by the count. Example: container 1300, card 400 and 9 stamps give 100.
                // Position 3 scrolls to 300 + 200 - 200 + 50 = 350, which the scroll listener maps
                // back to 350 / 100 = 3.
                int buttonWidth = (binding.scrollView.getChildAt(0).getWidth() - binding.cardViewMain.getWidth()) / timeStamps.size();
                binding.scrollView.smoothScrollTo(
                        buttonWidth * position + binding.cardViewMain.getWidth() / 2 - binding.cardViewMain.getWidth() / 2 + buttonWidth / 2,
                        0);
            } else {
                // The first commit after a new list skips setTileLayer, because
                // setTimeStampButtons sets the initial layer itself.
                if (lastButtonNum != -1) {
                    tileLayerManager.setTileLayer(position);
                }
                lastButtonNum = position;
                lastButtontime = timeStamps.get(lastButtonNum).getTimeStampMillis();
            }

        }
    }

    /**
     * Maps a tapped button to its index by matching its text to getTime. The first match wins, and
     * with no match index 0 is used.
     */
    private void onClick(View view) {
        ConstraintLayout button = view.findViewById(R.id.buttonTimeStampLayout);
        TextView buttonTimeStamp = button.findViewById(R.id.buttonTimeStamp);
        int position = 0;
        for (int i = 0; i < timeStamps.size(); i++) {
            if (Objects.equals(timeStamps.get(i).getTime(), buttonTimeStamp.getText())) {
                position = i;
                break;
            }
        }

        setTimeButton(position, true);
    }

    /**
     * Adds fragment tagged with its simple class name, sliding in from the right, or from the left
     * for SettingsFragment. The removal of the MainFragment-tagged fragment is only committed
     * together with the add, so if a fragment with the new tag already exists nothing changes.
     */
    private void openFragment(Fragment fragment) {
        FragmentManager fm = requireActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        int inAnim = R.anim.slide_in_right;
        int outAnim = R.anim.slide_out_left;
        if (fragment.getClass() == SettingsFragment.class) {
            inAnim = R.anim.slide_in_left;
            outAnim = R.anim.slide_out_right;
        }
        transaction.setCustomAnimations(inAnim, outAnim);
        Fragment oldFragment = fm.findFragmentByTag(MainFragment.class.getSimpleName());
        if (oldFragment != null) {
            transaction.remove(oldFragment);
        }
        if (fm.findFragmentByTag(fragment.getClass().getSimpleName()) == null) {
            transaction.add(R.id.fragment_container, fragment, fragment.getClass().getSimpleName());
            transaction.commit();
        }
    }

    /**
     * Swallows failures such as requireActivity throwing when the fragment is detached.
     */
    private void showMessege(String message, int lenght) {
        try {
            Toast.makeText(requireActivity(), message, lenght).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the two screens started here. Code 0, from the location settings dialog, starts
     * updates if GPS is now on. Code 2, from the app settings page, starts location if the
     * permission is now granted. Otherwise location is stopped with a message; other codes are
     * ignored. locationManager is set in initLocationListeter before code 0 can occur.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        String text;
        if (requestCode == 0) {//запрос на включение геолокации
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                startRequestLocationUpdates();
                return;
            }
            stopLocation();
            text = "Геолокация выключена";
        } else if (requestCode == 2) {//запрос разрешения на геолокацию
            if (ContextCompat.checkSelfPermission(requireActivity().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {//permission granted
                initLocationListeter();
                return;
            }
            stopLocation();
            text = "В разрешении отказано";
        } else {
            return;
        }
        showMessege(text, Toast.LENGTH_LONG);
    }

    /**
     * Forwards to the current tile manager, if any.
     */
    @Override
    public void onCameraIdle() {
        if (tileLayerManager != null)
            tileLayerManager.onCameraIdle();
    }

    //Срабатывает при сдвигании камеры!
    @Override
    public void onCameraMove() {

        // Forwards the move to the tile manager, then enables each zoom button only while a step
        // in its direction remains.
        if (tileLayerManager != null)
            tileLayerManager.onCameraMove();

        // In stays enabled at zoom 10.98 or below, out at 4.02 or above. Example: at the 11.01
        // maximum the in button is disabled, while at 7 both are enabled.
        binding.buttonZoomIn.setEnabled(map.getCameraPosition().zoom <= 10.98);
        binding.buttonZoomOut.setEnabled(map.getCameraPosition().zoom >= 4.02);
    }

    /**
     * Centres on the position at a fixed zoom 8, with animation.
     */
    private void smoothMoveCamera(Location location) {
        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(location.getLatitude(), location.getLongitude())).zoom(8).build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Zooms one level in around the current target; the map clamps the result to the preferences
     * set in onMapReady.
     */
    private void smoothZoomIn() {
        CameraPosition oldCamera = map.getCameraPosition();
        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(oldCamera.target.latitude, oldCamera.target.longitude)).zoom(oldCamera.zoom + 1).build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    private void smoothZoomOut() {
        CameraPosition oldCamera = map.getCameraPosition();
        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(oldCamera.target.latitude, oldCamera.target.longitude)).zoom(oldCamera.zoom - 1).build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Retaining the instance keeps fields such as timeStamps, lastButtontime and the location
     * state across activity recreation, while the views are rebuilt through onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMainMapBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Disposes both subscriptions, stops location updates and tears down the map view. The
     * disposables are non-null only after the posted setupListeners has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        timeStampsDisposable.dispose();
        changePlaceDisposable.dispose();
        if (locationManager != null) locationManager.removeUpdates(mapTabFragment);
        // The map view, created by hand, is paused and destroyed with the tab.
        if (mMapView != null) {
            mMapView.onPause();
            mMapView.onDestroy();
        }
    }

    /**
     * Refreshes time stamps when the tab becomes visible again, once the map exists and no request
     * is running.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !isUpdate && onMapReady) {
            updateTimeStamps();
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {//при старте работы листенера начинает работу программа уведомления пользовател я о том что он либо внутри либо вне зоны покрытия карты
        // Accepts positions strictly inside 42.08 to 68.23 latitude and 18.68 to 62.61 longitude.
        // Example: 59.9, 30.3 passes. 40.0, 30.0 fails, shows the out-of-coverage toast and stops
        // all updates, which also removes the marker and resets lastLocation.
        if (location != null && (42.08 < location.getLatitude()) && (location.getLatitude() < 68.23) && (18.68 < location.getLongitude()) && (location.getLongitude() < 62.61)) {//указывается охват карты
        } else {
            try {
                Toast.makeText(requireActivity(), "Вы вне зоны покрытия карты", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            stopLocation();
            return;
        }

        // On the first accepted position it builds a marker from the current-location drawable,
        // centred on the point, animates the camera there and restores the GPS button. Later
        // positions only move the marker.
        if (lastLocation == null) {
            final double currentLatitude = location.getLatitude();
            final double currentLongitude = location.getLongitude();
            final LatLng target = new LatLng(currentLatitude, currentLongitude);
            IconGenerator iconGenerator = new IconGenerator(requireContext());
            iconGenerator.setBackground(null);
            iconGenerator.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.icon_cur_location));
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon());
            // markerOptions is kept so setTimeStampButtons can re-add the marker after map.clear.
            marker = map.addMarker(markerOptions = new MarkerOptions().position(target).icon(icon).anchor(0.5f, 0.5f));
            smoothMoveCamera(location);
            binding.buttonGPS.setVisibility(View.VISIBLE);
            binding.progressBarGPS.setVisibility(View.GONE);
            doingRequestLocation = false;
        } else {
            marker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        lastLocation = location;
    }


    /**
     * Stops tile downloads and drops the manager. On return, onResume requests time stamps, and
     * the new list builds a new manager.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (tileLayerManager != null) {
            tileLayerManager.stopDownload();
        }
        tileLayerManager = null;
    }

    /**
     * Only code 1, from getLocationPermission, is handled here; an empty grantResults counts as a
     * denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String text;//сообщение о результате проверки запроса
        if (requestCode == 1) {//запрос на разрешение геолокации
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocationListeter();
                return;
            }
            stopLocation();
            text = "В разрешении отказано";
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        showMessege(text, Toast.LENGTH_LONG);
    }

    /**
     * Requests fresh time stamps on each resume once the map exists and no request is running.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isUpdate && onMapReady) {
            updateTimeStamps();
        }
    }

    /**
     * Runs on every start. It reads the interactor, restores the legend, then posts setupListeners
     * with a 25 ms delay on a view, after the fields it needs are set. Because this repeats on
     * each start, setupListeners disposes its earlier subscriptions before resubscribing.
     */
    @SuppressLint({"CheckResult"})
    @Override
    public void onStart() {
        super.onStart();
        binding.buttonMenu.setOnClickListener(view -> openFragment(new SettingsFragment()));
        this.mapTabFragment = this;
        this.context = requireContext();
        this.interactor = ((App) requireActivity().getApplicationContext()).getInteractor();
        initLegend();
        binding.cardViewBar.postDelayed(
                () -> setupListeners()
                , 25);
    }

    /**
     * Delivers the last known GPS position at once, if any, so the marker can appear before a new
     * one arrives. It then listens on both GPS and network providers, with at least 1000 ms and 10
     * m between updates.
     */
    private void startRequestLocationUpdates() {
        // Reached only through initLocationListeter or onActivityResult code 0, both after the
        // permission was found granted.
        @SuppressLint("MissingPermission") Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastKnownLocation != null) {
            onLocationChanged(lastKnownLocation);
        }
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, mapTabFragment);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 10, mapTabFragment);
    }

    /**
     * Resets the location flow: it forgets the position, removes the marker and the updates, and
     * restores the GPS button so it can be tapped again.
     */
    private void stopLocation() {
        lastLocation = null;
        if (marker != null) marker.remove();
        if (locationManager != null) locationManager.removeUpdates(mapTabFragment);
        binding.buttonGPS.setVisibility(View.VISIBLE);
        binding.progressBarGPS.setVisibility(View.GONE);
        doingRequestLocation = false;
    }

    /**
     * Shows at most one of the four progress views at a time; the time line and forecast card show
     * only in NORMAL.
     */
    public void setRequestTimeStampsStage(int stage) {
        switch (stage) {

            case LOAD:
                binding.progressBarLoad.setVisibility(View.VISIBLE);
                binding.progressBarUpdate.setVisibility(View.GONE);
                binding.progressBarRetry.setVisibility(View.GONE);
                binding.progressBarError.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.GONE);
                binding.cardViewForecast0.setVisibility(View.GONE);
                break;
            case UPDATE:
                binding.progressBarLoad.setVisibility(View.GONE);
                binding.progressBarUpdate.setVisibility(View.VISIBLE);
                binding.progressBarRetry.setVisibility(View.GONE);
                binding.progressBarError.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.GONE);
                binding.cardViewForecast0.setVisibility(View.GONE);
                break;
            case RETRY:
                binding.progressBarLoad.setVisibility(View.GONE);
                binding.progressBarUpdate.setVisibility(View.GONE);
                binding.progressBarRetry.setVisibility(View.VISIBLE);
                binding.progressBarError.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.GONE);
                binding.cardViewForecast0.setVisibility(View.GONE);
                break;
            case ERROR:
                binding.progressBarLoad.setVisibility(View.GONE);
                binding.progressBarUpdate.setVisibility(View.GONE);
                binding.progressBarRetry.setVisibility(View.GONE);
                binding.progressBarError.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.GONE);
                binding.cardViewForecast0.setVisibility(View.GONE);
                break;
            case NORMAL:
                binding.progressBarLoad.setVisibility(View.GONE);
                binding.progressBarUpdate.setVisibility(View.GONE);
                binding.progressBarRetry.setVisibility(View.GONE);
                binding.progressBarError.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.cardViewForecast0.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * An empty list shows ERROR. Otherwise it builds a tile manager, clears and redraws the map
     * overlays, and rebuilds the time line as spacer, buttons, spacer. It installs a scroll
     * listener that maps position to index, and after layout it scrolls to and selects a button.
     * isUpdate is cleared in both cases.
     */
    public void setTimeStampButtons(List<TimeStampObject> timeStampObjects) {
        // создаем кнопки времени
        if (timeStampObjects.size() == 0) {
            setRequestTimeStampsStage(ERROR);
        } else {
            // A new manager is built for each list, bound to the current map and this fragment.
            tileLayerManager = new TileLayerManager(map, interactor.getHydrometcenterDao(), interactor.getApiClient(), binding.cardViewProgressbar, mapTabFragment, context);

            // GoogleMap.clear removes every overlay, including the shading polygon and the
            // location marker added earlier, which are added again.
            map.clear();
            if (shading != null) map.addPolygon(shading);
            // In onLocationChanged lastLocation is only set after markerOptions, so markerOptions
            // exists here.
            if (lastLocation != null) marker = map.addMarker(markerOptions.position(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude())));
            tileLayerManager.initMapOverlays(timeStampObjects);


            // Removes the previous time line so child 0 is always the current container.
            if (binding.scrollView.getChildAt(0) != null) {
                binding.scrollView.getChildAt(0).setVisibility(View.GONE);
                binding.scrollView.removeViewAt(0);
            }
            binding.scrollView.invalidate();
            binding.scrollView.postInvalidate();
            LinearLayout containerTimeStamps = new LinearLayout(context);
            containerTimeStamps.setOrientation(LinearLayout.HORIZONTAL);

            binding.scrollView.addView(containerTimeStamps);


            View emptyView0 = getLayoutInflater().inflate(R.layout.list_item_time_stamp_empty, new LinearLayout(context));
            // Spacers at both ends are each half the card width wide and 1 px tall; the width
            // formulas subtract one full card width for them. cardViewMain must already be
            // measured, or the spacers are zero wide.
            emptyView0.setLayoutParams(new ConstraintLayout.LayoutParams(binding.cardViewMain.getWidth() / 2, 1));
            containerTimeStamps.addView(emptyView0);

            for (int i = 0; i < timeStampObjects.size(); i++) {
                // The button text is the stamp's time, which onClick matches back to an index.
                @SuppressLint("InflateParams") View timeStampsButton = getLayoutInflater().inflate(R.layout.list_item_time_stamp_button, new LinearLayout(requireContext()));
                TextView buttonTimeStamp = timeStampsButton.findViewById(R.id.buttonTimeStamp);
                buttonTimeStamp.setText(timeStampObjects.get(i).getTime());
                timeStampsButton.setOnClickListener(onClickListener);
                containerTimeStamps.addView(timeStampsButton);
            }

            View emptyView1 = getLayoutInflater().inflate(R.layout.list_item_time_stamp_empty, new LinearLayout(context));
            emptyView1.setLayoutParams(new ConstraintLayout.LayoutParams(binding.cardViewMain.getWidth() / 2, 1));
            containerTimeStamps.addView(emptyView1);

            // The previous time line's listener goes, as it holds the old list.
            if (onScrollChangedListener != null) binding.scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
            // Maps scrollX to an index. The plus and minus half-card terms cancel, leaving x /
            // buttonWidth in double arithmetic, truncated. Example: buttonWidth 100 and x 350 give
            // 3. Indexes past the last button are ignored.
            onScrollChangedListener = () -> {
                int x = binding.scrollView.getScrollX();
                int buttonWidth = (binding.scrollView.getChildAt(0).getWidth() - binding.cardViewMain.getWidth()) / timeStampObjects.size();
                int position = (int) ((x - (double) binding.cardViewMain.getWidth() / 2 + (double) binding.cardViewMain.getWidth() / 2) / buttonWidth);
                if (position < timeStampObjects.size()) {
                    setTimeButton(position, false);
                }
            };
            binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
            //проверка индекса первго глемента
            final View view = containerTimeStamps.getChildAt(0);
            if (view != null) {
                final ViewTreeObserver observer = view.getViewTreeObserver();
                if (observer != null) {
                    observer.addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    observer.removeGlobalOnLayoutListener(this);
                                    // Gets called after measurement
                                    View child = binding.scrollView.getChildAt(0);
                                    if (child != null) {
                                        // Uses the same buttonWidth formula as setTimeButton and
                                        // scrolls to buttonWidth * defaultButtonNum + buttonWidth
                                        // / 2.
                                        int buttonWidth = (child.getWidth() - binding.cardViewMain.getWidth()) / timeStampObjects.size();
                                        binding.scrollView.smoothScrollTo(
                                                binding.cardViewMain.getWidth() / 2 + buttonWidth * defaultButtonNum - binding.cardViewMain.getWidth() / 2 + buttonWidth / 2,
                                                0
                                        );
                                    }
                                    // A previous selection exists. It looks for the stamp with the
                                    // same millis and falls back to defaultButtonNum if it is gone
                                    // (buttonNum -1). lastButtonNum is set to 0 so setTimeButton
                                    // un-highlights index 0 of the new buttons rather than an
                                    // index from the old list. If the match is index 0,
                                    // setTimeButton does nothing and only the layer is set.
                                    if (lastButtontime != -1) {
                                        int buttonNum = -1;
                                        lastButtonNum = 0;
                                        for (int i = 0; i < timeStampObjects.size(); i++) {
                                            if (timeStampObjects.get(i).getTimeStampMillis() == lastButtontime) {
                                                buttonNum = i;
                                                break;
                                            }
                                        }
                                        setTimeButton(Math.max(buttonNum, defaultButtonNum), true);
                                        tileLayerManager.setTileLayer(Math.max(buttonNum, defaultButtonNum));
                                    } else {
                                        // On the first list nothing is committed yet, so this
                                        // highlights and scrolls to the default button and sets
                                        // its layer directly; the commit from the scroll skips
                                        // setTileLayer while lastButtonNum is -1.
                                        setTimeButton(defaultButtonNum, true);
                                        tileLayerManager.setTileLayer(defaultButtonNum);
                                    }

                                }

                            });

                }
            }
            setRequestTimeStampsStage(NORMAL);
        }
        // Cleared on both paths so later resumes can request again.
        isUpdate = false;
    }

    public void setTimeStampButtonsState(boolean[] states) {

    }

    /**
     * Marks a request in flight, shows LOAD on first use and UPDATE once a button was committed,
     * and asks the interactor on a background thread. The result arrives through the time-stamp
     * stream subscribed in setupListeners.
     */
    public void updateTimeStamps() {

        isUpdate = true;

        setRequestTimeStampsStage(lastButtonNum != -1 ? UPDATE : LOAD);

        AsyncTask.execute(() -> interactor.requestTimeStamps());
    }


}
