/*
 * Shows a precipitation bar chart for nowcasting data and goes back to the main fragment on back.
 * onCreateView subscribes to the interactor's graph data first and only then requests the data on
 * a background thread. Each emitted list replaces the stored one and, if any point has a maximum,
 * redraws the chart with one bar per point that has a median. onDestroyView disposes the
 * subscriptions.
 */
package ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastMap.graph;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.jalremex.hydrometcenter.App;
import ru.jalremex.hydrometcenter.IOnBackPressed;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.screen.main_screen.MainFragment;
import ru.jalremex.hydrometcenter.databinding.FragmentNowcastingGraphBinding;

public class NowcastingGraphFragment extends Fragment implements IOnBackPressed {
    FragmentNowcastingGraphBinding binding;
    Interactor interactor;

    List<NowcastingGraphData> nowcastingGraphDataList = new ArrayList<>();
    Disposable[] disposables = new Disposable[8];
    Context context;

    @Override
    public boolean onBackPressed() {
        doBack();
        return true; // возвращаем true, чтобы сообщить, что событие "Назад" обработано
    }

    /**
     * Used by both system back and the on-screen button. In one animated transaction it removes
     * the fragment tagged NowcastingGraphFragment and shows MainFragment, or adds a new one when
     * no fragment has that tag.
     */
    private void doBack() {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);

        Fragment nowcastingGraphFragment = fragmentManager.findFragmentByTag("NowcastingGraphFragment");
        if (nowcastingGraphFragment != null) {
            ft.remove(nowcastingGraphFragment);
        }

        Fragment mainFragment = fragmentManager.findFragmentByTag("MainFragment");
        if (mainFragment == null) {
            ft.add(R.id.fragment_container, new MainFragment(), "MainFragment");
        } else {
            ft.show(mainFragment);
        }
        ft.commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true); //чтобы защититься от пересоздания фрагмента
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Null slots are skipped. Only slots 0 and 1 are filled, in onCreateView.
        for (Disposable disposableObj : disposables) {
            if (disposableObj != null && !disposableObj.isDisposed()) disposableObj.dispose();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container; the root is returned at the end for the framework to
        // attach.
        binding = FragmentNowcastingGraphBinding.inflate(getLayoutInflater());
        binding.buttonBack.setOnClickListener(v -> {
            doBack();
        });

        interactor = ((App) requireActivity().getApplicationContext()).getInteractor();
        context = requireContext();

        disposables[1] = interactor.getNowcastingGraphDataObservable().subscribe(nowcastingGraphDataList -> {
            this.nowcastingGraphDataList = nowcastingGraphDataList;

            // Only points with a non-null maximum add their median here. This list sets the y-axis
            // maximum, and when it is empty the chart is left untouched.
            List<Float> precipList = new ArrayList<>();
            for (NowcastingGraphData tempPrecip : this.nowcastingGraphDataList) {
                if (tempPrecip.getPrecipMax() != null) {
                    precipList.add(tempPrecip.getPrecipMedian().floatValue());
                }
            }
            if (precipList.size() > 0) {
                // Transparent background, with description, touch, drag, scaling, legend and all
                // axes turned off, so the chart only draws bars and their values.
                binding.chartPrecipitation.setBackgroundColor(Color.parseColor("#00000000"));

                Description description = binding.chartPrecipitation.getDescription();
                description.setEnabled(false);

                binding.chartPrecipitation.setDrawGridBackground(false);
                binding.chartPrecipitation.setTouchEnabled(false);
                binding.chartPrecipitation.setDragEnabled(false);
                binding.chartPrecipitation.setScaleEnabled(false);
                binding.chartPrecipitation.setPinchZoom(false);
                binding.chartPrecipitation.getLegend().setEnabled(false);

                binding.chartPrecipitation.getAxisLeft().setEnabled(false);
                binding.chartPrecipitation.getAxisRight().setEnabled(false);
                binding.chartPrecipitation.getXAxis().setEnabled(false);

                binding.chartPrecipitation.setViewPortOffsets(0, 50, 0, 0);
                binding.chartPrecipitation.moveViewTo(0, 0, YAxis.AxisDependency.RIGHT);
                YAxis yAxis = binding.chartPrecipitation.getAxisLeft();
                // Bars plot against the left axis by default, so its range sets their scale even
                // though the axis is hidden; for example, medians 0.2 and 1.5 give a range of -0.1
                // to 1.6.
                yAxis.setAxisMinimum(-0.1f);
                yAxis.setAxisMaximum(Collections.max(precipList) + 0.1f);

                ArrayList<BarEntry> entryList = new ArrayList<>();
                // X is the list index, so a point with a null median leaves a gap at its position
                // instead of shifting later bars.
                for (int i = 0; i < this.nowcastingGraphDataList.size(); i++) {
                    if (this.nowcastingGraphDataList.get(i).getPrecipMedian() != null) {
                        entryList.add(new BarEntry(i, this.nowcastingGraphDataList.get(i).getPrecipMedian().floatValue()));
                    }
                }
                BarDataSet dataSet = new BarDataSet(entryList, "");
                dataSet.setColor(Color.parseColor("#4470ba"));
                dataSet.setDrawValues(true); // Включить отображение значений
                // Values show with two decimals, e.g. 0.5 as 0.50.
                dataSet.setValueFormatter(new DefaultValueFormatter(2));
                dataSet.setValueTextColor(ContextCompat.getColor(context, R.color.firm)); // Установить цвет текста
                dataSet.setValueTextSize(12f);

                BarData barData = new BarData();
                barData.addDataSet(dataSet);
                // Each bar takes half of its one-unit index slot.
                barData.setBarWidth(0.5f);

                binding.chartPrecipitation.setData(barData);
                // invalidate redraws the chart with the new data.
                binding.chartPrecipitation.invalidate();
            }

        });

        // вызываем метод после внесения всех необходимых слушателей
        AsyncTask.execute(() -> {
            // Runs off the main thread. On an IOException (no tile) the chart stays empty.
            try {
                interactor.requestNowcastingGraphData(55.874, 37.672, 25);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });

        disposables[0] = interactor.getWeeklyWeatherDataObservable().subscribe(weatherData -> {

        });

        return binding.getRoot();
    }

}
