/*
 * One station marker for the map clustering library: a fixed position and station id, plus an icon
 * and a selected flag. The map screen builds new items to change how a marker looks, and
 * MyClusterRenderer reads the icon when drawing each single marker.
 */
package ru.jalremex.hydrometcenter.screen.change_location_screen.OnMap;

import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.maps.android.clustering.ClusterItem;

public class MyClusterItem implements ClusterItem {

    private final LatLng position;
    /**
     * Station id, compared with Station ids to find the tapped station.
     */
    private final Long id;
    private boolean isSelected;
    private BitmapDescriptor icon;

    public MyClusterItem(LatLng position, Long id, BitmapDescriptor icon, boolean isSelected) {
        this.position = position;
        this.id = id;
        this.icon = icon;
        this.isSelected = isSelected;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Long getId() {
        return id;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public Float getZIndex() {
        return null;
    }

    public boolean isSelected(){
        return isSelected;
    }

    public void setSelected(boolean selected){
        isSelected = selected;
    }
}
