/*
 * A single class carries many unrelated behaviours, and the constructor that was used fixes which
 * one applies through kind. The two untyped fields target and state hold the collaborators, and
 * each method casts them to the types it expects without checking. The behaviours cover camera
 * session setup and checks, camera device close, advancing a capture request queue, a grouped
 * linked map of PoolKey entries, a loader registry, SQL argument binding, JSON string escaping,
 * load callbacks and operation state tracking. Callers must pair each method with a kind whose
 * constructor filled the fields with the types that method casts to, or a ClassCastException or
 * NullPointerException follows.
 */
package app.camera;

import cameraimpl.ManagedSurface;
import cameraimpl.SessionSetupBuilder;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.g0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.gms.internal.measurement.o1_2;

import futures.FutureCallback;

import app.imagelist.ItemSource;

import loadengine.FetchCallback;
import loadengine.OriginalDataKey;
import loadengine.SourceLoader;
import loadengine.CacheStrategy;

import app.util.FutureCallbacks;
import app.util.OperationState;
import app.util.LogHelper;

import sqlbind.SqlProgram;

import bitmappool.BitmapPool;
import bitmappool.LinkedEntry;
import bitmappool.PoolKey;

import app.support.CaptureUtils;
import app.support.SupportConfig;

import futureadapter.FutureAdapter;

import app.metrics.encoding.Checks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import modelloading.LoadData;
import modelloading.LoaderRegistry;

import sqlopen.OpenHelper;
import sqlopen.OpenHelperConfig;
import sqlopen.OpenHelperFactory;
import sqlopen.SqlQuery;

import decoding.BufferedStream;
import decoding.DecodeHooks;

import concurrent.Completer;

import app.dispatch3.CameraController;
import app.dispatch3.EnumOrdinals;
import app.dispatch3.OcrTextEntity;
import app.dispatch3.RepeatingConfig;
import app.dispatch3.SizeComparator;

import cameracompat.CameraTraits;
import cameracompat.ExecutorStateCallback;
import cameracompat.HandlerHolder;
import cameracompat.ResultTask;

import json.JsonEscapes;

import params.OutputConfig;
import params.SessionConfig;
import params.SessionConfigImpl;

import work.FailureState;
import work.SuccessState;
import work.TrackedOperation;

import bytebuffer.ByteSequence;
import bytebuffer.DataBuffer;
import bytebuffer.SelectionOptions;

import app.camera3.CameraClosedException;
import app.camera3.CameraRuntime;
import app.camera3.CaptureDefaults;
import app.camera3.CaptureFailedException;
import app.camera3.CaptureRequest;
import app.camera3.CaptureRequestQueue;
import app.camera3.CapturedImage;
import app.camera3.CloseOnceImage;
import app.camera3.FixedSurface;
import app.camera3.ImageCapturer;
import app.camera3.ImageSource;
import app.camera3.ShutdownTask;

import callbacks.ResultCallback;
import cleanup.SurfaceRelease;
import collections.CompactMap;
import executors.ExecutorPool;
import futureimpl.SettableResult;
import loaders.LoaderCache;
import loadtypes.CacheKey;
import loadtypes.DataOrigin;
import owners.ConfigOwner;
import pooling.ListPool;
import results.LoadResult;
import streams.ClassTripleKey;
import streams.ExceptionCatchingStream;
import tasks.StatusTask;

