/*
 * Holds one map marker's fixed position and id, plus an icon and a selection flag that can be
 * changed after construction, as a ClusterItem for the clustering library. The title is always
 * empty and the snippet and z-index are always null, so the item supplies no info-window text or
 * stacking order of its own.
 */
package ru.jalremex.hydrometcenter.ViewModel.ChangeLocation.OnMap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class MyClusterItem implements ClusterItem {
    private final LatLng position;
    private final Long id;
    private BitmapDescriptor icon;
    private boolean isSelected;
    public MyClusterItem(LatLng position, Long id, BitmapDescriptor icon, boolean isSelected) {
        this.position = position;
        this.id = id;
        this.icon = icon;
        this.isSelected = isSelected;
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

    public Long getId() {
        return id;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
