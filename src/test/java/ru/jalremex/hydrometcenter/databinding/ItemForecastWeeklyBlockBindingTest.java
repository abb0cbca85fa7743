package ru.jalremex.hydrometcenter.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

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
    private static WeatherData forecast(double temp, int dayOfMonth) {
        WeatherData data = new WeatherData();
        data.setTemperature(temp);
        data.setDateTime(new GregorianCalendar(2024, Calendar.MAY, dayOfMonth, 12, 0));
        data.setDateTimeString(dayOfMonth + " мая");
        return data;
    }

    @Test
    public void inflatedBlockBindsItsViewsAndIncludedRows() {
        ItemForecastWeeklyBlockBinding binding = ItemForecastWeeklyBlockBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        View root = binding.getRoot();
        assertSame(root.findViewById(R.id.textViewDate), binding.textViewDate);
        assertSame(root.findViewById(R.id.forecastDay), binding.forecastDay.getRoot());
        assertSame(root.findViewById(R.id.forecastNight), binding.forecastNight.getRoot());

        // setters schedule a rebind on the main looper
        binding.setWeeklyForecastDay(forecast(2.6, 15));
        binding.setWeeklyForecastNight(forecast(-1.2, 15));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("15 мая", binding.textViewDate.getText().toString());
        assertEquals("Днем 3°", binding.forecastDay.tempTextView.getText().toString());
        assertEquals("Ночью -1°", binding.forecastNight.tempTextView.getText().toString());

        // executePendingBindings rebinds at once; 18 May 2024 is a Saturday
        binding.setWeeklyForecastDay(forecast(7.0, 18));
        binding.executePendingBindings();
        assertEquals("Днем 7°", binding.forecastDay.tempTextView.getText().toString());
        assertEquals(binding.getRoot().getContext().getColor(R.color.firm_red),
                binding.textViewDate.getCurrentTextColor());
    }
}
