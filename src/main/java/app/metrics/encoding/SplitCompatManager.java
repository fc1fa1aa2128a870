/*
 * One class implements many unrelated callback interfaces. It adds dex files to a class loader or
 * loads them from an extracted archive, and checks whether a dex file needs optimizing. It also
 * picks between local and remote module versions, creates URL stream loaders, supplies a
 * preference summary and hands out shared config values. The only instance state is variant, which
 * the constructors set and only createAdapter reads. A shared instance with variant 0 is created
 * lazily by ensureInstance.
 */
package app.metrics.encoding;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import app.cache.DiskStore;
import app.checks.Checks;
import app.codec.ObjectPoolAlt;
import app.config.AppDao;
import app.config.ConfigDefaults;
import app.config.ConfigValues;
import app.dispatch2.ConnectionResponse;
import app.dynamic.ModuleVersions;
import app.dynamic.ReadyListener;
import app.fields.FieldChain;
import app.keys.CacheKey;
import app.lists.ListCleaner;
import app.loader.Loader;
import app.loader.LoaderFactory;
import app.loader.LoaderRegistry;
import app.loader.PassThroughLoader;
import app.loader.RemoteUrl;
import app.loader.StreamUrlLoader;
import app.modules.ModulePolicy;
import app.modules.ModuleSelection;
import app.prefs.SummarySource;
import app.splitcompat.DexInstaller;
import app.splitcompat.DexVerifier;
import app.support.AppBridge;
import app.util.Dispatcher;
import app.util.MiscUtils;
import app.writer.EntryWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.List;

import pdf.scanner.docscanner.scannerapp.free.R;

public class SplitCompatManager implements SummarySource, ModulePolicy, LoaderFactory, DiskStore, ListCleaner, ReadyListener, AppDao, DexVerifier, DexInstaller {
    public static SplitCompatManager instance;
    public static SplitCompatManager fallbackInstance;
    /**
     * The no-argument constructor leaves this at 16. createAdapter only tells 11 apart from every
     * other value.
     */
    public int variant = 16;

  /**
   * Sends a GET and connects at once, so connection failures surface here as IOException. A
   * malformed url fails earlier, in the URL constructor. The returned ConnectionResponse wraps the
   * open connection.
   */
  public static ConnectionResponse openUrl(String url) throws IOException {
      final URL u = new URL(url);
      HttpURLConnection huc =  (HttpURLConnection)u.openConnection();
      huc.setRequestMethod("GET");
      huc.connect();
      return new ConnectionResponse(huc);
  }

  /**
   * Synchronized so that concurrent first calls create only one instance. Later calls keep the
   * existing one.
   */
  public static synchronized void ensureInstance() {
      if (instance == null) {
          instance = new SplitCompatManager(0);
      }
  }

    /**
     * Passes the dex file set straight to ObjectPoolAlt.addDexFiles for the given class loader.
     */
    @Override
    public final void installDexes(
            ClassLoader loader, HashSet dexFiles)
    {
        ObjectPoolAlt.addDexFiles(loader, dexFiles);
    }

    @Override
    public final File resolveFile(CacheKey fileRequest) {
        // Returns null for every key, so callers must handle a missing file.
        return null;
    }

    @Override
    public final void process(CacheKey request, EntryWriter response) {

    }

    /**
     * Every call returns the same shared ConfigDefaults.values object, passed through
     * Checks.verify before it is returned.
     */
    @Override
    public final Object supply() {
        ConfigValues values = ConfigDefaults.values;
        Checks.verify(values);
        return values;
    }

    /**
     * Both bounds are ignored; the result is 1 for any input.
     */
    public float scaleFactor(float minSize, float maxSize) {
        return 1f;
    }

