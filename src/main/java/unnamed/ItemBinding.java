/*
 * Holds typed references to the views of one inflated item layout whose root is a LinearLayout.
 * inflate builds the view tree, adds it to a parent if asked, then hands the root to bind. bind
 * looks up six child views by id and throws a NullPointerException naming the first id it cannot
 * find. Because bind casts the root, a root of any other type fails with a ClassCastException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemBinding {
   public final LinearLayout rootView;
   public final ConstraintLayout layoutContainer;
   public final TextView label;
   public final CheckBox checkBox;
   public final EditText userEmailEditText;
   public final ImageButton userIconImageButton;
   public final EditText userNameEditText;

   /**
    * Parameters are stored in order: inputField goes into userEmailEditText, clearButton into
    * userIconImageButton, and secondaryInput into userNameEditText.
    */
   public ItemBinding(LinearLayout rootView, ConstraintLayout layoutContainer, TextView label, CheckBox checkBox, EditText inputField, ImageButton clearButton, EditText secondaryInput) {
      this.rootView = rootView;
      this.layoutContainer = layoutContainer;
      this.label = label;
      this.checkBox = checkBox;
      this.userEmailEditText = inputField;
      this.userIconImageButton = clearButton;
      this.userNameEditText = secondaryInput;
   }

   public LinearLayout getRoot() {
      return this.rootView;
   }

   public static ItemBinding inflate(LayoutInflater inflater) {
      // Inflates with no parent, so the returned root is not attached to any view group.
      return inflate(inflater, (ViewGroup)null, false);
   }

   public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Always inflates detached and adds the view by hand, so the binding wraps the inflated
      // root, not the parent. attachToParent true needs a non-null parent.
      View root = inflater.inflate(2131493092, parent, false);
      if(attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   public static ItemBinding bind(View rootView) {
      // id is updated before each lookup, so the exception message names the view that was
      // actually missing.
      int id = 2131296369;
      ConstraintLayout layoutContainer = (ConstraintLayout)rootView.findViewById(2131296369);
      if(layoutContainer != null) {
         id = 2131296461;
         TextView label = (TextView)rootView.findViewById(2131296461);
         if(label != null) {
            id = 2131296640;
            CheckBox checkBox = (CheckBox)rootView.findViewById(2131296640);
            if(checkBox != null) {
               id = 2131297069;
               EditText inputField = (EditText)rootView.findViewById(2131297069);
               if(inputField != null) {
                  id = 2131297070;
                  ImageButton clearButton = (ImageButton)rootView.findViewById(2131297070);
                  if(clearButton != null) {
                     id = 2131297072;
                     EditText secondaryInput = (EditText)rootView.findViewById(2131297072);
                     if(secondaryInput != null) {
                        return new ItemBinding((LinearLayout)rootView, layoutContainer, label, checkBox, inputField, clearButton, secondaryInput);
                     }
                  }
               }
            }
         }
      }

      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