public class SessionHolder
        implements FutureCallback, OpenHelperFactory, SqlQuery, TrackedOperation, DataFetcher.DataCallback,
        DecodeHooks {

    /**
     * Main collaborator. Its type depends on kind: a camera device, a capture request, a
     * linked-map head, a loader registry, a string and so on.
     */
    public Object target;
    /**
     * Second collaborator, cast per method: a request queue, a map of entries, a handler, bind
     * arguments, a SettableResult and so on.
     */
    public Object state;
    // Selects which of the combined behaviours this instance performs.
    public int kind;

    /**
     * Builds one Surface per OutputConfig in the same order. The list is pre-sized to the input,
     * and an empty input gives an empty list.
     */
    public static ArrayList toSurfaces(List list) {
        ArrayList arrayList = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((OutputConfig) it.next()).impl.getSurface());
        }
        return arrayList;
    }

    @Override
    public final void onInitFailed(Throwable error) {
        // Kind 6 only closes its ImageSource, kind 2 ignores the failure, and any kind without a
        // case goes to handleError, which needs a CaptureRequest and a CaptureRequestQueue.
        switch (kind) {
            case 6:
                ((ImageSource) target).close();
                return;
            case 5:
                LogHelper.error("CameraX", "CameraX initialize() failed", error);
                synchronized (CameraRuntime.LOCK) {
                    CameraRuntime instance = CameraRuntime.instance;
                    // The check is made under LOCK, so the global instance is cleared only if it
                    // is still the runtime this holder was built for. A newer runtime installed
                    // meanwhile is left alone, and shutdown starts only for the failed one.
                    if (instance == (CameraRuntime) state && instance != null) {
                        CameraRuntime.instance = null;
                        CameraRuntime.shutdownFuture = FutureAdapter.getFuture(new ShutdownTask(instance, 0));
                    }
                }
                ((Completer) target).setException(error);
                return;
            case 2:
                return;
            default:
                handleError(error);
                return;
        }
    }

    /**
     * Kind 12. A null view fails checkArgument before any field is set.
     */
    public SessionHolder(RecyclerView view, ItemSource source) {
        kind = 12;
        Checks.checkArgument(view != null);
        target = view;
        state = source;
    }

    /**
     * General constructor: obj goes to target and obj2 to state under the given kind.
     */
    public SessionHolder(Object obj, Object obj2, int initialState) {
        kind = initialState;
        target = obj;
        state = obj2;
    }

    /**
     * The order differs from the constructor above: obj goes to state and registry goes to target.
     */
    public SessionHolder(Object obj, int initialState, Object registry) {
        this.kind = initialState;
        state = obj;
        target = registry;
    }

    /**
     * Kind 0, with a freshly built default SupportConfig kept in state.
     */
    public SessionHolder(ConfigOwner owner) {
        kind = 0;
        SupportConfig builder = CaptureUtils.buildDefault();
        target = owner;
        state = builder;
    }

    /**
     * Kind 24, pairing the registry in target with a LoaderCache built with argument 1 in state.
     */
    public SessionHolder(LoaderRegistry registry) {
        kind = 24;
        state = new LoaderCache(1);
        target = registry;
    }

    /**
     * Wraps the pool in a new LoaderRegistry, so this is also kind 24.
     */
    public SessionHolder(ListPool pool) {
        this(new LoaderRegistry(pool));
    }

    public SessionHolder(int kind) {
        this.kind = kind;
        // Kinds 22 and 26 set up their own fields, and kinds 27 to 29 leave both fields null.
        // Every other value falls through to the operation-tracking setup below.
        switch (kind) {
            case 22:
                target = new LinkedEntry(null);
                state = new HashMap();
                return;
            case 26:
                target = new AtomicReference();
                state = new CompactMap();
                return;
            case 27:
                return;
            case 28:
                return;
            case 29:
                return;
            default:
                break;
        }
        target = new g0_2();
        state = new SettableResult();
        // Must run after both fields are assigned, because onEvent calls through target and state.
        // The new operation therefore starts out reported as IN_PROGRESS.
        onEvent(TrackedOperation.IN_PROGRESS);
    }

    /**
     * Kind 1. getClass() throws NullPointerException for a null view before it is stored.
     */
    public SessionHolder(TextView conf) {
        kind = 1;
        conf.getClass();
        target = conf;
    }

    /**
     * Kind 4, as used by configureSession. The device goes in target and the handler holder in
     * state.
     */
    public SessionHolder(CameraDevice cameraDevice, HandlerHolder handlerHolder) {
        kind = 4;
        cameraDevice.getClass();
        target = cameraDevice;
        state = handlerHolder;
    }

    /**
     * Delegates with state null and kind 14, so getValue returns str.
     */
    public SessionHolder(String str) {
        this(str, (String) null, 14);
    }

    /**
     * Kind 3: builds a one-surface repeating session config. target holds the surface and state
     * holds the built config.
     */
    public SessionHolder(CameraTraits traits) {
        kind = 3;
        RepeatingConfig config = new RepeatingConfig();
        SurfaceTexture texture = new SurfaceTexture(0);
        StreamConfigurationMap map = (StreamConfigurationMap) traits.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size size;
        // A missing stream map or size list falls back to a 0x0 buffer after logging a warning.
        if (map == null) {
            LogHelper.warn("MeteringRepeating", "Can not retrieve SCALER_STREAM_CONFIGURATION_MAP.", null);
            size = new Size(0, 0);
        } else {
            // 34 is ImageFormat.PRIVATE
            Size[] outputSizes = map.getOutputSizes(34);
            if (outputSizes == null) {
                LogHelper.warn("MeteringRepeating", "Can not get output size list.", null);
                size = new Size(0, 0);
            } else {
                // Picks the minimum under SizeComparator(0). Collections.min throws
                // NoSuchElementException if the array is present but empty.
                size = Collections.min(Arrays.asList(outputSizes), new SizeComparator(0));
            }
        }
        LogHelper.debug("MeteringRepeating", "MerteringSession SurfaceTexture size: " + size, null);
        // The buffer size is set on the texture before the Surface wrapping it is created.
        texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
        Surface surface = new Surface(texture);
        SessionSetupBuilder builder = SessionSetupBuilder.from(config);
        builder.captureConfig.templateType = 1;
        ManagedSurface managedSurface = new FixedSurface(surface);
        target = managedSurface;
        // Once the managed surface's termination future completes, SurfaceRelease receives this
        // holder, the surface and the texture. It runs on the direct executor, which is the thread
        // that completes the future.
        FutureCallbacks.addCallback(managedSurface.getTerminationFuture(), new SurfaceRelease(this, surface, texture, 2),
                ExecutorPool.direct());
        // target must hold the managed surface before this call, since the builder takes it from
        // there. build() then fixes the session config in state.
        builder.addSurface((ManagedSurface) target);
        state = builder.build();
    }

    /**
     * Kind 9. Only state is set, and setPadding relies on it.
     */
    public SessionHolder(CardView obj) {
        kind = 9;
        state = obj;
    }

    /**
     * Throws NullPointerException for a null device, null config or null state callback. It throws
     * IllegalArgumentException for missing output configurations or executor, then lets each
     * output configuration validate itself.
     */
    public static void validateSession(CameraDevice cameraDevice, SessionConfig sessionConfigurationCompat) {
        cameraDevice.getClass();
        sessionConfigurationCompat.getClass();
        SessionConfigImpl outputConfigs = sessionConfigurationCompat.impl;
        Objects.requireNonNull(outputConfigs.getStateCallback());
        List configs = outputConfigs.getOutputConfigurations();
        if (configs == null) {
            throw new IllegalArgumentException("Invalid output configurations");
        }
        if (outputConfigs.getExecutor() == null) {
            throw new IllegalArgumentException("Invalid executor");
        }
        cameraDevice.getId();
        Iterator configIter = configs.iterator();
        while (configIter.hasNext()) {
            ((OutputConfig) configIter.next()).impl.validate();
        }
    }

    public final void closeDevice() {
        // Kind 5 completes its Completer with null. Kinds other than 2 and 5 do nothing.
        switch (kind) {
            case 2:
                ((CameraController) state).releasedSessions.remove((OcrTextEntity) target);
                int stateOrdinal = EnumOrdinals.ordinalOf(((CameraController) state).cameraState);
                // Traced by ordinal: 4 gives true, 5 gives true only when deviceError is nonzero,
                // 6 gives true, and anything else skips closing.
                if (stateOrdinal != 4 ? (stateOrdinal == 5 ? ((CameraController) state).deviceError != 0 : stateOrdinal == 6) : true) {
                    // The device is closed only once closing is complete. Nulling the field
                    // afterwards means a later call finds no device and does not close it again.
                    if (((CameraController) state).isClosingComplete()) {
                        CameraDevice cameraDevice = ((CameraController) state).cameraDevice;
                        if (cameraDevice != null) {
                            cameraDevice.close();
                            ((CameraController) state).cameraDevice = null;
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                ((Completer) target).set(null);
                return;
            default:
                return;
        }
    }

    // Encodes each string as a quoted JSON string and builds selection options from the results.
    public static SessionHolder escapeJsonStrings(String... strings) {
        try {
            ByteSequence[] encoded = new ByteSequence[strings.length];
            DataBuffer buffer = new DataBuffer();
            // One DataBuffer is reused across strings. readByteArray(size) at the end of each pass
            // drains it, so every string starts from an empty buffer.
            for (int i = 0; i < strings.length; i++) {
                String name = strings[i];
                String[] replacements = JsonEscapes.REPLACEMENTS;
                buffer.writeByte(34);
                int length = name.length();
                int last = 0;
                for (int j = 0; j < length; j++) {
                    char charAt = name.charAt(j);
                    String replacement;
                    // Characters below 0x80 use the REPLACEMENTS table, where null means copy
                    // unchanged. Above that range only U+2028 and U+2029 are escaped, and all
                    // others are copied as they are.
                    if (charAt < '\u0080') {
                        replacement = replacements[charAt];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (charAt == '\u2028') {
                        replacement = "\\u2028";
                    } else if (charAt != '\u2029') {
                        continue;
                    } else {
                        replacement = "\\u2029";
                    }
                    if (last < j) {
                        buffer.writeString(last, j, name);
                    }
                    buffer.writeString(0, replacement.length(), replacement);
                    last = j + 1;
                }
                if (last < length) {
                    buffer.writeString(last, length, name);
                }
                buffer.writeByte(34);
                // Consumes the first buffered byte, the leading 34. Each encoded entry therefore
                // keeps only the closing byte 34.
                buffer.readByte();
                Object companion = ByteSequence.COMPANION;
                encoded[i] = new ByteSequence(buffer.readByteArray(buffer.size));
            }
            // The caller's array is cloned, so later edits to it do not change the holder.
            // IOException is wrapped in AssertionError.
            return new SessionHolder((String[]) strings.clone(), SelectionOptions.of(encoded), 16);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs under the queue lock. Cancellation is not reported to the request, but in every case
     * the current request and future are cleared and processNext runs, so the queue keeps moving.
     */
    private void handleError(Throwable error) {
        synchronized (((CaptureRequestQueue) state).lock) {
            if (!(error instanceof CancellationException)) {
                CaptureRequest request = (CaptureRequest) target;
                CaptureDefaults defaults = ImageCapturer.DEFAULTS;
                // Error code 3 means CameraClosedException, 2 means CaptureFailedException and 0
                // means any other error. A null error gets the message "Unknown error".
                request.notifyError((!(error instanceof CameraClosedException) ? !(error instanceof CaptureFailedException) ? 0 : 2 : 3),
                        error != null ? error.getMessage() : "Unknown error", error);
            }
            ((CaptureRequestQueue) state).currentRequest = null;
            ((CaptureRequestQueue) state).currentFuture = null;
            ((CaptureRequestQueue) state).processNext();
        }
    }

    @Override
    public final String getValue() {
        return (String) target;
    }

    @Override
    public final void resetCursor() {
        BufferedStream stream = (BufferedStream) target;
        synchronized (stream) {
            stream.markLimit = stream.buffer.length;
        }
    }

    /**
     * Requires the kind 4 fields. An input configuration or session type 1 is rejected. Otherwise
     * the session is created on the holder's handler, with the state callback wrapped to run on
     * the configured executor.
     */
    public void configureSession(SessionConfig sessionConfigurationCompat) throws CameraAccessException {
        validateSession((CameraDevice) target, sessionConfigurationCompat);
        SessionConfigImpl outputConfigs = sessionConfigurationCompat.impl;
        if (outputConfigs.getInputConfiguration() != null) {
            throw new IllegalArgumentException("Reprocessing sessions not supported until API 23");
        } else if (outputConfigs.getSessionType() != 1) {
            ((CameraDevice) target).createCaptureSession(toSurfaces(outputConfigs.getOutputConfigurations()),
                    new ExecutorStateCallback(outputConfigs.getExecutor(), outputConfigs.getStateCallback()),
                    ((HandlerHolder) state).handler);
        } else {
            throw new IllegalArgumentException("High speed capture sessions not supported until API 23");
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, BitmapPool urlBuilder) {
        try {
            IOException exception = ((ExceptionCatchingStream) state).exception;
            if (exception != null) {
                if (bitmap != null) {
                    urlBuilder.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable t) {
            // Catches the exception thrown just above and rethrows it unchanged, even though it is
            // checked.
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Finds or creates the entry for key, moves it to just after the head and removes the last
     * value stored under it. When an entry already exists, the passed key is handed to offer().
     */
    public final Object takeLastEntry(PoolKey key) {
        LinkedEntry last = (LinkedEntry) ((Map) state).get(key);
        if (last == null) {
            last = new LinkedEntry(key);
            ((Map) state).put(key, last);
        } else {
            key.offer();
        }
        // Unlinks the entry from its neighbours, then splices it in right after the head sentinel.
        // Recently requested keys therefore sit at the front, and evictOldest works from the back.
        LinkedEntry previous = last.prev;
        previous.next = last.next;
        last.next.prev = previous;
        last.prev = (LinkedEntry) target;
        last.next = ((LinkedEntry) target).next;
        last.next.prev = last;
        last.prev.next = last;
        ArrayList list = last.values;
        int size = 0;
        if (list != null) {
            size = list.size();
        }
        // An entry with a null or empty list returns null but stays in the map, moved to the
        // front.
        if (size > 0) {
            return last.values.remove(size - 1);
        }
        return null;
    }

    @Override
    public final OpenHelper createRequest(OpenHelperConfig config) {
        ((OpenHelperFactory) target).createRequest(config);
        o1_2.s(state);
        throw null;
    }

    @Override
    public final void handleResult(Object obj) {
        // Kinds 2 and 5 run their branches in closeDevice. Kind 6 reaches its default case there
        // and returns.
        switch (kind) {
            case 6:
                closeDevice();
                return;
            case 5:
                closeDevice();
                return;
            case 2:
                closeDevice();
                return;
            default:
                CapturedImage image = (CapturedImage) obj;
                synchronized (((CaptureRequestQueue) state).lock) {
                    // A null image throws NullPointerException inside the lock, before anything is
                    // counted.
                    Objects.requireNonNull(image);
                    // Each image is wrapped so the queue hears of its close. outstandingImages is
                    // raised before delivery, and then the request slot is freed for the next one.
                    CloseOnceImage closeOnceImage = new CloseOnceImage(image);
                    closeOnceImage.addCloseListener((CaptureRequestQueue) state);
                    ((CaptureRequestQueue) state).outstandingImages++;
                    ((CaptureRequest) target).deliverImage(closeOnceImage);
                    ((CaptureRequestQueue) state).currentRequest = null;
                    ((CaptureRequestQueue) state).currentFuture = null;
                    ((CaptureRequestQueue) state).processNext();
                }
                return;
        }
    }

    /**
     * Synchronized on this holder, so concurrent lookups against the registry are serialized.
     */
    public final synchronized ArrayList getRegistered(Class cls) {
        return ((LoaderRegistry) target).getLoaders(cls);
    }

    /**
     * Status 0 posts the result value to the callback on the handler in state. Any other status
     * posts only the status code, through a StatusTask.
     */
    public final void postResult(LoadResult result) {
        int status = result.status;
        if (status == 0) {
            ResultCallback callback = (ResultCallback) target;
            ((Handler) state).post(new ResultTask(this, callback, result.value, 2));
            return;
        }
        ResultCallback callback2 = (ResultCallback) target;
        ((Handler) state).post(new StatusTask(this, callback2, status, 5));
    }

    /**
     * A new entry is spliced in just before the head sentinel, at the back end that evictOldest
     * scans first. An existing entry keeps its position, and the passed key is handed to offer().
     */
    public final void putEntry(PoolKey key, Object obj) {
        LinkedEntry entry = (LinkedEntry) ((Map) state).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            LinkedEntry previous = entry.prev;
            previous.next = entry.next;
            entry.next.prev = previous;
            entry.prev = ((LinkedEntry) target).prev;
            entry.next = (LinkedEntry) target;
            ((LinkedEntry) target).prev = entry;
            entry.prev.next = entry;
            ((Map) state).put(key, entry);
        } else {
            key.offer();
        }
        // The value list is created lazily. Duplicates are appended, not merged.
        if (entry.values == null) {
            entry.values = new ArrayList();
        }
        entry.values.add(obj);
    }

    public final void register(Class cls, Class cls2, Class cls3, List list) {
        // Locks the map itself, so registrations from several threads do not interleave.
        synchronized (((CompactMap) state)) {
            ((CompactMap) state).put(new ClassTripleKey(cls, cls2, cls3), list);
        }
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        SourceLoader loader = (SourceLoader) state;
        LoadData loadData = (LoadData) target;
        // Compared by identity. A failure from a LoadData that is no longer the loader's active
        // load is dropped.
        LoadData activeLoad = loader.activeLoad;
        if ((activeLoad != null && activeLoad == loadData) ? true : false) {
            SourceLoader currentLoader = (SourceLoader) state;
            LoadData currentLoad = (LoadData) target;
            OriginalDataKey originalKey = currentLoader.originalKey;
            DataFetcher fetcher = currentLoad.fetcher;
            DataOrigin origin = fetcher.getDataSource();
            currentLoader.callback.onFetchFailed(originalKey, exc, fetcher, origin);
        }
    }

    @Override
    public final void onDataReady(Object obj) {
        SourceLoader loader = (SourceLoader) state;
        LoadData loadData = (LoadData) target;
        LoadData activeLoad = loader.activeLoad;
        // Same identity guard as onLoadFailed, so data from a replaced load is ignored.
        if ((activeLoad != null && activeLoad == loadData) ? true : false) {
            SourceLoader currentLoader = (SourceLoader) state;
            LoadData currentLoad = (LoadData) target;
            CacheStrategy strategy = currentLoader.helper.cacheStrategy;
            // Null data, or data whose origin the cache strategy will not cache, goes straight to
            // the callback. Cacheable data is kept in pendingData, and reschedule() is requested
            // instead.
            if (obj == null || !strategy.isCacheable(currentLoad.fetcher.getDataSource())) {
                FetchCallback callback = currentLoader.callback;
                CacheKey sourceKey = currentLoad.sourceKey;
                DataFetcher fetcher = currentLoad.fetcher;
                callback.onDataFetched(sourceKey, obj, fetcher, fetcher.getDataSource(), currentLoader.originalKey);
                return;
            }
            currentLoader.pendingData = obj;
            currentLoader.callback.reschedule();
        }
    }

    /**
     * Walks from the back (head.prev) toward the head and returns the last value of the first
     * entry that has one. Entries found empty are unlinked, removed from the map and their key
     * offered. For a back entry with no values followed by one holding [x, y], the first is
     * removed and y is returned. The result is null when every entry is empty.
     */
    public final Object evictOldest() {
        LinkedEntry entry = ((LinkedEntry) target).prev;
        while (!entry.equals((LinkedEntry) target)) {
            ArrayList values = entry.values;
            int size = 0;
            Object value = null;
            if (values != null) {
                size = values.size();
            }
            if (size > 0) {
                value = entry.values.remove(size - 1);
            }
            if (value != null) {
                return value;
            }
            entry.prev.next = entry.next;
            entry.next.prev = entry.prev;
            ((Map) state).remove(entry.key);
            ((PoolKey) entry.key).offer();
            entry = ((LinkedEntry) target).prev;
        }
        return null;
    }

    @Override
    public final void bindArguments(SqlProgram program) {
        // The bind arguments come from state. A null array binds nothing.
        Object[] target = (Object[]) this.state;
        if (target != null) {
            int length = target.length;
            int index = 0;
            while (index < length) {
                Object obj = target[index];
                // Incremented before binding, so SQL parameter positions start at 1 while the
                // array starts at 0.
                index++;
                if (obj == null) {
                    program.bindNull(index);
                } else if (obj instanceof byte[]) {
                    program.bindBlob(index, (byte[]) obj);
                } else if (obj instanceof Float) {
                    // Float is widened to double, and every integral type is bound as long.
                    program.bindDouble(index, ((Float) obj).doubleValue());
                } else if (obj instanceof Double) {
                    program.bindDouble(index, ((Double) obj).doubleValue());
                } else if (obj instanceof Long) {
                    program.bindLong(index, ((Long) obj).longValue());
                } else if (obj instanceof Integer) {
                    program.bindLong(index, ((Integer) obj).intValue());
                } else if (obj instanceof Short) {
                    program.bindLong(index, ((Short) obj).shortValue());
                } else if (obj instanceof Byte) {
                    program.bindLong(index, ((Byte) obj).byteValue());
                } else if (obj instanceof String) {
                    program.bindString(index, (String) obj);
                } else if (obj instanceof Boolean) {
                    // Booleans are bound as 1 or 0.
                    program.bindLong(index, ((Boolean) obj).booleanValue() ? 1 : 0);
                } else {
                    throw new IllegalArgumentException("Cannot bind " + obj + " at index " + index + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
            }
        }
    }

    /**
     * Stores the four values in W, then passes each one added to the matching side of V to
     * CardView.a. For example, left 4 with V.left 2 passes 6.
     */
    public final void setPadding(int left, int top, int right, int bottom) {
        ((CardView) state).W.set(left, top, right, bottom);
        CardView target = (CardView) this.state;
        int absolutePadding = target.V.left;
        int topPadding = target.V.top;
        int absolutePadding2 = target.V.right;
        int bottomPadding = target.V.bottom;
        CardView.a(target, left + absolutePadding, top + topPadding, right + absolutePadding2, bottom + bottomPadding);
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 22:
                // Lists entries from the front, head.next, around to the head, as key and value
                // count. The trailing ", " is cut when any entry exists, giving for example
                // "GroupedLinkedMap( {a:2}, {b:0} )".
                StringBuilder builder = new StringBuilder("GroupedLinkedMap( ");
                LinkedEntry entry = ((LinkedEntry) target).next;
                boolean hasEntries = false;
                while (!entry.equals((LinkedEntry) target)) {
                    hasEntries = true;
                    builder.append('{');
                    builder.append(entry.key);
                    builder.append(':');
                    ArrayList values = entry.values;
                    builder.append(values != null ? values.size() : 0);
                    builder.append("}, ");
                    entry = entry.next;
                }
                if (hasEntries) {
                    builder.delete(builder.length() - 2, builder.length());
                }
                builder.append(" )");
                return builder.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Every state is forwarded to target. Only success and failure complete the SettableResult,
     * the first with the state and the second with its cause. IN_PROGRESS and any other state
     * leave the result pending.
     */
    public final void onEvent(OperationState operationState) {
        ((g0_2) target).i(operationState);
        if (operationState instanceof SuccessState) {
            ((SettableResult) state).set((SuccessState) operationState);
        } else if (operationState instanceof FailureState) {
            ((SettableResult) state).setException(((FailureState) operationState).cause);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the original Throwable is thrown unchanged
        // whether checked or not. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(t).
        throw (E) thrown;
    }
}
