/*
 * At start, resends a saved user's undelivered social messages and then marks them delivered.
 * onStart runs the query, and sendPending posts all results as one batch through AsyncRequest.
 * Only onSuccess leads on through resendMessages and scheduleResend to setReceivedAndSave, which
 * sets each message to RECEIVED and writes them back on the io scheduler. A failed send only logs,
 * so the messages keep their stored status and the next onStart query would return them again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.content.Context;

import com.dalneno.android.base.dataprovider.model.SocialMessage;
import com.dalneno.android.base.dataprovider.model.SocialMessagesDto;

import java.util.List;

 /**
  * For a saved user, loads the user's messages whose status is not RECEIVED and sends them in one
  * request.
  */
 public final class FailedMessageResender implements Module {

    @Override
    public void onStart(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Without a saved user no query is made and nothing is sent.
        if (UserSessionManager.INSTANCE.isUserSaved(context)) {
            List<SocialMessage> messages = AppContainer.INSTANCE.getDatabase().socialMessageDao().querySocialMessagesForUser(UserSessionManager.INSTANCE.getUser(context).getId(), DeliveryStatus.RECEIVED.getCode());
            // An empty result sends no request.
            if (!messages.isEmpty()) {
                this.sendPending(context, messages);
            }
        }
    }

    public final void sendPending(final Context context, final List<SocialMessage> messages) {
        Logger2.INSTANCE.info("Sending previously failed social messages");
        SocialMessagesDto dto = SocialMessagesDto.Companion.createWithoutChallenge(context, messages);
        new AsyncRequest<>(context, new SocialMessagesRequest(context, dto), new ResultCallback3<SocialMessagesDto>() {
            @Override
            public void onError(Throwable e, boolean fatal) {
                Logger2.INSTANCE.error(e, "Failed to send previously failed social messages to server");
            }

            @Override
            public void onSuccess(SocialMessagesDto data, boolean fatal) {
                Intrinsics.checkNotNullParameter(data, "data");
                Logger2.INSTANCE.info("Previously failed social messages sent to server successfully");
                // The list the query returned is passed on, so the objects sent are the same ones
                // later marked RECEIVED.
                FailedMessageResender.resendMessages(FailedMessageResender.this, messages);
            }
        }, false).execute();
    }

    /**
     * Static bridge from the anonymous callback to the private scheduleResend.
     */
    public static void resendMessages(FailedMessageResender resender, List messages) {
        resender.scheduleResend(messages);
    }

    @SuppressLint("CheckResult")
    private void scheduleResend(final List<SocialMessage> messages) {
        // Adapts the error logger to the Function1 shape that the subscribe error lambda invokes.
        Function1 onError = (Function1<Throwable, Unit>) e -> {
            Logger2.INSTANCE.error(e, "Failed to change status to RECEIVED of previously failed social messages");
            return Unit.INSTANCE;
        };
        // The status write runs on the io scheduler, and its outcome is delivered on the main thread.
        Completable.fromAction(() -> FailedMessageResender.updateStatus(FailedMessageResender.this, messages)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                () -> Logger2.INSTANCE.info("Previously failed social messages changed status to RECEIVED successfully"),
                error -> onError.invoke(error));
    }

    /**
     * Static bridge to the private setter; called from the Completable, so it runs on the io
     * scheduler.
     */
    public static void updateStatus(FailedMessageResender resender, List list) {
        resender.setReceivedAndSave(list);
    }

    /**
     * Mutates the passed objects in place, then saves the whole list in one update call.
     */
    private void setReceivedAndSave(List<SocialMessage> messages) {
        // If the update call fails, these in-memory objects stay RECEIVED while the stored rows
        // keep their old status.
        for (SocialMessage message : messages) {
            message.setDeliveryStatus(DeliveryStatus.RECEIVED.getCode());
        }
        AppContainer.INSTANCE.getDatabase().socialMessageDao().updateSocialMessages(messages);
    }
}
