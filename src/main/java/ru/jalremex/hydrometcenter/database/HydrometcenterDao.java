/*
 * Room access to the local stations, weather data, warnings and map tiles. All inserts replace a
 * row that has the same primary key. Stations in the "recent" list have a positive
 * `posInLastStationList`, and a higher value means more recently selected. Weather rows are
 * grouped by `dataType` and `stationId`, and can be deleted by station, by type, or by creation
 * time.
 */
package ru.jalremex.hydrometcenter.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import ru.jalremex.hydrometcenter.database.entity.MapTile;
import ru.jalremex.hydrometcenter.database.entity.Station;
import ru.jalremex.hydrometcenter.database.entity.WarningsData;
import ru.jalremex.hydrometcenter.database.entity.WeatherData;

@Dao
public interface HydrometcenterDao {

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertStationsList(List<Station> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWeatherDataList(List<WeatherData> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWeatherData(WeatherData item);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWarningsDataList(List<WarningsData> items);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertWarningsData(WarningsData item);

    /**
     * Stations with position 0 are not in the recent list; the most recently selected comes first.
     */
    @Query("SELECT * FROM Station WHERE posInLastStationList > 0 ORDER BY posInLastStationList DESC")
    List<Station> getAllLastStations();

    /**
     * Returns null when the table is empty, because MAX over no rows is NULL.
     */
    @Query("SELECT MAX(id) + 1 FROM WeatherData")
    Long getNextIdWeatherData();

    @Query("SELECT MAX(id) + 1 FROM WarningsData")
    Long getNextIdWarningsData();

    @Query("SELECT * FROM Station")
    List<Station> getAllStation();

    @Query("SELECT COUNT(*) FROM Station")
    long getCountStation();

    @Query("SELECT * FROM Station WHERE id = :id LIMIT 1")
    Station getStationById(long id);

    @Query("SELECT * FROM WarningsData WHERE regionId = :regionId ORDER BY dateTimeStart")
    List<WarningsData> getWarningsData(long regionId);

    @Query("SELECT * FROM WeatherData WHERE dataType = :type AND stationId = :stationId ORDER BY dateTime")
    List<WeatherData> getWeatherData(int type, long stationId);

    /**
     * Latest row by `dateTime` for the type and station, or null when there is none.
     */
    @Query("SELECT * FROM WeatherData WHERE dataType = :type AND stationId = :stationId ORDER BY dateTime DESC LIMIT 1")
    WeatherData getOneWeatherData(int type, long stationId);

    @Query("SELECT COUNT(*) FROM WeatherData WHERE dataType = :type AND stationId = :stationId")
    Long countWeatherData(int type, long stationId);

    @Query("SELECT * FROM Station WHERE country = :country AND area = :area AND city = :city LIMIT 1")
    Station getStationByPlace(String country, String area, String city);

    @Query("SELECT DISTINCT country FROM Station ORDER BY country")
    List<String> getAllCountry();

    @Query("SELECT DISTINCT area FROM Station WHERE country = :country ORDER BY area")
    List<String> getAreasByCountry(String country);

    @Query("SELECT city FROM Station WHERE country = :country AND area = :area ORDER BY city")
    List<String> getCitiesByCountryAndArea(String country, String area);

    @Query("DELETE FROM WeatherData WHERE stationId = :stationId")
    void deleteWeatherDataByStationId(long stationId);

    @Query("DELETE FROM WarningsData WHERE regionId = :regionId")
    void deleteWarningsDataByRegionId(long regionId);

    @Query("DELETE FROM WeatherData WHERE dataType = :type AND stationId = :stationId")
    void deleteWeatherDataBy(int type, long stationId);

    /**
     * Matches on `dateTime`, not `createDateTime`.
     */
    @Query("DELETE FROM WeatherData WHERE dataType = :type AND stationId = :stationId AND dateTime = :createDate")
    void deleteWeatherDataByDate(int type, long stationId, long createDate);

    @Query("DELETE FROM WeatherData WHERE dataType = :type AND stationId = :stationId AND createDateTime < :createDate")
    void deleteWeatherDataByCreateDate(int type, long stationId, long createDate);

    /**
     * The creation-time range includes its start and excludes its end.
     */
    @Query("DELETE FROM WeatherData WHERE dataType = :type AND stationId = :stationId AND createDateTime >= :createDateFrom AND createDateTime < :createDateTo")
    void deleteWeatherDataByCreateDateRange(int type, long stationId, long createDateFrom, long createDateTo);

    @Query("DELETE FROM Station")
    void deleteAllStation();

    /**
     * Removes tiles whose `tileTime` is strictly before `date`.
     */
    @Query("DELETE FROM MapTile WHERE tileTime < :date")
    void deleteAllTile(long date);

    @Query("DELETE FROM MapTile")
    void deleteAllTile();

    /**
     * Gives the station one more than the current highest position, making it most recent. With
     * positions 1, 2 and 3, selecting the station at 1 gives it 4.
     */
    @Query("UPDATE Station SET posInLastStationList = (SELECT IFNULL(MAX(posInLastStationList), 0) + 1 FROM Station) WHERE id = :selectedStationId")
    void setPosInLastStation(Long selectedStationId);

    /**
     * Setting 0 removes the station from the recent list, because those queries require a value
     * above 0.
     */
    @Query("UPDATE Station SET posInLastStationList = 0 WHERE id = :selectedStationId")
    public void removeFromLastStation(Long selectedStationId);

    @Query("SELECT * FROM Station WHERE posInLastStationList > 0 ORDER BY posInLastStationList DESC LIMIT 1")
    Station getLastStation();

    @Query("SELECT * FROM MapTile WHERE tileKey = :key LIMIT 1")
    MapTile getTileByKey(String key);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTile(MapTile mapTile);
}
