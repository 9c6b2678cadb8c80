package app.screenstate;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.tracking.StateTarget;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateMonitorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private void send(String action) {
        context.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void broadcastsReachTargetsAndListenerOnlyWhileRegistered() {
        List<Boolean> target = new ArrayList<>();
        List<Boolean> heard = new ArrayList<>();
        StateTarget stateTarget = () -> target::add;
        ComponentRegistry.getInstance().addTarget(stateTarget);
        ScreenStateMonitor monitor = ScreenStateMonitor.getInstance();
        monitor.init(context);
        monitor.setListener(heard::add);
        try {
            monitor.register();
            assertEquals(List.of(true), target);
            send(Intent.ACTION_SCREEN_OFF);
            send(Intent.ACTION_SCREEN_OFF);
            assertFalse(monitor.isScreenOn());
            send(Intent.ACTION_USER_PRESENT);
            assertTrue(monitor.isScreenOn());
            send(Intent.ACTION_SCREEN_ON);
            send(Intent.ACTION_SCREEN_OFF);
            send(Intent.ACTION_SCREEN_ON);
            send(Intent.ACTION_SCREEN_OFF);
            assertEquals(List.of(true, false, true, false, true, false), target);
            assertEquals(List.of(false, true, false, true, false), heard);

            monitor.unregister();
            assertTrue(monitor.isScreenOn());
            send(Intent.ACTION_SCREEN_OFF);
            assertTrue(monitor.isScreenOn());
            assertEquals(6, target.size());

            monitor.register();
            send(Intent.ACTION_SCREEN_OFF);
            assertEquals(List.of(true, false), target.subList(6, 8));
            assertEquals(5, heard.size());
        } finally {
            monitor.unregister();
            monitor.unregister();
        }
        assertTrue(monitor.isScreenOn());
    }
}
