/*
 * Keeps a static reference to the running Application, set in onCreate; getInstance returns null
 * before then.
 */
package melnoren.script.javafun;

import android.app.Application;

public class GlobalApplication extends Application {
    private static GlobalApplication instance;

    public static GlobalApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
