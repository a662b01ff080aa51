/*
 * One wrapper that serves several unrelated roles, and each role reads the single delegate field
 * under a different cast. The roles are a negative id allocator, a regex matcher over cached
 * patterns, a UPC-A writer built on EAN-13, a settings JSON parser, a settings continuation that
 * sends cached crash reports, a breadcrumb receiver registry and event sink, an uncaught exception
 * handler, and list update callbacks forwarded to a RecyclerView adapter. A method works only when
 * the delegate holds the type it casts to; otherwise it throws ClassCastException.
 */
package crashlytics.bridge;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.Z_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k0_2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import breadcrumbs.ReceiverRegistry;

import crash.CrashContext;

import db.BreadcrumbReceiver;
import db.BreadcrumbTask;
import db.CrashCore;
import db.CrashReportController;
import db.TaskAwaiter;
import db.UncaughtExceptionTask;

import events.Event;
import events.EventBatcher;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;

import phone.NumberPattern;

import records.EventRecord;

import refs.ControllerHolder;

import regex.NumberMatcher;
import regex.PatternCache;

import settings.SettingsSnapshot;
import settings.SettingsTransform;

import transforms.CurrentSettingsTransform;
import transforms.DefaultSettingsTransform;

public final class CrashlyticsAdapter implements NumberMatcher, ReceiverRegistry, SuccessContinuation, Writer, EventBatcher, Z_2, k0_2 {
    public Object delegate;

    // The kind of delegate depends on the role this instance is created for.
    public CrashlyticsAdapter(int type) {
        switch (type) {
            case 8: delegate = new PatternCache(); break;
            case 9: delegate = new EAN13Writer(); break;
            // decrementAndGet from -2 makes the first id handed out -3, then -4 and so on, so no
            // id is ever -1.
            case 10: delegate = new AtomicLong(-2L); break;
            // Any other type leaves the delegate null until something sets it, for example
            // register.
            default: delegate = null; break;
        }
    }

    public CrashlyticsAdapter(Object delegate) {
        this.delegate = delegate;
    }

    public CrashlyticsAdapter() {}

    // Gives every record without an id a fresh negative one.
    public List assignNegativeIds(List list) {
        for (int index = 0, size = list.size(); index < size; ++index) {
            EventRecord value = (EventRecord) (Event) list.get(index);
            // Only records still holding -1 get an id; the list is changed in place and returned.
            if (value.id == -1L) {
                long id = ((AtomicLong) delegate).decrementAndGet();
                value.id = id;
            }
        }
        return list;
    }

    public boolean matchesRegex(CharSequence sequence, NumberPattern pattern) {
        String patternString = pattern.pattern;
        // An empty pattern never matches.
        if (patternString.length() == 0) {
            return false;
        }
        Matcher matcher = ((PatternCache) delegate).getPattern(patternString).matcher(sequence);
        // lookingAt followed by matches is true only when the whole sequence matches; e.g. the
        // pattern \d{3} matches "123" but not "1234".
        return matcher.lookingAt() ? matcher.matches() : false;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException {
        BarcodeFormat upcFormat = BarcodeFormat.UPC_A;
        // UPC-A is encoded as EAN-13 with a leading zero added to the contents; any other format
        // throws IllegalArgumentException.
        boolean checkSum = format == upcFormat;
        if (checkSum) {
            return ((EAN13Writer) delegate).encode("0" + contents, BarcodeFormat.EAN_13, width, height, hints);
        }
        throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
    }

    public SettingsSnapshot parseSettings(JSONObject settings) throws JSONException {
        SettingsTransform newParser;
        int version = settings.getInt("settings_version");
        // Only settings_version 3 gets the current transform; any other version logs an error and
        // falls back to defaults. A missing key throws JSONException from getInt.
        if (version != 3) {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + version + ". Using default settings values.", null);
            newParser = new DefaultSettingsTransform(20);
        } else {
            newParser = new CurrentSettingsTransform(20);
        }
        // The delegate is passed as a CurrentSettingsTransform whichever parser was chosen.
        return newParser.parse((CurrentSettingsTransform) delegate, settings);
    }

