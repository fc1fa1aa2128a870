// Stand-in for Firebase Remote Config (FirebaseRemoteConfig.getInstance()): no server here, so
// every key answers the app's in-app default, the twelve set by app.util.RemoteConfigInitializer.
package app.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers only from these fixed defaults and never fetches; getBoolean treats just true as true,
 * whereas Firebase also accepts 1, t, yes, y and on.
 */
public final class RemoteConfigHolder {
    private static final RemoteConfigHolder INSTANCE = new RemoteConfigHolder();

    private final Map<String, String> defaults = new HashMap<>();

    private RemoteConfigHolder() {
        defaults.put("show_main_native_ad", "true");
        defaults.put("load_app_open_ad", "true");
        defaults.put("load_scan_complete_inter_ad", "false");
        defaults.put("splash_inter_priority", "1");
        defaults.put("main_native_layout", "1");
        defaults.put("group_native_layout", "2");
        defaults.put("show_splash_subs_screen", "false");
        defaults.put("show_subs_screen_on_quality", "true");
        defaults.put("show_subs_screen_on_scan_complete", "true");
        defaults.put("show_splash_inter_ad", "true");
        defaults.put("show_language_native_ad", "true");
        defaults.put("camera_subs_screen_count", "1");
    }

    public static RemoteConfigHolder getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        return "true".equalsIgnoreCase(getString(key));
    }
}
