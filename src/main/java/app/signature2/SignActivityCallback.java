/*
 * Serves the signature screen in three roles, chosen by mode. As a LiveData observer, mode 0
 * handles the document query result and other modes handle the signature list. As a launcher
 * result callback, modes 2 and 3 and the default handle returns from other screens. As a toolbar
 * listener, it opens the rename or delete dialog. Each instance acts on one SignActivity.
 */
package app.signature2;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import database.SqlQuery;
import app.dispatch3.MultiTargetHandler;
import app.docs.DocDraft;
import app.docs.DocResult;
import app.docs.DocumentDao;
import app.docs.PageImage;
import app.docs.QueryCallable;
import app.imagelist.SignatureItemAdapter;
import app.pdfimport.PageRegistry;
import result.LauncherResult;
import result.LauncherResultCallback;
import ui.Logger2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.activities.signature.SignActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.LiveData;

public final class SignActivityCallback implements Observer, LauncherResultCallback, Toolbar.OnMenuItemClickListener {

  public final int mode;
  public final SignActivity activity;
  /**
   * Holds the current per-document signature query so its observers can be removed before a new
   * query replaces it.
   */
  private LiveData signatureLiveData;

  public SignActivityCallback(SignActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    SignActivity this$0 = this.activity;
    switch (mode) {
      case 0: {
        List value = (List) obj;
        int i = SignActivity.DEFAULT_FLAG;
        ig_2.n(this$0, "this$0");
        // A null or empty result closes the screen, since there is no document to sign; otherwise
        // only the first row is used.
        if (value == null || value.isEmpty()) {
          this$0.finish();
        } else {
          this$0.getDocumentName();
          Objects.toString(value);
          Logger2.log();
          this$0.documentInfo = (DocResult) value.get(0);
          if (this$0.document != null) {
            DocDraft document = this$0.getDocument();
            DocResult docResult = this$0.documentInfo;
            String path;
            // A missing result or path becomes an empty string, so the draft path set here is
            // never null.
            if (docResult == null || (path = docResult.path) == null) {
              path = "";
            }
            document.path = path;
          }
        }
        return;
      }
      default: {
        List value = (List) obj;
        int i = SignActivity.DEFAULT_FLAG;
        ig_2.n(this$0, "this$0");
        // 0 is View.VISIBLE and 8 is View.GONE, so an empty list shows the empty message in place
        // of the recycler.
        if (value.isEmpty()) {
          View emptyText = (TextView) this$0._$_findCachedViewById(R.id.emptyRecyclerText);
          ig_2.m(emptyText, "emptyRecyclerText");
          emptyText.setVisibility(0);
          View recycler = (RecyclerView) this$0._$_findCachedViewById(R.id.signRecyclerview);
          ig_2.m(recycler, "signRecyclerview");
          recycler.setVisibility(8);
        } else {
          Number documentId = this$0.documentId;
          if (documentId != null) {
            int docId = documentId.intValue();
            DocumentDao dao = this$0.getViewModel().dao;
            dao.getClass();
            SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM table_signature WHERE doc_id=?");
            query.bindLong(1, docId);
            // The previous query's observers are removed first, so only one signature query stays
            // observed and repeated list updates do not stack observers.
            if (signatureLiveData != null) {
              signatureLiveData.removeObservers(this$0);
            }
            signatureLiveData = dao.db.tracker.createLiveData(new String[]{"table_signature"}, new QueryCallable(dao, query, 7));
            signatureLiveData.observe(this$0, new MultiTargetHandler(value, 23, this$0));
            this$0.getPagerAdapter().setPages(PageRegistry.pages);
          }
          View recycler = (RecyclerView) this$0._$_findCachedViewById(R.id.signRecyclerview);
          ig_2.m(recycler, "signRecyclerview");
          recycler.setVisibility(0);
          View emptyText = (TextView) this$0._$_findCachedViewById(R.id.emptyRecyclerText);
          ig_2.m(emptyText, "emptyRecyclerText");
          emptyText.setVisibility(8);
          // The list is reversed in place before being copied into the adapter, so the adapter
          // shows items in the reverse of the received order.
          Collections.reverse(value);
          SignatureItemAdapter adapter = this$0.signatureAdapter;
          if (adapter != null) {
            adapter.items = new ArrayList<>(value);
            adapter.f();
          }
        }
        return;
      }
    }
  }

  @Override
  public final void onResult(Object obj) {
    SignActivity this$0 = this.activity;
    switch (mode) {
      case 2: {
        LauncherResult result = (LauncherResult) obj;
        int i = SignActivity.DEFAULT_FLAG;
        ig_2.n(this$0, "this$0");
        ig_2.n(result, "result");
        Logger2.log();
        // -1 is Activity.RESULT_OK, and only a successful return reloads the document.
        if (result.resultCode == -1) {
          Logger2.log();
          this$0.reloadDocument();
        }
        return;
      }
      case 3: {
        LauncherResult result = (LauncherResult) obj;
        int i = SignActivity.DEFAULT_FLAG;
        ig_2.n(this$0, "this$0");
        ig_2.n(result, "result");
        Logger2.log();
        // Pages are refreshed whatever the result code is.
        this$0.refreshPages();
        return;
      }
      default: {
        LauncherResult result = (LauncherResult) obj;
        int i = SignActivity.DEFAULT_FLAG;
        ig_2.n(this$0, "this$0");
        ig_2.n(result, "result");
        int resultCode = result.resultCode;
        Log.e("", "Return from Filter Launcher        " + resultCode);
        if (resultCode == -1) {
          Intent intent = result.data;
          Integer valueOf = intent != null ? Integer.valueOf(intent.getIntExtra("newOcrResult", -1)) : null;
          Logger2.log();
          ArrayList list = PageRegistry.pages;
          if (!list.isEmpty()) {
            // The current pager position indexes the shared page list, so it must be a valid index
            // into PageRegistry.pages.
            PageImage pageImage = (PageImage) list.get(((ViewPager2) this$0._$_findCachedViewById(R.id.signViewPager)).getCurrentItem());
            // A missing extra and an explicit -1 both become null, so ocrId ends up either null or
            // a real result id.
            if ((valueOf != null && valueOf.intValue() == -1) || valueOf == null) {
              valueOf = null;
            }
            pageImage.ocrId = valueOf;
            ((ViewPager2) this$0._$_findCachedViewById(R.id.signViewPager)).getCurrentItem();
          }
        } else {
          Logger2.log();
        }
        return;
      }
    }
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    SignActivity this$0 = this.activity;
    int i = SignActivity.DEFAULT_FLAG;
    ig_2.n(this$0, "this$0");
    // Any item id, including ones not handled here, returns true, which marks the click as
    // handled.
    int itemId = menuItem.getItemId();
    if (itemId == R.id.filter_crop_menu) {
      String name = this$0.getDocumentName();
      SignMenuCallback callback = new SignMenuCallback(this$0, 0);
      HelperKt.showRenameDialog(this$0, name, 0, callback);
    } else if (itemId == R.id.filter_delete_menu) {
      Logger2.log();
      HelperKt.showDeleteBottomSheet(this$0, null, null, null, null, new SignMenuCallback(this$0, 1), 63);
    }
    return true;
  }

}
