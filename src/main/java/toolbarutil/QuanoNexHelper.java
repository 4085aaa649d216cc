/*
 * Shares the toolbar helper through a lazily built singleton. The first getInstance call gets
 * FileShredderHelper's singleton and adopts its context; later calls return the same object
 * whatever context they pass.
 */
package toolbarutil;

import android.content.Context;

import toolbar.FileShredderHelper;

/** The notification toolbar's helper as the toolbar receivers reach it; it is {@link FileShredderHelper}'s. */
public final class QuanoNexHelper {
    private static volatile QuanoNexHelper instance;

    public final Context context;
    public final FileShredderHelper helper;

    private QuanoNexHelper(Context context) {
        this.helper = FileShredderHelper.getInstance(context);
        // Taking the helper's context means both singletons hold the same context object.
        this.context = helper.context;
    }

    public static QuanoNexHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (QuanoNexHelper.class) {
                if (instance == null) {
                    instance = new QuanoNexHelper(context);
                }
            }
        }
        return instance;
    }
}
