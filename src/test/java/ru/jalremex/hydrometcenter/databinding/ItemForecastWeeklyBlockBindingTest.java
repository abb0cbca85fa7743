/*
 * Checks that the weekly item colours its date text by weekday. A Saturday gets the firm red
 * colour; rebinding the same binding to a Friday gives the plain firm colour, so the colour is
 * reset as well as set.
 */
package ru.jalremex.hydrometcenter.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.GregorianCalendar;

import ru.jalremex.hydrometcenter.R;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;

@RunWith(RobolectricTestRunner.class)
public class ItemForecastWeeklyBlockBindingTest {
    @Test
    public void weekendDatesAreRedAndWeekdaysPlain() {
        ItemForecastWeeklyBlockBinding binding = ItemForecastWeeklyBlockBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        WeatherData data = new WeatherData();
        // 18 May 2024 is a Saturday, 17 May a Friday
        data.setDateTime(new GregorianCalendar(2024, Calendar.MAY, 18, 0, 0));
        binding.setWeeklyForecastDay(data);
        // Bindings are applied lazily; executing them now puts the colour on the view before it is
        // read.
        binding.executePendingBindings();
        assertEquals(binding.getRoot().getContext().getColor(R.color.firm_red), binding.textViewDate.getCurrentTextColor());

        data = new WeatherData();
        data.setDateTime(new GregorianCalendar(2024, Calendar.MAY, 17, 0, 0));
        binding.setWeeklyForecastDay(data);
        binding.executePendingBindings();
        assertEquals(binding.getRoot().getContext().getColor(R.color.firm), binding.textViewDate.getCurrentTextColor());
    }
}
