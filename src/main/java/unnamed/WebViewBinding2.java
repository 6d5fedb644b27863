/*
 * Holds typed references to a title text view and a web view in one inflated layout with a
 * RelativeLayout root. inflate builds the view tree and may add it to a parent. bind then finds
 * both children through ViewFinder.findChildViewById and throws a NullPointerException naming the
 * first id that is missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class WebViewBinding2 {
   public final RelativeLayout rootView;
   public final TextView title;
   public final WebView webView;

   public WebViewBinding2(RelativeLayout rootView, TextView title, WebView webView) {
      this.rootView = rootView;
      this.title = title;
      this.webView = webView;
   }

   public RelativeLayout getRoot() {
      return this.rootView;
   }

   public static WebViewBinding2 inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static WebViewBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Always inflates detached and adds the view by hand, so the binding wraps the inflated
      // root. attachToParent true needs a non-null parent.
      View root = inflater.inflate(2131492946, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static WebViewBinding2 bind(View rootView) {
      int id = 2131296540;
      TextView title = (TextView)ViewFinder.findChildViewById(rootView, 2131296540);
      if(title != null) {
         id = 2131297093;
         WebView webView = (WebView)ViewFinder.findChildViewById(rootView, 2131297093);
         if(webView != null) {
            return new WebViewBinding2((RelativeLayout)rootView, title, webView);
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
