package net.lanneza.and30diasdeoracion;

/**
 * Singleton that carries the index (0..29) of the day picked in dayslist to day_template.
 */
public class CurrentDayData {
    private static CurrentDayData instance;
    /**
     * Defaults to 0, so reading before any setIndex gives the first day.
     */
    private int index;

    /**
     * Created on first call and kept for the life of the process.
     */
    public static CurrentDayData getInstance() {
        if (instance == null) {
            instance = new CurrentDayData();
        }
        return instance;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
