/*
 * Shows one market product taken from the launching intent: its localized title in a text view,
 * its localized description rendered as HTML in a web view, and its image. onCreate reads the
 * "product" extra, stores it in the product field and wires the share button. onResume reads the
 * extra again and, if it is present, resets the button image and calls bindProduct. Sharing logs
 * an analytics event and a log line, then hands the localized description to the share helper.
 * Callers start the screen through Companion.createIntent, which writes the extra under the same
 * key.
 */
package com.dalneno.android.market.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalneno.android.R;
import com.dalneno.android.base.dataprovider.model.Product;

import unnamed.Analytics;
import unnamed.Logger2;
import unnamed.AppUiHelper;
import unnamed.BaseWebFragment;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaHelper;

public final class ProductDetailActivity extends BaseWebFragment {
   public static final ProductDetailActivity.Companion Companion = new ProductDetailActivity.Companion((DefaultConstructorMarker)null);
   /**
    * Set only in onCreate from the intent extra; every method reading it throws an
    * uninitialized-property exception while it is still null, so bindProduct and shareProduct must
    * run after onCreate stored it.
    */
   public Product product;

   /**
    * Resets the share button to its fixed default drawable; onResume calls this before each
    * rebind.
    */
   private final void setDefaultImage() {
      this.getBinding().shareButton.setImageResource(2131231080);
   }

   /**
    * Click target for the share button, registered in onCreate; it only forwards to shareProduct.
    */
   public static final void onCreate$lambda$0(ProductDetailActivity this_, View view) {
      this_.shareProduct();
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
    * Fills the views from the stored product, resolving the localized entry again for each value
    * through findProductLocalized with this activity as context. The title is passed to
    * loadHtmlIntoWebView along with the description, and the image URL goes to loadImage with a
    * null second argument.
    */
   public final void bindProduct() {
      TextView titleView = this.getBinding().titleView;
      AppUiHelper uiHelper = AppUiHelper.INSTANCE;
      Product current = this.product;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("product");
         current = null;
      }

      titleView.setText(uiHelper.findProductLocalized(this, current.getLocalized()).getTitle());
      MediaHelper mediaHelper = MediaHelper.INSTANCE;
      WebView webView = this.getBinding().webView;
      Intrinsics.checkNotNullExpressionValue(webView, "webView");
      current = this.product;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("product");
         current = null;
      }

      String title = uiHelper.findProductLocalized(this, current.getLocalized()).getTitle();
      current = this.product;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("product");
         current = null;
      }

      mediaHelper.loadHtmlIntoWebView(this, webView, title, uiHelper.findProductLocalized(this, current.getLocalized()).getDescription());
      current = this.product;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("product");
         current = null;
      }

      String imageUrl = current.getImageUrl();
      ImageView itemImageView = this.getBinding().itemImageView;
      Intrinsics.checkNotNullExpressionValue(itemImageView, "itemImageView");
      mediaHelper.loadImage(this, null, imageUrl, itemImageView);
   }

   /**
    * Logs an analytics "product" event and a log line with the localized title, then shares the
    * localized description text using the title_share string resource.
    */
   public final void shareProduct() {
      Analytics analytics = Analytics.INSTANCE;
      AppUiHelper uiHelper = AppUiHelper.INSTANCE;
      Product current = this.product;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("product");
         current = null;
      }

      analytics.logEvent("product", uiHelper.findProductLocalized(this, current.getLocalized()).getTitle());
      Logger2 logger = Logger2.INSTANCE;
      current = this.product;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("product");
         current = null;
      }

      logger.log(new StringBuilder().append("Sharing product: ").append(uiHelper.findProductLocalized(this, current.getLocalized()).getTitle()).toString());
      current = this.product;
      if(current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("product");
         current = null;
      }

      uiHelper.shareText(this, uiHelper.findProductLocalized(this, current.getLocalized()).getDescription(), R.string.title_share);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AppUiHelper uiHelper = AppUiHelper.INSTANCE;
      Intent intent = this.getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
      Product extra;
      // getParcelableExtra with a class argument exists only from API 33; older releases use the
      // untyped overload and a cast.
      if(Build.VERSION.SDK_INT < 33) {
         extra = (Product)intent.getParcelableExtra("product");
      } else {
         extra = (Product)intent.getParcelableExtra("product", Product.class);
      }

      // A missing extra ends the activity before any listener is set or the product field is
      // filled.
      if(extra != null) {
         this.product = extra;
         this.getBinding().shareButton.setOnClickListener(view -> onCreate$lambda$0(this, view));
         // Records the product's localized title as the "product" analytics user property.
         Analytics.INSTANCE.setUserProperty("product", uiHelper.findProductLocalized(this, extra.getLocalized()).getTitle());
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
      Product extra;
      if(Build.VERSION.SDK_INT < 33) {
         extra = (Product)intent.getParcelableExtra("product");
      } else {
         extra = (Product)intent.getParcelableExtra("product", Product.class);
      }

      // Re-reads the intent instead of the field, so binding is skipped whenever the extra is
      // absent.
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
       * Packs the product as a parcelable under the "product" key that onCreate and onResume read
       * back.
       */
      public final Intent createIntent(Context context, Product product) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(product, "product");
         Intent intent = new Intent(context, ProductDetailActivity.class);
         intent.putExtra("product", product);
         return intent;
      }
   }
}
