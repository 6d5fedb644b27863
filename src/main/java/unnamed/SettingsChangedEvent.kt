package unnamed

import com.dalneno.android.base.dataprovider.model.EventDto

/** Posted when a new event configuration has been stored. */
class SettingsChangedEvent(val event: EventDto)
