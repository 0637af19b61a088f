/*
 * Wraps an existing ViewGroup as a ViewBinding whose getRoot returns that group, cast to
 * ConstraintLayout when type is 0 and to FrameLayout for any other type. The cast throws
 * ClassCastException if the group is not of the chosen class.
 */
package app.binding.root;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewRootProvider implements ViewBinding {
   // Selects the root layout type.
   public final int type;
   public final ViewGroup group;
   public final View view;

   @Override
   public View getRoot() {
      View root;
      switch (type) {
         case 0: {
            root = (ConstraintLayout) this.group;
            break;
         }
         default: {
            root = (FrameLayout) this.group;
         }
      }

      return root;
   }

   public ViewRootProvider(ViewGroup group, View view, int type) {
      this.type = type;
      this.group = group;
      this.view = view;
   }
}
