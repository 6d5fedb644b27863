/*
 * Checks and requests runtime permissions for an activity or a fragment. Each request method first
 * asks whether a rationale should be shown for any permission in its set. If so, it shows a
 * Snackbar whose action later makes the request; otherwise it requests at once. A check passes
 * only when every permission in the set is granted. Storage counts as granted from API 30 and
 * notifications below API 33. The $default methods fill in a request code and a message resource
 * when mask bits show the caller left them out.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;

@TargetApi(23)
public final class PermissionRequester {
   /**
    * Stateless singleton that the static Snackbar action handlers call through.
    */
   public static final PermissionRequester INSTANCE = new PermissionRequester();
   public static final String[] CAMERA_PERMISSIONS = new String[]{"android.permission.CAMERA"};
   public static final String[] CAMERA_AND_STORAGE_PERMISSIONS = new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
   public static final String[] STORAGE_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
   public static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

   /**
    * view is the clicked Snackbar action view and plays no part in the request.
    */
   public static final void onActivityRationaleAction(Activity activity, String[] permissions, int requestCode, View view) {
      INSTANCE.requestActivityPermissions(activity, permissions, requestCode);
   }

   public static final void onFragmentRationaleAction(Fragment fragment, String[] permissions, int requestCode, View view) {
      INSTANCE.requestFragmentPermissions(fragment, permissions, requestCode);
   }

   public static void requestCameraAndStoragePermissions$default(PermissionRequester requester, Fragment fragment, View rootView, int requestCode, int rationaleMessage, int mask, Object marker) {
      // Bit 4 of mask replaces requestCode with 0 and bit 8 replaces rationaleMessage with a fixed
      // string resource. For example, mask 12 replaces both values and mask 0 keeps the caller's.
      requester.requestCameraAndStoragePermissions(fragment, rootView, (mask & 4) != 0 ? 0 : requestCode, (mask & 8) != 0 ? 2131886505 : rationaleMessage);
   }

   public static void requestNotificationPermission$default(PermissionRequester requester, Fragment fragment, View rootView, int requestCode, int rationaleMessage, int mask, Object marker) {
      // Same mask scheme; the default request code here is 4.
      requester.requestNotificationPermission(fragment, rootView, (mask & 4) != 0 ? 4 : requestCode, (mask & 8) != 0 ? 2131886507 : rationaleMessage);
   }

   public static void requestStoragePermission$default(PermissionRequester requester, Activity activity, View rootView, int requestCode, int rationaleMessage, int mask, Object marker) {
      // Same mask scheme, with default request code 2.
      requester.requestStoragePermission(activity, rootView, (mask & 4) != 0 ? 2 : requestCode, (mask & 8) != 0 ? 2131886510 : rationaleMessage);
   }

   public final boolean hasCameraPermissions(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String[] permissions;
      // From API 30 only the camera permission is checked; older versions also need write storage.
      if(Build.VERSION.SDK_INT >= 30) {
         permissions = CAMERA_PERMISSIONS;
      } else {
         permissions = CAMERA_AND_STORAGE_PERMISSIONS;
      }

      return this.hasPermissions(context, permissions);
   }

   public final boolean hasCameraPermission(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.hasPermissions(context, CAMERA_PERMISSIONS);
   }

   public final boolean hasStoragePermission(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Returns true from API 30 without checking, so the storage permission is never consulted
      // there.
      return Build.VERSION.SDK_INT >= 30?true:this.hasPermissions(context, STORAGE_PERMISSIONS);
   }

   public final boolean hasLocationPermission(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.hasPermissions(context, LOCATION_PERMISSIONS);
   }

   public final boolean hasNotificationPermission(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // POST_NOTIFICATIONS is checked only from API 33; below that it counts as granted.
      return AppUiHelper.INSTANCE.isSdkAtLeast(33)?this.hasPermissions(context, new String[]{"android.permission.POST_NOTIFICATIONS"}):true;
   }

   public final void requestCameraAndStoragePermissions(Fragment fragment, View rootView, int requestCode, int rationaleMessage) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Intrinsics.checkNotNullParameter(rootView, "rootView");
      String[] permissions = CAMERA_AND_STORAGE_PERMISSIONS;
      // A rationale due for either of the two permissions sends the whole pair through the
      // Snackbar.
      if(this.shouldShowFragmentRationale(fragment, permissions)) {
         this.showRationaleSnackbarForFragment(fragment, rootView, permissions, requestCode, rationaleMessage);
      } else {
         this.requestFragmentPermissions(fragment, permissions, requestCode);
      }

   }

   public final void requestCameraPermission(Activity activity, boolean forcePermissionRequest) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      // With forcePermissionRequest false and a rationale due, nothing happens: no Snackbar is
      // shown and no request is made. The request always uses code 0.
      if(forcePermissionRequest || !this.shouldShowActivityRationale(activity, CAMERA_PERMISSIONS)) {
         this.requestActivityPermissions(activity, CAMERA_PERMISSIONS, 0);
      }

   }

   public final void requestLocationPermission(Fragment fragment, View rootView, int requestCode, int rationaleMessage) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Intrinsics.checkNotNullParameter(rootView, "rootView");
      String[] permissions = LOCATION_PERMISSIONS;
      if(this.shouldShowFragmentRationale(fragment, permissions)) {
         this.showRationaleSnackbarForFragment(fragment, rootView, permissions, requestCode, rationaleMessage);
      } else {
         this.requestFragmentPermissions(fragment, permissions, requestCode);
      }

   }

   public final void requestNotificationPermission(Fragment fragment, View rootView, int requestCode, int rationaleMessage) {
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      Intrinsics.checkNotNullParameter(rootView, "rootView");
      // Below API 33 the method does nothing, so this call leads to no result callback.
      if(AppUiHelper.INSTANCE.isSdkAtLeast(33)) {
         String[] permissions = new String[]{"android.permission.POST_NOTIFICATIONS"};
         if(this.shouldShowFragmentRationale(fragment, permissions)) {
            this.showRationaleSnackbarForFragment(fragment, rootView, permissions, requestCode, rationaleMessage);
         } else {
            this.requestFragmentPermissions(fragment, permissions, requestCode);
         }
      }

   }

   public final void requestStoragePermission(Activity activity, View rootView, int requestCode, int rationaleMessage) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(rootView, "rootView");
      String[] permissions = STORAGE_PERMISSIONS;
      // Activity variant: both the rationale check and the request go through the activity.
      if(this.shouldShowActivityRationale(activity, permissions)) {
         this.showRationaleSnackbarForActivity(activity, rootView, permissions, requestCode, rationaleMessage);
      } else {
         this.requestActivityPermissions(activity, permissions, requestCode);
      }

   }

   public final boolean hasPermissions(Context context, String[] permissions) {
      int count = permissions.length;

      for(int i = 0; i < count; ++i) {
         String permission = permissions[i];
         int result = ContextCompat.checkSelfPermission(context, permission);
         // 0 is PackageManager.PERMISSION_GRANTED. The first permission not granted ends the loop
         // with false, and an empty array gives true.
         if(result != 0) {
            return false;
         }
      }

      return true;
   }

   public final boolean shouldShowActivityRationale(Activity activity, String[] permissions) {
      int count = permissions.length;

      for(int i = 0; i < count; ++i) {
         String permission = permissions[i];
         // True as soon as any one permission wants a rationale; an empty array gives false.
         if(activity.shouldShowRequestPermissionRationale(permission)) {
            return true;
         }
      }

      return false;
   }

   public final boolean shouldShowFragmentRationale(Fragment fragment, String[] permissions) {
      int count = permissions.length;

      for(int i = 0; i < count; ++i) {
         String permission = permissions[i];
         // Same rule, using the fragment's own rationale check.
         if(fragment.shouldShowRequestPermissionRationale(permission)) {
            return true;
         }
      }

      return false;
   }

   public final void showRationaleSnackbarForActivity(Activity activity, View rootView, String[] permissions, int requestCode, int rationaleMessage) {
      // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until the user acts on it or
      // dismisses it. Its action then requests the same permissions with the same code.
      Snackbar.make(rootView, rationaleMessage, -2).setAction(2131886476, view -> onActivityRationaleAction(activity, permissions, requestCode, view)).show();
   }

   public final void showRationaleSnackbarForFragment(Fragment fragment, View rootView, String[] permissions, int requestCode, int rationaleMessage) {
      // Fragment variant. The request still goes through requestFragmentPermissions, so it is
      // dropped if the fragment is no longer added when the action is tapped.
      Snackbar.make(rootView, rationaleMessage, -2).setAction(2131886476, view -> onFragmentRationaleAction(fragment, permissions, requestCode, view)).show();
   }

   public final void requestActivityPermissions(Activity activity, String[] permissions, int requestCode) {
      // Activity.requestPermissions needs API 23, which matches the class's TargetApi annotation.
      activity.requestPermissions(permissions, requestCode);
   }

   public final void requestFragmentPermissions(Fragment fragment, String[] permissions, int requestCode) {
      // A fragment that is not added cannot request, so the call is skipped and no result callback
      // arrives.
      if(fragment.isAdded()) {
         fragment.requestPermissions(permissions, requestCode);
      }

   }
}
