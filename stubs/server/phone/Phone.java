// The phone's stand-in (a device can't be had here): it plays only the phone's part for the app under
// Robolectric. It starts activities as the system would (the launcher's, then each one the app starts,
// HomeActivity's singleTask included), finishes and resumes them, lets the main looper and the app's pending
// requests settle, taps views on screen by id name or visible text, types into fields, presses Back, answers
// the system's runtime-permission prompt as a user taps Allow or Deny, and prints the visible texts of the
// screen on top (activity, dialog or popup) with a PNG of it. Tests use it the same way.
package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.http.EasyConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dispatcher;

public class Phone {
    /** How much time passes on the phone in one settle: splash ticks, auto-advance and the like run in it. */
    private static final long SETTLE_MS = 2000;
    private static final long STEP_MS = 100;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> outside = new ArrayList<>();
    private Intent prompt;
    private Activity promptOwner;
    private int toastsShown;

    /** Starts the manifest's launcher activity, as a phone's launcher would. */
    public static Phone launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        ActivityInfo info = found.get(0).activityInfo;
        return launch(new Intent(main).setComponent(new ComponentName(info.packageName, info.name)));
    }

    /** Starts the activity the intent names (a test's entry, or a push message's). */
    public static Phone launch(Intent intent) {
        // As on a phone: external storage is mounted, with Download and the other public folders under its root.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Phone phone = new Phone();
        phone.start(intent);
        phone.settle();
        return phone;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Intents the app sent outside itself (browser, settings, installer), oldest first. */
    public List<Intent> outside() {
        return outside;
    }

    /** Lets the main looper and the pending requests settle, and moves SETTLE_MS of phone time on. */
    public void settle() {
        for (long passed = 0; passed <= SETTLE_MS; passed += STEP_MS) {
            waitForRequests();
            shadowOf(Looper.getMainLooper()).idle();
            manageActivities();
            for (View root : windowRoots()) {
                drawFrame(root);
            }
            if (passed < SETTLE_MS) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS));
            }
        }
        waitForRequests();
        shadowOf(Looper.getMainLooper()).idle();
        manageActivities();
    }

    /** What drawing a frame does besides the pixels: a view that animates its scroll (a pager turning) moves on. */
    private static void drawFrame(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            drawFrame(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void waitForRequests() {
        long end = System.currentTimeMillis() + 20000;
        // Queued calls count too: a finished call leaves the running ones before the next queued one joins them.
        Dispatcher calls = EasyConfig.getInstance().getClient().dispatcher();
        while ((calls.runningCallsCount() + calls.queuedCallsCount() > 0 || imagesLoading()) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Glide fetches and decodes pictures on its own threads: one that runs is a picture still on its way. */
    private static boolean imagesLoading() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("glide-") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    // ---- the system's part: start, bring forward, finish ----

    private void manageActivities() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                start(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    ActivityController<? extends Activity> gone = stack.remove(i);
                    if (!activity.isDestroyed()) {
                        if (wasTop) {
                            gone.pause();
                        }
                        gone.stop().destroy();
                    }
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().start().resume().visible();
                    }
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        ComponentName component = intent.getComponent();
        Application app = RuntimeEnvironment.getApplication();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) { // the system's prompt opens
            prompt = intent;
            promptOwner = top();
            return;
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            outside.add(intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + component.getClassName(), e);
        }
        boolean singleTask = false;
        try {
            singleTask = app.getPackageManager().getActivityInfo(component, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (Exception ignored) {
            // not declared: started plainly
        }
        for (int i = 0; singleTask && i < stack.size(); i++) {
            if (stack.get(i).get().getClass() == type) {
                while (stack.size() > i + 1) {
                    ActivityController<? extends Activity> above = stack.remove(stack.size() - 1);
                    above.get().finish();
                    above.pause().stop().destroy();
                }
                ActivityController<? extends Activity> existing = stack.get(i);
                existing.newIntent(intent);
                if (!existing.get().isFinishing()) {
                    existing.restart().start().resume().visible();
                }
                return;
            }
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        controller.setup();
        if (below != null && !below.get().isFinishing()) {
            below.stop();
        }
    }

    // ---- what the user sees and does ----

    /** The root view of the window on top: the top activity's last dialog or popup, else its own window. */
    public View screen() {
        Activity activity = top();
        if (activity == null) {
            return null;
        }
        View found = activity.getWindow().getDecorView();
        for (View root : windowRoots()) {
            if (root.isAttachedToWindow() && root.getVisibility() == View.VISIBLE && activityOf(root.getContext()) == activity) {
                found = root;
            }
        }
        return found;
    }

    @SuppressWarnings("unchecked")
    private static List<View> windowRoots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The shown views of the top window, in drawing order. */
    public List<View> views() {
        List<View> out = new ArrayList<>();
        collect(screen(), out);
        return out;
    }

    private static void collect(View view, List<View> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The visible texts of the screen on top; an empty field shows its hint in brackets. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View view : views()) {
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                String shown = text.getText().toString().trim();
                if (shown.isEmpty() && view instanceof EditText && text.getHint() != null) {
                    shown = "[" + text.getHint() + "]";
                }
                if (!shown.isEmpty()) {
                    out.add(shown);
                }
            }
        }
        return out;
    }

    public String text() {
        return String.join("\n", texts());
    }

    /** The view on screen with this id name, or the n-th (from 1) view on screen whose text is this. */
    public View find(String idOrText, int n) {
        Context context = top();
        int id = context.getResources().getIdentifier(idOrText, "id", context.getPackageName());
        int seen = 0;
        for (View view : views()) {
            boolean match = ((id != 0 && view.getId() == id)
                    || (view instanceof TextView && idOrText.equals(((TextView) view).getText().toString().trim())))
                    && onScreen(view);
            if (match && ++seen == n) {
                return view;
            }
        }
        throw new IllegalArgumentException("nothing shown as '" + idOrText + "' (" + n + ") on " + top().getClass().getSimpleName());
    }

    /** Within the window's width, as a finger can reach (a pager's pages beside are not; below the fold, a user scrolls). */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0] + view.getWidth() > 0 && at[0] < view.getRootView().getWidth();
    }

    public View find(String idOrText) {
        return find(idOrText, 1);
    }

    public void tap(String idOrText) {
        tap(idOrText, 1);
    }

    /** Taps the view, or its nearest clickable parent (an item of a grid or list: the item), then settles. */
    public void tap(String idOrText, int n) {
        View view = find(idOrText, n);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View && !(target.getParent() instanceof AdapterView)) {
            target = (View) target.getParent();
        }
        if (!target.isClickable() && target.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else {
            (target.isClickable() ? target : view).performClick();
        }
        settle();
    }

    public void type(String id, String text) {
        View view = find(id);
        // A widget that takes the typing in a field of its own (a code box over a hidden field): the keys go there.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            view = ((ViewGroup) view).getChildAt(i) instanceof EditText ? ((ViewGroup) view).getChildAt(i) : view;
        }
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException(id + " is no text field");
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
    }

    /** Presses Back on the window on top. */
    public void back() {
        View root = screen();
        if (root == null) {
            return;
        }
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** The permissions that the system's prompt asks for while the app waits on the answer, or null. */
    public String[] prompt() {
        return prompt == null ? null : prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    }

    /** Answers the open prompt as a user taps Allow or Deny: the system keeps the choice and tells the app. */
    public void answer(boolean allow) {
        String[] permissions = prompt();
        if (permissions == null) {
            throw new IllegalArgumentException("no permission prompt is open");
        }
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
        }
        int[] results = new int[permissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        Intent request = prompt;
        prompt = null;
        shadowOf(promptOwner).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        settle();
    }

    /** The latest toast, or null. */
    public String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Prints the screen on top and writes a PNG of it to the file given. */
    public String show(File png) throws IOException {
        StringBuilder out = new StringBuilder();
        Activity activity = top();
        if (activity == null) {
            return "== the app is closed";
        }
        View root = screen();
        out.append("== ").append(activity.getClass().getSimpleName());
        if (root != activity.getWindow().getDecorView()) {
            out.append(" (dialog or popup)");
        }
        out.append('\n');
        for (String line : texts()) {
            out.append("  ").append(line.replace("\n", " / ")).append('\n');
        }
        for (View view : views()) {
            if (view instanceof WebView) { // pages are not rendered here: the one loaded is named
                out.append("  web page: ").append(shadowOf((WebView) view).getLastLoadedUrl()).append('\n');
            }
        }
        if (prompt() != null) {
            out.append("  permission prompt open: ").append(String.join(", ", prompt())).append(" (allow | deny)\n");
        }
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            out.append("  toast: ").append(toast()).append('\n');
        }
        if (png != null && root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            root.draw(new Canvas(bitmap));
            png.getParentFile().mkdirs();
            try (FileOutputStream file = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
            }
            out.append("  (picture: ").append(png.getPath()).append(")\n");
        }
        return out.toString();
    }
}
