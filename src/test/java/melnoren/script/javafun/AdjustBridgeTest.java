/*
 * Launches MainActivity under Robolectric with a test token, checks the Adjust SDK's foreground
 * and background state, then reads the persisted package queue to confirm a session plus one
 * package per track call, in order.
 */
package melnoren.script.javafun;

import static org.junit.Assert.*;

import android.Manifest;
import com.adjust.sdk.*;
import java.io.*;
import java.lang.reflect.Field;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdjustBridgeTest {
    @Test
    public void launchReportsSessionAndEachTrackCall() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Field token = AdjustBridge.class.getDeclaredField("appToken");
        token.setAccessible(true);
        // appToken is a private static field, so reflection sets it with a null receiver, before
        // setup triggers initSdk.
        token.set(null, "abcdef123456");
        var launch = Robolectric.buildActivity(MainActivity.class).setup();
        Field handler = AdjustInstance.class.getDeclaredField("activityHandler");
        handler.setAccessible(true);
        // Reads the default Adjust instance's private activity handler to inspect its lifecycle
        // state.
        var state = ((ActivityHandler) handler.get(Adjust.getDefaultInstance())).getInternalState();
        assertTrue(state.isInForeground());
        launch.pause();
        assertTrue(state.isInBackground());
        AdjustBridge.trackEvent("evt001");
        AdjustBridge.trackCustomEvent("evt002", "cb-7");
        AdjustBridge.trackAdRevenue("evt003", 3, "USD");
        File file = new File(MainActivity.context.getFilesDir(), "AdjustIoPackageQueue");
        List<ActivityPackage> queue = List.of();
        // The queue file is written asynchronously, so this polls up to 100 times, 100 ms apart,
        // until four packages appear; a missing or partly written file is skipped.
        for (int i = 0; i < 100 && queue.size() < 4; i++, Thread.sleep(100)) {
            try (var in = new ObjectInputStream(new FileInputStream(file))) {
                queue = (List<ActivityPackage>) in.readObject();
            } catch (IOException notWrittenYet) {
            }
        }
        assertEquals(4, queue.size());
        assertEquals("/session", queue.get(0).getPath());
        assertEquals("evt001", queue.get(1).getParameters().get("event_token"));
        var custom = queue.get(2).getParameters();
        assertEquals("evt002 cb-7", custom.get("event_token") + " " + custom.get("event_callback_id"));
        var ad = queue.get(3).getParameters();
        // Revenue 3 is serialized with five decimals, giving 3.00000.
        assertEquals("evt003 3.00000 USD", ad.get("event_token") + " " + ad.get("revenue") + " " + ad.get("currency"));
    }
}
