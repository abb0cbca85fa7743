/*
 * Binds a list of Station objects to place cards and passes card taps and delete taps, with the
 * station and its row, to an OnPlaceClickListener. The list is held by reference, so the owner
 * edits it and then notifies the adapter or replaces it. showDelButton is fixed for each adapter,
 * so switching the delete buttons on or off takes a new adapter.
 */
package ru.jalremex.hydrometcenter.screen.change_location_screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.databinding.ItemPlaceBinding;

public class PlaceListAdapter extends RecyclerView.Adapter<PlaceListAdapter.PlaceViewHolder> {
    private final List<Station> lastPlaceList;
    private final OnPlaceClickListener onClickListener;
    /**
     * Applied to every row alike: either all delete buttons show or none do.
     */
    private final boolean showDelButton;

    public interface OnPlaceClickListener {
        void onPlaceChangeClick(Station station, int position);
        void onPlaceDelClick(Station station, int position);
    }

    public PlaceListAdapter(List<Station> lastPlaceList, OnPlaceClickListener onClickListener, boolean showDelButton) {
        this.lastPlaceList = lastPlaceList;
        this.onClickListener = onClickListener;
        this.showDelButton = showDelButton;
    }

    @Override
    public int getItemCount() {
        return lastPlaceList.size();
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder holder, int position) {
        holder.setData(lastPlaceList.get(position), position);

        holder.binding.buttonDel.setVisibility(showDelButton ? View.VISIBLE: View.GONE);
        holder.binding.buttonDel.invalidate();

        holder.binding.cardViewPlace.setOnClickListener(view -> {
            // position is captured when the row is bound and the station is read from the list on
            // click, so rows must be rebound, as notifyDataSetChanged does, after the list
            // changes.
            onClickListener.onPlaceChangeClick(lastPlaceList.get(position), position);
        });

        holder.binding.buttonDel.setOnClickListener(view -> {
            onClickListener.onPlaceDelClick(lastPlaceList.get(position), position);
        });
    }

    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemPlaceBinding binding = ItemPlaceBinding.inflate(layoutInflater, parent, false);
        return new PlaceViewHolder(binding);
    }

    public static class PlaceViewHolder extends RecyclerView.ViewHolder {
        public ItemPlaceBinding binding;

        public PlaceViewHolder(ItemPlaceBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void setData(Station station, int position) {
            // Only the first row gets a card stroke, 3 wide; every other row gets 0.
            binding.cardViewPlace.setStrokeWidth(position == 0 ? 3 : 0);
            binding.textViewCity.setText(station.getCity());

            StringBuilder countryAreaStr = new StringBuilder();
            countryAreaStr.append(station.getCountry());
            // The area follows the country after a comma only when it is present and non-empty, as
            // in "Country, Area".
            if(station.getArea() != null && !station.getArea().isEmpty()) {
                countryAreaStr.append(", ");
                countryAreaStr.append(station.getArea());
            }

            binding.textViewCountyArea.setText(countryAreaStr.toString());
        }
    }
}
