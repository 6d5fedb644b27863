package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.content.Context;

import com.dalneno.android.base.dataprovider.model.SocialMessage;
import com.dalneno.android.base.dataprovider.model.SocialMessagesDto;

import java.util.List;

 /**
  * For a session where v(context) holds, loads the user's messages matching the RECEIVED status
  * code and sends them in one request.
  */
 public final class FailedMessageResender implements Module {

    @Override
    public void onStart(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (UserSessionManager.INSTANCE.v(context)) {
            List<SocialMessage> messages = AppContainer.INSTANCE.g().l0().i(UserSessionManager.INSTANCE.p(context).d(), MessageStatus.RECEIVED.k());
            // An empty list sends no request.
            if (!messages.isEmpty()) {
                this.sendPending(context, messages);
            }
        }
    }

    public final void sendPending(final Context context, final List<SocialMessage> messages) {
        Logger2.INSTANCE.info("Sending previously failed social messages");
        SocialMessagesDto dto = SocialMessagesDto.Companion.b(context, messages);
        new AsyncRequest<>(context, new SocialMessagesRequest(context, dto), new ResultCallback3<SocialMessagesDto>() {
            @Override
            public void a(Throwable e, boolean fatal) {
                Logger2.INSTANCE.error(e, "Failed to send previously failed social messages to server");
            }

            @Override
            public void b(SocialMessagesDto data, boolean fatal) {
                Intrinsics.checkNotNullParameter(data, "data");
                Logger2.INSTANCE.info("Previously failed social messages sent to server successfully");
                // The local status changes only after the server accepts the batch. A failed
                // request leaves the stored messages untouched.
                FailedMessageResender.resendMessages(FailedMessageResender.this, messages);
            }
        }, false, 8, null).a();
    }

    public static void resendMessages(FailedMessageResender resender, List messages) {
        resender.scheduleResend(messages);
    }

    /**
     * The returned subscription is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    private void scheduleResend(final List<SocialMessage> messages) {
        ii1 onError = (ii1<Throwable, t75>) e -> {
            Logger2.INSTANCE.error(e, "Failed to change status to RECEIVED of previously failed social messages");
            return t75.a;
        };
        // The status write runs on scheduler o64.b(), and its outcome is delivered on b6.a().
        da0.c(() -> FailedMessageResender.updateStatus(FailedMessageResender.this, messages)).g(o64.b()).d(b6.a()).e(
                () -> Logger2.INSTANCE.info("Previously failed social messages changed status to RECEIVED successfully"),
                error -> onError.invoke(error));
    }

    public static void updateStatus(FailedMessageResender resender, List list) {
        resender.setReceivedAndSave(list);
    }

    /**
     * Mutates the passed objects in place, then saves the whole list in one r call.
     */
    private void setReceivedAndSave(List<SocialMessage> messages) {
        for (SocialMessage message : messages) {
            message.setDeliveryStatus(MessageStatus.RECEIVED.k());
        }
        AppContainer.INSTANCE.g().l0().r(messages);
    }
}
