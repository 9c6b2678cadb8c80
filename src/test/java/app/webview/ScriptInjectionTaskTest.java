package app.webview;

import android.os.Looper;
import android.webkit.WebView;

import app.screenstate.ContextProvider;

import com.startapp.networkTest.utils.e;

import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScriptInjectionTaskTest {
    // The task keeps its view in private fields only: read them by reflection.
    private static WebView view(Class<?> owner, Object task) throws Exception {
        Field field = owner.getDeclaredField("webView");
        field.setAccessible(true);
        return (WebView) field.get(task);
    }

    @Test
    public void loadInjectsTextThenScriptTagsAndReleaseDestroysViewLater() throws Exception {
        ContextProvider.getInstance().setContext(RuntimeEnvironment.getApplication());
        ScriptInjectionTask plain = new ScriptInjectionTask(List.of(), "var a=1;");
        plain.load();
        WebView plainView = view(ScriptInjectionTask.class, plain);
        assertTrue(plainView.getSettings().getJavaScriptEnabled());
        assertEquals("var a=1;", shadowOf(plainView).getLastEvaluatedJavascript());

        ScriptInjectionTask task = new ScriptInjectionTask(List.of(new e(new URL("http://127.0.0.1/a.js")),
                new e(new URL("http://127.0.0.1/b.js"))), "var a=1;");
        task.load();
        WebView webView = view(ScriptInjectionTask.class, task);
        assertSame(webView, view(WebTask.class, task));
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("var script=document.createElement('script');"));
        assertTrue(js, js.contains("script.setAttribute(\"src\",\"http://127.0.0.1/b.js\");"));
        assertTrue(js, js.endsWith("document.body.appendChild(script);"));

        task.release();
        assertNull(view(WebTask.class, task));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse(shadowOf(webView).wasDestroyCalled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(shadowOf(webView).wasDestroyCalled());
        assertFalse(shadowOf(plainView).wasDestroyCalled());
    }
}
