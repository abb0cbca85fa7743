/*
 * Binds each warning to a card row with its name, its description, a colour by level, a time range
 * text and an optional drawable icon. The adapter reads the list it was given by reference, so the
 * owner changes that list and then notifies the adapter; the adapter neither copies nor changes
 * it.
 */
package ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastWarnings;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import ru.jalremex.hydrometcenter.database.entity.WarningsData;
import ru.jalremex.hydrometcenter.interactor.Interactor;
import ru.jalremex.hydrometcenter.databinding.ItemWarningBinding;

public class WarningsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<WarningsData> warningsDataList;
    private final Context context;

    /**
     * Holds one inflated row binding, so setData can write to its views without lookups.
     */
    public class WarningsViewHolder extends RecyclerView.ViewHolder {
        private final ItemWarningBinding binding;

        WarningsViewHolder(ItemWarningBinding itemWarningBinding) {
            super(itemWarningBinding.getRoot());
            binding = itemWarningBinding;
        }

        public void setData(WarningsData warningsData) {
            binding.warningLabel.setText(warningsData.getEventName());
            binding.warningDescription.setText(warningsData.getDescription());

            // Only levels 2, 3 and 4 set a card colour here; any other level leaves the card
            // colour as it already is.
            switch (warningsData.getLevel()) {
                case 2:
                    binding.cardViewWarningLevel.setCardBackgroundColor(Color.parseColor("#fff113"));
                    break;
                case 3:
                    binding.cardViewWarningLevel.setCardBackgroundColor(Color.parseColor("#ff9200"));
                    break;
                case 4:
                    binding.cardViewWarningLevel.setCardBackgroundColor(Color.parseColor("#f44336"));
                    break;
            }

            // Times are formatted as 24-hour hours and minutes in the device's default time zone.
            SimpleDateFormat time_formatter = new SimpleDateFormat("HH:mm");
            Calendar dateTimeStart = Calendar.getInstance(), dateTimeEnd = Calendar.getInstance();
            dateTimeStart.setTimeInMillis(warningsData.getDateTimeStart());
            dateTimeEnd.setTimeInMillis(warningsData.getDateTimeEnd());

            StringBuilder warningDateStringBuilder = new StringBuilder();
            // A start at or after the current moment gives the full form, e.g. a start at 14:00 on
            // the 5th and an end at 18:30 on the 6th give "C 14:00 5" and " до 18:30 6", each
            // followed by its entry from Interactor.months. A start already past gives only "До
            // 18:30 6" plus the month entry.
            if (dateTimeStart.getTimeInMillis() >= Calendar.getInstance().getTimeInMillis()) {
                warningDateStringBuilder.append("C ");
                warningDateStringBuilder.append(time_formatter.format(dateTimeStart.getTime()));
                warningDateStringBuilder.append(" ");
                warningDateStringBuilder.append(dateTimeStart.get(Calendar.DATE));
                // Calendar.MONTH is zero-based, so January reads element 0 of Interactor.months.
                warningDateStringBuilder.append(Interactor.months[dateTimeStart.get(Calendar.MONTH)]);
                warningDateStringBuilder.append(" до ");
            } else {
                warningDateStringBuilder.append("До ");
            }
            warningDateStringBuilder.append(time_formatter.format(dateTimeEnd.getTime()));
            warningDateStringBuilder.append(" ");
            warningDateStringBuilder.append(dateTimeEnd.get(Calendar.DATE));
            warningDateStringBuilder.append(Interactor.months[dateTimeEnd.get(Calendar.MONTH)]);
            binding.warningDate.setText(warningDateStringBuilder.toString());

            // getIdentifier looks up a drawable by the icon name in this app's package and returns
            // 0 when none exists, in which case the icon view is removed from the layout.
            int identifier = context.getResources().getIdentifier(warningsData.getIcon(), "drawable", context.getPackageName());
            if (identifier != 0) {
                binding.warningIcon.setVisibility(View.VISIBLE);
                binding.warningIcon.setImageResource(identifier);
            } else {
                binding.warningIcon.setVisibility(View.GONE);
            }
        }
    }

    WarningsListAdapter(Context context,
                        List<WarningsData> warningsDataList) {
        this.context = context;
        this.warningsDataList = warningsDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the parent for layout params but not attached, because
        // RecyclerView attaches them itself.
        return new WarningsListAdapter.WarningsViewHolder(ItemWarningBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any failure while binding, including a bad cast or index, is rethrown unchecked with the
        // original exception as its cause.
        try {
            ((WarningsListAdapter.WarningsViewHolder) holder).setData(warningsDataList.get(position));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public int getItemCount() {
        return warningsDataList.size();
    }
}
