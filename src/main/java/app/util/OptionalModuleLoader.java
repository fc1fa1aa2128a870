/*
 * Sets up one optional module entirely in the constructor. It records the app's package name and
 * version, the registrar and the settings, then schedules two tasks through TaskExecutor: an
 * IndexedCallable over this loader and a SourceCallable over the registrar. Finally it looks the
 * module key up in the single-entry modulePackageMap, and the mapped name is passed to
 * ModuleVersion.query, whose result becomes moduleVersion.
 */
package app.util;

import android.content.Context;

import java.util.HashMap;

import app.callables.IndexedCallable;
import app.modules.ModuleVersion;
import app.sdk.TaskExecutor;
import app.sdk.TaskSource;
import app.sdk.VersionUtils;
import app.tasks.ReviewTask;

public final class OptionalModuleLoader {
   public final String packageName;
   public final String appVersion;
   public final String moduleKey;
   public final ReviewTask availabilityTask;
   public final ReviewTask versionTask;
   public final int moduleVersion;
   public final TaskSource registrar;
   public final ModuleSettings settings;
   public static ArrayBackedImmutableList sharedInstance;
   public static final SingletonImmutableMap modulePackageMap;

   static {
      Object[] entries = new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"};
      modulePackageMap = new SingletonImmutableMap(entries);
   }

   public OptionalModuleLoader(Context context, TaskSource registrar, ModuleOptions settings, String moduleKey) {
      new HashMap();
      new HashMap();
      this.packageName = context.getPackageName();
      this.appVersion = VersionUtils.getAppVersion(context);
      this.registrar = registrar;
      this.settings = settings;
      Dispatcher.isMainThread();
      this.moduleKey = moduleKey;
      TaskExecutor executor = TaskExecutor.getInstance();
      IndexedCallable availabilityCallable = new IndexedCallable(this, 3);
      executor.getClass();
      // The task receives this loader while the constructor is still running, before moduleVersion
      // is set at the end.
      this.availabilityTask = TaskExecutor.schedule(availabilityCallable);
      TaskExecutor versionExecutor = TaskExecutor.getInstance();
      registrar.getClass();
      SourceCallable versionCallable = new SourceCallable(registrar, 0);
      versionExecutor.getClass();
      this.versionTask = TaskExecutor.schedule(versionCallable);
      boolean knownModule = modulePackageMap.containsKey(moduleKey);
      // Any key other than optional-module-barcode keeps -1 and skips the query.
      int version = -1;
      if (knownModule) {
         version = ModuleVersion.query(context, (String)modulePackageMap.get(moduleKey), false);
      }

      this.moduleVersion = version;
   }
}
