/*
 * Shows one News item passed in the intent under the key "news". onCreate finishes at once when
 * the parcel is missing; otherwise it stores the item, wires the share button and records the
 * localized title as an analytics user property. onResume sets the share icon and binds the title,
 * relative date, HTML content and image. bindNews and shareNews read the news field, so they rely
 * on onCreate having filled it.
 */
package com.dalneno.android.news.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.dalneno.android.R;
import com.dalneno.android.base.dataprovider.model.News;

import unnamed.AppUiHelper;
import unnamed.Analytics;
import unnamed.BaseWebFragment;
import unnamed.Logger2;
import unnamed.MediaHelper;
import unnamed.TimeFormats;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NewsDetailActivity extends BaseWebFragment {
   /**
    * Shared factory instance; callers build the launch intent with
    * NewsDetailActivity.factory.createIntent(context, news).
    */
   public static final NewsDetailIntentFactory factory  = new NewsDetailIntentFactory(null);
   /**
    * Null until onCreate stores the parcel.
    */
   public             News                     news;

   @Override
   public WebView getWebView() {
      return this.getBinding().webView;
   }

   public ScrollView getScrollView() {
      return this.getBinding().scrollView;
   }

   public ImageView getItemImageView() {
      return this.getBinding().itemImageView;
   }

   private final void setShareIcon() {
      this.getBinding().shareButton.setImageResource(2131231080);
   }

   public static final void onShareClick(NewsDetailActivity activity, View view) {
      activity.shareNews();
   }

   public final void bindNews() {
      // AppUiHelper.findNewsLocalized picks the localized entry for this context from the item's
      // list, and it is looked up again for each field rather than cached.
      this.getBinding().titleView.setText((AppUiHelper.INSTANCE.findNewsLocalized(this, this.news.getLocalized())).getTitle());
      this.getBinding().dateTextView.setText(TimeFormats.INSTANCE.formatRelativeTime(this, this.news.getDate()));
      MediaHelper.INSTANCE.loadHtmlIntoWebView(
         this,
         this.getBinding().webView,
         (AppUiHelper.INSTANCE.findNewsLocalized(this, this.news.getLocalized())).getTitle(),
         (AppUiHelper.INSTANCE.findNewsLocalized(this, this.news.getLocalized())).getContent()
      );
      // The second argument is passed as null, and the image URL comes from the item itself, not
      // from its localized entry.
      MediaHelper.INSTANCE.loadImage(
         this,
         null,
         this.news.getImageUrl(),
         this.getBinding().itemImageView
      );
   }

   /**
    * Logs the share to analytics and to the log, then hands the localized content, not the title,
    * to AppUiHelper.shareText with the title_share string resource.
    */
   private final void shareNews() {
      Analytics.INSTANCE.logShare("news", (AppUiHelper.INSTANCE.findNewsLocalized(this, this.news.getLocalized())).getTitle());
      Logger2.INSTANCE.log("Sharing news: " + AppUiHelper.INSTANCE.findNewsLocalized(this, this.news.getLocalized()).getTitle());
      AppUiHelper.INSTANCE.shareText(
         this,
         (AppUiHelper.INSTANCE.findNewsLocalized(this, this.news.getLocalized())).getContent(),
         R.string.title_share
      );
   }

   @Override
   public void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      final Intent intent = getIntent();
      // the typed overload of getParcelableExtra exists from API 33 on
      final News news = (News)(Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("news", News.class)
            : intent.getParcelableExtra("news"));
      // Without the parcel there is nothing to show, so the screen closes before any field or
      // listener is set.
      if (news == null) {
         this.finish();
         return;
      }

      this.news = news;
      this.getBinding().shareButton.setOnClickListener(view -> onShareClick(this, view));
      Analytics.INSTANCE.setUserProperty("news", AppUiHelper.INSTANCE.findNewsLocalized(this, news.getLocalized()).getTitle());
   }

   @Override
   public void onResume() {
      super.onResume();
      final Intent intent = getIntent();
      final News imageUrl = (News)(Build.VERSION.SDK_INT >= 33 ? intent.getParcelableExtra("news", News.class)
            : intent.getParcelableExtra("news"));
      // Binding runs only when the extra is present, the same condition under which onCreate
      // stored the news field.
      if (imageUrl != null) {
         this.setShareIcon();
         this.bindNews();
      }
   }

   public static final class NewsDetailIntentFactory {
      public NewsDetailIntentFactory(final DefaultConstructorMarker marker) {
         this();
      }

      public final Intent createIntent(final Context context, final News news) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(news, "news");

         // The key "news" must match the key that onCreate and onResume read; changing only one
         // side makes the screen close at once.
         final Intent putExtra = new Intent(context, NewsDetailActivity.class).putExtra("news", news);

         return putExtra;
      }

      public NewsDetailIntentFactory() {
      }
   }
}
