package unnamed;

import android.content.Context;

/**
 * Finds the running Application when no context was handed in.
 */
public class AppContextHolder {

    private static final AppContextHolder instance = new AppContextHolder();

    public static AppContextHolder getInstance() {
        return instance;
    }

    /**
     * Asks ActivityThread.currentApplication by reflection, so null when the platform hides it.
     */
    public Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable ignore) {
            return null;
        }
    }
}
