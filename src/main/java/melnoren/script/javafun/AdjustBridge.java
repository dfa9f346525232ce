/*
 * Static helpers that report events to the Adjust SDK, plus its startup. initSdk builds a
 * production config from MainActivity.context and the stored token, and starts the SDK. It then
 * registers lifecycle callbacks on the application so that activity resumes and pauses reach
 * Adjust. Each tracking method builds a new AdjustEvent per call and hands it to
 * Adjust.trackEvent.
 */
package melnoren.script.javafun;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

public class AdjustBridge {
    /**
     * Read only by initSdk; no shown code assigns it again.
     */
    private static  String appToken="YOUR_ADJUST_APP_TOKEN";
    public static void trackCustomEvent(String event,String callbackId)
    {
        Log.i("CustomEvent ","key:"+event);
        AdjustEvent adjustEvent = new AdjustEvent(event);
        // The caller's id rides along with the event so later callbacks for it can be matched back
        // to this call.
        adjustEvent.setCallbackId(callbackId);
        Adjust.trackEvent(adjustEvent);
    }
    public static void trackAdRevenue(String event,int revenue,String currency)
    {
        Log.i("Ad_Revenue ","key:"+event+", num: "+revenue +", cy: "+ currency);
        AdjustEvent adjustEvent = new AdjustEvent(event);
        // Revenue arrives as a whole number and is widened to double, so 3 is sent as 3.0 in
        // that currency, and fractional amounts cannot be passed.
        adjustEvent.setRevenue(revenue,currency);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * A bare event token with no revenue or callback id attached.
     */
    public static void trackEvent(String event)
    {
        AdjustEvent adjustEvent = new AdjustEvent(event);
        Adjust.trackEvent(adjustEvent);
    }
    public static void initSdk(){
        Log.i("AdjustMrg ","Adjust_AppToken：" + appToken);
        AdjustConfig adjustConfig = new AdjustConfig(MainActivity.context, appToken, AdjustConfig.ENVIRONMENT_PRODUCTION);
        Adjust.onCreate(adjustConfig);
        // Each call of initSdk registers a further callback instance, so two calls would forward
        // every resume and pause twice.
        GlobalApplication.getInstance().registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
        adjustConfig.setLogLevel(LogLevel.WARN);
    }

    // Forwards activity resume/pause to the Adjust SDK for session tracking
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            Log.i("AdjustMrg ","onActivityResumed");
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Log.i("AdjustMrg ","onActivityPaused");
            Adjust.onPause();
        }
        @Override
        public void onActivityStopped(@NonNull Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {

        }
    }
}
