package unnamed;

import com.dalneno.android.base.dataprovider.model.MapPoi;

/**
 * Posted on the EventBus when a POI row asks the map to show that POI.
 */
public final class MoveCameraToPoiEvent {
    public final MapPoi poi;

    public MoveCameraToPoiEvent(MapPoi poi) {
        this.poi = poi;
    }

    public MapPoi getPoi() {
        return poi;
    }
}
