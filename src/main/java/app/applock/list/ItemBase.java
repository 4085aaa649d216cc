package app.applock.list;

import java.util.ArrayList;
import java.util.List;

import app.applock.model.AppIconModel;

/**
 * A section of the app search list: its title and its app rows, one child per app.
 */
public class ItemBase extends CountableAdapterBase {
   public String title;
   public final List<AppIconModel> apps = new ArrayList<>();

   @Override
   public final int getItemCount() {
      return apps.size();
   }
}
