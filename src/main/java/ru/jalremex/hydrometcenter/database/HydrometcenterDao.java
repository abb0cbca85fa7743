package ru.jalremex.hydrometcenter.database;

import java.util.List;

import ru.jalremex.hydrometcenter.database.entity.MapTile;
import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.database.entity.WarningsData;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;

/**
 * Persistence operations for stations, weather and warning data, map tiles and the recently used
 * station list.
 */
public interface HydrometcenterDao {

    void insertStationsList(List<Station> items);

    void insertWeatherDataList(List<WeatherData> items);

    void insertWeatherData(WeatherData items);

    void insertWarningsDataList(List<WarningsData> items);

    void insertWarningsData(WarningsData items);

    List<Station> getAllLastStations();

    /**
     * Boxed Long returns can be null, so callers must check before unboxing. getCountStation
     * returns a primitive long instead.
     */
    Long getNextIdWeatherData();

    Long getNextIdWarningsData();

    List<Station> getAllStation();

    long getCountStation();

    Station getStationById(long id);

    List<WarningsData> getWarningsData(long regionId);

    List<WeatherData> getWeatherData(int type, long stationId);

    WeatherData getOneWeatherData(int type, long stationId);

    Long countWeatherData(int type, long stationId);

    Station getStationByPlace(String country, String area, String city);

    List<String> getAllCountry();

    List<String> getAreasByCountry(String country);

    List<String> getCitiesByCountryAndArea(String country, String area);

    void deleteWeatherDataByStationId(long stationId);

    void deleteWarningsDataByRegionId(long regionId);

    /**
     * Several delete methods share a prefix. They differ in their date parameters, single or as a
     * from/to pair, so the variant chosen decides which rows go.
     */
    void deleteWeatherDataBy(int type, long stationId);

    void deleteWeatherDataByDate(int type, long stationId, long createDate);

    void deleteWeatherDataByCreateDate(int type, long stationId, long createDate);

    void deleteWeatherDataByCreateDate2(int type, long stationId, long createDateFrom, long createDateTo);

    void deleteAllStation();

    /**
     * Overload taking a date; the one below takes none.
     */
    void deleteAllTile(long date);

    void deleteAllTile();

    void setPosInLastStation(Long selectedStationId);

    public void removeFromLastStation(Long selectedStationId);

    Station getLastStation();

    MapTile getTileByKey(String key);

    void insertTile(MapTile mapTile);
}
