/*
 * Adapter for a RecyclerView of detailed forecast columns. Each WeatherData item and its position
 * go into a data-binding item layout. Each column's width comes from the parent width and the
 * screen density, which are kept in static fields. The constructor overwrites those statics, so
 * every view holder, including those of earlier adapters, uses the values of the adapter built
 * last.
 */
package ru.jalremex.hydrometcenter.screen.main_screen.home_tab;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jalremex.hydrometcenter.database.entity.WeatherData;
import ru.jalremex.hydrometcenter.databinding.ItemForecastDetailedBinding;

public class ForecastDetailedAdapter extends RecyclerView.Adapter {

    private static float parrentWidth;
    static float displayMetricsDensity;
    private static int currentNightMode;
    private static int blueColor;
    private static int redColor;



    private List<WeatherData> forecastDetailedItems;

    public ForecastDetailedAdapter(List<WeatherData> forecastDetailedItems, int currentNightMode, float parrentWidth, float displayMetricsDensity) {
        this.forecastDetailedItems = forecastDetailedItems;
        ForecastDetailedAdapter.parrentWidth = parrentWidth;
        ForecastDetailedAdapter.displayMetricsDensity = displayMetricsDensity;
        ForecastDetailedAdapter.currentNightMode = currentNightMode;
    }



    @Override
    public int getItemCount() {
        return forecastDetailedItems.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ForecastDetailedViewHolder.
        ForecastDetailedViewHolder forecastDetailedViewHolder = (ForecastDetailedAdapter.ForecastDetailedViewHolder) holder;
        forecastDetailedViewHolder.bind(forecastDetailedItems.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ForecastDetailedViewHolder(ItemForecastDetailedBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    public static class ForecastDetailedViewHolder extends RecyclerView.ViewHolder {

        private ItemForecastDetailedBinding binding;


        public ForecastDetailedViewHolder(@NonNull ItemForecastDetailedBinding b) {
            super(b.getRoot());
            binding = b;
        }

        public void bind(WeatherData detailedForecastData, Integer elemNum) {
            binding.setForecastDetailedItem(detailedForecastData);
            binding.setElemNum(elemNum);

            // Runs the bindings now rather than on the next frame, so a recycled row shows its new
            // item at once instead of the previous one.
            binding.executePendingBindings();

            ViewGroup.LayoutParams params = binding.mainLayout0.getLayoutParams();
            // Counts how many whole 45-unit columns fit, then sizes each so that half a column
            // fewer spans the parent. For a width of 360 and density 2: (int)(360/45) = 8, 360/7.5
            // = 48, and 48 * 2 = 96 pixels.
            params.width = (int)(parrentWidth / ((int)(parrentWidth / 45f) - 0.5f) * displayMetricsDensity);

            binding.mainLayout0.setLayoutParams(params);
        }



    }





}
