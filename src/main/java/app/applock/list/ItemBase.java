package app.applock.list;

/**
 * Group with no children. getItemCount is final and always returns 0.
 */
public class ItemBase extends CountableAdapterBase {
   @Override
   public final int getItemCount() {
      return 0;
   }
}
