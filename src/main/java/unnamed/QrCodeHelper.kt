/*
 * Builds the QR dialogs and runs their QR display. Showing a dialog triggers updateSharingUi or
 * loadChallengeQr, which sets the loading state and fetches a challenge asynchronously through
 * AsyncRequest. QrChallengeCallback then hands the content to loadQrCode, which encodes a bitmap
 * on an io thread and shows it, or the error view, on the main thread. The three views share one
 * visibility state, set only through setViewState. The dialogs' scan button dismisses the dialog
 * and launches the scanner for a result, which getScannedValue later reads.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.dalneno.android.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object QrCodeHelper {

    /**
     * Listeners are attached inside the show listener, so they exist only once the dialog is
     * visible. The first updateSharingUi call with the stored preference writes that value back
     * and posts SharingLocationChangedEvent every time the dialog opens.
     */
    @SuppressLint("InflateParams")
    fun showUserQrDialog(
        context: Context,
        fragment: BaseMapFragment,
        savedSuccessfullyRequestCode: Int,
        positionRequestCode: Int,
        permissionMessageId: Int = R.string.toast_location_permission_for_qr
    ) {
        Logger2.log("Showing user QR code dialog")
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ListItemBinding.inflate(inflater)
        val view = binding.getRoot()
        val qrCodeDialog = createQrDialog(context, fragment, view, savedSuccessfullyRequestCode)
        qrCodeDialog.setOnShowListener { _ ->
            val sharingLocationEnabled = AppPrefs.INSTANCE.isSharingLocationEnabled(context)
            QrCodeHelper.updateSharingUi(context, binding.qrCodeImageView, binding.enableButton, binding.retryImageButton, binding.progressBarView, binding.isSharingEnabledCheckBox, sharingLocationEnabled)
            binding.isSharingEnabledCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && !fragment.checkLocationPermission(positionRequestCode, permissionMessageId)) {
                    qrCodeDialog.dismiss()
                    return@setOnCheckedChangeListener
                }
                QrCodeHelper.updateSharingUi(context, binding.qrCodeImageView, binding.enableButton, binding.retryImageButton, binding.progressBarView, binding.isSharingEnabledCheckBox, isChecked)
            }
            // The enable button forces sharing on, after the same permission check and dismissal
            // rule as the checkbox.
            binding.enableButton.setOnClickListener { _ ->
                if (!fragment.checkLocationPermission(positionRequestCode, permissionMessageId)) {
                    qrCodeDialog.dismiss()
                    return@setOnClickListener
                }
                QrCodeHelper.updateSharingUi(context, binding.qrCodeImageView, binding.enableButton, binding.retryImageButton, binding.progressBarView, binding.isSharingEnabledCheckBox, true)
            }
            // Retry goes through updateSharingUi rather than loadChallengeQr, so it also re-saves
            // the preference as enabled and posts the event again.
            binding.retryImageButton.setOnClickListener { _ ->
                QrCodeHelper.updateSharingUi(context, binding.qrCodeImageView, binding.enableButton, binding.retryImageButton, binding.progressBarView, binding.isSharingEnabledCheckBox, true)
            }
        }
        qrCodeDialog.show()
    }

    fun showScanDialog(
        context: Context,
        fragment: Fragment,
        requestCode: Int
    ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = QrDialogBinding.inflate(inflater)
        val view = binding.getRoot()
        val qrCodeDialog = createQrDialog(context, fragment, view, requestCode)
        // Unlike the sharing dialog, this one has no checkbox, so a challenge QR is requested as
        // soon as the dialog shows.
        qrCodeDialog.setOnShowListener { _ ->
            QrCodeHelper.loadChallengeQr(context, binding.qrCodeImageView, binding.retryImageButton, binding.progressBarView)
            binding.retryImageButton.setOnClickListener { _ ->
                QrCodeHelper.loadChallengeQr(context, binding.qrCodeImageView, binding.retryImageButton, binding.progressBarView)
            }
        }
        qrCodeDialog.show()
    }

    fun startQrScan(context: Context, fragment: Fragment, requestCode: Int) {
        Logger2.log("Start scanning QR code")
        Analytics.logEvent("scan_qr_code")
        // The scanner is addressed by class name, and its result comes back to the fragment's
        // onActivityResult under requestCode.
        val intent = Intent().setClassName(context, "com.dalneno.android.base.qr.view.activity.QrScanActivity")
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * The steps run in order: persist the flag, sync the checkbox, hide the enable button while
     * sharing is on, then either load a QR or hide all views (state 0), and finally post the
     * change event. Calling setChecked from the checkbox's own listener with the value it already
     * has does not retrigger the listener, because CompoundButton notifies only on a change.
     */
    fun updateSharingUi(
        context: Context,
        qrCodeImageView: ImageView,
        enableButton: Button,
        retryButton: ImageButton,
        progressBarView: ProgressBar,
        checkbox: CheckBox,
        isChecked: Boolean
    ) {
        AppPrefs.INSTANCE.setSharingLocationEnabled(context, isChecked)
        checkbox.setChecked(isChecked)
        enableButton.setVisibility(if (isChecked) View.GONE else View.VISIBLE)
        if (isChecked) {
            QrCodeHelper.loadChallengeQr(context, qrCodeImageView, retryButton, progressBarView)
        } else {
            QrCodeHelper.setViewState(qrCodeImageView, retryButton, progressBarView, 0)
        }
        EventBus.post(SharingLocationChangedEvent(isChecked))
    }

    // state: 0 = all hidden, 1 = loading, 2 = QR code shown, 3 = error
    fun setViewState(qrCodeImageView: ImageView, retryButton: ImageButton, progressBarView: ProgressBar, state: Int) {
        // States 1 to 3 each show exactly one view. Any other value, including 0, hides all three.
        qrCodeImageView.setVisibility(if (state == 2) View.VISIBLE else View.GONE)
        retryButton.setVisibility(if (state == 3) View.VISIBLE else View.GONE)
        progressBarView.setVisibility(if (state == 1) View.VISIBLE else View.GONE)
    }

    /**
     * Both dialogs share these buttons. Positive dismisses the dialog and starts a scan with
     * requestCode, while negative only dismisses.
     */
    fun createQrDialog(
        context: Context,
        fragment: Fragment,
        view: View,
        requestCode: Int
    ): AlertDialog {
        val dialog = AlertDialog.Builder(context, R.style.MapleMapTheme).create()
        dialog.setTitle(R.string.map_qr_code)
        dialog.setView(view)
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(R.string.action_scan)
        ) { _, _ ->
            dismissAndScan(context, fragment, dialog, requestCode)
        }
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(R.string.action_cancel)
        ) { _, _ ->
            dialog.dismiss()
        }
        return dialog
    }

    fun dismissAndScan(
        context: Context,
        fragment: Fragment,
        dialog: AlertDialog,
        requestCode: Int
    ) {
        dialog.dismiss()
        startQrScan(context, fragment, requestCode)
    }

    fun loadChallengeQr(
        context: Context,
        qrCodeImageView: ImageView,
        retryButton: ImageButton,
        progressBarView: ProgressBar
    ) {
        // The spinner is shown before the request starts. A new fetcher and callback are built on
        // each call, so every retry starts an independent request.
        QrCodeHelper.setViewState(qrCodeImageView, retryButton, progressBarView, 1)
        val repository = ChallengeFetcher(context)
        val callback = QrChallengeCallback(context, qrCodeImageView, retryButton, progressBarView)
        AsyncRequest(context, repository, callback).execute()
    }

    @SuppressLint("CheckResult")
    fun loadQrCode(
        context: Context,
        qrCodeImageView: ImageView,
        retryButton: ImageButton,
        progressBarView: ProgressBar,
        content: String
    ) {
        // Encoding runs on the io scheduler, and the result is applied on the main thread because
        // both handlers change view visibility.
        QrCodeHelper
            .createQrObservable(context, content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { bitmap ->
                    QrCodeHelper.showQrBitmap(qrCodeImageView, retryButton, progressBarView, bitmap)
                },
                { error ->
                    QrCodeHelper.handleLoadError(
                        context,
                        qrCodeImageView,
                        retryButton,
                        progressBarView,
                        error
                    )
                }
            )
    }

    /**
     * Exceptions from the encoder, or a null bitmap (which RxJava 2 does not allow as a value),
     * reach the subscriber as errors. The user then sees the retry state instead of a crash.
     */
    fun createQrObservable(context: Context, content: String): Single<Bitmap> {
        return Single.fromCallable(
            { QrCodeHelper.createQrBitmap(context, content) }
        )
    }

    private fun createQrBitmap(context: Context, content: String): Bitmap? {
        // The QR is square, with both sides taken from one dimension resource in pixels.
        val size = context.getResources().getDimensionPixelSize(R.dimen.qr_code_image_size)
        return QrCodeHelper.generateQrBitmap(content, size, size)
    }

    fun generateQrBitmap(
        content: String,
        width: Int,
        height: Int,
        codeColor: Int = Color.BLACK,
        backgroundColor: Int = Color.WHITE
    ): Bitmap? {
        Logger2.log("Generating QR code")
        val writer = QRCodeWriter()
        var bMatrix: BitMatrix? = null
        // QRCodeWriter.encode throws when encoding fails rather than returning null. The exception
        // propagates to the Single's error path.
        bMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height)
        return if (bMatrix != null) {
            val w = bMatrix.getWidth()
            val h = bMatrix.getHeight()
            // The matrix is at least the requested size. A 300-pixel request gives a 300x300
            // bitmap, but a size smaller than the code's module count gives a larger one. RGB_565
            // has no alpha channel, so both colors are drawn opaque.
            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565)
            // Each pixel is set with one call, so a 300x300 code takes 90,000 setPixel calls. This
            // is one reason it runs off the main thread.
            for (x in 0..<w) {
                for (y in 0..<h) {
                    bmp.setPixel(
                        x,
                        y,
                        if (bMatrix[x, y]) codeColor else backgroundColor)
                }
            }
            bmp
        } else null
    }

    private fun showQrBitmap(
        qrCodeImageView: ImageView,
        retryButton: ImageButton,
        progressBarView: ProgressBar,
        bitmap: Bitmap
    ) {
        QrCodeHelper.showQrImage(qrCodeImageView, retryButton, progressBarView, bitmap)
    }

    fun showQrImage(
        qrCodeImageView: ImageView,
        retryButton: ImageButton,
        progressBarView: ProgressBar,
        bitmap: Bitmap
    ) {
        // The view becomes visible in the same main-thread pass that assigns the bitmap, so no
        // empty frame is drawn.
        QrCodeHelper.setViewState(qrCodeImageView, retryButton, progressBarView, 2)
        qrCodeImageView.setImageBitmap(bitmap)
    }

    private fun handleLoadError(
        context: Context,
        qrCodeImageView: ImageView,
        retryButton: ImageButton,
        progressBarView: ProgressBar,
        error: Throwable?
    ) {
        QrCodeHelper.showError(context, qrCodeImageView, retryButton, progressBarView, error)
    }

    /**
     * Serves both challenge fetch failures and bitmap failures. A null error skips the Crashlytics
     * report but still shows the retry button and the toast.
     */
    fun showError(
        context: Context,
        qrCodeImageView: ImageView,
        retryButton: ImageButton,
        progressBarView: ProgressBar,
        error: Throwable?
    ) {
        if (error != null) {
            FirebaseCrashlytics.getInstance().recordException(error)
        }
        QrCodeHelper.setViewState(qrCodeImageView, retryButton, progressBarView, 3)
        AppUiHelper.showToast(context, R.string.toast_load_qr_code_error)
    }

    /**
     * Reads the extra "qr_code_value". A non-OK result code, a missing Intent or a missing extra
     * all return the empty string, so callers cannot tell these cases apart.
     */
    fun getScannedValue(resultCode: Int, data: Intent?): String {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val scannedValue = data.getStringExtra("qr_code_value")
            if (scannedValue != null) {
                return scannedValue
            }
        }
        return ""
    }
}
