package app.callbacks2;

import android.database.Cursor;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.firebase.components.ComponentRegistrar;

import app.animation.InsetsListener;
import app.animation.WindowInsetsState;

import app.base2.BaseActivity2;

import app.background.EncoderProvider;
import app.background.StateHolder;

import app.ui.tasks.TaskCallback;

import components.RegistrarProcessor;
import encoding.JsonEncoding;
import errors.RecoverableException;
import installations.InstallationEvent;
import installations.InstallationListener;
import model.ReportModel;
import records.LogRecord;
import reports.ReportHandler;
import requests.FetchRequest;
import requests.UploadRequest;
import results.TextResult;
import serialization.SerializationConfig;
import tasks.CompletionListener;
import tasks.FailureListener;
import tasks.ResultMapper;
import tasks.TaskFactory;
import tasks.TaskHandle;
import transform.DataTransformer;

import ui.Logger2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.SplashActivity;

/**
 * One class fills many single-method callback roles. Methods that switch on kind pick their
 * behaviour from it, and the other methods ignore it.
 */
public final class CallbackDispatcher implements Converter, DataTransformer, ReportHandler, TaskCallback, InstallationListener, RegistrarProcessor, ResultMapper, TaskFactory, InsetsListener, FailureListener, Toolbar.OnMenuItemClickListener, CompletionListener {
    // Selects which callback behaviour this instance provides.
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception e) {
        var initialValue = SplashActivity.initialValue;
        Log.e("", "1Install--->>> Failure " + (e != null ? e.getMessage() : null));
    }

    @Override
    public final Object convert(Object input) {
        return switch (kind) {
            // Advances the cursor and returns whether a row was there, boxed as a Boolean.
            case 0 -> ((Cursor) input).moveToNext();
            case 1 -> {
                // Concatenates the blobs of all rows into one array.
                var cursor = (Cursor) input;
                var blobs = new ArrayList();
                var totalLength = 0;
                while (cursor.moveToNext()) {
                    var blob = cursor.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                // The sizes are summed first so the result is allocated once. For example, blobs
                // of 3 and 5 bytes give an 8-byte array with the second blob at offset 3. No rows
                // gives an empty array.
                var result = new byte[totalLength];
                var offset = 0;
                for (var index = 0; index < blobs.size(); ++index) {
                    var chunk = (byte[]) blobs.get(index);
                    System.arraycopy(chunk, 0, result, offset, chunk.length);
                    offset += chunk.length;
                }
                yield result;
            }
            case 17 -> {
                var report = (ReportModel) input;
                SerializationConfig.defaults.getClass();
                yield JsonEncoding.encoder.encode(report).getBytes(Charset.forName("UTF-8"));
            }
            // Every kind other than 0, 1 and 17 treats the input as a LogRecord.
            default -> {
                var record = (LogRecord) input;
                // These getClass calls throw NullPointerException when the record or encoder is
                // null.
                record.getClass();
                var encoder = EncoderProvider.encoder;
                encoder.getClass();
                var stream = new ByteArrayOutputStream();
                try {
                    encoder.encode(record, stream);
                } catch (IOException ignored) {
                }

                // After an IOException, only the bytes written before it are returned.
                yield stream.toByteArray();
            }
        };
    }

    @Override
    public final List collectComponents(ComponentRegistrar containerRegistrar) {
        return containerRegistrar.getComponents();
    }

    @Override
    public final void onEvent(InstallationEvent firebaseInstallationsApi$Event) {
    }

    @Override
    public final void onComplete(TaskHandle task) {
        // Kinds other than 25 and 27 do nothing on completion.
        switch (kind) {
            case 25 -> {
                var app2 = AppDelegate.application;

                // On success the Boolean result goes to Logger2. On failure the error message is
                // read and Logger2 logs without arguments.
                if (task.succeeded())
                    Logger2.logResult((Boolean) task.getValue());
                else {
                    var exception = task.getError();
                    exception.getMessage();
                    Logger2.log();
                }
            }

            case 27 -> {
                var initialValue = SplashActivity.initialValue;
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        var state = MainActivity.pickerModeSingle;
        var itemId = item.getItemId();

        if (itemId == R.id.main_more_menu) {
            Logger2.log();
        } else if (itemId == R.id.main_search_menu) {
            Logger2.log();
        }


        // Returns true for every item, so each click counts as handled.
        return true;
    }

    @Override
    public final WindowInsetsState onApplyWindowInsets(View v, WindowInsetsState windowInsets) {
        var default_mode = BaseActivity2.default_mode;
        var insets = windowInsets.getInsets(7);
        // Only the bottom inset becomes padding, and the other three sides are set to zero.
        v.setPadding(0, 0, 0, insets.bottom);
        return windowInsets;
    }

    @Override
    public final Object getResult(TaskHandle task) {
        return switch (kind) {
            // On success this yields the text. A RecoverableException yields null, and any other
            // error is rethrown unchecked.
            case 19 -> {
                if (task.succeeded()) {
                    yield ((TextResult) task.getValue()).text;
                }
                var exception = task.getError();
                if (!(exception instanceof RecoverableException)) {
                    throw sneakyThrow(exception);
                }
                yield null;
            }
            default -> {
                var state = StateHolder.state;
                // Every kind except 19 returns the Integer 403 whatever the task holds.
                yield 403;
            }
        };
    }

    @Override
    public final TaskHandle toTask(Object request) {
        return switch (kind) {
            case 22 -> {
                // The request is only cast, so a request of the wrong type throws
                // ClassCastException.
                var uploadRequest = (UploadRequest) request;
                yield ig_2.D(null);
            }
            default -> {
                var fetchRequest = (FetchRequest) request;
                yield ig_2.D(null);
            }
        };
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast is erased at runtime, so the original throwable propagates. The return type
        // only lets callers write throw sneakyThrow(e).
        throw (E) thrown;
    }
}
