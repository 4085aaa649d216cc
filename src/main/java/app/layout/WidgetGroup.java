/*
 * Layout widget that holds child widgets in mChildren and passes reset, variable reset and layout
 * down the tree. reset clears the children before resetting its own state, and resetVariables
 * resets itself and then each child with the same cache. layout recurses depth-first into children
 * that are themselves groups.
 */
package app.layout;

import java.util.ArrayList;

import app.solver.SolverCache;

public class WidgetGroup extends LayoutWidget {
   public ArrayList<LayoutWidget> mChildren = new ArrayList<>();

   @Override
   public void reset() {
      this.mChildren.clear();
      super.reset();
   }

   @Override
   public final void resetVariables(SolverCache cache) {
      super.resetVariables(cache);
      int count = this.mChildren.size();

      for (int i = 0; i < count; ++i) {
         LayoutWidget child = this.mChildren.get(i);
         child.resetVariables(cache);
      }

   }

   public void layout() {
      ArrayList<LayoutWidget> children = this.mChildren;
      if (children != null) {
         int count = children.size();

         for (int i = 0; i < count; ++i) {
            LayoutWidget child = this.mChildren.get(i);
            // Only nested groups are visited; plain widgets get no layout call here.
            if (child instanceof WidgetGroup) {
               ((WidgetGroup) child).layout();
            }
         }
      }

   }
}
