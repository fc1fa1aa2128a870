package pdf.scanner.docscanner.scannerapp.free.folders;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.docs.DocDraft;
import app.docs.DocumentDao;
import app.docs.Folder;
import app.docs.PageImage;
import pdf.scanner.docscanner.scannerapp.free.AppDelegate;
import pdf.scanner.docscanner.scannerapp.free.database.AppDatabase;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** Rows through the app's DocumentDao, and the few taps the folder tests share. */
final class FolderTestSupport {
    private FolderTestSupport() {
    }

    static AppDatabase db(StartDriver driver) {
        return ((AppDelegate) driver.app).database.getValue();
    }

    static DocumentDao dao(StartDriver driver) {
        return db(driver).getScanResultDao();
    }

    /** Runs block off the main thread, as Room asks, and waits for it. */
    static <T> T io(Callable<T> block) throws Exception {
        return StartDriver.offMain(block);
    }

    /** Waits until the splash has seeded the root folder (0). */
    static void rootSeeded(StartDriver driver) throws Exception {
        driver.awaitRows("the root folder", () -> dao(driver).getFolder(0) != null);
    }

    static int folder(StartDriver driver, String title, int parent, long time) throws Exception {
        return io(() -> (int) dao(driver).insertFolder(new Folder(parent, time, title)));
    }

    /** A document in folder parent with one page row per image name, numbered from 0. */
    static int document(StartDriver driver, String title, int parent, long time, String... images) throws Exception {
        return io(() -> {
            int docId = (int) dao(driver).insertDocument(new DocDraft(title, time, null, parent, 0));
            for (int i = 0; i < images.length; i++) {
                dao(driver).insertItem(new PageImage(i, docId, null, images[i], images[i]));
            }
            return docId;
        });
    }

    /** The original image names of a document's pages, in page order. */
    static List<String> pages(StartDriver driver, int docId) throws Exception {
        return io(() -> {
            List<String> names = new ArrayList<>();
            for (PageImage page : dao(driver).getImages(docId)) {
                names.add(page.pageNum + ":" + page.originalImg);
            }
            return names;
        });
    }

    /** folder_id and parent_id of the folder titled title, or null. */
    static int[] folderRow(StartDriver driver, String title) throws Exception {
        return io(() -> {
            try (Cursor c = db(driver).getOpenHelper().getReadableDatabase()
                    .query("SELECT folder_id, parent_id FROM table_folder WHERE title=?", new Object[]{title})) {
                return c.moveToFirst() ? new int[]{c.getInt(0), c.getInt(1)} : null;
            }
        });
    }

    static Integer documentParent(StartDriver driver, int docId) throws Exception {
        return io(() -> dao(driver).getDocuments(docId).get(0).parentId);
    }

    static String documentTitle(StartDriver driver, int docId) throws Exception {
        return io(() -> dao(driver).getDocuments(docId).get(0).title);
    }

    /** Runs the looper until every text shows on activity. */
    static List<String> waitForTexts(StartDriver driver, Activity activity, String... texts) throws Exception {
        driver.await(String.join(", ", texts), () -> containsAll(StartDriver.visibleTexts(activity.getWindow().getDecorView()), texts));
        return StartDriver.visibleTexts(activity.getWindow().getDecorView());
    }

    private static boolean containsAll(List<String> shown, String... texts) {
        for (String text : texts) {
            if (!shown.contains(text)) {
                return false;
            }
        }
        return true;
    }

    /** Runs the looper until check holds, or fails. */
    static void waitUntil(StartDriver driver, Callable<Boolean> check) throws Exception {
        driver.awaitRows("a row written", check);
    }

    /**
     * Waits until the folder screen's top list is the folder titled title and the screen's
     * coroutines are done: a folder fragment reads its folder on a worker thread twice (as it is
     * created and as it resumes), and only after the second does its move button take the folder.
     */
    static void folderOpened(StartDriver driver, Activity activity, String title) throws Exception {
        kotlinx.coroutines.CoroutineScope screen = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope((androidx.lifecycle.LifecycleOwner) activity);
        driver.await("the folder " + title, () -> {
            List<androidx.fragment.app.Fragment> shown = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments();
            Object top = shown.isEmpty() ? null : shown.get(shown.size() - 1);
            return top instanceof app.folder.FolderFragment && ((app.folder.FolderFragment) top).getFolder() != null
                    && title.equals(((app.folder.FolderFragment) top).getFolder().title)
                    && !StartDriver.busy(screen);
        });
    }

    /** The list row (the RecyclerView's child) that shows text. */
    static View row(Activity activity, String text) {
        View label = withText(activity.getWindow().getDecorView(), text);
        if (label == null) {
            throw new AssertionError("no row " + text + " on " + activity.getClass().getSimpleName());
        }
        View view = label;
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types text into the latest dialog's field and presses its positive button. */
    static void answerDialog(String text) {
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = firstEditText(dialog.getWindow().getDecorView());
        field.setText(text);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A toolbar menu item, clicked as the user would. */
    static void menu(Activity activity, String toolbarId, String itemId) {
        com.google.android.material.appbar.MaterialToolbar toolbar =
                (com.google.android.material.appbar.MaterialToolbar) StartDriver.find(activity, toolbarId);
        int id = activity.getResources().getIdentifier(itemId, "id", activity.getPackageName());
        toolbar.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }
}
