/*
 * Shows forecast tile overlays on a map of a fixed area, with a horizontal strip of time-stamp
 * buttons that picks which overlay is visible, plus zoom buttons, a collapsible legend and an
 * optional current-location marker. onStart defers setup; the deferred step subscribes to the
 * interactor's place and time-stamp streams and creates the MapView, and onMapReady then builds
 * the TileLayerManager and asks for time stamps. Each emitted list rebuilds the strip through
 * setTimeStampButtons. Scrolling the strip drives setTimeButton, which switches the tile layer.
 * The isUpdate and onMapReady flags gate refreshes, and lastButtonNum and lastButtontime carry the
 * selection across refreshes. The GPS button runs a permission and location-settings flow that
 * ends in LocationManager updates handled by onLocationChanged.
 */
package ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastMap;

import android.Manifest;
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

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.ViewModel.Settings.SettingsFragment;
import ru.jalremex.hydrometcenter.databinding.FragmentForecastMapBinding;
import ru.jalremex.hydrometcenter.screen.main_screen.map_tab.TimeStampObject;

/**
 * The fragment is its own map-ready, camera and location listener, so the same instance is passed
 * to getMapAsync and to LocationManager.requestLocationUpdates and removeUpdates.
 */
public class ForecastMapFragment extends Fragment implements
        OnMapReadyCallback, GoogleMap.OnCameraMoveListener, LocationListener, GoogleMap.OnCameraIdleListener {
    private FragmentForecastMapBinding binding;
    private GoogleMap map;

    public ForecastMapFragment() {}

    /**
     * Taken from the App object in onStart; every data read, layer request and legend state goes
     * through it.
     */
    Interactor interactor;
    Disposable timeStampsDisposable;
    Disposable changePlaceDisposable;
    /**
     * True from updateTimeStamps until setTimeStampButtons finishes, so onResume, onHiddenChanged
     * and onMapReady don't start a second request while one is pending.
     */
    Boolean isUpdate = false;
    /**
     * Set only at the end of onMapReady; before that there is no map or TileLayerManager to show
     * time stamps on.
     */
    Boolean onMapReady = false;
    Animation animMapProgressbarHide;
    Animation animMapProgressbarShow;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the time stamps each time the screen resumes, but only once the map exists and
        // no request is pending.
        if (!isUpdate && onMapReady) updateTimeStamps();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again with a hide/show transaction does not call onResume, so this
        // path repeats the same refresh when it becomes visible.
        if (!hidden && !isUpdate && onMapReady) updateTimeStamps();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends both interactor subscriptions and stops location updates that were registered with
        // this fragment as the listener.
        timeStampsDisposable.dispose();
        changePlaceDisposable.dispose();
        if (locationManager != null) locationManager.removeUpdates(forecastMapFragment);
        // The map view, created by hand, is paused and destroyed with this screen.
        if (mMapView != null) {
            mMapView.onPause();
            mMapView.onDestroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Сохраняем экземпляр фрагмента при смене конфигурации.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The view is only inflated here; listeners and the map are wired in onStart and the
        // deferred centerMapOnStation.
        binding = FragmentForecastMapBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The menu button opens the settings screen over the main fragment through openFragment.
        binding.buttonMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFragment(new SettingsFragment());
            }
        });

        // The self reference is the LocationListener handed to LocationManager, and context is
        // reused when building the time-stamp strip.
        forecastMapFragment = this;
        context = requireContext();
        interactor = ((App) requireActivity().getApplicationContext()).getInteractor();
        // initLegend needs the interactor, so it runs after the interactor is fetched.
        initLegend();

        // Runs the remaining setup 25 ms later through the view's message queue instead of inside
        // onStart itself.
        binding.cardViewBar.postDelayed(new Runnable() {
           @Override
           public void run() {
               centerMapOnStation();
           }
        }, 25);
    }

    /**
     * Besides centering the camera, this subscribes to place changes and time stamps, wires the
     * zoom and GPS buttons and creates the MapView. Because it runs on every onStart, each old
     * subscription is disposed before it is replaced, so handlers are not stacked.
     */
    private void centerMapOnStation() {
        if (changePlaceDisposable != null) changePlaceDisposable.dispose();
        // On each place change the station coordinates are read on a background thread and the
        // camera is moved on the UI thread.
        changePlaceDisposable = interactor.getChangePlaceObservable().subscribe(changePlace -> {
            AsyncTask.execute(() -> {
                coord = interactor.getStationCoord();

                try {
                    // requireActivity throws if the fragment is no longer attached when the
                    // background read ends; the catch only prints that.
                    requireActivity().runOnUiThread(() -> {
                        if (map != null) {
                            // Accepts the station only with exactly two values strictly inside
                            // latitude 42.08–68.23 and longitude 18.68–62.61, the same box as the
                            // camera bounds. For example {60.0, 30.0} is used, but {40.0, 30.0}
                            // fails the latitude test and the camera goes to 55.75, 37.62 at zoom
                            // 7 instead.
                            if ((coord != null) && (coord.length == 2) && (42.08 < coord[0]) && (coord[0] < 68.23) && (18.68 < coord[1]) && (coord[1] < 62.61))
                                map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(coord[0], coord[1]), 7.0f));
                            else map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(55.75, 37.62), 7.0f));
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        });

        // One immediate read centers the camera without waiting for a place change. It also stores
        // coord, so if the map is not ready yet onMapReady can use the value.
        AsyncTask.execute(() -> {
            coord = interactor.getStationCoord();

            try {
                requireActivity().runOnUiThread(() -> {
                    if (map != null) {
                        if ((coord != null) && (coord.length == 2) && (42.08 < coord[0]) && (coord[0] < 68.23) && (18.68 < coord[1]) && (coord[1] < 62.61))
                            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(coord[0], coord[1]), 7.0f));
                        else map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(55.75, 37.62), 7.0f));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Init time stamp buttons
        if (timeStampsDisposable != null) timeStampsDisposable.dispose();
        // Each emitted list replaces timeStamps and rebuilds the buttons. When the list has
        // entries, the first stamp's millis are also passed to deleteAllTile on a background
        // thread.
        timeStampsDisposable = interactor.getTimeStampsObservable().subscribe(timeStamps -> {
            this.timeStamps = timeStamps;
            setTimeStampButtons(timeStamps);
            if (this.timeStamps.size() > 0) {
                AsyncTask.execute( () -> interactor.getHydrometcenterDao().deleteAllTile(this.timeStamps.get(0).getTimeStampMillis()));
            }
        });
        // One listener instance is shared by every time-stamp button built in setTimeStampButtons.
        onClickListener = this::onClick;

        // Init button's events
        binding.buttonZoomIn.setOnClickListener(v -> {
            // The zoom buttons do nothing until onMapReady has set map.
            if (map != null) smoothZoomIn();
        });

        binding.buttonZoomOut.setOnClickListener(v -> {
            if (map != null) smoothZoomOut();
        });

        binding.buttonGPS.setOnClickListener(v -> {
            // doingRequestLocation blocks repeated taps while a location request runs;
            // stopLocation or the first accepted fix in onLocationChanged clears it. If a fix is
            // already known, the camera just moves back to it.
            if (!doingRequestLocation) {
                doingRequestLocation = true;
                if ((lastLocation != null) && (map != null)) {
                    smoothMoveCamera(lastLocation);
                    doingRequestLocation = false;
                }
                else {
                    getLocation();
                }
            }
        });

        // Init map
        mMapView = binding.getRoot().findViewById(R.id.mapView);
        // The MapView is created here without saved state and resumed at once; onDestroy pauses
        // and destroys it.
        mMapView.onCreate(null);
        mMapView.onResume();
        // Initializes the Maps library before getMapAsync, whose callback is onMapReady.
        MapsInitializer.initialize(requireActivity().getApplicationContext());
        mMapView.getMapAsync(this);
    }

    /**
     * Init legend and its button
     */
    private void initLegend() {
        // Restores the legend's last visibility from the interactor; the up-arrow icon means the
        // legend is open.
        if (interactor.getLegendState()) {
            binding.linearLayoutLegend.setVisibility(View.VISIBLE);
            binding.buttonLegend.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.icon_arrow_up));
        }
        else {
            binding.linearLayoutLegend.setVisibility(View.GONE);
            binding.buttonLegend.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.icon_info_legend));
        }

        // The listener keeps the legend visible while the hide animation plays and sets it to GONE
        // only at the end, so it does not vanish before the animation runs.
        Animation animLegendHide = AnimationUtils.loadAnimation(getContext(), R.anim.map_legend_hide);
        animLegendHide.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation arg0) { binding.linearLayoutLegend.setVisibility(View.VISIBLE); }
                    @Override public void onAnimationEnd(Animation arg0) { binding.linearLayoutLegend.setVisibility(View.GONE); }
                    @Override public void onAnimationRepeat(Animation arg0) { binding.linearLayoutLegend.setVisibility(View.VISIBLE); }
                }
        );

        Animation animLegendShow = AnimationUtils.loadAnimation(getContext(), R.anim.map_legend_show);
        animLegendShow.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override public void onAnimationStart(Animation arg0) { binding.linearLayoutLegend.setVisibility(View.VISIBLE); }
                    @Override public void onAnimationEnd(Animation arg0) { binding.linearLayoutLegend.setVisibility(View.VISIBLE); }
                    @Override public void onAnimationRepeat(Animation arg0) { binding.linearLayoutLegend.setVisibility(View.VISIBLE); }
                }
        );

        // The current visibility picks which animation plays, and the new state is saved through
        // the interactor so initLegend restores it next time.
        binding.buttonLegend.setOnClickListener(view -> {
            if (binding.linearLayoutLegend.getVisibility() == View.GONE) {
                binding.linearLayoutLegend.startAnimation(animLegendShow);
                binding.buttonLegend.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.icon_arrow_up));
                interactor.setLegendState(true);
            }
            else {
                binding.linearLayoutLegend.startAnimation(animLegendHide);
                binding.buttonLegend.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.icon_info_legend));
                interactor.setLegendState(false);
            }
        });
    }

    /* ============================== MAP ======================================================= */
    static final int NORMAL = 0;
    static final int LOAD = 1;
    static final int UPDATE = 2;
    static final int RETRY = 3;
    static final int ERROR = 4;

    /**
     * Millis of the last applied time stamp, or -1 if none. It lets a refreshed list reselect the
     * same time even when its index has changed.
     */
    long lastButtontime = -1;
    /**
     * Index chosen when there is no earlier selection or the earlier one cannot be kept.
     */
    int defaultButtonNum = 0;
    /**
     * Index of the applied button, or -1 when none is applied. While it is -1, updateTimeStamps
     * shows LOAD instead of UPDATE and setTimeButton skips resetting an old button and switching
     * layers.
     */
    int lastButtonNum = -1;
    List<TimeStampObject> timeStamps = new ArrayList<>();
    View.OnClickListener onClickListener;
    Context context;
    ForecastMapFragment forecastMapFragment;
    /**
     * Created in onMapReady. Layer switching, camera events and the overlays for each list all go
     * through it.
     */
    TileLayerManager tileLayerManager;

    MapView mMapView;

    /**
     * Last station coordinates as {latitude, longitude}. They are written on background threads
     * and read on the UI thread.
     */
    double[] coord;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Configures the map once: camera listeners, no tilt or rotation, a raw-resource style,
        // zoom limits and camera bounds.
        map = googleMap;
        googleMap.setOnCameraIdleListener(this);
        map.setOnCameraMoveListener(this);
        map.getUiSettings().setTiltGesturesEnabled (false);
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.style_json));

        // Zoom is limited to 4.01–10.99. onCameraMove disables the zoom buttons just inside these
        // limits.
        map.setMaxZoomPreference(10.99f);
        map.setMinZoomPreference(4.01f);

        // The camera target is kept inside this rectangle. The 42.08/68.23/18.68/62.61 checks
        // elsewhere are these corners rounded inward.
        LatLngBounds rusBounds = new LatLngBounds(new LatLng(42.07763077261187,18.67942748094448), new LatLng(68.22855697214425,62.60899643948548));
        map.setLatLngBoundsForCameraTarget(rusBounds);

        // Repeats the centering for when the station coordinates arrived before the map was ready.
        if ((coord != null) && (coord.length == 2) && (42.08 < coord[0]) && (coord[0] < 68.23) && (18.68 < coord[1]) && (coord[1] < 62.61))
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(coord[0], coord[1]), 7.0f));
        else
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(55.75, 37.62), 7.0f));

        // Shade everything outside the covered area
        map.addPolygon(new PolygonOptions()
                .add(new LatLng(-89.0, -89.0))
                .add(new LatLng(-89.0, 89.0))
                .add(new LatLng(89.0, 89.0))
                .add(new LatLng(89.0, -89.0))
                .addHole(Arrays.asList(new LatLng(42.07763077261187,18.67942748094448), new LatLng(68.22855697214425,18.67942748094448), new LatLng(68.22855697214425,62.60899643948548), new LatLng(42.07763077261187,62.60899643948548)))
                .strokeWidth(0)
                .fillColor(Color.parseColor("#B3997373")));

        // Returning true consumes marker taps, so the map does not run its default marker behavior
        // for the location marker.
        map.setOnMarkerClickListener(marker -> {return true;});

        // The manager gets the progress card so it can show and hide it while tiles load.
        tileLayerManager = new TileLayerManager(map, interactor.getHydrometcenterDao(), binding.cardViewProgressbar);

        onMapReady = true;
        // Starts the first time-stamp request unless one is already pending.
        if (!isUpdate) updateTimeStamps();
    }

    /**
     * The result does not come back from this call. requestTimeStamps runs on a background thread
     * and the list arrives through the timeStampsObservable subscription, which calls
     * setTimeStampButtons.
     */
    public void updateTimeStamps() {
        isUpdate = true;
        // A full LOAD indicator is shown only before any button has been applied; later refreshes
        // show UPDATE.
        if (lastButtonNum != -1) setRequestTimeStampsStage(UPDATE);
        else setRequestTimeStampsStage(LOAD);
        AsyncTask.execute(() -> interactor.requestTimeStamps());
    }

    /**
     * Each stage shows exactly one of the four indicators. Only NORMAL shows the button strip and
     * cardViewForecast0. A value outside 0–4 changes nothing.
     */
    public void setRequestTimeStampsStage(int status) {
        switch (status) {
            case NORMAL:
                binding.progressBarLoad.setVisibility(View.GONE);
                binding.progressBarUpdate.setVisibility(View.GONE);
                binding.progressBarRetry.setVisibility(View.GONE);
                binding.progressBarError.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.VISIBLE);
                binding.cardViewForecast0.setVisibility(View.VISIBLE);
                return;

            case LOAD:
                binding.progressBarLoad.setVisibility(View.VISIBLE);
                binding.progressBarUpdate.setVisibility(View.GONE);
                binding.progressBarRetry.setVisibility(View.GONE);
                binding.progressBarError.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.GONE);
                binding.cardViewForecast0.setVisibility(View.GONE);
                return;

            case UPDATE:
                binding.progressBarLoad.setVisibility(View.GONE);
                binding.progressBarUpdate.setVisibility(View.VISIBLE);
                binding.progressBarRetry.setVisibility(View.GONE);
                binding.progressBarError.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.GONE);
                binding.cardViewForecast0.setVisibility(View.GONE);
                return;

            case RETRY:
                binding.progressBarLoad.setVisibility(View.GONE);
                binding.progressBarUpdate.setVisibility(View.GONE);
                binding.progressBarRetry.setVisibility(View.VISIBLE);
                binding.progressBarError.setVisibility(View.GONE);
                binding.scrollView.setVisibility(View.GONE);
                binding.cardViewForecast0.setVisibility(View.GONE);
                return;

            case ERROR:
                binding.progressBarLoad.setVisibility(View.GONE);
                binding.progressBarUpdate.setVisibility(View.GONE);
                binding.progressBarRetry.setVisibility(View.GONE);
                binding.progressBarError.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.GONE);
                binding.cardViewForecast0.setVisibility(View.GONE);
                return;
        }
    }

    public void setTimeStampButtons(List<TimeStampObject> timeStamps) {
        // An empty list shows ERROR and leaves the old strip and overlays as they were.
        if (timeStamps.size() == 0) {
            setRequestTimeStampsStage(ERROR);
        }
        else {
            // The overlays are rebuilt for the new list before the buttons. The later selection
            // code relies on layer 0 being the one shown after this call.
            tileLayerManager.initMapOverlays(timeStamps);

            // Removes the previous strip so the ScrollView holds only one child.
            if (binding.scrollView.getChildAt(0) != null) {
                LinearLayout scrollLayout = (LinearLayout) binding.scrollView.getChildAt(0);
                scrollLayout.setVisibility(View.GONE);
                binding.scrollView.removeViewAt(0);
            }
            binding.scrollView.invalidate();
            binding.scrollView.postInvalidate();
            LinearLayout scrollLayout = new LinearLayout(context);
            scrollLayout.setOrientation(LinearLayout.HORIZONTAL);
            binding.scrollView.addView(scrollLayout);

            // Empty spacers of half the card width at both ends let the first and last buttons reach the center
            View frontView = getLayoutInflater().inflate(R.layout.list_item_time_stamp_empty, new LinearLayout(context));
            // Each spacer is half of cardViewMain's width. The strip is then (card width + all
            // button widths), and button i sits at index i + 1 among the strip's children.
            ViewGroup.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(binding.cardViewMain.getWidth() / 2, 1);
            frontView.setLayoutParams(layoutParams);
            scrollLayout.addView(frontView);

            // Each button is labelled with its stamp's time text. onClick later finds the stamp
            // again by matching that label.
            for (int i = 0; i < timeStamps.size(); i++) {
                View buttonSlot = getLayoutInflater().inflate(R.layout.list_item_time_stamp_button, new LinearLayout(requireContext()));
                TextView buttonLabel = buttonSlot.findViewById(R.id.buttonTimeStamp);
                buttonLabel.setText(timeStamps.get(i).getTime());
                buttonSlot.setOnClickListener(onClickListener);
                scrollLayout.addView(buttonSlot);
            }

            View endView = getLayoutInflater().inflate(R.layout.list_item_time_stamp_empty, new LinearLayout(context));
            endView.setLayoutParams(new ConstraintLayout.LayoutParams(binding.cardViewMain.getWidth() / 2, 1));
            scrollLayout.addView(endView);

            // The old scroll listener is removed first, so a rebuild does not leave two listeners
            // switching layers.
            if (onScrollChangedListener != null) binding.scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
            // childItem is the strip width minus the two spacers, divided by the button count: one
            // button's width. The half-card terms cancel, so childNum is scrollX / childItem.
            // Example: card 1000 px and 5 buttons of 200 px give a 2000 px strip and childItem
            // 200. scrollX 450 then gives button 2, whose center (1000 + 100) meets the viewport
            // center (450 + 500) at scrollX 600.
            onScrollChangedListener = () -> {
                int scrollX = binding.scrollView.getScrollX();
                int childItem = (binding.scrollView.getChildAt(0).getWidth() - binding.cardViewMain.getWidth()) / timeStamps.size();
                int childNum = (int) ((scrollX - binding.cardViewMain.getWidth() / 2.0 + binding.cardViewMain.getWidth() / 2.0) / childItem);
                // Over-scrolling can give an index past the last button; such values are ignored.
                if (childNum < timeStamps.size()) setTimeButton(childNum, false);
            };

            binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);

            // Widths are zero until layout, so the initial scroll and selection wait for the first
            // global layout pass. The listener then removes itself so this runs once per rebuild.
            View view = scrollLayout.getChildAt(0);
            if (view != null) {
                ViewTreeObserver vto = view.getViewTreeObserver();
                if (vto != null) {
                    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            vto.removeGlobalOnLayoutListener(this);

                            View view1 = binding.scrollView.getChildAt(0);
                            if (view1 != null) {
                                int childItem = (view1.getWidth() - binding.cardViewMain.getWidth()) / timeStamps.size();
                                // Reduces to defaultButtonNum * childItem + childItem / 2, the
                                // scrollX that centers that button. For example, index 0 with
                                // childItem 200 scrolls to 100.
                                binding.scrollView.smoothScrollTo(binding.cardViewMain.getWidth() / 2 + defaultButtonNum * childItem - binding.cardViewMain.getWidth() / 2 + childItem / 2, 0);
                            }

                            // After a refresh this restores the previously chosen time by its
                            // millis. A stamp that is gone (-1), or one at or before the default
                            // index, falls back to defaultButtonNum. lastButtonNum is cleared so
                            // that no stale index is reset to normal style and the chosen button,
                            // 0 too, is styled; it is then set to 0, the layer that
                            // initMapOverlays shows, so the scroll callback switches from there.
                            if (lastButtontime != -1) {
                                lastButtonNum = -1;
                                int childNum = -1;
                                for (int i = 0; i < timeStamps.size(); i++) {
                                    if (timeStamps.get(i).getTimeStampMillis() == lastButtontime) {
                                        childNum = i;
                                        break;
                                    }
                                }
                                if (childNum <= defaultButtonNum) childNum = defaultButtonNum;
                                setTimeButton(childNum, true);
                                lastButtonNum = 0;
                            }
                            else setTimeButton(defaultButtonNum, true);
                        }
                    });
                }
            }
            // The strip is shown right away; the selection above is applied after the next layout
            // pass.
            setRequestTimeStampsStage(NORMAL);
        }
        // Cleared on both the empty and the non-empty path so the next refresh can start.
        isUpdate = false;
    }

    ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;

    /**
     * Finds the index by comparing the tapped label with each stamp's time text. The first match
     * wins, and index 0 is used if nothing matches.
     */
    private void onClick(View view) {
        ConstraintLayout buttonLayout = view.findViewById(R.id.buttonTimeStampLayout);
        TextView buttonLabel = buttonLayout.findViewById(R.id.buttonTimeStamp);
        int childNum = 0;
        for (int i = 0; i < timeStamps.size(); i++) {
            if (Objects.equals(timeStamps.get(i).getTime(), buttonLabel.getText())) {
                childNum = i;
                break;
            }
        }
        setTimeButton(childNum, true);
    }

    /**
     * Does nothing if the index is already applied. Strip children are offset by one because child
     * 0 is the front spacer.
     */
    private void setTimeButton(int childNum, boolean smoothScroll) {
        if (childNum != lastButtonNum) {
            TextView buttonLabel;

            if (lastButtonNum != -1) {
                // Clears the old stamp's pressed flag and returns its label to 14 dp normal text
                // before the new one is set to 16 dp bold.
                timeStamps.get(lastButtonNum).setPressed(false);

                LinearLayout scrollLayout = (LinearLayout) binding.scrollView.getChildAt(0);
                View childView = scrollLayout.getChildAt(lastButtonNum + 1);

                buttonLabel = childView.findViewById(R.id.buttonTimeStamp);
                buttonLabel.setTypeface(null, Typeface.NORMAL);
                buttonLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

            LinearLayout scrollLayout = (LinearLayout) binding.scrollView.getChildAt(0);
            View childView = scrollLayout.getChildAt(childNum + 1);
            buttonLabel = childView.findViewById(R.id.buttonTimeStampLayout).findViewById(R.id.buttonTimeStamp);

            timeStamps.get(childNum).setPressed(true);
            buttonLabel.setTypeface(null, Typeface.BOLD);
            buttonLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

            // A click only styles the label and scrolls. The scroll listener then calls back with
            // smoothScroll == false, and that call switches the tile layer and records the
            // selection. So lastButtonNum changes only once the strip has scrolled onto the button.
            if (smoothScroll) {
                int childItem = (binding.scrollView.getChildAt(0).getWidth() - binding.cardViewMain.getWidth()) / timeStamps.size();
                binding.scrollView.smoothScrollTo(binding.cardViewMain.getWidth() / 2 + childNum * childItem - binding.cardViewMain.getWidth() / 2 + childItem / 2, 0);
            }

            else {
                // Moves the overlay from the old index to the new one; with no earlier selection
                // the layer shown by initMapOverlays stays.
                if (lastButtonNum != -1) tileLayerManager.setTileLayer(lastButtonNum, childNum);
                lastButtonNum = childNum;
                // Stores the millis so a later refresh can find the same time again.
                lastButtontime = timeStamps.get(lastButtonNum).getTimeStampMillis();
            }
        }
    }

    @Override
    public void onCameraIdle() {
        // Camera events go to the tile manager so it can react when panning or zooming stops and
        // starts.
        tileLayerManager.onCameraIdle();
    }

    @Override
    public void onCameraMove() {
        tileLayerManager.onCameraMove();

        // The 10.98 and 4.02 thresholds sit just inside the 10.99 and 4.01 zoom limits, so a
        // button is off once another step would hit the limit.
        if (map.getCameraPosition().zoom > 10.98) binding.buttonZoomIn.setEnabled(false);
        else binding.buttonZoomIn.setEnabled(true);

        if (map.getCameraPosition().zoom < 4.02) binding.buttonZoomOut.setEnabled(false);
        else binding.buttonZoomOut.setEnabled(true);
    }

    /* ============================== LOCATION ================================================== */
    Location lastLocation = null;
    LocationManager locationManager;
    Marker marker;
    Boolean doingRequestLocation = false;

    /**
     * Replaces the GPS button with a spinner; stopLocation or the first accepted fix restores it.
     */
    private void getLocation() {
        binding.buttonGPS.setVisibility(View.GONE);
        binding.progressBarGPS.setVisibility(View.VISIBLE);
        getLocationPermission();
    }

    /**
     * Resets all location state: forgets the fix, removes the marker and updates, and re-enables
     * the GPS button.
     */
    private void stopLocation() {
        lastLocation = null;
        if (marker != null) marker.remove();
        if (locationManager != null) locationManager.removeUpdates(forecastMapFragment);
        binding.buttonGPS.setVisibility(View.VISIBLE);
        binding.progressBarGPS.setVisibility(View.GONE);
        doingRequestLocation = false;
    }

    private void getLocationPermission() {
        // With fine-location permission, listening starts at once. Otherwise a toast is shown, and
        // either the permission dialog opens (request code 1) or the app's system settings page
        // opens (request code 2). Both results come back to the handlers below.
        if (ContextCompat.checkSelfPermission(requireActivity().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initLocationListeter();
        }
        else {
            showMessege("Предоставьте разрешение на доступ к геолокации", Toast.LENGTH_LONG);
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            } else {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", requireContext().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, 2);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled here; any other code goes to the base class.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initLocationListeter();
            } else {
                stopLocation();
                showMessege("В разрешении отказано", Toast.LENGTH_LONG);
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 0 returns from the location-settings dialog. Updates start only if the GPS provider
        // is now on; otherwise the request is cancelled.
        if (requestCode == 0) {
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) startRequestLocationUpdates();
            else {
                stopLocation();
                showMessege("Геолокация выключена", Toast.LENGTH_LONG);
            }
        }
        else if (requestCode == 2) {
            if (ContextCompat.checkSelfPermission(requireActivity().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            initLocationListeter();
            } else {
                stopLocation();
                showMessege("В разрешении отказано", Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * If GPS is off, a temporary GoogleApiClient checks the location settings. When they need a
     * change, the system dialog opens with request code 0, and the client is disconnected once the
     * result arrives. Updates are requested right away in every case.
     */
    private void initLocationListeter() {
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);

        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Ask the user to turn on location services
            GoogleApiClient googleApiClient = new GoogleApiClient.Builder(getActivity()).addApi(LocationServices.API).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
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
            googleApiClient.connect();
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // The 30 s interval and 5 s fastest interval only describe the request whose settings
            // are checked; the real updates use the LocationManager values below.
            locationRequest.setInterval(30*1000);
            locationRequest.setFastestInterval(5*1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            builder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    result.getLocationSettingsStates();
                    if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            startIntentSenderForResult(status.getResolution().getIntentSender(), 0, null, 0, 0, 0, null);
                        } catch (IntentSender.SendIntentException ignored) {
                        }
                    }
                    googleApiClient.disconnect();
                }
            });
        }
        startRequestLocationUpdates();
    }

    private void startRequestLocationUpdates() {
        // A cached GPS fix, if any, is handled at once. Then both the GPS and network providers
        // report at most every 1000 ms and 10 m.
        Location lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastLocation != null) onLocationChanged(lastLocation);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 10, forecastMapFragment);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 10, forecastMapFragment);
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        // A fix outside the covered box ends location tracking with a toast, using the same bounds
        // as the camera.
        if ((location == null) || !((42.08 < location.getLatitude()) && (location.getLatitude() < 68.23) && (18.68 < location.getLongitude()) && (location.getLongitude() < 62.61))) {
            try {
                Toast.makeText(requireActivity(), "Вы вне зоны покрытия карты", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            stopLocation();
            return;
        }
        // Only the first accepted fix creates the marker, moves the camera and ends the spinner.
        // Later fixes just move the marker.
        if (lastLocation == null) {
            IconGenerator iconGen = new IconGenerator(requireContext());
            iconGen.setBackground(null);
            iconGen.setBackground(ContextCompat.getDrawable(requireContext(),R.drawable.icon_cur_location));
            BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromBitmap(iconGen.makeIcon());
            // Anchoring at 0.5, 0.5 puts the icon's center on the position.
            marker = map.addMarker(new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())).icon(markerIcon).anchor(0.5F, 0.5F));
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
     * Zooms one level about the current target. The map's zoom preferences still clamp the result
     * to 4.01–10.99.
     */
    private void smoothZoomIn() {
        CameraPosition mCameraPosition_m = map.getCameraPosition();
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(mCameraPosition_m.target.latitude, mCameraPosition_m.target.longitude))
                .zoom(mCameraPosition_m.zoom + 1)
                .build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    private void smoothZoomOut() {
        CameraPosition mCameraPosition_m = map.getCameraPosition();
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(mCameraPosition_m.target.latitude, mCameraPosition_m.target.longitude))
                .zoom(mCameraPosition_m.zoom - 1)
                .build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Animates to the location at zoom 8. The GPS button and the first fix both use it.
     */
    private void smoothMoveCamera(Location l) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(l.getLatitude(), l.getLongitude()))
                .zoom(8)
                .build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * requireActivity throws once the fragment is detached; the catch keeps a late message from
     * crashing.
     */
    private void showMessege(String messege, int toastDuration) {
        try {
            Toast.makeText(requireActivity(), messege, toastDuration).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the fragment tagged MainFragment and adds the new one tagged by its simple class name.
     * If a fragment with that tag already exists, nothing is committed, so the hide does not
     * happen either.
     */
    private void openFragment(final Fragment openingFragment) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
        Fragment mainFragment = fragmentManager.findFragmentByTag("MainFragment");
        if (mainFragment != null) fragmentTransaction.hide(mainFragment);
        if ((fragmentManager.findFragmentByTag(openingFragment.getClass().getSimpleName())) == null) {
            fragmentTransaction.add(R.id.fragment_container, openingFragment, openingFragment.getClass().getSimpleName());
            fragmentTransaction.commit();
        }
    }
}
