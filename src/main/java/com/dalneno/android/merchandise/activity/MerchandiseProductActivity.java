/*
 * Shows one merchandise product from the launching intent: its localized name as title, its
 * localized price as subtitle, its localized description as HTML in a web view, and its image.
 * onCreate reads the "merchandise_product" extra into the merchandiseProduct field and makes the
 * share button open the product's website. onResume reads the extra again and, when present,
 * resets the button image and binds the views. openWebsite logs the name and launches a VIEW
 * intent for the localized URL. Companion.createIntent writes the extra under the same key.
 */
package com.dalneno.android.merchandise.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalneno.android.base.dataprovider.model.MerchandiseProduct;

import unnamed.Analytics;
import unnamed.Logger2;
import unnamed.AppUiHelper;
import unnamed.BaseWebFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaHelper;

public final class MerchandiseProductActivity extends BaseWebFragment {
   public static final MerchandiseProductActivity.Companion Companion = new MerchandiseProductActivity.Companion((DefaultConstructorMarker)null);
   /**
    * Filled only in onCreate; bindProduct and openWebsite throw an uninitialized-property
    * exception if they run before it is set.
    */
   public MerchandiseProduct merchandiseProduct;

   /**
    * Puts the fixed default drawable on the share button each time onResume rebinds.
    */
   private final void setDefaultImage() {
      this.getBinding().shareButton.setImageResource(2131231114);
   }

   /**
    * Although attached to the share button, this handler opens the product website rather than
    * sharing text.
    */
   public static final void onCreate$lambda$0(MerchandiseProductActivity this_, View view) {
      this_.openWebsite();
   }

   public ImageView getItemImageView() {
      ImageView itemImageView = this.getBinding().itemImageView;
      Intrinsics.checkNotNullExpressionValue(itemImageView, "itemImageView");
      return itemImageView;
   }

   public ScrollView getScrollView() {
      ScrollView scrollView = this.getBinding().scrollView;
      Intrinsics.checkNotNullExpressionValue(scrollView, "scrollView");
      return scrollView;
   }

   @Override
   public WebView getWebView() {
      WebView webView = this.getBinding().webView;
      Intrinsics.checkNotNullExpressionValue(webView, "webView");
      return webView;
   }

   /**
    * Each value re-resolves the localized entry with findMerchandiseProductLocalized and this
    * activity as context. The name is set as the title and is also passed as the page title to
    * loadHtmlIntoWebView. The price goes to the subtitle as given, and the image URL is handed to
    * loadImage with a null second argument.
    */
   public final void bindProduct() {
      TextView titleView = this.getBinding().titleView;
      AppUiHelper uiHelper = AppUiHelper.INSTANCE;
      MerchandiseProduct current = this.merchandiseProduct;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("merchandiseProduct");
         current = null;
      }

      titleView.setText(uiHelper.findMerchandiseProductLocalized(this, current.getLocalized()).getName());
      TextView subtitleView = this.getBinding().subtitleView;
      current = this.merchandiseProduct;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("merchandiseProduct");
         current = null;
      }

      subtitleView.setText(uiHelper.findMerchandiseProductLocalized(this, current.getLocalized()).getPrice());
      MediaHelper mediaHelper = MediaHelper.INSTANCE;
      WebView webView = this.getBinding().webView;
      Intrinsics.checkNotNullExpressionValue(webView, "webView");
      current = this.merchandiseProduct;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("merchandiseProduct");
         current = null;
      }

      String title = uiHelper.findMerchandiseProductLocalized(this, current.getLocalized()).getName();
      current = this.merchandiseProduct;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("merchandiseProduct");
         current = null;
      }

      mediaHelper.loadHtmlIntoWebView(this, webView, title, uiHelper.findMerchandiseProductLocalized(this, current.getLocalized()).getDescription());
      current = this.merchandiseProduct;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("merchandiseProduct");
         current = null;
      }

      String imageUrl = current.getImageUrl();
      ImageView itemImageView = this.getBinding().itemImageView;
      Intrinsics.checkNotNullExpressionValue(itemImageView, "itemImageView");
      mediaHelper.loadImage(this, null, imageUrl, itemImageView);
   }

   /**
    * Logs which product is being opened, then parses the localized URL and passes a VIEW intent
    * for it to launchIntent.
    */
   public final void openWebsite() {
      Logger2 logger = Logger2.INSTANCE;
      AppUiHelper uiHelper = AppUiHelper.INSTANCE;
      MerchandiseProduct current = this.merchandiseProduct;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("merchandiseProduct");
         current = null;
      }

      logger.log(new StringBuilder().append("Opening website of merchandise product: ").append(uiHelper.findMerchandiseProductLocalized(this, current.getLocalized()).getName()).toString());
      current = this.merchandiseProduct;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("merchandiseProduct");
         current = null;
      }

      // Uri.parse does not validate, so whatever string the localized entry holds becomes the
      // intent data.
      Uri websiteUri = Uri.parse(uiHelper.findMerchandiseProductLocalized(this, current.getLocalized()).getUrl());
      launchIntent(new Intent("android.intent.action.VIEW", websiteUri));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AppUiHelper uiHelper = AppUiHelper.INSTANCE;
      Intent intent = this.getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
      MerchandiseProduct extra;
      // Only API 33 and later have the class-checked getParcelableExtra; earlier versions use the
      // untyped call with a cast.
      if(Build.VERSION.SDK_INT < 33) {
         extra = (MerchandiseProduct)intent.getParcelableExtra("merchandise_product");
      } else {
         extra = (MerchandiseProduct)intent.getParcelableExtra("merchandise_product", MerchandiseProduct.class);
      }

      // Without the extra the activity finishes, leaving the field unset and no click listener
      // attached.
      if(extra != null) {
         this.merchandiseProduct = extra;
         this.getBinding().shareButton.setOnClickListener(view -> onCreate$lambda$0(this, view));
         // Records the localized name as the "merchandise_product" analytics user property, once
         // per creation.
         Analytics.INSTANCE.setUserProperty("merchandise_product", uiHelper.findMerchandiseProductLocalized(this, extra.getLocalized()).getName());
      } else {
         this.finish();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      AppUiHelper uiHelper = AppUiHelper.INSTANCE;
      Intent intent = this.getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
      MerchandiseProduct extra;
      if(Build.VERSION.SDK_INT < 33) {
         extra = (MerchandiseProduct)intent.getParcelableExtra("merchandise_product");
      } else {
         extra = (MerchandiseProduct)intent.getParcelableExtra("merchandise_product", MerchandiseProduct.class);
      }

      // The intent is read again rather than the field, so binding happens only while the extra is
      // present.
      if(extra != null) {
         this.setDefaultImage();
         this.bindProduct();
      }

   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * Stores the product under "merchandise_product", the key onCreate and onResume read back.
       */
      public final Intent createIntent(Context context, MerchandiseProduct merchandiseProduct) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(merchandiseProduct, "merchandiseProduct");
         Intent intent = new Intent(context, MerchandiseProductActivity.class);
         intent.putExtra("merchandise_product", merchandiseProduct);
         return intent;
      }
   }
}
