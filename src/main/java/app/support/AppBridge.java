/*
 * Implements many callback, factory, loader and handler interfaces in one class, with the int kind
 * choosing behavior in toString, convertValue and createFetcher. Most other methods return a fresh
 * object or an already-completed task, forward to a static helper, or do nothing. parseSettings
 * turns a JSON settings document into a SettingsData with an expiry time, and toException picks an
 * exception type from a Status code.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import data.AppDao;

import values.ValueBox;

import app.util.MiscUtils;
import app.util.ApiUtils;
import app.util.TaskUtils;

import app.animation.ImportItem;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import signature.SignatureFragment;
import fetch.ResourceLoader;
import fetch.Fetcher;
import fetch.ValueConverter;

import org.json.JSONException;
import org.json.JSONObject;

import reports.ReportSender;

public class AppBridge implements core.ModuleInstaller, result.ResultHandler, model.ModelFactory, ValueConverter,
        state.StateListener, app.scanner.model.ValueProvider, config.ConfigLoader, modules.ModuleLoader, ReportSender, AppDao,
        settings.SettingsHolder, futures.FutureListener, futures.FutureProvider, parsing.SettingsParser,
        crash.CrashHandler, outcome.SuccessHandler, errors.ErrorConsumer {
    public static AppBridge instance;
    /**
     * Fixed at construction; only toString, convertValue and createFetcher read it.
     */
    public final int kind;

    /**
     * Defaults to kind 7, which no switch here names, so every switch takes its default branch.
     */
    public AppBridge() {
        this.kind = 7;
    }

    public AppBridge(int kind) {
        this.kind = kind;
    }

    @Override
    public final String toString() {
        // Only kinds 27 and 28 return fixed strings; other kinds use Object's class-name-and-hash
        // form.
        switch (this.kind) {
            case 27:
                return "Adobe XMP Core 5.1.0-jc003";
            case 28:
                return "EmptyAction";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object convertValue(Object value) {
        // For kind 8 a null list yields null; every other kind casts to byte[], so a non-null
        // value that is not a byte[] throws ClassCastException.
        switch (kind) {
            case 8: {
                List list = (List) value;
                ArrayList arrayList = null;
                if (list != null) {
                    arrayList = new ArrayList<>(list.size());
                    Iterator iterator = list.iterator();
                    if (iterator.hasNext()) {
                        o1_2.s(iterator.next());
                        throw null;
                    }
                }
                return arrayList;
            }
            default:
                return (byte[]) value;
        }
    }

    @Override
    public final Object get() {
        return new logging.TaskLogger(1);
    }

    @Override
    public final boolean optimizedPathFor(Object obj, File file, File file2) {
        // Only obj's runtime class is used, to find an optimizedPathFor(File, File) method, so a
        // null obj throws NullPointerException.
        Class<?> cls = obj.getClass();
        Method findMethod = MiscUtils.findMethod(cls, "optimizedPathFor", File.class, File.class);
        Object path;
        try {
            // Invoked with a null receiver, as a static method; a failure of the call or of the
            // String cast is rethrown wrapped, naming the method and class.
            path = String.class.cast(findMethod.invoke(null, new Object[]{file, file2}));
        } catch (Exception e) {
            throw new androidx.fragment.app.x_2(10, String.format("Failed to invoke static method %s on type %s", new Object[]{"optimizedPathFor", cls}), e);
        }
        return new File((String) path).exists();
    }

    @Override
    public final tasks.AsyncResult createEmptyTask() {
        // Like createTask, returns an already-completed task holding a new ImmediateSource.
        return TaskUtils.forResult(new core.ImmediateSource());
    }

    @Override
    public final void onStateChanged(boolean current, boolean previous) {
    }

    @Override
    public final tasks.AsyncResult createTask() {
        return TaskUtils.forResult(new core.ImmediateSource());
    }

    @Override
    public final tasks.AsyncResult completeTask(boolean flag) {
        return TaskUtils.forResult(null);
    }

    @Override
    public final loading.LoadResult loadModule(Context context, String moduleId, modules.ModuleProvider provider) {
        loading.LoadResult result = new loading.LoadResult();
        // selection is 1 when the provider reports a nonzero version and 0 otherwise, e.g. version
        // 5 gives selection 1.
        result.selection = (result.version = provider.getModuleVersion(context, moduleId, false)) != 0 ? 1 : 0;
        return result;
    }

    @Override
    public final void acceptList(ArrayList arrayList) {
    }

    @Override
    public final Fetcher createFetcher(SignatureFragment loaders) {
        // Kind 11 builds a lazy fetcher whose callback holds this bridge; other kinds wrap the
        // loader that loaders returns for Uri to ParcelFileDescriptor.
        switch (kind) {
            case 11:
                return new fetch.LazyFetcher(new callbacks.BridgeCallback(this, 11), 0);
            default:
                return new ResourceLoader(loaders.getLoader(Uri.class, ParcelFileDescriptor.class), 0);
        }
    }

    @Override
    public final Object createHelper() {
        return new data.ResultStore();
    }

    @Override
    public final Object getValue() {
        return new ValueBox();
    }

    @Override
    public final void onError(String message, Exception exception) {
    }

    @Override
    public final boolean installExtracted(ClassLoader classLoader, File file, File file2, boolean flag) {
        return dex.DexInstaller.installFiles(classLoader, file, file2, flag);
    }

    @Override
    public final Exception toException(Status s) {
        int statusCode = s.getStatusCode();
        String str = s.getStatusMessage();
        // Code 8 maps to AppException and all others to ResultException; a missing message is
        // replaced by ApiUtils.statusCodeString for the code.
        return statusCode == 8 ? new core.AppException(str == null ? ApiUtils.statusCodeString(s.getStatusCode()) : str) : new failures.ResultException(str == null ? ApiUtils.statusCodeString(s.getStatusCode()) : str);
    }

    @Override
    public final void installDexes(ClassLoader classLoader, HashSet hashSet) {
        dex.DexInstaller.install(classLoader, hashSet, new requests.SettingsRequest(22, 0));
    }

    @Override
    public final void onInstallFailed(Exception exc) {
        // Only logs the exception; nothing is rethrown.
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exc);
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final reportsettings.SettingsData parseSettings(requests.SettingsRequest request, JSONObject json) throws JSONException {
        // Some values are read but not used.
        json.optInt("settings_version", 0);
        // Seconds, default 3600; used only when expires_at is absent.
        int cacheDuration = json.optInt("cache_duration", 3600);
        // getJSONObject and getString throw JSONException if app or any of these four strings is
        // missing, so they are required although their values are dropped.
        JSONObject appJson = json.getJSONObject("app");
        appJson.getString("status");
        appJson.getString("url");
        appJson.getString("reports_url");
        appJson.getString("ndk_reports_url");
        appJson.optBoolean("update_required", false);
        reportsettings.SettingsBuilder settingsBuilder = new reportsettings.SettingsBuilder(0);
        // session and features must exist, but the keys inside them default to 8, true and false.
        int maxCustomExceptionEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8);
        ImportItem sessionData = new ImportItem(maxCustomExceptionEvents, 4);
        JSONObject featuresJson = json.getJSONObject("features");
        boolean collectReports = featuresJson.optBoolean("collect_reports", true);
        boolean collectAnrs = featuresJson.optBoolean("collect_anrs", false);
        features.FeatureFlags featureFlags = new features.FeatureFlags(collectReports, collectAnrs);
        long j = (long) cacheDuration;
        long expiresAt;
        // An explicit expires_at wins; otherwise expiry is now plus cacheDuration in milliseconds,
        // e.g. 3600 gives now + 3,600,000.
        if (json.has("expires_at")) {
            expiresAt = json.optLong("expires_at");
        } else {
            // On this branch a null request throws NullPointerException.
            request.getClass();
            expiresAt = (j * 1000L) + System.currentTimeMillis();
        }
        return new reportsettings.SettingsData(expiresAt, settingsBuilder, sessionData, featureFlags);
    }

    @Override
    public final void onResult(Object obj) {
    }

    @Override
    public final void onFailure(Object obj) {
        // A non-Throwable argument throws ClassCastException; a Throwable is passed on wrapped in
        // an AppError.
        Throwable throwable = (Throwable) obj;
        ig_2.b0(new app.output.AppError(throwable));
    }

    @Override
    public final void onProgress(int progress) {
    }

    public Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES, so the PackageInfo carries the signatures; an
        // unknown package throws NameNotFoundException.
        return manager.getPackageInfo(packageName, 64).signatures;
    }
}
