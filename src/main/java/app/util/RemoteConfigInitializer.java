/*
 * Gets the Firebase Remote Config instance, applies settings built by a settings block, registers
 * twelve in-app defaults and returns the instance. If the instance cannot be obtained, the method
 * returns null. The defaults pass from name-value pairs into an ordered map, are then turned into
 * strings, and finally go into a JSON container that is handed to the instance's e member.
 */
package app.util;

import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RemoteConfigInitializer {
    public static za.b_2 initialize() {
        Object instance;
        try {
            instance = za.b_2.c();
            if (instance == null) {
                // A null instance is reported through ig_2.l0 and then thrown into the catch
                // below, so it ends the same way as any other failure.
                IllegalStateException illegalStateException = new IllegalStateException("FirebaseRemoteConfig.getInstance() must not be null");
                ig_2.l0(ig_2.class.getName(), illegalStateException);
                throw illegalStateException;
            }
        } catch (Throwable throwable) {
            instance = ig_2.v(throwable);
        }
        // A Result.Failure becomes null, so both later blocks are skipped.
        za.b_2 remoteConfig = (za.b_2) (instance instanceof kotlin.Result.Failure ? null : instance);
        // The settings are built even when remoteConfig is null: the block fills a new za.g_2,
        // which b0.l_2 then wraps.
        androidx.lifecycle.t0_2 settingsBlock = androidx.lifecycle.t0_2.h0;
        za.g_2 settingsBuilder = new za.g_2();
        settingsBlock.j(settingsBuilder);
        b0.l_2 settings = new b0.l_2(settingsBuilder, 0);
        if (remoteConfig != null) {
            wa.h_2 applySettings = new wa.h_2(remoteConfig, 1, settings);
            ig_2.h(remoteConfig.b, applySettings);
        }
        if (remoteConfig != null) {
            // In-app default values for the remote config keys.
            pe.d_2[] keys = {new pe.d_2("show_main_native_ad", Boolean.TRUE), new pe.d_2("load_app_open_ad", Boolean.TRUE), new pe.d_2("load_scan_complete_inter_ad", Boolean.FALSE), new pe.d_2("splash_inter_priority", 1), new pe.d_2("main_native_layout", 1), new pe.d_2("group_native_layout", 2), new pe.d_2("show_splash_subs_screen", Boolean.FALSE), new pe.d_2("show_subs_screen_on_quality", Boolean.TRUE), new pe.d_2("show_subs_screen_on_scan_complete", Boolean.TRUE), new pe.d_2("show_splash_inter_ad", Boolean.TRUE), new pe.d_2("show_language_native_ad", Boolean.TRUE), new pe.d_2("camera_subs_screen_count", 1)};
            LinkedHashMap linkedHashMap = new LinkedHashMap(ah_2.p(12));
            // The bound 12 must match the length of keys: a pair beyond it is skipped, and a
            // shorter array throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < 12; i++) {
                pe.d_2 pair = keys[i];
                linkedHashMap.put(pair.T, pair.U);
            }
            HashMap hashMap = new HashMap();
            // Every value becomes a string: byte arrays are decoded with the platform default
            // charset and other values use toString, so Boolean.TRUE becomes "true" and 2 becomes
            // "2".
            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof byte[]) {
                    hashMap.put((String) entry.getKey(), new String((byte[]) value));
                } else {
                    hashMap.put((String) entry.getKey(), value.toString());
                }
            }
            ab.c_2 configDefaults;
            try {
                Date fetchTime = ab.c_2.f;
                c3.h_2 containerBuilder = new c3.h_2(20);
                containerBuilder.T = new JSONObject(hashMap);
                configDefaults = new ab.c_2((JSONObject) containerBuilder.T, (Date) containerBuilder.U, (JSONArray) containerBuilder.V, (JSONObject) containerBuilder.W);
            } catch (JSONException e) {
                // On a JSON failure the error is logged, and the instance is returned with its
                // settings applied but without these defaults.
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                ig_2.D(null);
                return remoteConfig;
            }
            remoteConfig.e.d(configDefaults).q(new q5.h_2(22));
        }
        return remoteConfig;
    }
}
