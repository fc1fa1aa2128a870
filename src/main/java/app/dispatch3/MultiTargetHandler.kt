package app.dispatch3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import barcode.BarcodeViewModel
import barcode.SaveBarcodeBlock
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ah_2
import crop.CropPagesFragment
import crop.LoadPagesBlock
import crop.NoPagesBlock
import folders.CreateFolderCallback
import app.folder.FolderFragment
import app.util.na_2
import app.util.p7_2
import home.HomeFragment
import importing.ImportController
import importing.ImportFilesFragment
import importing.ImportItem
import importing.ImportPreviewFragment
import app.metrics.encoding.ta_2
import logging.DebugLog
import media.MediaFile
import models.PlacedSignature
import models.SavedSignature
import models.SignatureImage
import pdf.scanner.docscanner.scannerapp.free.MainActivity
import pdf.scanner.docscanner.scannerapp.free.R
import pdf.scanner.docscanner.scannerapp.free.activities.cropping.CroppingActivity
import pdf.scanner.docscanner.scannerapp.free.activities.folder.FolderActivity
import pdf.scanner.docscanner.scannerapp.free.activities.imports.ImportActivity
import pdf.scanner.docscanner.scannerapp.free.activities.search.SearchActivity
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity
import pdf.scanner.docscanner.scannerapp.free.showCreateFolderDialog
import pdf.scanner.docscanner.scannerapp.free.showSortDialog
import pdf.scanner.docscanner.scannerapp.free.transitionOptions
import shared.DeferredAction
import shared.SignatureEvent
import sorting.SortChangeCallback
import tasks.RunActionBlock
import app.camera3.a2_2
import app.camera3.h2_2
import app.camera3.w1_2
import java.util.Collections
import java.util.Date
import java.util.Objects
import java.util.concurrent.Executor

/**
 * Callback shared by many call sites; [type] selects what each callback method does
 * with [target] and [argument].
 */
