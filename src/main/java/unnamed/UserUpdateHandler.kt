/*
 * handle runs one AsyncRequest with UserUpload, which builds ServerApi and posts a user DTO made
 * from the context and the challenge.
 */
package unnamed

import android.content.Context
import com.dalneno.android.base.dataprovider.model.ChallengeDto
import com.dalneno.android.base.dataprovider.model.ChallengeUserDto
import com.dalneno.android.base.dataprovider.model.ChangeResponse
import com.dalneno.android.base.dataprovider.model.remote.ServerApi
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Sends the saved user to the server (POST user, with a signed challenge) while the preferences
 * mark it as updated; the mark is cleared once the server has taken it.
 */
class UserUpdateHandler {
    fun handle(context: Context) {
        // Nothing is sent unless the preferences mark the user as updated.
        if (!AppPrefs.INSTANCE.isUserUpdated(context)) {
            return
        }
        AsyncRequest(context, UserUpload(context), object : ResultCallback3<ChangeResponse> {
            override fun onSuccess(result: ChangeResponse, remote: Boolean) {
                // Only a successful server reply clears the mark. A failed reply or a local result
                // keeps it, so the next handle sends again.
                if (remote && result.isSuccess) {
                    AppPrefs.INSTANCE.setUserUpdated(context, false)
                }
            }

            override fun onError(error: Throwable, remote: Boolean) {
                // Errors are only logged, and the mark stays set.
                Logger2.error(error, "Cannot send the user to the server")
            }
        }).execute()
    }

    private class UserUpload(context: Context) : ChallengeLoader<ChangeResponse>(context) {
        override fun loadRemote(challenge: ChallengeDto): Single<ChangeResponse> {
            val settings = AppSettings.INSTANCE
            return MediaHelper.createRetrofit(settings.adminUrl).create(ServerApi::class.java)
                .sendUser(settings.eventIdentifier, ChallengeUserDto.Companion().create(context, challenge))
        }

        /**
         * There is no local copy: an empty Maybe turned into a Single fails with
         * NoSuchElementException.
         */
        override fun loadLocal(): Single<ChangeResponse> = Maybe.empty<ChangeResponse>().toSingle()

        /**
         * A reply counts as data only when the server reports success.
         */
        override fun hasData(data: ChangeResponse): Boolean = data.isSuccess

        override fun saveLocal(data: ChangeResponse) {
        }
    }
}
