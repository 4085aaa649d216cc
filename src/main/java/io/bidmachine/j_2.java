package io.bidmachine;

/**
 * Links the add-app-lock save task back to its presenter (field a); the task reads the
 * presenter's view when the apps are saved.
 */
public final class j_2 {
    public final Object a;

    public j_2(Object presenter) {
        this.a = presenter;
    }
}
