/*
 * Holds one selectable time stamp for the map tab: its value in milliseconds and as a string, a
 * display time, a pressed flag and an integer type. TileLayerManager builds one tile layer per
 * object.
 */
package ru.jalremex.hydrometcenter.screen.main_screen.map_tab;

public class TimeStampObject {

    private int type;

    private long timeStampMillis;

    private String timeStampStr;

    private String time;

    private boolean pressed;


    /**
     * The arguments come in a different order from the field declarations, with type last.
     */
    public TimeStampObject(long timeStampMillis, String timeStampStr, String time, boolean pressed, int type) {
        this.timeStampMillis = timeStampMillis;
        this.timeStampStr = timeStampStr;
        this.time = time;
        this.pressed = pressed;
        this.type = type;
    }

    //region getters and setters
    public String getTime() {
        return time;
    }

    public long getTimeStampMillis() {
        return timeStampMillis;
    }

    public String getTimeStampStr() {
        return timeStampStr;
    }

    public int getType() {
        return type;
    }

    public boolean isPressed() {
        return pressed;
    }

    /**
     * Pressed is mutable, so the same object can be re-marked as the selection changes.
     */
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeStampMillis(long timeStampMillis) {
        this.timeStampMillis = timeStampMillis;
    }

    public void setTimeStampStr(String timeStampStr) {
        this.timeStampStr = timeStampStr;
    }

    public void setType(int type) {
        this.type = type;
    }
    //endregion
}
