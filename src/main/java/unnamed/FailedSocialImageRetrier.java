/*
 * When the module starts and a user is saved, loads that user's social images by user id and the
 * RECEIVED status code, then resends them. Images whose URI can no longer be opened are collected
 * and deleted from the database instead of being sent. Each send runs as an AsyncRequest. On
 * success, the image's delivery status is written as RECEIVED through an RxJava Completable on the
 * io scheduler, and the outcome is logged on the main thread.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.dalneno.android.base.dataprovider.model.SocialImage;
import com.dalneno.android.base.dataprovider.model.SocialImageDto;

import java.util.ArrayList;
import java.util.List;

/** Resends previously failed social images. */
public final class FailedSocialImageRetrier implements Module {

  @Override
  public void onStart(Context context) {
    AppContainer appContainer = AppContainer.INSTANCE;
    UserSessionManager userSessionManager = UserSessionManager.INSTANCE;
    // Without a saved user there is no id to query, so nothing happens.
    if (userSessionManager.isUserSaved(context)) {
      long userId = userSessionManager.getUser(context).getId();
      List<SocialImage> failedImages = appContainer.getDatabase().socialImageDao().querySocialImagesForUser(
          userId, DeliveryStatus.RECEIVED.getCode()
      );
      if (!failedImages.isEmpty()) {
        sendPendingImages(context, failedImages);
      }
    }
  }

  public final void deleteImages(List<SocialImage> images) {
    AppContainer appContainer = AppContainer.INSTANCE;
    appContainer.getDatabase().socialImageDao().deleteSocialImages(images);
  }

  public final void sendPendingImages(Context context, List<SocialImage> images) {
    // Unreadable images are gathered here and removed in a single DAO call after the loop, not one
    // by one.
    ArrayList<SocialImage> imagesToDelete = new ArrayList<SocialImage>();
    for (SocialImage image : images) {
      if (isMissingFile(context, image)) {
        imagesToDelete.add(image);
      } else {
        sendPendingImage(context, image);
      }
    }
    // Runs after every image has been handled, even when no image was unreadable.
    deleteImages(imagesToDelete);
  }

  public final boolean isMissingFile(Context context, SocialImage image) {
    boolean missing;
    Uri fileUri = Uri.parse(image.getImageUrl());
    try {
      // The stream is opened only to probe the URI and is closed at once. Any exception from
      // opening or closing marks the file as missing.
      CloseableUtils.closeAndAddSuppressed(context.getContentResolver().openInputStream(fileUri), null);
      missing = false;
    } catch (Exception e) {
      missing = true;
    }
    return missing;
  }

  public final void sendPendingImage(Context context, SocialImage image) {
    Logger2.INSTANCE.info(
        "Sending previously failed social image"
    );

    SocialImageDto dto = SocialImageDto.Companion.createWithoutChallenge(context, image);
    SocialImageRequest request = new SocialImageRequest(context, dto);

    // Errors are only logged and the stored row is left as it was. Only success triggers the
    // status update.
    ResultCallback3<SocialImageDto> callback = new ResultCallback3<SocialImageDto>() {
      @Override
      public void onError(Throwable throwable, boolean fromCache) {
        Logger2.INSTANCE.error(
            throwable, "Failed to send previously failed social image to server"
        );
      }

      @Override public void onSuccess(SocialImageDto data, boolean fromCache) {
        Logger2.INSTANCE.info(
            "Previously failed social image sent to server successfully"
        );
        scheduleStatusUpdate(image);
      }
    };

    // Mask 8 leaves the fourth argument at its default value.
    AsyncRequest<SocialImageDto> asyncRequest = new AsyncRequest<SocialImageDto>(
        context,
        request,
        callback,
        false
    );

    asyncRequest.execute();
  }

  @SuppressLint("CheckResult")
  public final void scheduleStatusUpdate(final SocialImage image) {
    // The DAO write runs on the io scheduler so it stays off the main thread. Both logging
    // callbacks run on the main thread.
    Completable.fromAction(
        () -> setReceivedStatus(image)
    ).subscribeOn(Schedulers.io()).observeOn(
        AndroidSchedulers.mainThread()
    ).subscribe(
        () -> Logger2.INSTANCE.info(
            "Previously failed social image changed status to RECEIVED successfully"
        ),
        e -> Logger2.INSTANCE.error(e, "Failed to change status to RECEIVED of previously failed social image")
    );
  }

  public final void setReceivedStatus(SocialImage image) {
    // The status is set on the passed object before the update, so this instance shows RECEIVED
    // even if the database write fails.
    image.setDeliveryStatus(DeliveryStatus.RECEIVED.getCode());
    AppContainer appContainer = AppContainer.INSTANCE;
    appContainer.getDatabase().socialImageDao().updateSocialImage(image);
  }
}
