/*
 * RecyclerView adapter for a list of social messages that picks a sent or received layout by
 * comparing each message's user identity with the session's. The current list lives in
 * socialMessages: the filter replaces it through setSocialMessages and DeleteMessageCallback
 * removes from it, each followed by a full notifyDataSetChanged. Holders resend the user's own
 * failed messages on tap and start a MessageActionModeCallback on long press; that callback sets
 * and clears actionModeActive so only one selection runs at a time. Delivery status changes are
 * written to the database on an IO thread, and the list is refreshed on the main thread
 * afterwards.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.SocialMessage;
import com.dalneno.android.base.dataprovider.model.SocialMessagesDto;
import com.dalneno.android.base.dataprovider.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.core.content.ContextCompat;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.TypeIntrinsics;

public final class SocialMessageAdapter extends ImageAdapterBase<SocialMessageAdapter.MessageViewHolder> implements Filterable {

    /**
     * Serves as context for inflation, drawables, image loading, session lookups and requests.
     */
    public final BaseActivity activity;

    public final MessageFilter messageFilter;
    public final Fragment fragment;
    /**
     * Set while a message action mode is open; long presses start nothing meanwhile.
     */
    public boolean actionModeActive;
    /**
     * Replaced as a whole by filter results; the item count and every position lookup read this
     * field.
     */
    public List<SocialMessage> socialMessages;
    public static final SocialMessageAdapter.Companion companion = new SocialMessageAdapter.Companion(null);

    public SocialMessageAdapter(BaseActivity activity, Fragment fragment, List<SocialMessage> socialMessages) {
        super(activity, fragment);
        this.activity = activity;
        this.fragment = fragment;
        this.socialMessages = socialMessages;
        // The filter receives the list passed here, before any filtering has replaced the field.
        this.messageFilter = new SocialMessageAdapter.MessageFilter(activity, this.socialMessages);
    }

    /**
     * Static accessors used by the callback classes, which take the adapter as an argument.
     */
    public static final boolean isActionModeActive(SocialMessageAdapter adapter) {
        return adapter.actionModeActive;
    }

    public static final BaseActivity getActivity(SocialMessageAdapter adapter) {
        return adapter.activity;
    }

    public static final boolean isOwnMessage(SocialMessageAdapter adapter, SocialMessage message) {
        return adapter.isOwnMessage(message);
    }

    public static final void setActionModeActive(SocialMessageAdapter adapter, boolean active) {
        adapter.actionModeActive = active;
    }

    public final class MessageFilter extends BaseFilter<SocialMessage> {


        public MessageFilter(Context context, List<SocialMessage> socialMessages) {
            super(context, socialMessages);
        }

        /**
         * Items are used as given, without sorting or copying.
         */
        @Override
        public List<SocialMessage> prepareItems(List<SocialMessage> items) {
            return items;
        }

        // A message matches when its content or its sender's name contains the filter text.
        @Override
        public boolean matches(SocialMessage item, String filter) {
            String userName;
            // Content is checked first; the sender's display name is resolved only when the
            // content does not match.
            if (!AppUiHelper.INSTANCE.containsIgnoreAccents(item.getContent(), filter)) {
                User user = item.getUser();
                if (user != null) {
                    userName = user.getDisplayName(SocialMessageAdapter.this.activity);
                    if (userName != null) {
                        return AppUiHelper.INSTANCE.containsIgnoreAccents(userName, filter);
                    }
                }

                // Reached when the message has no user or the display name is null; the check then
                // runs against an empty name.
                userName = "";
                return AppUiHelper.INSTANCE.containsIgnoreAccents(userName, filter);
            } else {
                return true;
            }
        }

        @Override
        @SuppressLint("NotifyDataSetChanged")
        public void publishResults(CharSequence constraint, Filter.FilterResults results) {
            Object values = results.values;
            // A value that TypeIntrinsics.isMutableList rejects, including null, is replaced by an
            // empty ArrayList, so this path never stores null.
            List<SocialMessage> list = TypeIntrinsics.isMutableList(values) ? (List<SocialMessage>) values : null;
            SocialMessageAdapter.this.setSocialMessages(list == null ? new ArrayList<>() : list);
            SocialMessageAdapter.this.notifyDataSetChanged();
        }
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {


        public MessageViewHolder(final View rootView, RelativeLayout messageLayout) {
            super(rootView);
            // A tap acts only on the user's own failed messages; a long press may open the
            // selection mode.
            messageLayout.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    MessageViewHolder.this.resendIfFailed();
                }
            }));
            messageLayout.setOnLongClickListener((View.OnLongClickListener) (new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View v) {
                    return MessageViewHolder.this.startSelectionIfAllowed();
                }
            }));
        }

        private final void resendIfFailed() {
            // A null from getOrNull, meaning no message at this position, does nothing.
            SocialMessage socialMessage = (SocialMessage) AppUiHelper.INSTANCE.getOrNull((List) SocialMessageAdapter.this.getSocialMessages(), this.getAdapterPosition());
            if (socialMessage != null) {
                // Only own messages whose stored status equals the FAILED code are resent.
                boolean valid = SocialMessageAdapter.this.isOwnMessage(socialMessage) && socialMessage.getDeliveryStatus() == DeliveryStatus.FAILED.getCode();
                if (valid) {
                    this.resendMessage(socialMessage);
                }
            }

        }

        private final boolean startSelectionIfAllowed() {
            SocialMessage socialMessage = (SocialMessage) AppUiHelper.INSTANCE.getOrNull((List) SocialMessageAdapter.this.getSocialMessages(), this.getAdapterPosition());
            // No mode starts while one is open, when no message is at the position, or for other
            // users' messages.
            boolean valid = !SocialMessageAdapter.this.actionModeActive && socialMessage != null && SocialMessageAdapter.this.isOwnMessage(socialMessage);
            if (valid) {
                this.startActionMode();
            }

            // Returns true even when nothing started, so the long press is always consumed and no
            // click follows it.
            return true;
        }


        private final void startActionMode() {
            // The callback keeps this holder so it can read the holder's position when an item is
            // clicked.
            SocialMessageAdapter.this.activity.startActionMode((android.view.ActionMode.Callback) (new MessageActionModeCallback(SocialMessageAdapter.this, this)));
        }


        @SuppressLint("NotifyDataSetChanged")
        private final void onStatusUpdated() {
            Logger2.INSTANCE.info("Message status updated");
            // Redraws the whole list because the changed message's position is not tracked.
            SocialMessageAdapter.this.notifyDataSetChanged();
        }

        public final void resendMessage(final SocialMessage message) {
            Logger2.INSTANCE.info("Resending social message");
            // The message shows as SENT while the request runs, then the callback marks it
            // RECEIVED or FAILED; each change is a database write followed by a refresh.
            this.setMessageStatus(message, DeliveryStatus.SENT);
            // The resent payload holds just this one message.
            SocialMessagesDto data = SocialMessagesDto.Companion.createWithoutChallenge(SocialMessageAdapter.this.activity, CollectionsKt.listOf(message));
            SocialMessagesRequest request = new SocialMessagesRequest(SocialMessageAdapter.this.activity, data);
            ResultCallback3<SocialMessagesDto> callback = new ResultCallback3<SocialMessagesDto>() {

                @Override
                public void onError(Throwable t, boolean networkUnavailable) {
                    MessageViewHolder.this.setMessageStatus(message, DeliveryStatus.FAILED);
                }

                @Override
                public void onSuccess(SocialMessagesDto data, boolean isCached) {
                    MessageViewHolder.this.setMessageStatus(message, DeliveryStatus.RECEIVED);

                }
            };
            (new AsyncRequest<>(SocialMessageAdapter.this.activity, request, callback, false)).execute();
        }


        public final void showDeleteDialog(SocialMessage message) {
            DeleteMessageRequest request = new DeleteMessageRequest(SocialMessageAdapter.this.activity, message);
            // On success the callback removes the message from this adapter's list; on error it
            // only logs and shows a toast.
            DeleteMessageCallback callback = new DeleteMessageCallback(SocialMessageAdapter.this, message);
            // Messages already received by the server are deleted through a visible request, others silently.
            (message.getDeliveryStatus() == DeliveryStatus.RECEIVED.getCode()
                    ? new AsyncRequest<>(SocialMessageAdapter.this.activity, request, callback, true)
                    : new AsyncRequest<>(request, callback)).execute();
        }

        @SuppressLint("CheckResult")
        public final void setMessageStatus(SocialMessage message, DeliveryStatus status) {
            // updateMessageStatus runs on the IO scheduler because it writes to the database, and
            // completion and errors arrive on the main thread, where onStatusUpdated may touch
            // views. The returned subscription is not kept, so it cannot be cancelled.
            Completable.fromAction(() -> updateMessageStatus(message, status))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> onStatusUpdated(), error -> Logger2.INSTANCE.error((Throwable) error, "Cannot update message status"));
        }

        public final void updateMessageStatus(SocialMessage socialMessage, DeliveryStatus status) {
            // The in-memory message gets the new code before the database write, so it keeps that
            // code even if the write then fails.
            socialMessage.setDeliveryStatus(status.getCode());
            AppContainer.INSTANCE.getDatabase().socialMessageDao().updateSocialMessage(socialMessage);
        }
    }

    public final class SentMessageViewHolder extends SocialMessageAdapter.MessageViewHolder {


        public final TextView messageTextView;

        public final TextView dateTextView;
        public final ImageView deliveryStatusImageView;

        public final ImageView getDeliveryStatusImageView() {
            return this.deliveryStatusImageView;
        }

        public final TextView getDateTextView() {
            return this.dateTextView;
        }

        public final TextView getMessageTextView() {
            return this.messageTextView;
        }

        public SentMessageViewHolder(View rootView, RelativeLayout sentMessageLayout, TextView sentMessageTextView, TextView sentDateTextView, ImageView deliveryStatusImageView) {
            super(rootView, sentMessageLayout);
            this.messageTextView = sentMessageTextView;
            this.dateTextView = sentDateTextView;
            this.deliveryStatusImageView = deliveryStatusImageView;
        }

    }

    public final class ReceivedMessageViewHolder extends SocialMessageAdapter.MessageViewHolder {

        public final TextView dateTextView;

        public final TextView messageTextView;
        public final ImageView senderImageView;
        public final TextView userNameTextView;

        public final TextView getUserNameTextView() {
            return this.userNameTextView;
        }

        public final ImageView getSenderImageView() {
            return this.senderImageView;
        }

        public final TextView getDateTextView() {
            return this.dateTextView;
        }

        public final TextView getMessageTextView() {
            return this.messageTextView;
        }

        public ReceivedMessageViewHolder(View rootView, RelativeLayout receivedMessageLayout, TextView receivedMessageTextView, TextView receivedDateTextView, ImageView senderImageView, TextView userNameTextView) {
            super(rootView, receivedMessageLayout);
            this.messageTextView = receivedMessageTextView;
            this.dateTextView = receivedDateTextView;
            this.senderImageView = senderImageView;
            this.userNameTextView = userNameTextView;
        }
    }

    /**
     * Fills a received-message row; the sender's image and name come from the message's user.
     */
    public final void bindReceivedMessage(SocialMessageAdapter.ReceivedMessageViewHolder holder, SocialMessage message) {
        User user = message.getUser();
        // The sender image and name are bound when the message has a user, and cleared otherwise.
        if (user != null) {
            MediaHelper.INSTANCE.loadImage(this.activity, this.fragment, user.getImageUrl(), holder.getSenderImageView());
            TextView userNameView = holder.getUserNameTextView();
            Context context = this.activity;
            userNameView.setText(user.getDisplayName(context));
        } else {
            // Clearing is needed because holders are reused, and a previous sender's image and
            // name would otherwise stay visible.
            holder.getSenderImageView().setImageDrawable(null);
            holder.getUserNameTextView().setText("");
        }

        this.bindMessageText(holder.getMessageTextView(), holder.getDateTextView(), message);
    }

    public final void bindSentMessage(SocialMessageAdapter.SentMessageViewHolder holder, SocialMessage message) {
        // A non-positive id means no icon for this status, and the image is cleared below for the
        // same reuse reason.
        int drawableId = DeliveryStatus.Companion.getDrawableId(message.getDeliveryStatus());
        if (drawableId > 0) {
            // The loaded drawable is tinted before use; if it cannot be loaded, the raw resource
            // id is set without a tint.
            Drawable drawable = ContextCompat.getDrawable((Context) this.activity, drawableId);
            if (drawable != null) {
                AppUiHelper.INSTANCE.tintDrawable((Context) this.activity, drawable, 2131099716);
                holder.getDeliveryStatusImageView().setImageDrawable(drawable);
            } else {
                holder.getDeliveryStatusImageView().setImageResource(drawableId);
            }
        } else {
            holder.getDeliveryStatusImageView().setImageDrawable(null);
        }

        this.bindMessageText(holder.getMessageTextView(), holder.getDateTextView(), message);
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which may be a filtered one.
        return this.socialMessages.size();
    }

    @Override
    public int getItemViewType(int position) {
        SocialMessage message = (SocialMessage) this.socialMessages.get(position);
        // Type 0 for the user's own messages and 1 for all others; onCreateViewHolder and
        // onBindViewHolder depend on this split.
        return this.isOwnMessage(message) ? 0 : 1;
    }

    // View type 0 is a message sent by the current user, any other type a received one.
    @Override
    public SocialMessageAdapter.MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        if (viewType == 0) {
            SentMessageItemBinding binding = SentMessageItemBinding.inflate(layoutInflater);
            View root = binding.getRoot();
            return new SentMessageViewHolder(root, binding.sentMessageLayout, binding.sentMessageTextView, binding.sentDateTextView, binding.deliveryStatusImageView);
        }
        ReceivedMessageItemBinding binding = ReceivedMessageItemBinding.inflate(layoutInflater);
        View root = binding.getRoot();
        return new ReceivedMessageViewHolder(root, binding.receivedMessageLayout, binding.receivedMessageTextView, binding.receivedDateTextView, binding.senderImageView, binding.userNameTextView);
    }

    @Override
    public List<ImageView> getIconViews(MessageViewHolder viewHolder) {
        // This adapter's holders expose no icon views to ImageAdapterBase.
        return CollectionsKt.emptyList();
    }

    @Override
    public void onBindViewHolder(SocialMessageAdapter.MessageViewHolder holder, int position) {
        SocialMessage message = (SocialMessage) this.socialMessages.get(position);
        // The casts rely on isOwnMessage giving the same answer as in getItemViewType, since type
        // 0 creates a SentMessageViewHolder and type 1 a ReceivedMessageViewHolder.
        if (this.isOwnMessage(message)) {
            this.bindSentMessage((SocialMessageAdapter.SentMessageViewHolder) holder, message);

        } else {
            this.bindReceivedMessage((SocialMessageAdapter.ReceivedMessageViewHolder) holder, message);
        }

    }

    @Override
    public Filter getFilter() {
        // The same filter instance serves every filtering call.
        return (Filter) this.messageFilter;
    }


    public final List<SocialMessage> getSocialMessages() {
        return this.socialMessages;
    }

    public final void bindMessageText(TextView messageTextView, TextView dateTextView, SocialMessage message) {
        messageTextView.setText(message.getContent());
        // The date is shown relative to the current time, formatted by TimeFormats with the
        // activity as context.
        CharSequence date = TimeFormats.INSTANCE.formatRelativeTime((Context) this.activity, message.getDate());
        dateTextView.setText(date);
    }

    public final void setSocialMessages(List<SocialMessage> socialMessages) {
        // Only swaps the reference; the caller must notify the adapter, as publishResults does.
        this.socialMessages = socialMessages;
    }


    public final boolean isOwnMessage(SocialMessage message) {
        String userId;
        User user = message.getUser();
        boolean valid;
        // A message without a user compares a null identity, so it counts as own only when the
        // session identity is also null; Objects.equals treats two nulls as equal.
        if (user != null) {
            userId = user.getIdentity();
            valid = Objects.equals(userId, UserSessionManager.INSTANCE.getUserIdentity((Context) this.activity));
        } else {
            userId = null;
            valid = Objects.equals(userId, UserSessionManager.INSTANCE.getUserIdentity((Context) this.activity));
        }

        return valid;
    }

    /**
     * Holder type with no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
