/*
 * Turns the result of a challenge request into dialog views. A successful ChallengeDto becomes QR
 * content through UserSessionManager and goes to QrCodeHelper.loadQrCode for rendering. Any error
 * goes to QrCodeHelper.showError, which brings up the retry button.
 */
package unnamed

import android.content.Context
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import com.dalneno.android.base.dataprovider.model.ChallengeDto

class QrChallengeCallback(
    private val context: Context,
    private val qrCodeImageView: ImageView,
    private val retryButton: ImageButton,
    private val progressBarView: ProgressBar
) : ResultCallback3<ChallengeDto> {
    /**
     * isCached is ignored, so a cached challenge is rendered the same way as a fresh one.
     */
    override fun onSuccess(result: ChallengeDto, isCached: Boolean) {
        val content = UserSessionManager.INSTANCE.createQrCodeJson(context, result)
        QrCodeHelper.loadQrCode(
            context,
            qrCodeImageView,
            retryButton,
            progressBarView,
            content
        )
    }

    override fun onError(error: Throwable?, isCached: Boolean) {
        QrCodeHelper.showError(context, qrCodeImageView, retryButton, progressBarView, error)
    }
}
