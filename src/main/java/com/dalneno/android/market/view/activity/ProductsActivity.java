/*
 * Hosts the product list of one market. It reads a Market from the "market" intent extra and
 * places a ProductsFragment built from it into the container view, finishing at once when the
 * extra is missing. Companion.createIntent builds the matching intent.
 */
package com.dalneno.android.market.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dalneno.android.base.dataprovider.model.Market;

import com.dalneno.android.R;

import unnamed.AppUiHelper;
import unnamed.BaseBindingActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ProductsFragment;

public final class ProductsActivity extends BaseBindingActivity {
   public static final ProductsActivity.Companion Companion = new ProductsActivity.Companion((DefaultConstructorMarker)null);

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AppUiHelper uiHelper = AppUiHelper.INSTANCE;
      Intent intent = this.getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
      Market market;
      // Before API 33 only the untyped getParcelableExtra exists, so its result is cast; from 33
      // the class-checked overload is used.
      if(Build.VERSION.SDK_INT < 33) {
         market = (Market)intent.getParcelableExtra("market");
      } else {
         market = (Market)intent.getParcelableExtra("market", Market.class);
      }

      if(market != null) {
         // The fragment is built from the market and started into this activity's container,
         // unless a recreated activity restored it.
         if (savedInstanceState == null) {
            replaceFragment(R.id.container, ProductsFragment.Companion.newInstance(market), -1, -1);
         }
      } else {
         // Without a market there is nothing to list, so the activity closes and no fragment is
         // added.
         this.finish();
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * Stores the market under the "market" key that onCreate reads.
       */
      public final Intent createIntent(Context context, Market market) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(market, "market");
         Intent intent = new Intent(context, ProductsActivity.class);
         intent.putExtra("market", market);
         return intent;
      }
   }
}
