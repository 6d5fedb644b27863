/*
 * Lets the user attach one image from the camera or the gallery, previews it inside the message
 * field, and sends it as a SocialImage shown in a grid. A left click with no pending image opens
 * the source dialog, then openCamera or openGallery, then onActivityResult, then loadImage, whose
 * ImageTarget shows the preview and enables the inputs. A left click with a pending image runs
 * sendImage, which uploads the image, appends it to the adapter and clears the input. The upload
 * callback writes the delivery status to the database on an io thread and refreshes the list on
 * the main thread. imageUri is the shared state across these steps; it and isGalleryUri survive
 * saveState and restoreState, and the companion functions only forward to instance methods or the
 * dialog.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalneno.android.base.dataprovider.model.SocialImage
import com.dalneno.android.base.dataprovider.model.SocialImageDto
import com.dalneno.android.R
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SocialImageInputFragment : EmojiListFragment<List<SocialImage>, SocialImageAdapter.SocialImageViewHolder>() {

    /**
     * Null means no image is pending, which hasImage and onLeftClick rely on. openCamera sets it
     * before capture so the result handler can load it; a non-OK activity result and clearImage
     * reset it to null.
     */
    var imageUri: Uri? = null
    /**
     * Lets restoreState reload with the same gallery or camera branch; clearImage does not reset
     * it.
     */
    var isGalleryUri: Boolean = false

    /**
     * Glide target whose height drives the scaled size of the preview.
     */
    inner class ImageTarget(width: Int, height: Int) : CustomTarget<Drawable>(width, height) {

        /**
         * Kept as a field because toBitmap also uses it as the fallback for missing intrinsic
         * sizes.
         */
        private val targetHeight = height

        /**
         * Left empty, so the preview already set on the message field stays when Glide clears this
         * target.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        /**
         * A BitmapDrawable is returned as is; any other drawable is drawn into a new ARGB_8888
         * bitmap. For example, intrinsic width -1 and height 200 with target height 300 gives a
         * 300x200 bitmap.
         */
        private fun toBitmap(d: Drawable): Bitmap {
            if (d is BitmapDrawable) return d.bitmap
            val w = if (d.intrinsicWidth > 0) d.intrinsicWidth else targetHeight
            val h = if (d.intrinsicHeight > 0) d.intrinsicHeight else targetHeight
            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            d.setBounds(0, 0, w, h)
            d.draw(Canvas(bmp))
            return bmp
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            val bmp = toBitmap(resource)
            val ht = targetHeight
            // resize bitmap to the target height, keeping the aspect ratio
            val wt = targetHeight * bmp.width / bmp.height
            // Keeps the aspect ratio from the target height, e.g. height 300 and a 1200x800 bitmap
            // give width 1200*300/800 = 450. The width given to the target is ignored, and a
            // non-bitmap drawable is first drawn into a bitmap.
            val resized = Bitmap.createScaledBitmap(bmp, wt, ht, true)
            val bd = BitmapDrawable(resources, resized)

            // The inputs are enabled first, which swaps the fab to the send icon, and then the
            // scaled drawable is shown as the preview.
            setInputsEnabledStatic(

            this@SocialImageInputFragment,

            true)
            showPreviewStatic(

            this@SocialImageInputFragment,

            bd)
        }
    }

    /**
     * Stateless forwarders; each one calls a single instance method, the given callback, or
     * dialog.dismiss.
     */
    companion object Companion {

        fun showPreviewStatic(

            fragment: SocialImageInputFragment,

            bd: Drawable?) {


            fragment.showPreview(bd)
        }

        /**
         * Forwards the flag to scrollToLatest; the adapter observer in createAdapter calls it on
         * each onChanged.
         */
        fun enableInputFromAdapter(

            fragment: SocialImageInputFragment,

            enabled: Boolean) {


            fragment.scrollToLatest(enabled)
        }

        fun setInputsEnabledStatic(

            fragment: SocialImageInputFragment,

            enabled: Boolean) {


            fragment.setInputEnabled(enabled)
        }

        /**
         * Called by the upload callbacks; it hands off to updateImageStatusAsync so the database
         * write does not run on the calling thread.
         */
        fun updateImageStatus(

            fragment: SocialImageInputFragment,

            image: SocialImage, status: DeliveryStatus) {


            fragment.updateImageStatusAsync(image, status)
        }

        /**
         * Ignores the interface and which, and dismisses the captured dialog.
         */
        fun dismissDialog(

            dialog: AlertDialog,

            dialogInterface: DialogInterface,

            which: Int) {


            dialog.dismiss()
        }

        /**
         * Run from the dialog's show listener, so both option buttons are wired once the dialog is
         * showing.
         */
        fun bindDialogButtons(

            dialogBinding: DialogImageTypeBinding,

            fragment: SocialImageInputFragment,

            dialog: AlertDialog,

            dialogInterface: DialogInterface) {


            dialogBinding.cameraButton.setOnClickListener { v: View -> onCameraOption(fragment, dialog, v) }
            dialogBinding.galleryButton.setOnClickListener { v: View -> onGalleryOption(fragment, dialog, v) }
        }

        /**
         * Starts the camera flow first, then closes the dialog; onGalleryOption follows the same
         * order.
         */
        fun onCameraOption(

            fragment: SocialImageInputFragment,

            dialog: AlertDialog,

            v: View) {


            fragment.openCamera()
            dialog.dismiss()
        }

        fun onGalleryOption(

            fragment: SocialImageInputFragment,

            dialog: AlertDialog,

            v: View) {


            fragment.openGallery()
            dialog.dismiss()
        }

        /**
         * Runs on the io scheduler inside updateImageStatusAsync.
         */
        fun saveImageStatusInBackground(

            fragment: SocialImageInputFragment,

            image: SocialImage,

            status: DeliveryStatus) {


            fragment.saveImageStatus(image, status)
        }

        /**
         * Runs on the main thread after a successful save.
         */
        fun refreshAfterSave(


            fragment: SocialImageInputFragment) {


            fragment.notifyImageStatusUpdated()
        }

        fun logStatusError(


            e: Throwable) {



            Logger2.error(e, "Cannot update message status")
        }

        /**
         * Applies the callback to the error; updateImageStatusAsync uses it to route subscribe
         * errors to logStatusError.
         */
        fun invokeOnResult(


            callback: ((e: Throwable) -> Unit),


            error: Throwable) {


            callback(error)
        }
    }

    /**
     * A full refresh, because a status change does not report which row moved; if no adapter is
     * bound yet, nothing happens.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun notifyImageStatusUpdated() {
        Logger2.info("Image status updated")
        val currentAdapter = adapter
        currentAdapter?.notifyDataSetChanged()
    }

    override fun createAdapter(activity: BaseActivity, data: List<SocialImage>): RecyclerView.Adapter<SocialImageAdapter.SocialImageViewHolder> {
        // Copies the data into a mutable ArrayList before it is handed to the adapter.
        val aux = ArrayList(data)
        // create adapter instance and register data observer
        val adapter = SocialImageAdapter(activity, this, aux)
        // Each onChanged, including those from sendImage and notifyImageStatusUpdated, calls
        // enableInputFromAdapter with true.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                enableInputFromAdapter(

                this@SocialImageInputFragment,

                true)
            }
        })
        return adapter
    }


    /**
     * The same icon that setInputEnabled(false) puts on the fab.
     */
    override val emojiButtonIcon: Int get() {
        return R.drawable.ic_insert_emoticon_black_24dp
    }


    /**
     * showPreview sets the text to a single space, so a preview alone does not count as empty;
     * deleting that space drops the pending image.
     */
    override fun onMessageTextChanged(text: String) {
        //clear image when cleared text
        if (text.isEmpty()) {
            clearImage()
        }
    }


    /**
     * Does nothing while detached. With a pending image it sends; otherwise it asks for an image
     * source.
     */
    override fun onLeftClick() {
        val activity = activity ?: return

        if (hasImage()) {
            sendImage(activity)
        } else {
            showImageTypeDialog(activity)
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The grid's span count is PAGE_SIZE_DEFAULT.
        return GridLayoutManager(activity, AppSettings.PAGE_SIZE_DEFAULT)
    }

    override fun createRequest(context: Context): DataLoader<List<SocialImage>> {
        return SocialImageSync(context)
    }

    override fun getTitle(): String {
        return "social_image"
    }

    /**
     * Removes the preview drawable, empties the text only when it is not already empty, and leaves
     * the inputs disabled until a new image is loaded.
     */
    fun clearImage() {
        Logger2.info("Image cleared")
        imageUri = null
        inputBinding.messageInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        val text = inputBinding.messageInput.text
        if (text != null && text.isNotEmpty()) {
            inputBinding.messageInput.setText("")
        }
        setInputEnabled(false)
    }


    /**
     * Puts the drawable at the start of the field and sets a single space as text, so the caret
     * lands at index 1.
     */
    fun showPreview(bd: Drawable?) {
        inputBinding.messageInput.setCompoundDrawablesWithIntrinsicBounds(bd, null, null, null)
        inputBinding.messageInput.setText(" ")
        inputBinding.messageInput.requestFocus()
        val text = inputBinding.messageInput.text

        // move caret to end
        inputBinding.messageInput.setSelection(text?.length ?: 0)

        val activity = activity

        //focus and show keyboard
        if (activity != null) {
            AppUiHelper.showKeyboard(activity, inputBinding.messageInput)

            // show dialog
            if (!AppPrefs.INSTANCE.isImageCommentShown(activity)) {
                AppUiHelper.showDialogFromResource(activity, R.string.title_info, R.string.social_image_comment_hint)
                AppPrefs.INSTANCE.setImageCommentShown(activity, true)
            }

        }
    }

    /**
     * The local id is 0 until saveImageStatus stores the id from the database. It uses a random
     * 32-character string, the trimmed field text as the comment, the URI string in two fields,
     * and the SENT status; sendImage calls it before clearImage wipes the text and URI.
     */
    fun createImage(context: Context): SocialImage {
        val user = UserSessionManager.INSTANCE.getUser(context)
        return SocialImage(0, Crypto.randomString(32), System.currentTimeMillis(), inputBinding.messageInput.text.toString().trim(), imageUri.toString(), imageUri.toString(), DeliveryStatus.SENT.code, user.id, user)
    }


    /**
     * Needs the message field laid out to size the preview; otherwise it defers itself to the
     * first layout change.
     */
    fun loadImage(uri: Uri,

                  gallery: Boolean, flags: Int) {
        val activity = activity ?: return

        // For gallery picks on KitKat and newer, read access is granted to this package and
        // persisted so the URI can be reopened later, for example from restoreState.
        if (gallery && AppUiHelper.isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            // try to use persistable permission after restart
            activity.grantUriPermission(activity.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Only the read bit of the result flags is passed on.
            activity.contentResolver.takePersistableUriPermission(uri, flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        //bind
        imageUri = uri
        isGalleryUri = gallery
        // A zero size means the field has not been laid out yet, as after restoreState.
        if (inputBinding.messageInput.width == 0 || inputBinding.messageInput.height == 0) {
            inputBinding.messageInput.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    // The retry runs only if imageUri still equals this uri, so a newer pick or a
                    // clear made in between cancels it.
                    if (imageUri == uri) loadImage(uri, gallery, flags)
                }
            })
            return
        }
        //load preview image
        val w = inputBinding.messageInput.width
        // The target height is three times the field height, e.g. a 40 px field gives a 120 px
        // preview; ImageTarget ignores the width.
        val h = inputBinding.messageInput.height * 3

        // Decoded as RGB_565 and kept out of the memory cache; if no request manager is returned,
        // nothing loads and the inputs stay as they were.
        MediaHelper.getRequestManager(activity, this)?.load(uri)
                ?.format(DecodeFormat.PREFER_RGB_565)
                ?.skipMemoryCache(true)
                ?.into(ImageTarget(w, h))
    }


    fun hasImage(): Boolean {
        return imageUri != null
    }


    /**
     * With camera permission, it creates the output URI, stores it in imageUri and launches
     * capture with request code 1337. Without permission, it requests it with code 0, and
     * onRequestPermissionsResult calls this method again.
     */
    fun openCamera() {
        Logger2.info("Opening camera")
        Analytics.logEvent("image_camera")
        val activity = activity

        if (activity == null) return

        if (PermissionRequester.INSTANCE.hasCameraPermissions(activity)) {
            imageUri = ImageFileHelper.createImageUri(activity)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            startActivityForResultSafely(intent, 1337)
        } else {
            val view = view
            if (view != null) {
                PermissionRequester.INSTANCE.requestCameraAndStoragePermissions(this, view, 0, R.string.camera_permission_rationale)
            }
        }
    }

    /**
     * Open activity with gallery apps, if user select content Activity result is reported.
     */

    fun openGallery() {
        Logger2.info("Opening gallery")
        Analytics.logEvent("image_gallery")
        val intent = Intent()
        intent.type = "image/*"
        if (AppUiHelper.isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            intent.action = Intent.ACTION_OPEN_DOCUMENT
            intent.addCategory(Intent.CATEGORY_OPENABLE)
        } else {
            intent.action = Intent.ACTION_GET_CONTENT
        }

        // Request code 31337 routes the chosen document to the gallery branch of onActivityResult.
        startActivityForResultSafely(Intent.createChooser(intent, getString(R.string.title_upload_file)), 31337)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun sendImage(context: Context) {
        Logger2.info("Sending image")
        Analytics.logEvent("send_image")

        val image = createImage(context)

        uploadImage(context, image)


        //re-bind to adapter using new adapter version  if not already bound
        if (adapter == null) {
            bindAdapter(listOf(image))
            setupRecyclerView()
        } else {
            // The cast holds for adapters made by createAdapter.
            val imagesAdapter = adapter as SocialImageAdapter
            imagesAdapter.socialImages.add(image)
            imagesAdapter.notifyDataSetChanged()
        }

        clearImage()
    }


    /**
     * Builds the DTO and runs the request asynchronously; an error marks the image FAILED, and
     * success marks it RECEIVED. Both go through updateImageStatus, which also saves the image.
     */
    fun uploadImage(context: Context, image: SocialImage) {
        val data = SocialImageDto.Companion().createWithoutChallenge(context, image)
        val async = SocialImageRequest(context, data)
        val callback = object : ResultCallback3<SocialImageDto> {
            override fun onError(e: Throwable?, cached: Boolean) {
                updateImageStatus(

                this@SocialImageInputFragment,

                image, DeliveryStatus.FAILED)
            }

            override fun onSuccess(result: SocialImageDto, cached: Boolean) {
                updateImageStatus(

                this@SocialImageInputFragment,

                image, DeliveryStatus.RECEIVED)
            }
        }

        AsyncRequest(context, async, callback).execute()
    }

    /**
     * Enables or disables the message field and attach button, and switches the fab between the
     * send and emoji icons.
     */
    fun setInputEnabled(enabled: Boolean) {
        inputBinding.messageInput.isEnabled = enabled
        inputBinding.attachButton.isEnabled = enabled
        val icon = if (enabled) R.drawable.ic_send_black_24dp else R.drawable.ic_insert_emoticon_black_24dp
        inputBinding.fab.setImageResource(icon)
    }


    @SuppressLint("InflateParams")
    fun showImageTypeDialog(activity: Activity) {
        Logger2.info("Opening image type dialog")
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val dialogBinding = DialogImageTypeBinding.inflate(inflater)
        val dialog = AlertDialog.Builder(activity, R.style.AppTheme_Dialog_Alert).create()
        dialog.setTitle(R.string.title_upload_photo)
        dialog.setView(dialogBinding.root)

        //add button that dismisses the dialog
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.button_cancel)) { dialog1, which ->
            dismissDialog(

            dialog,

            dialog1, which)
        }
        dialog.setOnShowListener { dialog1 ->
            bindDialogButtons(

            dialogBinding,


            this,

            dialog,

            dialog1)
        }

        dialog.show()
    }

    /**
     * Runs off the main thread. It sets the status code, inserts a one-element list, and stores
     * the first returned id on the image.
     */
    fun saveImageStatus(image: SocialImage, status: DeliveryStatus) {
        image.deliveryStatus = status.code
        image.id = AppContainer.getDatabase().socialImageDao().insertSocialImages(listOf(image))[0]
    }

    /**
     * Any non-OK result clears imageUri, which discards the URI that openCamera prepared; intent
     * flags default to 0 without data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            Logger2.info("Activity result does not end with OK result: $resultCode")
            imageUri = null
            return
        }

        val flags = if (data != null) data.flags else 0

        when (requestCode) {
            // The capture result is read from the URI prepared in openCamera, not from the
            // returned intent.
            1337 -> if (imageUri != null) {
                loadImage(imageUri!!, false, flags)
            }

            // The gallery result uses the URI in the returned intent and marks it as a gallery
            // source.
            31337 -> if (data != null && data.data != null) {
                loadImage(data.data!!, true, flags)
            }
        }
    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Starts disabled because no image is loaded.
        setInputEnabled(false) //start disabled with empty list

        return view
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Code 0 matches the request in openCamera; openCamera is retried when any grant result
        // equals 0.
        if (requestCode == 0) {
            if (grantResults.contains(0)) {
                openCamera()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }


    /**
     * Perform status update in database on background thread.
     * After update, the adapter is notified.
     */
    @SuppressLint("CheckResult")
    fun updateImageStatusAsync(image: SocialImage, status: DeliveryStatus) {
        Completable.fromAction { saveImageStatusInBackground(

        this,

        image, status) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refreshAfterSave(

                this) }, { error -> invokeOnResult({ e -> logStatusError(

                e) }, error) })
    }

    /**
     * Restores the URI and source, then reloads the preview with flags 0, so the gallery branch
     * passes a mask of 0 to takePersistableUriPermission.
     */
    override fun restoreState(savedInstanceState: Bundle) {
        super.restoreState(savedInstanceState)
        imageUri = savedInstanceState.getParcelable("image_uri") as Uri?
        isGalleryUri = savedInstanceState.getBoolean("is_gallery_uri")
        if (imageUri != null) {
            loadImage(imageUri!!, isGalleryUri, 0)
        }
    }

    /**
     * Keys must match those read in restoreState.
     */
    override fun saveState(outState: Bundle) {
        super.saveState(outState)
        outState.putParcelable("image_uri", imageUri)
        outState.putBoolean("is_gallery_uri", isGalleryUri)
    }
}
