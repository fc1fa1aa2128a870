/*
 * Bundles unrelated callbacks, keyset helpers and stream readers into one class that holds a fixed
 * int tag and a mutable payload. Each method casts payload to the one type it needs, so a holder
 * only works for the methods matching the object it was built with. A wrong pairing fails with
 * ClassCastException. The keyset methods handle encrypted read and write, conversion to a public
 * keyset, plaintext writing and building a primitive from the keyset. The other methods cover a
 * network cache file, analytics sessions, crash handling, stream encoding, big-endian byte
 * reading, camera configuration failures, menu callbacks and window insets.
 */
package app.dispatch2;

import a0.a1_2;
import a0.b0_2;
import a0.g_2;
import a0.i_2;
import a0.t0_2;
import a0.x0_2;
import a0.y_2;

import a8.f_2;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.ClipDescription;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.x3_2;

import com.google.android.gms.internal.firebase_auth_api.b2_2;
import com.google.android.gms.internal.firebase_auth_api.cb_2;
import com.google.android.gms.internal.firebase_auth_api.e1_2;
import com.google.android.gms.internal.firebase_auth_api.e5_2;
import com.google.android.gms.internal.firebase_auth_api.f1_2;
import com.google.android.gms.internal.firebase_auth_api.f5_2;
import com.google.android.gms.internal.firebase_auth_api.g1_2;
import com.google.android.gms.internal.firebase_auth_api.j5_2;
import com.google.android.gms.internal.firebase_auth_api.j8_2;
import com.google.android.gms.internal.firebase_auth_api.jb_2;
import com.google.android.gms.internal.firebase_auth_api.k4_2;
import com.google.android.gms.internal.firebase_auth_api.kb_2;
import com.google.android.gms.internal.firebase_auth_api.l1_2;
import com.google.android.gms.internal.firebase_auth_api.m1_2;
import com.google.android.gms.internal.firebase_auth_api.n8_2;
import com.google.android.gms.internal.firebase_auth_api.q0;
import com.google.android.gms.internal.firebase_auth_api.q4_2;
import com.google.android.gms.internal.firebase_auth_api.rb_2;
import com.google.android.gms.internal.firebase_auth_api.u0_2;
import com.google.android.gms.internal.firebase_auth_api.u8_2;
import com.google.android.gms.internal.firebase_auth_api.wb_2;
import com.google.android.gms.internal.firebase_auth_api.y4_2;
import com.google.android.gms.internal.firebase_auth_api.z0_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.t7_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.gms.internal.measurement.w9_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import f7.w_2;

import f9.e_2;

import app.util.na_2;

import h.m0_2;
import h.w0_2;

import h4.h_2;

import app.animation.c1_2;
import app.animation.j2_2;
import app.animation.x_2;

import app.metrics.encoding.ta_2;

import java.io.CharConversionException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import jd.h4_2;

import app.menu.compat.g0_2;
import app.menu.compat.o_2;
import app.menu.compat.z_2;

import n4.j_2;
import n4.k_2;

import n7.b4_2;
import n7.f3_2;
import n7.p3_2;
import n7.q5_2;
import n7.v4_2;
import n7.w2_2;

import s7.u_2;

import app.dispatch3.t_2;

import app.database.schema.l_2;

import app.camera3.p0_2;

/**
 * Most interface methods ignore tag and rely only on payload's runtime type; only n, t and
 * toString branch on tag, and the config accessors read a static object instead of payload.
 */