    /**
     * Looks up dalvik.system.DexFile by reflection and asks MiscUtils whether the source path
     * needs dex optimization. The answer is inverted, so true means no optimization is needed. If
     * the class is missing, an error is logged and false is returned. The other two arguments are
     * not read.
     */
    @Override
    public final boolean hasOptimizedPath(Object dalvikInternals, File source, File diffOrigin) {
        boolean patch;
        try {
            Class<?> isDexOptNeeded = Class.forName("dalvik.system.DexFile");
            patch= (boolean) MiscUtils.invokeIsDexOptNeeded(isDexOptNeeded, source.getPath());
        } catch (ClassNotFoundException e) {
            Log.e("SplitCompat",
                    "Unexpected missing dalvik.system.DexFile.");
            return false;
        }
        return !patch;
    }

    @Override
    public final ModuleSelection loadModule(Context context, String name, ModuleVersions remoteModule) {
        ModuleSelection result = new ModuleSelection();
        int localVersion = result.localVersion = remoteModule.localVersion(context, name);
        int selection = 1;
        int comparedVersion = 0;
        int remoteVersion;
        // The remote lookup may only force a load when no local version exists.
        if (localVersion != 0) {
            remoteVersion = remoteModule.remoteVersion(context, name, false);
            result.remoteVersion = remoteVersion;
        } else {
            remoteVersion = remoteModule.remoteVersion(context, name, true);
            result.remoteVersion = remoteVersion;
        }
        // Selection is 0 when neither side has a version, 1 when the remote version is newer, and
        // -1 when the local version is equal or newer. A missing local version counts as 0 in the
        // comparison. For example, local 0 and remote 5 gives 1, local 3 and remote 5 gives 1, and
        // local 5 and remote 5 gives -1.
        int local = result.localVersion;
        if (local == 0) {
            if (remoteVersion == 0) {
                selection = 0;
                result.selection = selection;
                return result;
            }
        } else {
            comparedVersion = local;
        }
        if (comparedVersion >= remoteVersion) {
            selection = -1;
        }
        result.selection = selection;
        return result;
    }

    /**
     * The argument must be a java.util.List; any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public final void clearList(Object list) {
        ((List) list).clear();

    }

    /**
     * Variant 11 returns a PassThroughLoader without touching the registry. Every other variant
     * asks the registry for a RemoteUrl-to-InputStream loader and wraps it in a StreamUrlLoader.
     */
    @Override
    public final Loader createAdapter(LoaderRegistry factory) {
        switch (this.variant) {
            case 11: {
                return new PassThroughLoader(0);
            }
            default:
                return new StreamUrlLoader(factory.build(RemoteUrl.class, InputStream.class));
        }
    }

    @Override
    public final void onReady() {

    }

    /**
     * The cast requires an EditTextPreference. When L0 is null or empty, which TextUtils.isEmpty
     * covers in both cases, the R.string.not_set text is returned in place of L0.
     */
    @Override
    public final CharSequence provideSummary(Preference preference) {
        EditTextPreference editTextPreference = (EditTextPreference) preference;
        if (TextUtils.isEmpty(editTextPreference.L0)) {
            return editTextPreference.T.getString(R.string.not_set);
        }
        return editTextPreference.L0;
    }

    /**
     * Delegates to ObjectPoolAlt.loadFromArchive with the zip kind and new Dispatcher and
     * AppBridge helpers on each call, and returns its result.
     */
    @Override
    public final boolean installExtracted(
            ClassLoader loader, File extractedPath, File targetPath,
            boolean logFirstFailure) {
        return ObjectPoolAlt.loadFromArchive(loader, extractedPath, targetPath, logFirstFailure, new Dispatcher(22, (Object) null), "zip", new AppBridge(22));
    }

    public SplitCompatManager() {

    }

    /**
     * Stores the given variant as is; ensureInstance passes 0.
     */
    public SplitCompatManager(int variant){
        this.variant = variant;
    }
    /**
     * The argument is not read; this constructor only records variant 24.
     */
    public SplitCompatManager(ComponentOptions factory) {
        this(24);
    }

    /**
     * This constructor also ignores its argument and records variant 21.
     */
    public SplitCompatManager(FieldChain builder) {
        this(21);
    }
}
