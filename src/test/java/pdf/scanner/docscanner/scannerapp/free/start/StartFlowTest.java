/*
 * Runs the app's start paths from the launcher intent through StartDriver and StartApp.runToMain,
 * then checks which screens were recorded and what the home screen shows. A first run must pass
 * the language screen and then the paywall and leave isFirstTime false. A later run, with that
 * preference already false, must go straight to MainActivity. The home list test inserts a folder
 * and a document through the app's own DAO by reflection and waits until Room's list queries
 * redraw the screen with their names.
 */
package pdf.scanner.docscanner.scannerapp.free.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The start paths, from the launcher intent as the host runs them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartFlowTest {

    @Test
    public void firstStartReachesMainThroughLanguageAndPaywall() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("first");
        // launch returns the activity the launcher intent names, which must be the splash,
        // recorded first at index 0.
        assertEquals(StartApp.SPLASH, driver.launch().getClass().getName());
        Activity main = StartApp.runToMain(driver);

        assertEquals(StartApp.MAIN, main.getClass().getName());
        List<String> screens = driver.screens;
        int language = screens.indexOf("LanguageChooseActivity");
        int paywall = screens.indexOf("Premium_1_Activity");
        // With the splash at index 0, language > 0 also fails when the screen is missing and
        // indexOf gives -1; lastIndexOf takes the MainActivity recorded after the paywall.
        assertTrue(screens.toString(), language > 0 && paywall > language && screens.lastIndexOf("MainActivity") > paywall);
        // Read with default true, so the check fails unless the start flow stored false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(driver.app).getBoolean("isFirstTime", true));
    }

    @Test
    public void laterStartGoesStraightToMain() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = StartApp.runToMain(driver);

        assertEquals(StartApp.MAIN, main.getClass().getName());
        // With isFirstTime already false the splash must open neither screen, checked by their
        // recorded names.
        assertFalse(driver.screens.toString(), driver.screens.contains("LanguageChooseActivity"));
        assertFalse(driver.screens.toString(), driver.screens.contains("Premium_1_Activity"));
    }

    @Test
    public void homeListShowsDocumentAndFolderFromDatabase() throws Exception {
        StartDriver driver = new StartDriver();
        driver.prepareRun("later");
        driver.launch();
        Activity main = StartApp.runToMain(driver);
        // The rows go in only once MainActivity is up, so the list must pick them up through
        // Room's query updates.
        insertThroughDao(driver.app);
        // Room re-runs the list queries on its own threads, then posts to the main looper.
        driver.await("the document and the folder listed", () -> StartDriver.visibleTexts(main.getWindow().getDecorView()).containsAll(List.of("Invoice March", "Receipts")));
        List<String> texts = StartDriver.visibleTexts(main.getWindow().getDecorView());
        driver.record(main);
        assertTrue(texts.toString(), texts.contains("Invoice March"));
        assertTrue(texts.toString(), texts.contains("Receipts"));
    }

    /** A folder and a one-page document in the home folder (0), through the app's DocumentDao. */
    static void insertThroughDao(Application app) throws Exception {
        // The Application exposes database as a public field holding a kotlin.Lazy; getValue
        // yields the Room database and getScanResultDao its DAO.
        Field database = app.getClass().getField("database");
        Object db = ((kotlin.Lazy<?>) database.get(app)).getValue();
        Object dao = db.getClass().getMethod("getScanResultDao").invoke(db);
        ClassLoader loader = app.getClassLoader();
        // The DAO's methods are looked up with these Class objects as parameter types, so they are
        // loaded through the app's class loader.
        Class<?> folderClass = Class.forName("app.docs.Folder", true, loader);
        Class<?> draftClass = Class.forName("app.docs.DocDraft", true, loader);
        Class<?> pageClass = Class.forName("app.docs.PageImage", true, loader);
        long now = System.currentTimeMillis();
        // Receipts and Invoice March are the names the home list test waits for.
        Object folder = folderClass.getConstructor(int.class, long.class, String.class).newInstance(0, now, "Receipts");
        Object draft = draftClass.getConstructor(String.class, long.class, String.class, Integer.class, int.class)
                .newInstance("Invoice March", now, null, 0, 0);
        // Room refuses queries on the main thread, so every DAO call runs on a worker through
        // offMain, which rethrows a failure as an AssertionError.
        StartDriver.offMain(() -> {
            // the splash seeds the root folder on the IO dispatcher
            for (long end = System.currentTimeMillis() + StartDriver.WAIT_MILLIS;
                    dao.getClass().getMethod("getFolder", int.class).invoke(dao, 0) == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(50);
            }
            dao.getClass().getMethod("insertFolder", folderClass).invoke(dao, folder);
            // insertDocument returns the new row id as a Long, narrowed to int for the PageImage
            // constructor.
            long docId = (Long) dao.getClass().getMethod("insertDocument", draftClass).invoke(dao, draft);
            Object page = pageClass.getConstructor(int.class, int.class).newInstance(0, (int) docId);
            dao.getClass().getMethod("insertItem", pageClass).invoke(dao, page);
            // Returns null only to satisfy Callable.
            return null;
        });
    }
}