    @Override
    public Task then(Object value) {
        SettingsSnapshot appSettings = (SettingsSnapshot) value;
        Task result;
        // With settings present, reports are prepared, all cached ones are sent on the common
        // worker, and then sendCompletion is completed. Both branches return a task already
        // resolved to null.
        if (!(appSettings == null)) {
            CrashReportController.prepareReports((CrashReportController) ((ControllerHolder) delegate).controller);
            CrashReportController controller = (CrashReportController) ((ControllerHolder) delegate).controller;
            controller.reports.sendAll(null, controller.workers.common);
            ((CrashReportController) ((ControllerHolder) delegate).controller).sendCompletion.complete(null);
            result = Tasks.forResult(null);
        } else {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            result = Tasks.forResult(null);
        }
        return result;
    }

    /**
     * Forwards to the wrapped adapter's notifyItemMoved, so the second argument is the destination
     * position, not a count.
     */
    @Override
    public void a(int position, int count) {
        ((RecyclerView.Adapter) delegate).notifyItemMoved(position, count);
    }

    /**
     * This method, f and h each forward unchanged to the matching range notification of the
     * wrapped adapter.
     */
    @Override
    public void b(int position, int count) {
        ((RecyclerView.Adapter) delegate).notifyItemRangeInserted(position, count);
    }

    @Override
    public void register(BreadcrumbReceiver callback) {
        // The receiver replaces the delegate, and onEvent reads it from there; level 3 is
        // Log.DEBUG.
        delegate = callback;
        if (Log.isLoggable("FirebaseCrashlytics", 3) ) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void f(int position, int count) {
        ((RecyclerView.Adapter) delegate).notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onEvent(Bundle bundle, String name) {
        BreadcrumbReceiver callback = (BreadcrumbReceiver) delegate;
        // Events that arrive before a receiver is registered are dropped.
        if (callback != null) {
            try {
                // The message is the event JSON with a $A$: prefix; if serialization fails, the
                // failure is logged and the event is dropped.
                String message = "$A$:" + buildEventJson(bundle, name);
                CrashCore account = callback.core;
                // Milliseconds since the core's start time, handed with the message to a task on
                // the common worker.
                long timestamp = System.currentTimeMillis() - account.startTime;
                account.workers.common.execute(new BreadcrumbTask(account, timestamp, message, 0));
            } catch (JSONException ignored) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public void h(int start, int count, Object payload) {
        ((RecyclerView.Adapter) delegate).notifyItemRangeChanged(start, count, payload);
    }

    public void handleUncaughtException(CrashContext callback, Thread thread, Throwable throwable) {
        CrashReportController controller = (CrashReportController) delegate;
        // Holding the controller's monitor serializes the handlers, and each handler waits on its
        // submitted task before it releases the lock.
        synchronized (controller) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", 3) ) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            long now = System.currentTimeMillis();
            UncaughtExceptionTask handleEvent = new UncaughtExceptionTask(controller, now, throwable, thread, callback);
            Task newTask = controller.workers.common.submit(handleEvent);
            try {
                // A TimeoutException is logged as a settings timeout and any other exception is
                // logged with its cause; neither is rethrown to the caller.
                TaskAwaiter.await(newTask);
            } catch (TimeoutException ignored) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    public static String buildEventJson(Bundle bundle, String name) throws JSONException {
        JSONObject object = new JSONObject();
        JSONObject params = new JSONObject();
        // Each bundle value goes into a parameters object under its own key; e.g. name "login"
        // with {method: "pw"} gives {"name":"login","parameters":{"method":"pw"}}.
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        object.put("name", name);
        object.put("parameters", params);
        return object.toString();
    }
}