class MultiTargetHandler(
    @JvmField val target: Any?,
    @JvmField val type: Int,
    @JvmField val argument: Any?
) : d0.a_2, o0.j_2, p.a_2, r5.b_2, qa.a_2, h5.f_2, s7.e_2, s7.b_2, androidx.lifecycle.h0_2, Toolbar.OnMenuItemClickListener, s7.g_2 {

    /**
     * Success stores status -1 together with the fetch time. A failure with no exception changes
     * nothing; za.e_2 failures go to d() and all others to c().
     */
    private fun recordFetchResult(task: s7.j_2) {
        val fetchHandler = target as ab.e_2
        val fetchTime = argument as Date
        if (task.l()) {
            val metadata = fetchHandler.g
            // Both values are written under metadata.b, so a concurrent writer cannot interleave
            // between them. apply() persists asynchronously.
            synchronized(metadata.b) {
                metadata.a.edit().putInt("last_fetch_status", -1)
                    .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
            }
        } else {
            val exception = task.h()
            if (exception != null) {
                if (exception is za.e_2) {
                    fetchHandler.g.d()
                } else {
                    fetchHandler.g.c()
                }
            }
        }
    }

    /**
     * The returned string is a label naming the operation.
     */
    override fun I(completer: o0.i_2): String {
        when (type) {
            0 -> {
                val session = target as s1_2
                // The zoom update is queued on the session executor; completion goes through the
                // completer.
                val zoomState = argument as h2_2
                (session.V as Executor).execute(i_2(session, completer, zoomState, 1))
                return "setZoomRatio"
            }

            2 -> {
                val imageCapture = target as z.y0_2
                val request = argument as z.u0_2
                imageCapture.B.q(dc.e_2(completer, 0), f7.w_2.d())
                val state = z.w0_2(1)
                // q is filled from x() once, under its own lock. Later calls keep the first value
                // even if x() changes.
                synchronized(imageCapture.q) {
                    if (imageCapture.q.get() == null) {
                        imageCapture.q.set(imageCapture.x())
                    }
                }
                val future: g9.a_2
                // Pre-capture is skipped only when p is false and x() is nonzero. Then an
                // already-completed null future starts the chain.
                if (!imageCapture.p && imageCapture.x() != 0) {
                    future = g7.x_2.d(null)
                } else {
                    val preCapture = s3.c_2(imageCapture, 6)
                    future = imageCapture.l.d(preCapture, 0L, null)
                }
                // Stages run in order on t_3: m0_2 step 0, then step 1, then the b.b_2(1)
                // transform. After that, type 2 of this class runs the issueTakePicture branch of
                // a().
                val chain = d0.e_2.a(
                    g7.x_2.g(
                        d0.e_2.a(future)
                            .c(z.m0_2(imageCapture, state, 0), imageCapture.t_3)
                            .c(z.m0_2(imageCapture, state, 1), imageCapture.t_3),
                        b.b_2(1),
                        imageCapture.t_3
                    )
                ).c(MultiTargetHandler(imageCapture, 2, request), imageCapture.t_3)
                g7.x_2.a(chain, h.e_2(imageCapture, state, completer, 3), imageCapture.t_3)
                // Cancelling the completer cancels the chain. When completer.c is null, no cancel
                // hook is registered.
                val cancelTask = z.l0_2(chain, 0)
                val executor = f7.w_2.c()
                val cancellation = completer.c
                cancellation?.i(cancelTask, executor)
                return "takePictureInternal"
            }

            3 -> {
                val useCase: a2_2 = target as z.y0_2
                val state = argument as z.w0_2
                val control = useCase.b()
                // The flag is set before the torch request, so state reflects torch use even while
                // the request is pending.
                state.a = true
                control.q(true).i(androidx.activity.m_2(completer, 9), f7.w_2.c())
                return "openTorch"
            }

            else -> {
                val textureView = target as i0.y_2
                val surface = argument as Surface
                na_2.a("TextureViewImpl", "Surface set on Preview.", null)
                // The surface is handed over on f7.w_2.c(), and the i0.u_2 callback completes the
                // completer.
                textureView.h.b(surface, f7.w_2.c(), i0.u_2(completer, 1))
                return "provideSurface[request=" + textureView.h + " surface=" + surface + "]"
            }
        }
    }

    override fun a_4(o: Any?): Any? {
        when (type) {
            5 -> {
                // The SQL runs with the captured bind arguments on the database passed in, and
                // null is returned.
                val sql = target as String
                val bindArgs = argument as Array<Any?>
                (o as l2.a_2).S(sql, bindArgs)
                return null
            }

            else -> {
                target as h2.a_2
                val database = o as l2.a_2
                database.v(null)
                throw NullPointerException()
            }
        }
    }

    override fun b(): Any? {
        when (type) {
            7 -> {
                val scheduler = target as p5.h_2
                val events = argument as Iterable<*>
                val store = scheduler.c as q5.l_2
                // An empty IN list is not valid SQL, so nothing is compiled when there are no
                // events.
                if (events.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + q5.l_2.K(events)
                    store.b().compileStatement(sql).execute()
                }
                return null
            }

            else -> {
                // Each value must be an Int and each key a String, or the cast throws. Every entry
                // is logged with the INVALID_PAYLOD reason.
                val scheduler = target as p5.h_2
                val counts = argument as Map<*, *>
                for (entry in counts.entries) {
                    val count = (entry.value as Int).toLong()
                    val reason = n5.c_2.INVALID_PAYLOD
                    val key = entry.key as String
                    val store = scheduler.i as q5.l_2
                    store.s(p5.g_2(count, key, reason))
                }
                return null
            }
        }
    }

    /**
     * A non-null exception wins; the result is forwarded only when e is null.
     */
    override fun c(e: Exception?) {
        val source = target as s7.k_2
        val result = argument as w9.a_2
        if (e != null) {
            source.c(e)
        } else {
            source.d(result)
        }
    }

    override fun d(o: Any?) {
        val activity = target as Activity
        val viewModel = argument as BarcodeViewModel
        val barcode = o as pb.d_2
        Log.e("mBarcodeMGoogle", "Success=" + barcode.b())
        Log.e("mBarcodeType", "A=" + barcode.a())
        // The record format is overwritten with the barcode's own format before saving.
        val record = ah_2.i(activity, barcode)
        record.format = barcode.a()
        // Saving is launched on the view model's scope, and ah_2.t then runs without waiting for
        // it.
        p7_2.a(yh.a_2.c(viewModel), hf.d0_2.b, SaveBarcodeBlock(viewModel, record, null))
        ah_2.t(activity, record, "N")
    }

    override fun e(c: qa.c_2) {
        val firstListener = target as qa.a_2
        val secondListener = argument as qa.a_2
        // Both listeners always receive the same value, first then second.
        firstListener.e(c)
        secondListener.e(c)
    }

    fun f(billingResult: x3.g_2) {
        val response = target as kotlin.jvm.internal.Ref.IntRef
        val resultHolder = argument as kotlin.jvm.internal.Ref.ObjectRef<Any?>
        // The response code and the full result are stored separately, so callers can read either
        // one.
        response.element = billingResult.a
        resultHolder.element = billingResult
    }

    override fun h(task: s7.j_2) {
        // The task is ignored; only the captured intent is delivered.
        val receiver = target as wa.g_2
        val intent = argument as Intent
        receiver.a(intent)
    }

    override fun i(o: Any?) {
        when (type) {
            16 -> {
                val fragment = target as CropPagesFragment
                val activity = argument as CroppingActivity
                val granted = o as Boolean?
                DebugLog.trace()
                // The nullable result is passed as is, with mode 2, to a deferred action launched
                // from the fragment's scope.
                val action = DeferredAction(fragment, granted, activity, 2)
                p7_2.i(wf.r_2.c(fragment), hf.d0_2.b, 0, RunActionBlock(action, null), 2)
            }

            17 -> {
                val activity = target as CroppingActivity
                val updated = argument as kotlin.jvm.internal.Ref.BooleanRef
                val pages = o as List<*>
                pages.size
                DebugLog.trace()
                // An empty page list launches NoPagesBlock on every emission.
                if (pages.isEmpty()) {
                    p7_2.i(yh.a_2.c(activity.getViewModel()), hf.d0_2.b, 0, NoPagesBlock(activity, null), 2)
                } else if (!updated.element) {
                    updated.element = true
                    p7_2.i(yh.a_2.c(activity.getViewModel()), hf.d0_2.b, 0, LoadPagesBlock(activity, null), 2)
                }
            }

            19 -> {
                val fragment = target as HomeFragment
                val view = argument as View
                val items = o as List<*>
                val documents = fragment.documents
                documents.clear()
                (documents as MutableList<Any?>).addAll(items)
                // The sort icon hides only when both documents and folders are empty.
                if (documents.isEmpty() && fragment.folders.isEmpty()) {
                    val sortIcon: View = view.findViewById<LinearLayout>(R.id.sort_icon)
                    sortIcon.visibility = View.GONE
                } else {
                    val sortIcon: View = view.findViewById<LinearLayout>(R.id.sort_icon)
                    sortIcon.visibility = View.VISIBLE
                }
                val adapter = fragment.adapter
                if (adapter != null) {
                    // The adapter gets filterItems(-1, -1), while the activity receives
                    // filterItems(1, 3).
                    adapter.submitItems(fragment.filterItems(-1, -1))
                }
                // A copy is posted, so later changes to the returned list do not alter the posted
                // value.
                val visibleItems = fragment.filterItems(1, 3)
                visibleItems.size
                DebugLog.trace()
                val activity = fragment.activity as MainActivity
                (activity.homeItems.value as androidx.lifecycle.g0_2).k(ArrayList(visibleItems))
            }

            20 -> {
                val folderName = target as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                val fragment = argument as ImportFilesFragment
                val files = o as List<MediaFile>
                files.size
                Objects.toString(folderName.element)
                DebugLog.trace()
                val dialog: Dialog? = fragment.j()
                // The dialog is cancelled only while it is showing and the activity is neither
                // finishing nor destroyed.
                if (dialog != null && dialog.isShowing) {
                    val activity: Activity? = fragment.activity
                    if (activity != null && !activity.isFinishing) {
                        val currentActivity: Activity? = fragment.activity
                        if (currentActivity != null && !currentActivity.isDestroyed) {
                            fragment.j()?.cancel()
                        }
                    }
                }
                // No files means the empty-state image and text are shown and the adapter is left
                // as it was.
                if (!files.isEmpty()) {
                    val importActivity = fragment.activity as? ImportActivity
                    val clickable: Boolean? =
                        (importActivity?.`_$_findCachedViewById`(R.id.importDropDownMenu) as TextView?)?.isClickable
                    Log.e(fragment.logTag, "0InsertDataInAdapter:  --->>> " + clickable)
                    val dropDownMenu =
                        (fragment.activity as? ImportActivity)?.`_$_findCachedViewById`(R.id.importDropDownMenu) as TextView?
                    if (dropDownMenu != null) {
                        dropDownMenu.isClickable = true
                    }
                    (fragment.activity as? ImportActivity)?.importItems?.clear()
                    // Picking the "all files" entry clears the folder name, so it takes the
                    // unfiltered path below.
                    if (gf.i_2.l(folderName.element as String?, fragment.getString(R.string.all_files), false)) {
                        folderName.element = null
                    }
                    val selectedFolder = folderName.element as String?
                    // Only files of the chosen folder; null means no folder filter.
                    val filtered = selectedFolder?.let { folder ->
                        val matching = ArrayList<MediaFile>()
                        for (file in files) {
                            val fileFolder = file.folderName
                            if (fileFolder != null && fileFolder == folderName.element) {
                                matching.add(file)
                            }
                        }
                        val items = ArrayList<ImportItem>(matching.size)
                        for (file in matching) {
                            items.add(ImportItem(1L, file.path.toString()))
                        }
                        items.size
                        DebugLog.trace()
                        (fragment.activity as? ImportActivity)?.importItems?.addAll(items)
                        fragment.adapter?.setItems(items)
                        val menu =
                            (fragment.activity as? ImportActivity)?.`_$_findCachedViewById`(R.id.importDropDownMenu) as TextView?
                        menu?.text = folder
                    }
                    // filtered is null only when no folder is selected, because the let block ends
                    // in an assignment and yields Unit otherwise. So exactly one of the two
                    // branches fills the list.
                    if (filtered == null) {
                        files.size
                        DebugLog.trace()
                        val items = ArrayList<ImportItem>(files.size)
                        for (file in files) {
                            items.add(ImportItem(1L, file.path.toString()))
                        }
                        (fragment.activity as? ImportActivity)?.importItems?.addAll(items)
                        fragment.adapter?.setItems(items)
                        val menu =
                            (fragment.activity as? ImportActivity)?.`_$_findCachedViewById`(R.id.importDropDownMenu) as TextView?
                        menu?.text = fragment.getString(R.string.all_files)
                    }
                    val emptyView = fragment.`_$_findCachedViewById`(R.id.language_empty_view) as LinearLayout?
                    emptyView?.visibility = View.GONE
                } else {
                    val emptyImage = fragment.`_$_findCachedViewById`(R.id.bsl_no_text_found_iv) as ImageView?
                    emptyImage?.setImageResource(R.drawable.ic_history_empty_img)
                    val emptyText = fragment.`_$_findCachedViewById`(R.id.bsl_no_text_found_tv) as TextView?
                    emptyText?.text = fragment.getString(R.string.no_file_found)
                }
            }

            21 -> {
                val activity = target as ImportActivity
                val controller = argument as ImportController
                val moveToLast = o as Boolean?
                val bottomBar = activity.`_$_findCachedViewById`(R.id.bottom_bar) as ConstraintLayout?
                if (bottomBar != null) {
                    val selected = controller.adapter?.selectedItems
                    // The bottom bar stays visible with an empty selection only while an
                    // ImportPreviewFragment is in the back stack.
                    val visible = if (selected != null && !selected.isEmpty()) {
                        true
                    } else {
                        activity.supportFragmentManager.G()
                            .lastOrNull { it is ImportPreviewFragment } != null
                    }
                    bottomBar.visibility = if (visible) View.VISIBLE else View.GONE
                }
                val countView = activity.`_$_findCachedViewById`(R.id.importCountTV) as TextView?
                if (countView != null) {
                    val label = activity.getString(R.string.import_string)
                    val count: Int? = controller.adapter?.selectedItems?.size
                    countView.text = label + "(" + count + ")"
                }
                // moveToLast must be non-null. The list scrolls to the last selected index.
                if (moveToLast!!) {
                    val selected = controller.adapter?.selectedItems
                    if (selected != null) {
                        val recyclerView =
                            activity.`_$_findCachedViewById`(R.id.importHorizontalRecyclerViewImage) as RecyclerView?
                        recyclerView?.h0(selected.size - 1)
                    }
                }
            }

            else -> {
                val signatures = target as List<SignatureImage>
                val activity = argument as SignActivity
                val saved = o as List<SavedSignature>?
                for (signature in signatures) {
                    signature.id
                    DebugLog.trace()
                }
                // Saved placements are restored only while nothing is placed yet, so repeated
                // emissions do not add duplicates. Saved must be non-null here.
                if (activity.placedSignatures().isEmpty()) {
                    val placed = activity.placedSignatures()
                    val restored = ArrayList<PlacedSignature>(saved!!.size)
                    for (item in saved) {
                        item.signatureId
                        DebugLog.trace()
                        // Falls back to the first signature when the saved one no longer exists.
                        val match = signatures.firstOrNull { it.id == item.signatureId }
                        val signature = match ?: qe.h_2.p(signatures) as SignatureImage
                        restored.add(
                            PlacedSignature(
                                1101,
                                item.pageIndex,
                                item.position,
                                item.x,
                                item.y,
                                item.width,
                                item.height,
                                item.locked,
                                item.color,
                                item.rotation,
                                1101,
                                1101,
                                signature,
                                item.scaleX,
                                item.scaleY
                            )
                        )
                    }
                    placed.addAll(restored)
                    // The refresh event is sent after all restored placements are added, so one
                    // redraw covers the batch.
                    activity.signatureState().z(SignatureEvent.REFRESH)
                }
                signatures.size
                saved!!.size
                DebugLog.trace()
            }
        }
    }

    /**
     * The click is always consumed, even for ids not handled here.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as FolderFragment
        val job = argument as hf.t_2
        val itemId = item.itemId
        if (itemId == R.id.folder_sort_menu) {
            val activity = fragment.activity as? FolderActivity
            if (activity != null) {
                // The sort dialog is keyed by the simple class name of job.
                showSortDialog(activity, job.javaClass.simpleName, SortChangeCallback(fragment, 1))
            }
        } else if (itemId == R.id.folder_create_menu) {
            // Creating a folder needs a known current folder; otherwise the click does nothing.
            val folder = fragment.currentFolder
            if (folder != null) {
                val folderId = folder.id
                val activity = fragment.activity as? FolderActivity
                if (activity != null) {
                    showCreateFolderDialog(activity, CreateFolderCallback(fragment, folderId))
                }
            }
        } else if (itemId == R.id.folder_search_menu) {
            DebugLog.trace()
            val context: Context = fragment.requireActivity()
            context.startActivity(Intent(context, SearchActivity::class.java), transitionOptions(context))
        }
        return true
    }

    override fun u(task: s7.j_2): Any? {
        when (type) {
            12 -> {
                val context = target as Context
                val intent = argument as Intent
                // The result is cast to Int. A 402 result is retried through wa.i_2 only when
                // hf.v_2.f() holds; any other result passes through unchanged.
                return if (hf.v_2.f() && (task.i() as Int) == 402) {
                    wa.i_2.a(context, intent).e(n.a_2(8), q5.h_2(20))
                } else {
                    task
                }
            }

            13 -> {
                val store = target as wa.q_2
                val key = argument as String
                // The key is removed under the store's lock. The task is returned unchanged so the
                // chain continues with the same result.
                synchronized(store) {
                    store.b.remove(key)
                    return task
                }
            }

            else -> {
                // The fetch outcome is recorded, and the task still passes through unchanged.
                recordFetchResult(task)
                return task
            }
        }
    }

    override fun a(o: Any?): g9.a_2 {
        when (type) {
            0 -> {
                val session = target as j1_2
                val deferrables = argument as List<*>
                val surfaces = o as List<*>
                na_2.a("SyncCaptureSessionBase", "[" + session + "] getSurface...done", null)
                val result: d0.k_2
                // The null check comes before the empty check. The deferrables list must line up
                // with surfaces by index, so the first null surface reports its own deferrable as
                // closed.
                if (surfaces.contains(null)) {
                    val deferrable = deferrables[surfaces.indexOf(null)] as a0.b0_2
                    result = d0.h_2(a0.z_2(deferrable, "Surface closed"))
                } else if (surfaces.isEmpty()) {
                    result = d0.h_2(IllegalArgumentException("Unable to open capture session without surfaces"))
                } else {
                    result = g7.x_2.d(surfaces)
                }
                return result
            }

            1 -> {
                val cameraX = target as z.t_2
                val context = argument as Context
                synchronized(cameraX.b) {
                    // The check expects state 1, and the state moves to 2 under the lock before
                    // init work is queued. A second call on the same instance therefore sees 2.
                    ta_2.f("CameraX.initInternal() should only be called once per instance", cameraX.k == 1)
                    cameraX.k = 2
                    return hd.j_2.d(z.o_2(cameraX, context, 1))
                }
            }

            else -> {
                // Every rejection is returned as a failed future rather than thrown, so callers
                // see it through the chain.
                val imageCapture = target as z.y0_2
                val request = argument as z.u0_2
                na_2.a("ImageCapture", "issueTakePicture", null)
                val futures = ArrayList<g9.a_2>()
                val stageCallbacks = ArrayList<Any?>()
                var bundle: z.v_2?
                val tagKey: String?
                if (imageCapture.C != null) {
                    if (imageCapture.y) {
                        bundle = imageCapture.w(yh.a_2.g())
                        // Software JPEG processing accepts at most one capture stage.
                        if (bundle!!.a.size > 1) {
                            return d0.h_2(IllegalArgumentException("Software JPEG not supported with CaptureBundle size > 1."))
                        }
                    } else {
                        bundle = imageCapture.w(null)
                    }
                    if (bundle == null) {
                        return d0.h_2(IllegalArgumentException("ImageCapture cannot set empty CaptureBundle."))
                    }
                    // A bundle with more stages than w is rejected before C receives it.
                    if (bundle.a.size > imageCapture.w) {
                        return d0.h_2(IllegalArgumentException("ImageCapture has CaptureStages > Max CaptureStage size"))
                    }
                    imageCapture.C.b(bundle)
                    tagKey = imageCapture.C.h0
                } else {
                    bundle = imageCapture.w(yh.a_2.g())
                    if (bundle!!.a.size > 1) {
                        return d0.h_2(IllegalArgumentException("ImageCapture have no CaptureProcess set with CaptureBundle size > 1."))
                    }
                    tagKey = null
                }
                for (stage in bundle!!.a as List<a0.w_2>) {
                    val builder = a0.s_2()
                    val captureConfig = imageCapture.u
                    builder.T = captureConfig.c
                    builder.h(captureConfig.b)
                    builder.f(Collections.unmodifiableList(imageCapture.A.f))
                    val surface: w1_2 = imageCapture.E
                    (builder.V as MutableSet<Any?>).add(surface)
                    // Rotation is only written when no JPEG quirk handles it.
                    val quirk = g0.a_2.a.b(g0.b_2::class.java) as g0.b_2?
                    if (quirk == null) {
                        (builder.W as a0.r0_2).h(a0.u_2.g, request.a)
                    }
                    (builder.W as a0.r0_2).h(a0.u_2.h, request.b)
                    builder.h(stage.a.b)
                    // Without a processing pipeline there is no tag key, and no tag is added.
                    if (tagKey != null) {
                        (builder.Y as a0.s0_2).a.put(tagKey, 0)
                    }
                    builder.g(imageCapture.D)
                    futures.add(hd.j_2.d(i1_2(imageCapture, builder, stageCallbacks, stage)))
                }
                // Stage callbacks are handed over only after one future has been created per
                // stage.
                imageCapture.b().b(stageCallbacks)
                // Per-stage futures are combined in order with flag true on f7.w_2.c(), then
                // mapped through b.b_2(2).
                val future = g7.x_2.g(d0.l_2(ArrayList(futures), true, f7.w_2.c()), b.b_2(2), f7.w_2.c())
                return future
            }
        }
    }
}
