/*
 * Shows a list of merchandise products passed in the intent. onCreate reads the
 * "merchandise_products" array list and, on first creation, puts a MerchandiseCategoryFragment
 * built from it into the container. Companion.createIntent writes the list under the same key.
 */
package com.dalneno.android.merchandise.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dalneno.android.base.dataprovider.model.MerchandiseProduct;

import java.util.ArrayList;
import java.util.List;

import com.dalneno.android.R;

import unnamed.AppUiHelper;
import unnamed.BaseBindingActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MerchandiseCategoryFragment;

public final class MerchandiseCategoryActivity extends BaseBindingActivity {
   public static final MerchandiseCategoryActivity.Companion Companion = new MerchandiseCategoryActivity.Companion((DefaultConstructorMarker)null);

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      AppUiHelper uiHelper = AppUiHelper.INSTANCE;
      Intent intent = this.getIntent();
      Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
      // Raw List type because the two branches yield differently typed lists; the fragment
      // receives whichever one was read.
      List products;
      if(Build.VERSION.SDK_INT < 33) {
         products = intent.getParcelableArrayListExtra("merchandise_products");
         // A missing extra becomes an empty list rather than a finish, so the screen still opens
         // and the fragment gets zero products.
         if(products == null) {
            products = CollectionsKt.emptyList();
         }
      } else {
         // The class-checked overload is used from API 33; earlier releases only have the untyped
         // one.
         products = intent.getParcelableArrayListExtra("merchandise_products", MerchandiseProduct.class);
         if(products == null) {
            products = CollectionsKt.emptyList();
         }
      }

      // Started into this activity's container on first creation; a recreated activity keeps the
      // fragment the container restored.
      if (savedInstanceState == null) {
         replaceFragment(R.id.container, MerchandiseCategoryFragment.Factory.newInstance(products), -1, -1);
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }

      /**
       * Takes an ArrayList because putExtra stores it as a parcelable list under
       * "merchandise_products".
       */
      public final Intent createIntent(Context context, ArrayList<MerchandiseProduct> products) {
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(products, "products");
         Intent intent = new Intent(context, MerchandiseCategoryActivity.class);
         intent.putExtra("merchandise_products", products);
         return intent;
      }
   }
}
