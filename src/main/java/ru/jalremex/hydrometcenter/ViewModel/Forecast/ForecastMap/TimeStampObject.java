/*
 * Mutable holder for one forecast timestamp: epoch millis, a string form, a display time, a
 * pressed flag and an int type. TileLayerManager reads only the first element's millis and each
 * element's string when it builds its tile providers.
 */
package ru.jalremex.hydrometcenter.ViewModel.Forecast.ForecastMap;

public class TimeStampObject {

    private long timeStampMillis;
    private String timeStampStr;
    private String time;
    private boolean pressed;

    private int type;

    /**
     * Stores all five values as given, without checks; any of them can be changed later through
     * the setters.
     */
    public TimeStampObject(long timeStampMillis, String timeStampStr, String time, boolean pressed, int type) {
        this.timeStampMillis = timeStampMillis;
        this.timeStampStr = timeStampStr;
        this.time = time;
        this.pressed = pressed;
        this.type = type;
    }

    public long getTimeStampMillis() {
        return timeStampMillis;
    }

    public void setTimeStampMillis(long timeStampMillis) {
        this.timeStampMillis = timeStampMillis;
    }

    public String getTimeStampStr() {
        return timeStampStr;
    }

    public void setTimeStampStr(String timeStampStr) {
        this.timeStampStr = timeStampStr;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
