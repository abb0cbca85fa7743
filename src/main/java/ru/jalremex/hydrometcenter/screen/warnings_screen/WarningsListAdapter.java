/*
 * Binds warnings to a RecyclerView as one card per warning followed by a single footer of
 * abbreviation hints. Each card shows the event name, description, a colour for the level, a time
 * range, and an optional icon found by drawable name. Times are formatted in a fixed GMT zone
 * built from the offset passed to the constructor. The footer checks through containsStr whether
 * each abbreviation occurs as a whole word in any warning. It makes this check once, when its
 * holder is created.
 */
package ru.jalremex.hydrometcenter.screen.warnings_screen;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import ru.jalremex.hydrometcenter.database.entity.WarningsData;
import ru.jalremex.hydrometcenter.databinding.ItemWarningBinding;
import ru.jalremex.hydrometcenter.databinding.ItemWarningHintsBinding;
import ru.jalremex.hydrometcenter.interactor.Interactor;

public class WarningsListAdapter extends RecyclerView.Adapter {
    private static final int TYPE_HEADER    = 0;
    private static final int TYPE_ITEM      = 1;
    private static final int TYPE_FOOTER    = 2;

    private final Context context;
    /**
     * Built from the whole-hour part of the offset; for example, 3.5 gives "GMT+3" and -2.0 gives
     * "GMT-2".
     */
    private final String formattedTimeZone;
    private final List<WarningsData> warningsDataList;

    public WarningsListAdapter(Context context, Double offset, List<WarningsData> warningsDataList) {
        this.context = context;
        formattedTimeZone = "GMT" + (offset < 0.0 ? "-" : "+") + Math.abs(offset.intValue());
        this.warningsDataList = warningsDataList;
    }

    /**
     * Case-insensitive search over each warning's description and event name, joined by a space.
     * Only the first occurrence in each warning is tested. A hit counts only when no letter stands
     * right before or after it, so "ОЯ" inside "ВОЯЖ" is skipped. Returns false for an empty list.
     */
    public boolean containsStr(String str) {
        str = str.toUpperCase();
        for (WarningsData warningsData : warningsDataList) {
            String combined = warningsData.getDescription().toUpperCase() + " " + warningsData.getEventName().toUpperCase();
            int index = combined.indexOf(str);

            if (index >= 0) {
                //Проверка на границы слов
                if ((index - 1 >= 0)  && (Character.isLetter(combined.charAt(index - 1)))) continue; //Если перед совпадением буква, то пропускаем
                if (((index + str.length()) <= (combined.length() - 1)) && (Character.isLetter(combined.charAt(index + str.length())))) continue; //Если после совпадения буква, то пропускаем
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // The extra position is the hint footer, so an empty list still shows one row, and that
        // row has every hint hidden.
        return warningsDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, equal to the list size, is the footer; every earlier position is
        // a warning card.
        if (position >= warningsDataList.size())
            return TYPE_FOOTER;
        else
            return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WarningsViewHolder) {
            ((WarningsViewHolder)holder).setData(warningsDataList.get(position));
        } else if (holder instanceof WarningsHintViewHolder) {
            // Подсказки настраиваются в конструкторе
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_ITEM gets the hint holder.
        if (viewType == TYPE_ITEM) {
            return new WarningsViewHolder(ItemWarningBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new WarningsHintViewHolder(ItemWarningHintsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public class WarningsViewHolder extends RecyclerView.ViewHolder {
        private final ItemWarningBinding binding;

        public WarningsViewHolder(ItemWarningBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void setData(WarningsData warningsData) {
            binding.warningLabel.setText(warningsData.getEventName());
            binding.warningDescription.setText(warningsData.getDescription());
            // Only levels 2, 3 and 4 set a colour (yellow, orange, red); no colour is set for any
            // other level.
            switch (warningsData.getLevel()) {
                case 2: {
                    binding.cardViewWarningLevel.setCardBackgroundColor(Color.parseColor("#fff113"));
                    break;
                }
                case 3: {
                    binding.cardViewWarningLevel.setCardBackgroundColor(Color.parseColor("#ff9200"));
                    break;
                }
                case 4: {
                    binding.cardViewWarningLevel.setCardBackgroundColor(Color.parseColor("#f44336"));
                    break;
                }
            }

            // Hours have no leading zero, so 9:05 and 14:30 are both possible.
            SimpleDateFormat fmt = new SimpleDateFormat("H:mm");
            fmt.setTimeZone(TimeZone.getTimeZone(formattedTimeZone));

            StringBuilder date = new StringBuilder();
            Calendar dateTimeStart = Calendar.getInstance(TimeZone.getTimeZone(formattedTimeZone));
            dateTimeStart.setTimeInMillis(warningsData.getDateTimeStart());
            // The start is shown only if it is now or later. For example, a start at 9:05 on the
            // 14th gives "C 9:05 14" + month + " до " + the end; a start in the past gives "До " +
            // the end.
            if (dateTimeStart.getTimeInMillis() >= Calendar.getInstance(TimeZone.getTimeZone(formattedTimeZone)).getTimeInMillis()) {
                // Interactor.months is indexed by the 0-based Calendar.MONTH, so it needs at least
                // twelve entries.
                date.append("C ").append(fmt.format(dateTimeStart.getTime())).append(" ").append(dateTimeStart.get(Calendar.DAY_OF_MONTH)).append(Interactor.months[dateTimeStart.get(Calendar.MONTH)]).append(" до ");
            } else {
                date.append("До ");
            }
            Calendar dateTimeEnd = Calendar.getInstance(TimeZone.getTimeZone(formattedTimeZone));
            dateTimeEnd.setTimeInMillis(warningsData.getDateTimeEnd());
            date.append(fmt.format(dateTimeEnd.getTime())).append(" ").append(dateTimeEnd.get(Calendar.DAY_OF_MONTH)).append(Interactor.months[dateTimeEnd.get(Calendar.MONTH)]);
            binding.warningDate.setText(date.toString());

            // getIdentifier returns 0 when no drawable has that name, and the icon is then hidden
            // rather than left empty.
            int identifier = context.getResources().getIdentifier(warningsData.getIcon(), "drawable", context.getPackageName());
            if (identifier != 0) {
                binding.warningIcon.setVisibility(View.VISIBLE);
                binding.warningIcon.setImageResource(identifier);
            } else binding.warningIcon.setVisibility(View.GONE);
        }
    }



    public class WarningsHintViewHolder extends RecyclerView.ViewHolder {
        private final ItemWarningHintsBinding binding;

        public WarningsHintViewHolder(ItemWarningHintsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Each hint row is shown only when its abbreviation appears as a whole word in at
            // least one warning.
            binding.warningOY.setVisibility(containsStr("ОЯ") ? View.VISIBLE : View.GONE);
            binding.warningKMY.setVisibility(containsStr("КМЯ") ? View.VISIBLE : View.GONE);
            binding.warningHYM.setVisibility(containsStr("Н.У.М.") ? View.VISIBLE : View.GONE);
            binding.warningVPO.setVisibility(containsStr("ВПО") ? View.VISIBLE : View.GONE);
            binding.warningNYA.setVisibility(containsStr("НЯ") ? View.VISIBLE : View.GONE);
            binding.warningNGYA.setVisibility(containsStr("НГЯ") ? View.VISIBLE : View.GONE);
        }
    }
}
