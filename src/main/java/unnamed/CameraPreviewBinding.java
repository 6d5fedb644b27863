/*
 * Binds a camera preview layout to typed view references. inflate creates the layout and can add
 * it to a parent, then bind looks up six child views by ID and fails at once if any is absent, so
 * a built binding holds every view non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.dalneno.android.base.view.camera.GraphicOverlay;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class CameraPreviewBinding {
   public final RelativeLayout rootView;
   public final PreviewView previewView;
   public final GraphicOverlay graphicOverlay;
   public final ProgressBar progressBar;
   public final FrameLayout screenshotOverlay;
   public final FloatingActionButton captureButton;
   public final TextView statusText;

   public CameraPreviewBinding(RelativeLayout rootView, PreviewView cameraPreview, GraphicOverlay graphicOverlay, ProgressBar progressBar, FrameLayout screenshotOverlay, FloatingActionButton screenshotTrigger, TextView textSlidePage) {
      this.rootView = rootView;
      this.previewView = cameraPreview;
      this.graphicOverlay = graphicOverlay;
      this.progressBar = progressBar;
      this.screenshotOverlay = screenshotOverlay;
      this.captureButton = screenshotTrigger;
      this.statusText = textSlidePage;
   }

   public RelativeLayout getRoot() {
      return this.rootView;
   }

   public static CameraPreviewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The inflater is always called with attach set to false so it returns the layout root rather
    * than the parent; the root is then added by hand when asked, and bind still receives the root.
    */
   public static CameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(2131493046, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static CameraPreviewBinding bind(View rootView) {
      // id tracks the ID of the view being looked up, so when a lookup fails the exception below
      // names the first missing view; for example, if the preview is found but the graphic overlay
      // is not, id still holds the overlay's ID.
      int id = 2131296390;
      PreviewView cameraPreview = (PreviewView) rootView.findViewById(2131296390);
      if (cameraPreview != null) {
         id = 2131296591;
         GraphicOverlay graphicOverlay = (GraphicOverlay) rootView.findViewById(2131296591);
         if (graphicOverlay != null) {
            id = 2131296840;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(2131296840);
            if (progressBar != null) {
               id = 2131297037;
               FrameLayout screenshotOverlay = (FrameLayout) rootView.findViewById(2131297037);
               if (screenshotOverlay != null) {
                  id = 2131297046;
                  FloatingActionButton screenshotTrigger = (FloatingActionButton) rootView.findViewById(2131297046);
                  if (screenshotTrigger != null) {
                     id = 2131297092;
                     TextView textSlidePage = (TextView) rootView.findViewById(2131297092);
                     if (textSlidePage != null) {
                        // The root view itself is cast to RelativeLayout, so a layout with a
                        // different root type fails here with a ClassCastException.
                        return new CameraPreviewBinding((RelativeLayout) rootView, cameraPreview, graphicOverlay, progressBar, screenshotOverlay, screenshotTrigger, textSlidePage);
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; the resource name turns the numeric ID into a
      // readable name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
