/*
 * Binds a list of stations to cards showing the city and the country, with the area when present.
 * The first card is outlined, and each row can show a delete button. The adapter keeps the
 * caller's list instance instead of copying it, so the caller's changes appear after a notify or a
 * rebind. Taps on a card or on its delete button go to OnPlaceClickListener with the station at
 * that row's position.
 */
package ru.jalremex.hydrometcenter.ViewModel.ChangeLocation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.databinding.ItemPlaceBinding;

public class PlaceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks receive the station looked up at tap time together with the row's position.
     */
    public interface OnPlaceClickListener {
        void onPlaceChangeClick(Station lastPlace, int position);
        void onPlaceDelClick(Station lastPlace, int position);
    }

    private final OnPlaceClickListener onClickListener;
    /**
     * Fixed for the adapter's lifetime; showing or hiding the buttons needs a new adapter.
     */
    private final boolean showDelButton;
    private final List<Station> lastPlaceList;

    public PlaceListAdapter(List<Station> lastPlaceList, OnPlaceClickListener onClickListener, boolean showDelButton) {
        this.lastPlaceList = lastPlaceList;
        this.onClickListener = onClickListener;
        this.showDelButton = showDelButton;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemPlaceBinding binding = ItemPlaceBinding.inflate(inflater, parent, false);
        return new PlaceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PlaceViewHolder placeViewHolder = (PlaceViewHolder) holder;

        placeViewHolder.setData(lastPlaceList.get(position), position);

        placeViewHolder.binding.buttonDel.setVisibility(showDelButton ? View.VISIBLE : View.GONE);
        placeViewHolder.binding.buttonDel.invalidate();

        // The lambda captures the bind-time position and reads the station from the list again
        // when tapped.
        placeViewHolder.binding.cardViewPlace.setOnClickListener(v -> onClickListener.onPlaceChangeClick(lastPlaceList.get(position), position));

        placeViewHolder.binding.buttonDel.setOnClickListener(v -> onClickListener.onPlaceDelClick(lastPlaceList.get(position), position));
    }

    @Override
    public int getItemCount() {
        return lastPlaceList.size();
    }

    public static class PlaceViewHolder extends RecyclerView.ViewHolder {
        public ItemPlaceBinding binding;

        PlaceViewHolder(ItemPlaceBinding currentItemView) {
            super(currentItemView.getRoot());
            binding = currentItemView;
        }

        public void setData(Station station, int position) {
            // Only position 0 gets a stroke, of width 3; every other row is set back to 0 because
            // views are recycled.
            binding.cardViewPlace.setStrokeWidth(position==0 ? 3 : 0);
            binding.textViewCity.setText(station.getCity());

            StringBuilder countyArea = new StringBuilder().append(station.getCountry());
            // The area is added in parentheses only when it is non-null and non-empty. For
            // example, country X with area Y gives "X (Y)", and with no area just "X".
            if (station.getArea()!=null && !station.getArea().isEmpty())
                countyArea.append(" (").append(station.getArea()).append(")");

            binding.textViewCountyArea.setText(countyArea.toString());
        }
    }
}
