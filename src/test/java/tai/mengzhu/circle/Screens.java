/*
 * Drives screens under Robolectric the way a user reaches them. It starts the launcher from the
 * manifest's launch intent, taps a view found by its exact text, then starts whatever activity the
 * tap queued. Every tap is followed by idling the main looper, so posted work finishes before a
 * test asserts.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts screens the way the app joins them: the launcher from the manifest, then what each screen starts. */
public final class Screens {
    private Screens() {
    }

    public static ActivityController<Activity> launcher() {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the package's launch intent, so the tests follow whichever activity the manifest
        // marks as the launcher.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> next(Activity from) {
        // Robolectric takes this intent off the queue, so each started activity is seen by one
        // call only.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        // The cast is not checked; a wrong T fails later, where the caller uses the activity.
        return (ActivityController<T>) start(intent);
    }

    /** Taps the launcher's button with that label and starts the screen it opens. */
    public static <T extends Activity> ActivityController<T> open(String label) {
        // Each call builds a new launcher, so screens opened one after another come from separate
        // launchers.
        Activity launcher = launcher().get();
        click(launcher, label);
        return next(launcher);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<Activity> start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Passing the intent keeps its extras, such as the exam Type. setup runs the activity
            // through create, start and resume, so its views exist on return.
            return (ActivityController<Activity>) Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            // A component that names no class becomes a test failure.
            throw new AssertionError(e);
        }
    }

    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        // a list row takes the tap on its item view
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        // Runs what the click posted, such as a new dialog or a reload.
        idle();
    }

    public static View withText(View view, String text) {
        // Only a match of the whole text counts, and the search is depth first, so the first match
        // in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a person sees under the view, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden or gone view hides its whole subtree, and empty texts are left out.
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    public static void idle() {
        // Runs the tasks waiting on the main looper, which otherwise stay queued while the test
        // thread runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for work that the app does on its own threads. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 checks ten milliseconds apart, about five seconds, idling each time so results
        // posted back to the main thread arrive.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        // Fails the test if the work has not finished within that time.
        assertTrue(done.getAsBoolean());
    }
}
