/*
 * Sends chat messages typed into an input field and tracks their delivery. A send builds a message
 * of type T from the input text and the current user, shows it in the list, and starts an
 * asynchronous request whose outcome marks the message as received or failed. The status is stored
 * on an IO thread and the whole list is then redrawn on the main thread.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalneno.android.base.dataprovider.model.User;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

public abstract class ChatMessageFragment<T, D, VH extends RecyclerView.ViewHolder> extends EmojiListFragment<List<? extends T>, VH> {
   public abstract T createMessage(String messageText, User user);

   public abstract void appendMessage(T message);

   public abstract String getChatTag();

   public abstract DataLoader<D> createSendRequest(Context context, T message);

   public abstract void updateDeliveryStatus(T message, DeliveryStatus status);

   @Override
   public int getEmojiButtonIcon() {
      return 2131231079;
   }

   @Override
   public void onMessageTextChanged(String text) {
      // The send button is enabled only while the input holds at least one character.
      this.getInputBinding().fab.setEnabled(!(text.length() == 0));
   }

   @Override
   public void onLeftClick() {
      FragmentActivity activity = this.getActivity();
      // Sending needs a Context, so clicks while the fragment is detached from its activity do
      // nothing.
      if (activity != null) {
         this.sendMessage(activity);
      }

   }

   @Override
   public RecyclerView.LayoutManager createLayoutManager() {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity());
      layoutManager.setOrientation(1);
      // A vertical list that stacks from the bottom, so the newest messages sit next to the input.
      layoutManager.setStackFromEnd(true);
      return layoutManager;
   }

   @SuppressLint("NotifyDataSetChanged")
   public final void refreshAdapter() {
      Logger2.INSTANCE.info("Message status updated");
      RecyclerView.Adapter<VH> adapter = this.getAdapter();
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

   }

   public void sendMessage(Context context) {
      Logger2.INSTANCE.info("Sending message");
      Analytics.INSTANCE.logEvent(this.getChatTag(), null);
      User currentUser = UserSessionManager.INSTANCE.getUser(context);
      // The message is built before the input is cleared at the end, so it carries the text as
      // typed.
      T message = this.createMessage(String.valueOf(this.getInputBinding().messageInput.getText()), currentUser);
      this.dispatchMessage(context, message);
      // The first message creates the adapter with a one-item list and sets up the list view;
      // later messages are appended through the subclass.
      if (this.getAdapter() == null) {
         this.bindAdapter(CollectionsKt.listOf(message));
         this.setupRecyclerView();
      } else {
         this.appendMessage(message);
      }

      this.getInputBinding().messageInput.setText("");
   }

   public final void dispatchMessage(Context context, T message) {
      DataLoader<D> request = this.createSendRequest(context, message);
      // The networkError flag is ignored: any error yields FAILED and any success yields RECEIVED.
      ResultCallback3<D> callback = new ResultCallback3<D>() {
         @Override
         public void onError(Throwable serverError, boolean networkError) {
            ChatMessageFragment.this.updateStatusAsync(message, DeliveryStatus.FAILED);
         }

         @Override
         public void onSuccess(D result, boolean networkError) {
            ChatMessageFragment.this.updateStatusAsync(message, DeliveryStatus.RECEIVED);
         }
      };
      new AsyncRequest<>(context, request, callback).execute();
   }

   // Stores the status in the background, then refreshes the list on the main thread.
   @SuppressLint("CheckResult")
   public final void updateStatusAsync(T message, DeliveryStatus status) {
      // The subscription is not kept, so it cannot be cancelled; a failure while storing is only
      // logged and the list is not refreshed.
      Completable task = Completable.fromAction(() -> ChatMessageFragment.this.updateDeliveryStatus(message, status))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
      task.subscribe(() -> ChatMessageFragment.this.refreshAdapter(),
            error -> Logger2.INSTANCE.error(error, "Cannot update message status"));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = super.onCreateView(inflater, container, savedInstanceState);
      // Starts disabled because the input is empty when the view is created.
      this.getInputBinding().fab.setEnabled(false);
      return view;
   }
}