public final class TaggedHolder implements x_2, x3_2, z_2, d0.d_2, p0_2, x0_2, a5.a_2, e4.c_2, k_2, s4.k_2, o6.d_2,
        e_2, n6.k_2, com.google.android.gms.internal.firebase_auth_api.p0_2 {
    /**
     * Set once by a constructor and never changed; toString checks 16 and 21, n checks 22 and t
     * checks 1, while constructors assign 8, 10, 11, 15, 21 or a caller-chosen value.
     */
    public final int tag;
    /**
     * Public and reassignable, so a caller can swap the object later; it is null for tag 17 and
     * left at its default null for tag 25.
     */
    public Object payload;

    /**
     * Parses the stored record with registry rb_2.a(), decrypts its encrypted field with aead
     * using an empty associated-data array, reparses the plaintext as a keyset, and wraps the
     * result with tag 21 so toString prints keyset info.
     */
    public static TaggedHolder readKeyset(u0_2 reader, q0 aead)
            throws CharConversionException, FileNotFoundException, GeneralSecurityException {
        q4_2 keysetProto = q4_2.o(reader.h(), rb_2.a());
        // Rejects a zero-length encrypted field before aead is called, so an empty record never
        // reaches decryption.
        if (keysetProto.p().g() == 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        f5_2 keyset;
        try {
            keyset =
                    f5_2.r(
                            aead.a(keysetProto.p().n(), new byte[0]),rb_2.a());
            // A second emptiness check after decryption: a non-empty ciphertext that decodes to a
            // keyset with no keys fails with the same message.
            if (keyset.m() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
        } catch (com.google.android.gms.internal.firebase_auth_api.e_2 e) {
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }
        return new TaggedHolder(keyset,21);
    }

    /**
     * Every run of non-word characters is deleted from url, so "a/b" and "a.b" both give
     * "lottie_cache_ab". The extension comes from document.T; for a temp name ".temp" goes before
     * it, so extension X yields "lottie_cache_ab.tempX".
     */
    public static String cacheFileName( String url,  b_2 document, boolean isTemp) {
        String name = "lottie_cache_" + url.replaceAll("\\W+", "");
        String extension = ((document.T));
        return name + (isTemp ? ".temp" + extension : extension);
    }

    /**
     * Encrypts the serialized cleartext keyset with empty associated data, then decrypts and
     * reparses the ciphertext and requires it to equal the original before anything is written. A
     * keyset that does not survive the round trip is never persisted. Payload must be an f5_2.
     */
    public final void writeEncryptedKeyset(z0_2 writer, q0 aead) throws IOException, GeneralSecurityException {
        f5_2 keyset = (f5_2) payload;
        byte[] bytes = aead.b(keyset.c(), new byte[0]);
        try {
            if (!f5_2
                    .r(
                            aead.a(bytes, new byte[0]),
                            rb_2.a())
                    .equals(keyset)) {
                throw new GeneralSecurityException("cannot encrypt keyset");
            }
        } catch (com.google.android.gms.internal.firebase_auth_api.e_2 e) {
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }
        // The builder is filled with the ciphertext and the info summary from m1_2.a, and the
        // record is written once through writer.i.
        wb_2 builder = q4_2.m();
        jb_2 encryptedBytes = kb_2.j(bytes);
        // Before each write into builder.U, the V flag is checked, d() is called and V is cleared;
        // the same guard comes before every setter in this class.
        if (builder.V) {
            builder.d();
            builder.V = false;
        }
        q4_2.q((q4_2) builder.U, encryptedBytes);
        j5_2 keysetInfo = m1_2.a(keyset);
        if (builder.V) {
            builder.d();
            builder.V = false;
        }
        q4_2.r((q4_2) builder.U, keysetInfo);
        writer.i((q4_2) builder.b());
    }

    /**
     * Tag 11; ta_2.e receives the TextView and the null message before the wrapper is built around
     * it.
     */
    public TaggedHolder(TextView textView){
        tag=11;
        ta_2.e(textView, "textView cannot be null");
        payload=new u1.i_2(textView);
    }

    /**
     * Tag 10; on SDK 25 and above the payload is o1.f_2, otherwise h.e_2 with the same three
     * values plus 10 and 0.
     */
    public TaggedHolder(Uri uri, ClipDescription clipDescription, Uri extraUri){
        tag=10;
        if(Build.VERSION.SDK_INT>=25){
            payload=new o1.f_2(uri,clipDescription,extraUri);
        }else{
            payload=new h.e_2(uri, clipDescription, extraUri, 10, 0);
        }

    }

    /**
     * Copies the stream into a temp-named file inside the network cache directory and returns that
     * file. The nested finally blocks close the output stream first and the input stream second,
     * and both run even when a read or write throws. The input stream is therefore always consumed
     * and closed by this method.
     */
    public final File cacheFile( String cacheKey,  InputStream inputStream, b_2 document) throws IOException {
        FileOutputStream fos;
        // isTemp is true, so the file name always carries the ".temp" marker ahead of the document
        // extension.
        File file = new File((((File)
                getNetworkCacheDir())), (
                cacheFileName(cacheKey, document, true)));
        try {
                fos = new FileOutputStream(((file)));
                try {
                    // Copies in 1024-byte chunks; read returns -1 only at end of stream, so a
                    // zero-length read just loops again.
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        fos.write(buffer, 0, read);
                    }
                    fos.flush();
                } finally {
                    fos.close();
                }
            } finally {
                inputStream.close();
            }
            return file;
    }

    /**
     * Holds the lock of the w9.k_2 payload for the whole handling, so crashes reported from
     * several threads are processed one after another.
     */
    public final void onUncaughtException(l_2 handlerThread, Thread thread,  Throwable throwable) {
        w9.k_2 crashlyticsCore = (w9.k_2) payload;
        synchronized (crashlyticsCore) {
            String threadName = thread.getName();
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + threadName;
            // The debug message is built every time but logged only when the tag allows level 3
            // (debug).
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            // The time is taken before the w9.g_2 task is submitted to crashlyticsCore.d, so the
            // recorded crash time does not depend on when the task runs.
            long currentTimeMillis = System.currentTimeMillis();
            u_2 task = crashlyticsCore.d.y(new w9.g_2(crashlyticsCore, currentTimeMillis, throwable, thread, handlerThread));
            // Any exception from w9.x_2.a on the task is logged and swallowed, so this handler
            // does not rethrow from that step.
            try {
                w9.x_2.a(task);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }
    /**
     * Payload must be l.a_2. The directory "lottie_network_cache" sits under its context's cache
     * dir. A plain file with that name is deleted first so the directory can be created. The
     * results of delete and mkdirs are not checked, so the returned File may still not exist.
     */
    public final File getNetworkCacheDir() {
            l.a_2 contextHolder = (l.a_2) payload;
            // getClass() throws NullPointerException if payload is null, before the cache dir is
            // touched.
            contextHolder.getClass();
            File file = new File(contextHolder.a.getCacheDir(), "lottie_network_cache");
            if (file.isFile()) {
                file.delete();
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            return file;
        }
    /**
     * Runs s() first, as the other session methods do. When prefs.C(now) is true it sets the e0
     * flag and checks the process importance. Only at 100 (ActivityManager's foreground
     * importance) does it start a session with isForeground false.
     */
    public final void checkForegroundSession() {
        ((q5_2) payload).s();
        p3_2 prefs = ((b4_2) ((q5_2) payload).U).a0;
        // b4_2.j is called on each prefs object before its fields are read; the same pairing
        // (b4_2.l for loggers, b4_2.k for events) recurs throughout the session methods.
        b4_2.j(prefs);
        ((b4_2) ((q5_2) payload).U).g0.getClass();
        if (prefs.C(System.currentTimeMillis())) {
            p3_2 prefs2 = ((b4_2) ((q5_2) payload).U).a0;
            b4_2.j(prefs2);
            prefs2.e0.a(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                f3_2 logger = ((b4_2) ((q5_2) payload).U).b0;
                b4_2.l(logger);
                logger.h0.b("Detected application was in foreground");
                ((b4_2) ((q5_2) payload).U).g0.getClass();
                // A fresh currentTimeMillis is read here, so the session start can differ slightly
                // from the time passed to C above.
                beginSession(false, System.currentTimeMillis());
            }
        }
    }
    /**
     * Registration is keyed by listener equality on Pair.first under sdk.e's lock. A second add of
     * an equal listener only logs a warning and returns, so each listener gets one d1_2 wrapper.
     * The remote registration happens outside the lock.
     */
    public final void addEventListener(m9.c_2 listener) {
            h1_2 sdk = (h1_2) payload;
            sdk.getClass();
            d1_2 wrapper;
            synchronized (sdk.e) {
                for (int i = 0; i < sdk.e.size(); i++) {
                    if (listener.equals(((Pair) sdk.e.get(i)).first)) {
                        Log.w(sdk.a, "OnEventListener already registered.");
                        return;
                    }
                }
                wrapper = new d1_2(listener);
                sdk.e.add(new Pair(listener, wrapper));
            }
            // With sdk.i present the wrapper is registered directly; success returns at once. A
            // listed exception falls through to sdk.b with s0_2 (mode 2). When i is null the same
            // fallback is used.
            if (sdk.i != null) {
                try {
                    sdk.i.registerOnMeasurementEventListener(wrapper);
                    return;
                } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                    Log.w(sdk.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
                }
            }
            sdk.b(new s0_2(sdk, wrapper, 2));
    }
    /**
     * Does nothing unless g() is true. It stores now in h0 and logs elapsed realtime. The session
     * id is now in whole seconds; it is set as "_sid", saved in i0 and sent in a "_s" event. e0 is
     * then cleared.
     */
    public final void beginSession(boolean isForeground, long currentTimeMillis) {
        ((q5_2) payload).s();
        if (!((b4_2) ((q5_2) payload).U).g()) {
            return;
        }
        p3_2 prefs = ((b4_2) ((q5_2) payload).U).a0;
        b4_2.j(prefs);
        prefs.h0.b(currentTimeMillis);
        ((b4_2) ((q5_2) payload).U).g0.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        f3_2 logger = ((b4_2) ((q5_2) payload).U).b0;
        b4_2.l(logger);
        logger.h0.c((Long) (elapsedRealtime), "Session started, time");
        // Integer division truncates: 12999 ms gives session id 12, and 5000 ms gives 5.
        Long valueOf = currentTimeMillis / 1000;
        v4_2 events = ((b4_2) ((q5_2) payload).U).i0;
        b4_2.k(events);
        events.I(currentTimeMillis, valueOf, "auto", "_sid");
        p3_2 prefs2 = ((b4_2) ((q5_2) payload).U).a0;
        b4_2.j(prefs2);
        prefs2.i0.b((valueOf));
        p3_2 prefs3 = ((b4_2) ((q5_2) payload).U).a0;
        b4_2.j(prefs3);
        // Clearing e0 means a later updateSession starts no new session until prefs.C sets the
        // flag again.
        prefs3.e0.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", (valueOf));
        // "_aib" is set to 1 only when both the w2_2.b0 flag and isForeground are true; calls from
        // checkForegroundSession pass false and never set it.
        if (((b4_2) ((q5_2) payload).U).Z.B(null, w2_2.b0) && isForeground) {
            bundle.putLong("_aib", (long) 1L);
        }
        v4_2 events2 = ((b4_2) ((q5_2) payload).U).i0;
        b4_2.k(events2);
        events2.A(currentTimeMillis, bundle, "auto", "_s");
        ((u7_2) t7_2.U.T.zza()).getClass();
        if (((b4_2) ((q5_2) payload).U).Z.B(null, w2_2.e0)) {
            p3_2 prefs4 = ((b4_2) ((q5_2) payload).U).a0;
            b4_2.j(prefs4);
            // With flag w2_2.e0 on, a non-empty n0 value is sent as "_ffr" in a separate "_ssr"
            // event; an empty or null string sends nothing.
            String m = prefs4.n0.m();
            if (!TextUtils.isEmpty(m)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", m);
                v4_2 events3 = ((b4_2) ((q5_2) payload).U).i0;
                b4_2.k(events3);
                events3.A(currentTimeMillis, bundle2, "auto", "_ssr");
            }
        }
    }
    /**
     * Needs a cleartext keyset in payload. Every key must have material type 3 and a manager that
     * is a g1_2. Each private key is parsed and validated, and its public part becomes new key
     * data with a fixed type URL and material 4. The key's other fields are copied and the primary
     * id is kept. One bad key aborts the whole conversion.
     */
    public final TaggedHolder toPublicKeyset() throws GeneralSecurityException {
        if (((f5_2) payload) == null) {
            throw new GeneralSecurityException("cleartext keyset is not available");
        }
        wb_2 newBuilder = f5_2.o();
        for (e5_2 key : (Iterable<e5_2>) ((f5_2) payload).s()) {
            y4_2 keyData = key.n();
            if (keyData.n() != 3) {
                throw new GeneralSecurityException("The keyset contains a non-private key");
            }
            String typeUrl = keyData.r();
            kb_2 value = keyData.q();
            u0_2 manager = l1_2.h(null, typeUrl);
            if (!(manager instanceof g1_2)) {
                // The capacity is the type URL length plus 48, the combined length of the two
                // fixed text pieces (21 + 27).
                int valueOf = String.valueOf(typeUrl).length();
                final String str = typeUrl;
                throw new GeneralSecurityException(
                        new StringBuilder(valueOf + 48)
                                .append("manager for key type ")
                                .append(str)
                                .append(" is not a PrivateKeyManager")
                                .toString());
            }
            g1_2 pkManager = (g1_2) manager;
            y4_2 pubKeyData;
            try {
                k4_2 privateKey = k4_2.p(value, rb_2.a());
                b2_2.z(privateKey);
                cb_2 publicKey = privateKey.q();
                pkManager.W.x(publicKey);
                wb_2 keyDataBuilder = y4_2.m();
                if (keyDataBuilder.V) {
                    keyDataBuilder.d();
                    keyDataBuilder.V = false;
                }
                // The type URL is fixed, so the public key data carries this URL no matter which
                // private type URL the key had.
                y4_2.s((y4_2) keyDataBuilder.U, "type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey");
                jb_2 publicKeyBytes = publicKey.b();
                if (keyDataBuilder.V) {
                    keyDataBuilder.d();
                    keyDataBuilder.V = false;
                }
                y4_2.t((y4_2) keyDataBuilder.U, publicKeyBytes);
                if (keyDataBuilder.V) {
                    keyDataBuilder.d();
                    keyDataBuilder.V = false;
                }
                y4_2.u((y4_2) keyDataBuilder.U, 4);
                pubKeyData = (y4_2) keyDataBuilder.b();
            } catch (com.google.android.gms.internal.firebase_auth_api.e_2 e) {
                throw new GeneralSecurityException("expected serialized proto of type ", e);
            }
            // The return value is discarded; any exception it throws aborts the conversion.
            l1_2.j(pubKeyData.r(), pubKeyData.q(), null);
            wb_2 keyBuilder = e5_2.p();
            keyBuilder.a(key);
            if (keyBuilder.V) {
                keyBuilder.d();
                keyBuilder.V = false;
            }
            e5_2.s((e5_2) keyBuilder.U, pubKeyData);
            e5_2 pubKey = (e5_2) keyBuilder.b();
            if (newBuilder.V) {
                newBuilder.d();
                newBuilder.V = false;
            }
            f5_2.u((f5_2) newBuilder.U, pubKey);
        }
        // The primary key id is copied unchanged; keys keep their ids because each is built from
        // the original key.
        int primaryKeyId = ((f5_2) payload).n();
        if (newBuilder.V) {
            newBuilder.d();
            newBuilder.V = false;
        }
        f5_2.t((f5_2) newBuilder.U, primaryKeyId);
        f5_2 publicKeyset = (f5_2) newBuilder.b();
        // Tag 21 again, so the result works with writeKeyset, getPrimitive and the keyset form of
        // toString.
        return new TaggedHolder(publicKeyset,21);
    }
    /**
     * Runs s() and w(). If prefs.C(now) is true it sets e0, calls w9_2.b() and, behind flag
     * w2_2.k0, q().z(). h0 is then always set to now, and a set e0 starts a session. A flag left
     * set earlier also triggers it, not only one set in this call.
     */
    public final void updateSession(boolean isForeground, long currentTimeMillis) {
        ((q5_2) payload).s();
        ((q5_2) payload).w();
        p3_2 prefs = ((b4_2) ((q5_2) payload).U).a0;
        b4_2.j(prefs);
        if (prefs.C(currentTimeMillis)) {
            p3_2 prefs2 = ((b4_2) ((q5_2) payload).U).a0;
            b4_2.j(prefs2);
            prefs2.e0.a(true);
            w9_2.b();
            if (((b4_2) ((q5_2) payload).U).Z.B(null, w2_2.k0)) {
                ((b4_2) ((q5_2) payload).U).q().z();
            }
        }
        p3_2 prefs3 = ((b4_2) ((q5_2) payload).U).a0;
        b4_2.j(prefs3);
        prefs3.h0.b(currentTimeMillis);
        p3_2 prefs4 = ((b4_2) ((q5_2) payload).U).a0;
        b4_2.j(prefs4);
        if (prefs4.e0.b()) {
            beginSession(isForeground, currentTimeMillis);
        }
    }
    /**
     * Code 0 makes the o6.e_2 client call c(null, p()). Any other code goes to the p callbacks
     * when present and is dropped when p is null.
     */
    @Override
    public final void j(l6.b_2 result) {
        if (result.U == 0) {
            o6.e_2 client = (o6.e_2) payload;
            client.c(null, client.p());
            return;
        }
        o6.c_2 callbacks = ((o6.e_2) payload).p;
        if (callbacks != null) {
            callbacks.i(result);
        }
    }
    /**
     * Borrows a 65536-byte array from the h_2 pool and copies the whole input into file. The array
     * goes back to the pool in finally on both success and failure. The input stream is not closed
     * here, and an IOException is logged and reported as false.
     */
    @Override
    public final boolean I(Object data, File file, e4.j_2 options) {
        InputStream inputStream = (InputStream) data;
        byte[] buffer = (byte[]) ((h_2) payload).d(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try makes a close failure count as failure; the finally closes
            // again and ignores any error from that second close.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            ((h_2) payload).h(buffer);
        }
        return success;
    }
    /**
     * Refuses to write if any key has material type 1, 2 or 3, naming the type with g_2.E and the
     * key's type URL. Other types pass, including type 4 produced by toPublicKeyset. The whole
     * keyset is then written in cleartext through writer.c.
     */
    public final void writeKeyset(h4_2 writer) throws IOException, GeneralSecurityException {
        for (e5_2 key : (Iterable<e5_2>) ((f5_2) payload).s()) {
            if (key.n().n() == 1 || key.n().n() == 2 || key.n().n() == 3) {
                throw new GeneralSecurityException(String.format("keyset contains key material of type %s for type url %s", g_2.E(key.n().n()), key.n().r()));
            }
        }
        writer.c((f5_2) payload);
    }

    /**
     * Skips at most the remaining bytes: with 10 remaining and count 25 it skips 10 and returns
     * 10. The min keeps a huge count within int range. A negative count moves the position back
     * and throws if it would go below zero.
     */
    @Override
    public final long a(long count) {
        int skipped = (int) Math.min((long) ((ByteBuffer) payload).remaining(), count);
        Object obj = payload;
        int position = ((ByteBuffer) obj).position();
        ((Buffer) obj).position(position + skipped);
        return skipped;
    }

    /**
     * Returns one unsigned byte in 0..255; byte 0xFF reads as -1 and masks to 255. It throws j_2
     * with nothing consumed when the buffer is empty.
     */
    @Override
    public final short o() throws j_2 {
        if (((ByteBuffer) payload).remaining()< (int) 1) {
            throw new j_2();
        }
        short b = (short) (((ByteBuffer) payload).get() & 255);
        return b;
    }
    /**
     * The left o() runs first, so the first byte is the high byte: 0x12, 0x34 gives 0x1234 = 4660.
     * With a single byte left that byte is consumed before the second read throws.
     */
    @Override
    public final int B() throws j_2 {
        return (int) (o() << 8 | o()) ;
    }
    @Override
    public final void d(Object result) {
        // Nothing to do on success.
    }
    /**
     * Logs the AE, AF and AWB states through g_2 formatters only when debug logging is on for
     * "ImageCapture", then returns the result unchanged.
     */
    @Override
    public final Object N(i_2 captureResult) {
        if (na_2.d("ImageCapture")) {
            na_2.a("ImageCapture", "preCaptureState, AE=" + g_2.F(captureResult.e()) + " AF =" + g_2.G(captureResult.g()) + " AWB=" + g_2.I(captureResult.h()), null);
        }
        return captureResult;
    }
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Forwards to payload's b listener with feature id 0 and returns its answer as the click
        // result.
        return ((w0_2) payload).b.onMenuItemSelected(0, menuItem);
    }
    @Override
    public final void g( f7.j_2 value) {
        ((AtomicReference) payload).set(value);
    }
    @Override
    public final void n( o6.j_2 client, Object taskSource) {
        // Tag 22 sends the call to a j8_2 payload; every other tag assumes an n8_2, and both get
        // the same casts of client and taskSource.
        switch (tag) {
            case 22:
                ((j8_2) payload).i((u8_2) client, (s7.k_2) taskSource);
                break;
            default:
                ((n8_2) payload).i((u8_2) client, (s7.k_2) taskSource);
                break;
        }
    }
    @Override
    public final Object H(a0.b_2 option){
        return ((t0_2) r()).H(option);
    }
    /**
     * r() always returns the static t0_2.V, so every config accessor below ignores payload and tag
     * and reads that shared object.
     */
    @Override
    public final y_2 r() {
        return t0_2.V;
    }
    @Override
    public final Set A(a0.b_2 option) {
        return ((t0_2) r()).A(option);
    }
    @Override
    public final a0.x_2 F(a0.b_2 option) {
        return ((t0_2) r()).F(option);
    }
    @Override
    public final boolean i(a0.b_2 option) {
        return ((t0_2) r()).i(option);
    }
    @Override
    public final Object w(a0.b_2 option, a0.x_2 priority) {
        return ((t0_2) r()).w(option, priority);
    }
    @Override
    public final Object x(a0.b_2 option, Object defaultValue) {
        return ((t0_2) r()).x(option, defaultValue);
    }
    @Override
    public final Set C() {
        return ((t0_2) r()).C();
    }
    /**
     * Failure handler for camera session configuration. Access errors and cancellation are logged
     * through payload.g. A surface error notifies the matching session's first error listener, and
     * a timeout logs the camera id. Any other throwable is rethrown inside a RuntimeException.
     */
    @Override
    public final void u( Throwable th) {
        if (th instanceof CameraAccessException) {
            ((t.x_2) payload).g("Unable to configure camera due to " + th.getMessage(), null);
            return;
        }
        if (th instanceof CancellationException) {
            ((t.x_2) payload).g("Unable to configure camera cancelled", null);
            return;
        }
        if (th instanceof a0.z_2) {
            t.x_2 camera = (t.x_2) payload;
            b0_2 failedSurface = ((a0.z_2) th).T;
            a0.h1_2 attachState = camera.T;
            attachState.getClass();
            a0.d1_2 sessionConfig = null;
            // The search stops at the first session config whose surfaces include the failed one;
            // if none matches, or its listener list is empty, nothing is posted.
            for (Iterator iterator = Collections.unmodifiableCollection(attachState.c(new b.b_2(4))).iterator(); iterator.hasNext();) {
                a0.d1_2 candidate = (a0.d1_2) iterator.next();
                if (candidate.b().contains(failedSurface)) {
                    sessionConfig = candidate;
                    break;
                }
            }
            if (sessionConfig != null) {
                t.x_2 cameraImpl = (t.x_2) payload;
                cameraImpl.getClass();
                c0.d_2 executor = w_2.d();
                List list = sessionConfig.e;
                if (!list.isEmpty()) {
                    a1_2 errorListener = (a1_2) list.get(0);
                    // A fresh Throwable is passed along, which holds the stack trace of this
                    // point, and then only listener 0 is run on the w_2.d() executor with the
                    // session config.
                    cameraImpl.g("Posting surface closed", new Throwable());
                    executor.execute(new a.j_2(errorListener, 8, sessionConfig));
                    return;
                }
                return;
            }
            return;
        }
        if (th instanceof TimeoutException) {
            na_2.b("Camera2CameraImpl", "Unable to configure camera " + ((t.x_2) payload).a0_3.a + ", timeout!", null);
        } else {
            throw new RuntimeException(th);
        }
    }
    @Override
    public final com.google.android.gms.internal.firebase_auth_api.a_2 l( u0_2 source,  CharSequence charSequence) {
        return new com.google.android.gms.internal.firebase_auth_api.a_2(this, source, charSequence);
    }
    /**
     * A new SHA-256 digest is built on each call, so instances are not shared; every Java platform
     * must provide SHA-256, and a missing one is rethrown as RuntimeException.
     */
    @Override
    public final Object v() {
        try {
            return new i4.i_2(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
    @Override
    public final void f(o_2 menu, boolean allMenusAreClosing) {
        // For a g0_2 menu, c(false) is called on menu.k() first; the X callback, when set, is then
        // told in every case.
        if (menu instanceof g0_2) {
            menu.k().c(false);
        }
        z_2 callback = ((androidx.appcompat.widget.o_2) payload).X;
        if (callback != null) {
            callback.f(menu, allMenusAreClosing);
        }
    }
    /**
     * Returns false for payload's own V menu. Otherwise r0 is set from the submenu's A.a, which
     * requires it to be a g0_2. The X callback then decides, or the result is false without one.
     */
    @Override
    public final boolean z(o_2 subMenu) {
        if (subMenu == ((o_2) ((androidx.appcompat.widget.o_2) payload).V)) {
            return false;
        }
        ((androidx.appcompat.widget.o_2) payload).r0 = ((g0_2) subMenu).A.a;
        z_2 callback = ((androidx.appcompat.widget.o_2) payload).X;
        if (callback == null) {
            return false;
        }
        return callback.z(subMenu);
    }

    @Override
    final public j2_2 t( View view,  j2_2 insets) {
        // Tag 1 replaces only the second inset value with the M result, and only when it differs,
        // then hands the insets to c1_2.i. Other tags treat payload as a dialog. They replace its
        // f_2 callback with one built from these insets, apply it to the window and return the
        // insets unchanged.
        switch (tag) {
            case 1: {
                int current = insets.e();
                int adjusted = ((m0_2) payload).M(insets, null);
                if (current != adjusted) {
                    insets = insets.g(insets.c(), adjusted, insets.d(), insets.b());
                }
                return c1_2.i(view, insets);
            }
            default: {
                a8.g_2 dialog = (a8.g_2) payload;
                f_2 oldCallback = dialog.f0;
                // The old callback is removed before a new one is made, and the contains check
                // below keeps one f_2 per dialog in the behavior's list.
                if (oldCallback != null) {
                    dialog.Y.W.remove(oldCallback);
                }
                a8.g_2 dialog2 = (a8.g_2) payload;
                dialog2.f0 = new f_2(dialog2.b0, insets);
                a8.g_2 dialog3 = (a8.g_2) payload;
                dialog3.f0.e(dialog3.getWindow());
                a8.g_2 dialog4 = (a8.g_2) payload;
                BottomSheetBehavior bottomSheetBehavior = dialog4.Y;
                f_2 newCallback = dialog4.f0;
                ArrayList arrayList = bottomSheetBehavior.W;
                if (!arrayList.contains(newCallback)) {
                    arrayList.add(newCallback);
                }
                return insets;
            }
        }
    }

    @Override
    public final void y( t.h1_2 state) {
        g_2.a(this, state);
    }

    @Override
    public final String toString() {
        String obj;
        // Tag 16 appends the fragment; tag 21 prints the m1_2.a info summary of the keyset rather
        // than the keyset itself; all other tags use Object's form.
        switch (tag) {
            case 16:
                obj = super.toString() + "{fragment=" + ((s4.i_2) payload) + "}";
                break;
            case 21:
                obj = m1_2.a((f5_2) payload).toString();
                break;
            default:
                obj = super.toString();
                break;
        }
        return obj;
    }
    /**
     * Builds a primitive from the keyset in two passes. The first validates keys with status 2 and
     * needs at least one of them. Unless every such key has material type 4, it also needs exactly
     * one primary. The second pass builds a primitive per enabled key, groups them in a set by
     * output prefix, marks the primary, and passes the set to the registered wrapper.
     */
    public final Object getPrimitive() throws GeneralSecurityException {
        f1_2 wrapper = (f1_2) l1_2.e.get(com.google.android.gms.internal.firebase_auth_api.s0_2.class);
        Class primitiveClass =  wrapper == null ? null : wrapper.zza();
        if (primitiveClass == null) {
            String valueOf = String.valueOf(com.google.android.gms.internal.firebase_auth_api.s0_2.class.getName());
            throw new GeneralSecurityException(valueOf.length() != 0 ? "No wrapper found for ".concat(valueOf) : new String("No wrapper found for "));
        }
        f5_2 keyset = (f5_2) payload;
        int unused = m1_2.a;
        int primaryKeyId = keyset.n();
        Iterator it = keyset.s().iterator();
        // Starts true and stays true only while each enabled key has material type 4; a set of
        // such keys needs no primary.
        boolean primaryNotRequired = true;
        int enabledCount = 0;
        boolean hasPrimary = false;
        while (it.hasNext()) {
            e5_2 key = (e5_2) it.next();
            // Keys whose status is not 2 are skipped entirely, so they are neither counted nor
            // validated.
            if (key.o() == 2) {
                if (!key.w()) {
                    throw new GeneralSecurityException(String.format("key %d has no key data", new Object[]{Integer.valueOf(key.m())}));
                }
                if (key.r() == 1) {
                    throw new GeneralSecurityException(String.format("key %d has unknown prefix", new Object[]{Integer.valueOf(key.m())}));
                }
                if (key.o() == 1) {
                    throw new GeneralSecurityException(String.format("key %d has unknown status", new Object[]{Integer.valueOf(key.m())}));
                }
                if (key.m() == primaryKeyId) {
                    if (hasPrimary) {
                        throw new GeneralSecurityException("keyset contains multiple primary keys");
                    }
                    hasPrimary = true;
                }
                primaryNotRequired &= key.n().n() == 4;
                enabledCount++;
            }
        }
        if (enabledCount == 0) {
            throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
        }
        if (!hasPrimary && !primaryNotRequired) {
            throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
        }
        e6.e_2 primitiveSet = new e6.e_2(primitiveClass);
        for (e5_2 next : (Iterable<e5_2>) ((f5_2) payload).s()) {
            if (next.o() == 2) {
                y4_2 keyData = next.n();
                Object primitive = l1_2.j(keyData.r(), keyData.q(), primitiveClass);
                if (next.o() != 2) {
                    throw new GeneralSecurityException("only ENABLED key is allowed");
                }
                byte[] array;
                // t_2.g maps the key's prefix type to cases 1 to 4 and any other value throws.
                // Cases 1, 2 and 4 build five bytes, a marker then the big-endian key id: id
                // 0x01020304 in case 1 gives 01 01 02 03 04, while cases 2 and 4 start with 00.
                // Case 3 uses the shared t_2.a array.
                switch ( t_2.g(next.r())) {
                    case 1:
                        array = ByteBuffer.allocate(5).put((byte) 1).putInt(next.m()).array();
                        break;
                    case 2:
                        array = ByteBuffer.allocate(5).put((byte) 0).putInt(next.m()).array();
                        break;
                    case 3:
                        array = com.google.android.gms.internal.firebase_auth_api.t_2.a;
                        break;
                    case 4:
                        array =  ByteBuffer.allocate(5).put((byte) 0).putInt(next.m()).array();
                        break;
                    default:
                        throw new GeneralSecurityException("unknown output prefix type");
                }
                int status = next.o();
                int prefixType = next.r();
                com.google.android.gms.internal.firebase_auth_api.d1_2 entry = new com.google.android.gms.internal.firebase_auth_api.d1_2(primitive, array, status, prefixType);
                ArrayList arrayList = new ArrayList();
                arrayList.add(entry);
                byte[] bArr = entry.b;
                byte[] identifier = bArr == null ? null : Arrays.copyOf(bArr,bArr.length);
                e1_2 prefixKey = new e1_2(identifier);
                // Entries sharing a prefix accumulate: if a list already existed, a new
                // unmodifiable list of old entries plus this one replaces it, keeping insertion
                // order.
                List put = (List) ((ConcurrentMap) primitiveSet.U).put(prefixKey, Collections.unmodifiableList(arrayList));
                if (put != null) {
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.addAll(put);
                    arrayList2.add(entry);
                    ((ConcurrentMap) primitiveSet.U).put(prefixKey, Collections.unmodifiableList(arrayList2));
                }
                // The primary entry must have status 2 and be present under its prefix; it is then
                // stored in V.
                if (next.m() == ((f5_2) payload).n()) {
                    if (entry.c != 2) {
                        throw new IllegalArgumentException("the primary entry has to be ENABLED");
                    } else if (primitiveSet.p(bArr == null ? null : Arrays.copyOf(bArr,bArr.length) ).isEmpty()) {
                        throw new IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set");
                    } else {
                        primitiveSet.V = entry;
                    }
                }
            }
        }
        // The wrapper is looked up again and its class must equal the set's class W; otherwise a
        // GeneralSecurityException names both classes.
        f1_2 setWrapper = (f1_2) l1_2.e.get( com.google.android.gms.internal.firebase_auth_api.s0_2.class);
        if (setWrapper == null) {
            String valueOf2 = ((Class) primitiveSet.W).getName();
            throw new GeneralSecurityException(valueOf2.length() != 0 ? "No wrapper found for ".concat(valueOf2) : new String("No wrapper found for "));
        } else if (setWrapper.zza().equals((Class) primitiveSet.W)) {
            return  setWrapper.d(primitiveSet);
        } else {
            String valueOf3 = String.valueOf(setWrapper.zza());
            String valueOf4 = String.valueOf((Class) primitiveSet.W);
            throw new GeneralSecurityException(
                    new StringBuilder(valueOf3.length() + 44 + valueOf4.length())
                            .append("Wrong input primitive class, expected ")
                            .append(valueOf3)
                            .append(", got ")
                            .append(valueOf4)
                            .toString());
        }
    }
    /**
     * Tag 15; sets big-endian order on the caller's own buffer, so other code sharing it sees the
     * changed order too.
     */
    public TaggedHolder(ByteBuffer byteBuffer) {
        tag=15;
        payload = byteBuffer;
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }
    /**
     * No check ties tag to payload; the caller must pair them so that the methods used later cast
     * correctly.
     */
    public TaggedHolder(Object obj, int tag) {
        this.tag = tag;
        payload = obj;
    }
    public TaggedHolder(ActivityOptions activityOptions){
        tag=8;
        payload=activityOptions;
    }
    /**
     * Tag 17 sets payload to null, tag 25 leaves it at its default null, and any other tag gets an
     * f3.g_2 built with this before the constructor returns.
     */
    public TaggedHolder(int k){
        tag=k;
        switch(tag){
            case 17:
                payload=null;
                break;
            case 25:
                break;
            default:
                payload=new f3.g_2(this,4);
        }
    }
}
