/*
 * Each test builds its own driver and opens the group screen through GroupFlowTest.openGroup on a
 * document drawn in the given colors, then works one control. The save and share tests poll
 * nextForResult until the activity's for-result request with the wanted action appears. Save then
 * answers its request with a cache file and compares that file's bytes with the newest written
 * PDF. The add tile and sign menu test reads the app's started intents in order. The scan test
 * walks camera, crop, filter, save dialog and options screen, then checks the stored row, the
 * PDF's colors and the page count. The rename test checks the stored and shown title.
 */
package pdf.scanner.docscanner.scannerapp.free.group;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import pdf.scanner.docscanner.scannerapp.free.activities.grouping.GroupActivity;
import pdf.scanner.docscanner.scannerapp.free.start.StartDriver;

/** The group screen's buttons: save, share, add pages, sign. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GroupActionsTest {

    /** Save writes the PDF, asks for a destination (CREATE_DOCUMENT) and copies the PDF there. */
    @Test
    public void saveCopiesPdfToChosenDocument() throws Exception {
        StartDriver driver = new StartDriver();
        GroupActivity group = (GroupActivity) GroupFlowTest.openGroup(driver, "Save me", Color.GREEN);
        StartDriver.click(group, "group_save");
        ShadowActivity shadow = shadowOf(group);
        // A one-element array lets the polling lambda keep the request it found.
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        // The assignment inside the condition stores the match, and a non-null match ends the
        // polling.
        GroupData.idleUntil(() -> (request[0] = nextForResult(shadow, Intent.ACTION_CREATE_DOCUMENT)) != null, "the create-document request");
        Intent create = request[0].intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        assertEquals("application/pdf", create.getType());
        assertEquals("Save me", create.getStringExtra(Intent.EXTRA_TITLE));

        File dest = new File(driver.app.getCacheDir(), "chosen.pdf");
        // Delivers the result as if the document picker returned, with the cache file as the
        // chosen destination.
        shadow.receiveResult(create, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(dest)));
        // The first bytes only show the copy has started; the next wait checks its length.
        GroupData.idleUntil(() -> dest.length() > 0, "the copy");
        File written = GroupData.newestPdf(driver.app);
        // Waiting for equal lengths keeps the byte comparison from reading a partly copied file.
        GroupData.idleUntil(() -> dest.length() == written.length(), "the whole copy");
        assertArrayEquals(Files.readAllBytes(written.toPath()), Files.readAllBytes(dest.toPath()));
    }

    /** Share sends the PDF through a chooser. */
    @Test
    public void shareSendsPdf() throws Exception {
        StartDriver driver = new StartDriver();
        GroupActivity group = (GroupActivity) GroupFlowTest.openGroup(driver, "Share me", Color.BLUE);
        StartDriver.click(group, "group_share");
        ShadowActivity shadow = shadowOf(group);
        ShadowActivity.IntentForResult[] request = new ShadowActivity.IntentForResult[1];
        GroupData.idleUntil(() -> (request[0] = nextForResult(shadow, Intent.ACTION_CHOOSER)) != null, "the share chooser");
        Intent chooser = request[0].intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // A content scheme means the PDF is shared through a provider, not as a file path.
        assertEquals("content", stream.getScheme());
        // read returns -1 only at the end of a stream, so this proves at least one byte can be
        // read.
        assertTrue(driver.app.getContentResolver().openInputStream(stream).read() >= 0);
    }

    /** The add tile opens the camera for this document; the sign menu opens the sign screen. */
    @Test
    public void addTileAndSignMenuStartTheirScreens() throws Exception {
        StartDriver driver = new StartDriver();
        GroupActivity group = (GroupActivity) GroupFlowTest.openGroup(driver, "Add to me", Color.RED);
        RecyclerView grid = (RecyclerView) StartDriver.find(group, "groupRV");
        // The add tile follows the pages: one color here puts it at position 1, and two in the
        // scan test put it at position 2.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Taking the camera intent off the queue makes the sign screen's intent the next one read.
        Intent camera = shadowOf(driver.app).getNextStartedActivity();
        assertTrue(camera.toString(), camera.getComponent().getClassName().endsWith("CameraActivity"));

        GroupData.clickMenu(group, "groupTopAppBar", "group_sign_menu");
        Intent sign = shadowOf(driver.app).getNextStartedActivity();
        assertTrue(sign.toString(), sign.getComponent().getClassName().endsWith("SignActivity"));
    }

    /**
     * The add tile's camera, allowed when it asks: the page it takes joins the document. The PDF
     * and the rows hold the old pages and the new one, the save offers the document's title, and
     * no draft document (-5) is left.
     */
    @Test
    public void addTileScansANewPageIntoTheDocument() throws Exception {
        StartDriver driver = new StartDriver();
        // The camera is given the drawn blue page as its view, so the shot adds a blue page.
        StartDriver.cameraSees(new File(Uri.parse(GroupData.drawPage(driver.app, "desk", Color.BLUE)).getPath()));
        GroupActivity group = (GroupActivity) GroupFlowTest.openGroup(driver, "Add to me", Color.RED, Color.GREEN);
        int docId = group.docResult.docId;
        RecyclerView grid = (RecyclerView) StartDriver.find(group, "groupRV");
        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity camera = driver.followTo("pdf.scanner.docscanner.scannerapp.free.activities.camera.CameraActivity", 5_000);
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.CAMERA);
        // The permission answer is delivered by calling the callback directly with request code 0
        // and a granted result.
        camera.onRequestPermissionsResult(0, new String[]{android.Manifest.permission.CAMERA}, new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        driver.follow(500);
        // the document's capture mode takes single pages: the shot goes on to the crop screen
        StartDriver.click(camera, "camCamIcon");
        Activity crop = GroupData.waitFor(driver, "pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity");
        StartDriver.click(crop, "cropDoneBtn");
        Activity filter = GroupData.waitFor(driver, "pdf.scanner.docscanner.scannerapp.free.activities.filtering.FilterActivity");
        // the screens it covers stop, as on a device
        for (Activity covered : new Activity[]{group, camera, crop}) {
            // Pause then stop, in lifecycle order, for each covered screen.
            driver.controllers.get(covered).pause().stop();
        }
        // The title must show before done, because the save dialog takes its name from it.
        GroupData.idleUntil(() -> StartDriver.visibleTexts(filter.getWindow().getDecorView()).contains("Add to me"), "the document's title");
        StartDriver.click(filter, "filterDoneBtn");
        android.app.Dialog save = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The save dialog's name field, checked to offer the document's title.
        android.widget.EditText name = save.findViewById(pdf.scanner.docscanner.scannerapp.free.R.id.clear_all_text);
        assertEquals("Add to me", name.getText().toString());
        save.findViewById(pdf.scanner.docscanner.scannerapp.free.R.id.shareBtnSaveAs).performClick();
        // the save opens the options screen, with the group and home screens
        driver.await("the options screen", () -> driver.screens.contains("OptionsActivity"));
        // Picks the options screen from the driven activities by class name; the await above makes
        // sure it is there.
        Activity options = driver.controllers.keySet().stream().filter(a -> a.getClass().getSimpleName().equals("OptionsActivity")).findFirst().get();
        // The saved file is named by the last path segment of the options screen's uri_key extra,
        // inside the files directory.
        File pdf = new File(driver.app.getFilesDir(), Uri.parse(options.getIntent().getStringExtra("uri_key")).getLastPathSegment());
        app.docs.DocDraft[] doc = new app.docs.DocDraft[1];
        // Checked exceptions from the worker-thread read are rethrown as AssertionError, so a
        // failing read ends the test.
        GroupData.idleUntil(() -> {
            try {
                GroupData.onIo(() -> doc[0] = GroupData.dao(driver.app).getDocuments(docId).get(0));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // Done once the document row's path is the URI of the PDF the options screen was
            // given.
            return Uri.fromFile(pdf).toString().equals(doc[0].path);
        }, "the saved PDF's row");
        // the name as the save confirmed it (a taken name gets its count appended)
        assertEquals(name.getText().toString(), doc[0].title);
        // The old red and green pages and the blue shot are expected to give all three channels.
        assertEquals("RGB", GroupData.channels(GroupData.pageColors(pdf, null)));
        // Two old pages plus the scanned one make three page rows.
        assertEquals(3, GroupData.pages(driver.app, docId).size());
        // The draft id must have no document row left once the page has joined this document.
        GroupData.onIo(() -> assertTrue(GroupData.dao(driver.app).getDocuments(-5).isEmpty()));
    }

    /** Rename from the more-options sheet: the title is stored and shown. */
    @Test
    public void renameStoresTheNewTitle() throws Exception {
        StartDriver driver = new StartDriver();
        GroupActivity group = (GroupActivity) GroupFlowTest.openGroup(driver, "Old name", Color.RED);
        // Kept to read the stored title back from the database.
        int docId = group.docResult.docId;
        GroupData.clickMenu(group, "groupTopAppBar", "group_more_options_menu");
        GroupData.inLatestDialog(group, "groupMenuRenameID").performClick();
        // the name dialog wires its OK button when shown
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The name dialog's field is found as its first EditText.
        android.widget.EditText name = findEditText(dialog.getWindow().getDecorView());
        name.setText("New name");
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        String[] title = new String[1];
        GroupData.idleUntil(() -> {
            try {
                GroupData.onIo(() -> title[0] = GroupData.dao(driver.app).getDocuments(docId).get(0).title);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // The title is written on a worker thread, so the row is polled until it holds the new
            // name.
            return "New name".equals(title[0]);
        }, "the stored title");
        // The stored title alone is not enough; the screen must show it too.
        GroupData.idleUntil(() -> StartDriver.visibleTexts(group.getWindow().getDecorView()).contains("New name"), "the shown title");
    }

    /**
     * Searches depth first in child order and returns the first EditText, or null when the tree
     * has none.
     */
    static android.widget.EditText findEditText(View view) {
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.widget.EditText found = findEditText(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next activity started for result with action (earlier starts, e.g. this screen's own, are passed over). */
    static ShadowActivity.IntentForResult nextForResult(ShadowActivity shadow, String action) {
        ShadowActivity.IntentForResult next;
        // Each call removes one queued request, so requests passed over here are gone for later
        // calls.
        while ((next = shadow.getNextStartedActivityForResult()) != null) {
            if (action.equals(next.intent.getAction())) {
                return next;
            }
        }
        // Null when nothing queued has the action yet; the callers poll again.
        return null;
    }
}
