/*
 * Callback set that follows the lifecycle of a fragment or activity, so a host can forward each
 * stage, along with saved state and low-memory signals, to one delegate.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface LifecycleDelegate {
   void onCreate(Bundle savedInstanceState);

   void onActivityCreated(Activity activity, Bundle savedInstance, Bundle persisted);

   View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance);

   void onResume();

   void onPause();

   void onStart();

   void onStop();

   void onSaveInstanceState(Bundle savedInstance);

   void onDestroyView();

   void onDestroy();

   void onLowMemory();
}
