/*
 * Builds the media and album lists for the import screen from a cursor, as a coroutine body. Its b
 * and i methods create a fresh instance bound to the same cursor and activity and then run k. k
 * does nothing for a null cursor, when the last AllImagesFragment already has items, or when the
 * last fragment in the manager is ImageViewerFragment. Otherwise it reads every cursor row into a
 * MediaItem, groups the items by album in first-seen order, and posts both lists to the activity's
 * view model. The album list begins with an all-files entry that counts every item.
 */
package app.imagelist;

import android.database.Cursor;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import app.media.Album;
import app.media.MediaItem;
import app.navigation.AppBridge;
import kotlinx.coroutines.CoroutineScope;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity;
import kotlin.Result;
import pe.f_2;
import kotlin.Unit;
import te.g_2;
import ui.Logger2;
import app.functions.p_2;
import kotlin.collections.CollectionsKt;

public final class ImportFileLoader extends g_2 implements p_2 {
    public ImportFileLoader(Cursor cursor, ImportActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.cursor = cursor;
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation b(Object value, kotlin.coroutines.Continuation completion) {
        return new ImportFileLoader(this.cursor, this.activity, completion);
    }

    @Override
    public final Object i(Object scope, Object completion) {
        return ((ImportFileLoader) b((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object suspendInvoke) {
        ig_2.s0(suspendInvoke);
        kotlin.Unit result = Unit.INSTANCE;
        if (cursor == null) return result;

        Logger2.log();

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        List reversed = fragments;
        ListIterator list = reversed.listIterator(reversed.size());

        // Last attached fragment that shows all images
        Object fragment = null;
        while (list.hasPrevious()) {
            Object reversedElement = list.previous();
            if (reversedElement instanceof AllImagesFragment) {
                fragment = reversedElement;
                break;
            }
        }
        Collection<?> currentAdapter = null;


        if (fragment instanceof AllImagesFragment) {
            AllImagesFragment fragment_ = (AllImagesFragment) fragment;
            ImportItemAdapter importItemAdapter = fragment_.adapter;
            currentAdapter = importItemAdapter != null ? importItemAdapter.items : null;
        }

        // Loading is skipped when that fragment's adapter already holds items, so an existing list
        // is not rebuilt.
        if (currentAdapter == null || currentAdapter.isEmpty()) {
            List fragments2 = activity.getSupportFragmentManager().getFragments();
            List fragments3 = fragments2;

            Object lastFragment = CollectionsKt.lastOrNull(fragments3);
            // Loading is also skipped while the viewer fragment is last in the manager, which
            // leaves the lists it works on untouched.
            boolean isViewerFragment = lastFragment instanceof ImageViewerFragment;

            if (!isViewerFragment) {
                Logger2.log();
                ArrayList mediaList = new ArrayList();

                while (cursor.moveToNext()) {
                    Object readMediaItem;
                    try {
                        // A row whose read throws is caught and not added, and the loop moves on
                        // to the next row.
                        readMediaItem = mediaList.add(AppBridge.readMediaItem(cursor));
                    } catch (Throwable t) {
                        readMediaItem = ig_2.v(t);
                    }

                    Throwable throwable = f_2.a(readMediaItem);
                    if (throwable != null) {
                        Logger2.log();
                    }
                }

                ArrayList albums = new ArrayList();
                LinkedHashMap groups = new LinkedHashMap();
                Iterator groupIterator = mediaList.iterator();


                // Group the media items by album, keeping cursor order
                while (groupIterator.hasNext()) {
                    Object item = groupIterator.next();
                    Object mediaItem = item;

                    // LinkedHashMap accepts a null key, so items with no album form a single group
                    // of their own.
                    String key = ((MediaItem) mediaItem).album;
                    List existingGroup = (List) groups.get(key);

                    if (existingGroup == null) {
                        existingGroup = new ArrayList();

                        groups.put(key, existingGroup);
                    }

                    ((List) existingGroup).add(mediaItem);
                }

                ArrayList additions = new ArrayList(groups.size());
                Set entries = groups.entrySet();

                for (Object entryObj : (Set) entries) {
                    Map.Entry entry = (Map.Entry) entryObj;
                    String albumName = (String) entry.getKey();

                    List albumItems = (List) entry.getValue();

                    if (albumName == null) {
                        // The null-album group is named after the activity's storageType.
                        albumName = activity.storageType;

                    }


                    int size = ((List) albumItems).size();

                    Object coverItem;
                    try {
                        // Groups are never empty, so a first item always exists and serves as the
                        // album cover.
                        coverItem = ((List) albumItems).get(0);
                    } catch (Throwable t) {
                        coverItem = ig_2.v(t);
                    }

                    MediaItem cover = coverItem instanceof Result.Failure ? null : (MediaItem) coverItem;
                    Uri contentUri = cover != null ? cover.contentUri : null;

                    // Example: items with albums A, B, A give album A with 2 items and album B
                    // with 1, in that order, each covered by its first item.
                    additions.add(Boolean.valueOf(albums.add(new Album(albumName, size, contentUri))));
                }

                String allFilesString = activity.getString(R.string.all_files);
                Object allFilesCover;

                try {
                    // With no rows, get(0) throws; a value that is a Result.Failure then leaves
                    // the all-files cover Uri null.
                    allFilesCover = mediaList.get(0);
                } catch (Throwable t) {
                    allFilesCover = ig_2.v(t);
                }

                allFilesCover = allFilesCover instanceof Result.Failure ? null : (MediaItem) allFilesCover;
                Uri allFilesUri = allFilesCover != null ? ((MediaItem) allFilesCover).contentUri : null;
                int totalCount = mediaList.size();
                // The all-files entry is inserted at index 0, so the A, B, A example ends as all
                // files (3), A (2), B (1).
                albums.add(0, new Album(allFilesString, totalCount, allFilesUri));


                activity.getViewModel().mediaItems.postValue(mediaList);
                activity.getViewModel().albums.postValue(albums);
            }
        }
        return result;
    }
    public final Cursor cursor;
    public final ImportActivity activity;
}
