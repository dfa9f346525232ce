/*
 * On creation, publishes itself as a static Context and then starts the Adjust bridge, so context
 * is already set when initSdk runs.
 */
package melnoren.script.javafun;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class MainActivity extends Activity {
    public static Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AdjustBridge.initSdk();
    }
}
