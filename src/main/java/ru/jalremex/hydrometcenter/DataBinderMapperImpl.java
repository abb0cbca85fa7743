/*
 * Turns an inflated layout root into its typed binding object for six layouts. A layout resource
 * id is first mapped to a local constant through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * must then equal that layout's "layout/<name>_0" string before the matching binding class is
 * constructed. Layouts outside the table yield null. The nested lookup classes convert binding ids
 * to names and tags to layout ids, and collectDependencies supplies the library's base-adapters
 * mapper.
 */
package ru.jalremex.hydrometcenter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.jalremex.hydrometcenter.databinding.FragmentMainGraphBindingImpl;
import ru.jalremex.hydrometcenter.databinding.FragmentMainHomeBindingImpl;
import ru.jalremex.hydrometcenter.databinding.ItemForecastDetailedBindingImpl;
import ru.jalremex.hydrometcenter.databinding.ItemForecastWeaklyBindingImpl;
import ru.jalremex.hydrometcenter.databinding.ItemForecastWeeklyBlockBindingImpl;
import ru.jalremex.hydrometcenter.databinding.ItemGraphDatesLineBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 means
   * the layout does not belong to this mapper.
   */
  private static final int LAYOUT_FRAGMENTMAINGRAPH = 1;

  private static final int LAYOUT_FRAGMENTMAINHOME = 2;

  private static final int LAYOUT_ITEMFORECASTDETAILED = 3;

  private static final int LAYOUT_ITEMFORECASTWEAKLY = 4;

  private static final int LAYOUT_ITEMFORECASTWEEKLYBLOCK = 5;

  private static final int LAYOUT_ITEMGRAPHDATESLINE = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_graph, LAYOUT_FRAGMENTMAINGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main_home, LAYOUT_FRAGMENTMAINHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forecast_detailed, LAYOUT_ITEMFORECASTDETAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forecast_weakly, LAYOUT_ITEMFORECASTWEAKLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_forecast_weekly_block, LAYOUT_ITEMFORECASTWEEKLYBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_graph_dates_line, LAYOUT_ITEMGRAPHDATESLINE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id not put in the static block maps to 0, fails the check below and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws for any known layout, before the layout-specific match is tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTMAINGRAPH: {
          // The tag must match exactly. A known layout whose root carries another tag throws
          // IllegalArgumentException instead of returning null.
          if ("layout/fragment_main_graph_0".equals(tag)) {
            return new FragmentMainGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINHOME: {
          if ("layout/fragment_main_home_0".equals(tag)) {
            return new FragmentMainHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORECASTDETAILED: {
          if ("layout/item_forecast_detailed_0".equals(tag)) {
            return new ItemForecastDetailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_forecast_detailed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORECASTWEAKLY: {
          if ("layout/item_forecast_weakly_0".equals(tag)) {
            return new ItemForecastWeaklyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_forecast_weakly is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORECASTWEEKLYBLOCK: {
          if ("layout/item_forecast_weekly_block_0".equals(tag)) {
            return new ItemForecastWeeklyBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_forecast_weekly_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRAPHDATESLINE: {
          if ("layout/item_graph_dates_line_0".equals(tag)) {
            return new ItemGraphDatesLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_graph_dates_line is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below, so a null or empty array never reaches the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for presence. Whether or not the layout is
      // known, a non-null tag leads to the null result below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The single dependency is the base-adapters mapper from the data-binding library, so the list
    // is sized for one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for an id with no entry, such as 14.
    return InnerBrLookup.sKeys.get(localId);
  }

  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 rather than querying the map.
    if(tag == null) {
      return 0;
    }
    Integer tmpId = InnerLayoutIdLookup.sKeys.get(tag);
    // Tags not in InnerLayoutIdLookup also give 0, the same value that stands for no layout.
    return tmpId == null ? 0 : tmpId;
  }

  public static class InnerBrLookup {
    /**
     * Keys 0 through 13 mirror the constants in BR, so a capacity of 14 holds every entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "curPlaceName");
      sKeys.put(2, "curWeather");
      sKeys.put(3, "dateLabel");
      sKeys.put(4, "dateLabelColor");
      sKeys.put(5, "elemNum");
      sKeys.put(6, "forecastDetailedItem");
      sKeys.put(7, "isFirstElem");
      sKeys.put(8, "isLoad");
      sKeys.put(9, "prefix");
      sKeys.put(10, "weeklyForecast");
      sKeys.put(11, "weeklyForecastDay");
      sKeys.put(12, "weeklyForecastList");
      sKeys.put(13, "weeklyForecastNight");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, each mapped to its layout
     * resource.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/fragment_main_graph_0", R.layout.fragment_main_graph);
      sKeys.put("layout/fragment_main_home_0", R.layout.fragment_main_home);
      sKeys.put("layout/item_forecast_detailed_0", R.layout.item_forecast_detailed);
      sKeys.put("layout/item_forecast_weakly_0", R.layout.item_forecast_weakly);
      sKeys.put("layout/item_forecast_weekly_block_0", R.layout.item_forecast_weekly_block);
      sKeys.put("layout/item_graph_dates_line_0", R.layout.item_graph_dates_line);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
