package unnamed

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalneno.android.base.dataprovider.model.remote.ServerApi
import com.dalneno.android.shuttlebus.model.guest.Guest
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * View model of the shuttle-bus guest login (LoginFragment): checks a scanned code and logs the
 * guest in with it.
 */
open class SchedulerBase : ViewModel() {

    /** The guest's uuid in a scanned value, or null when the value is not a uuid. */
    fun extractCode(guid: String): String? {
        val code = guid.trim()
        return try {
            UUID.fromString(code)
            code
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Reads the guest with this uuid from the server and stores it with the guests of this device.
     * A server error comes back as a failure whose message is the server's error code.
     */
    fun login(activity: Activity, code: String): LiveData<OperationResult<Guest>> {
        val liveData = MutableLiveData<OperationResult<Guest>>()
        val context = activity.applicationContext
        viewModelScope.launch {
            try {
                val api = MediaHelper.createRetrofit(AppSettings.INSTANCE.adminUrl).create(ServerApi::class.java)
                val response = api.getGuest(AppSettings.INSTANCE.eventIdentifier, code)
                when (val body = response.body()) {
                    is GetGuestSuccessResponse -> {
                        AppPrefs.INSTANCE.addGuest(context, body.guest)
                        liveData.postValue(OperationSuccess(body.guest))
                    }
                    is GetGuestErrorResponse -> liveData.postValue(OperationFailure(Exception(body.status.error)))
                    else -> liveData.postValue(OperationFailure(Exception("Guest login failed: HTTP " + response.code())))
                }
            } catch (e: Exception) {
                liveData.postValue(OperationFailure(e))
            }
        }
        return liveData
    }
}
