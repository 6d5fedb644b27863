package unnamed

import com.dalneno.android.base.dataprovider.model.MapPoi
import com.dalneno.android.base.dataprovider.model.MapPoiCategory

/** What the Finder map shows: friends' points, the user's own points and the event's categories. */
class LocationData(
    val friendPois: List<MapPoi>,
    val customPois: List<MapPoi>,
    val categories: List<MapPoiCategory>
)
