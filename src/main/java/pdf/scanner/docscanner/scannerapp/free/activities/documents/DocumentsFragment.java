/*
 * Shows the saved documents as a list inside the documents_RV EmptyRecyclerView. onCreateView
 * builds an ItemListAdapter that creates DocumentsViewHolder rows. onViewCreated then attaches a
 * selection tracker, hands it to that adapter and observes the host MainActivity's camera-mode
 * LiveData. Each onResume re-registers the back-press callback and sets up the empty-state text,
 * action and button according to storage permission; it also routes toolbar menu clicks to a
 * DocumentsCallbacks. saveToLocal records a file Uri and starts a create-document request through
 * the launcher registered in the constructor, whose result goes to DocumentsCallbacks.
 */
package pdf.scanner.docscanner.scannerapp.free.activities.documents;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.o0_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scanner.callbacks.DispatchLambda;
import app.pdfimport.ItemListAdapter;
import app.pdfimport.MainClickListener;
import app.ui.documents.DocumentCallbacks;
import app.ui.documents.DocumentsCallbacks;
import app.ui.documents.ScrollLogger;
import app.ui.documents.SelectionObserver;
import comparators.ListComparator;
import app.util.ScannerHelpers;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.recyclerview.selection.SelectionTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import pdf.scanner.docscanner.scannerapp.free.HelperKt;
import pdf.scanner.docscanner.scannerapp.free.MainActivity;
import pdf.scanner.docscanner.scannerapp.free.R;
import pdf.scanner.docscanner.scannerapp.free.utils.EmptyRecyclerView;

import ui.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.collections.CollectionsKt;

/**
 * Fragment that is added inside {@link pdf.scanner.docscanner.scannerapp.free.MainActivity} and
 * displays the saved documents
 */
public final class DocumentsFragment extends Fragment implements DocumentCallbacks {
    /**
     * Passing this value as sortOrder selects case 0 in sortDocuments.
     */
    public static final int defaultSortOrder = 0;
    public final ActivityResultLauncher activityLauncher;
    public ItemListAdapter adapter;
    public List selectedDocs;
    /**
     * Set by saveToLocal to a file Uri built from the given path, before the create-document
     * request is launched.
     */
    public Uri selectedFileUri;
    /**
     * Maps view ids to views found under this fragment's root view; it is emptied in onDestroyView
     * so views from a destroyed hierarchy are not handed out.
     */
    public final LinkedHashMap _$_findViewCache;
    /**
     * Kept so onResume can remove the previous callback before adding a new one; without this each
     * resume would stack one more back-press handler.
     */
    private o0_2 backPressedCallback;

    public DocumentsFragment() {
        super();
        _$_findViewCache = new LinkedHashMap();
        DocumentsCallbacks resultCallback = new DocumentsCallbacks(this);
        // AndroidX requires launchers to be registered before the fragment is created, which is
        // why this happens in the constructor rather than when a document is saved. Results of
        // launches started in saveToLocal arrive at this DocumentsCallbacks.
        ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), resultCallback);
        ig_2.m(launcher, "registerForActivityResul\u2026        }\n        }\n    }");
        this.activityLauncher = launcher;
        this.selectedDocs = (List) (new ArrayList());
    }

    /**
     * Sorts fileArray in place with a ListComparator chosen by both arguments. listType 3 uses
     * comparators 15, 16 and 17 for sortOrder 0, 1 and 2; any other listType uses 18, 19 and 20.
     * For example, sortOrder 1 with listType 0 sorts with ListComparator(19). A sortOrder outside
     * 0 to 2 leaves the list as it is.
     */
    public final void sortDocuments(int sortOrder, int listType, List fileArray) {
        if (listType != 3) {
            switch (sortOrder) {
                case 0:
                    // Lists with zero or one element are skipped, since they are already in order.
                    if (fileArray.size() > 1) {
                        CollectionsKt.sortWith(fileArray, new ListComparator(18));
                    }
                    break;
                case 1:
                    if (fileArray.size() > 1) {
                        CollectionsKt.sortWith(fileArray, new ListComparator(19));
                    }
                    break;
                case 2:
                    if (fileArray.size() > 1) {
                        CollectionsKt.sortWith(fileArray, new ListComparator(20));
                    }
            }
        } else {
            switch (sortOrder) {
                case 0:
                    if (fileArray.size() > 1) {
                        CollectionsKt.sortWith(fileArray, new ListComparator(15));
                    }
                    break;
                case 1:
                    if (fileArray.size() > 1) {
                        CollectionsKt.sortWith(fileArray, new ListComparator(16));
                    }
                    break;
                case 2:
                    if (fileArray.size() > 1) {
                        CollectionsKt.sortWith(fileArray, new ListComparator(17));
                    }
            }
        }
    }

    @Override
    public final void generateImageFromPdf(final Context context, final Uri pdfUri, final Function3<Object, Object, Object, Unit> update) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ig_2.n(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_documents, container, false);
        // Rows use the saved_single_item_design layout, and the adapter builds a
        // DocumentsViewHolder for each row; this fragment is passed as the callbacks object.
        ItemListAdapter itemListAdapter = new ItemListAdapter(R.layout.saved_single_item_design, DocumentsViewHolder.class, null, this, null);
        this.adapter = itemListAdapter;
        EmptyRecyclerView documentsView = (EmptyRecyclerView) view.findViewById(R.id.documents_RV);
        // EmptyRecyclerView wraps the actual RecyclerView, so the layout manager has to be set on
        // the inner view returned here.
        RecyclerView recyclerView = documentsView != null ? documentsView.getRecyclerView() : null;
        if (recyclerView != null) {
            this.getContext();
            // Orientation 1 is RecyclerView.VERTICAL, and false keeps the list in normal,
            // non-reversed order.
            recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), 1, false));
        }

        EmptyRecyclerView adapterView = (EmptyRecyclerView) view.findViewById(R.id.documents_RV);
        if (adapterView != null) {
            adapterView.setAdapter(this.adapter);
        }

        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Once the view is gone the cached views belong to a dead hierarchy, so the next lookup
        // must search again.
        this._$_findViewCache.clear();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ComponentActivity activity = getActivity();
        if (activity != null) {
            OnBackPressedDispatcher onBackPressedDispatcher = activity.getOnBackPressedDispatcher();
            if (onBackPressedDispatcher != null) {
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                ig_2.m(viewLifecycleOwner, "viewLifecycleOwner");
                // Each resume builds a new callback, so the old one is removed first; otherwise
                // back presses would reach every callback added on earlier resumes.
                if (this.backPressedCallback != null) {
                    this.backPressedCallback.remove();
                }
                this.backPressedCallback = new o0_2(this, 1);
                // Binding the callback to the view's lifecycle owner makes the dispatcher drop it
                // automatically when the view is destroyed.
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, this.backPressedCallback);
            }
        }

        Logger.log();
        Object currentActivity = this.getActivity();
        MainActivity mainActivity;
        if (currentActivity instanceof MainActivity) {
            mainActivity = (MainActivity) currentActivity;
        } else {
            mainActivity = null;
        }

        // These lookups go through the activity's view cache, not this fragment's, so they need a
        // MainActivity host. Any other host skips the empty-state setup.
        if (mainActivity != null) {
            EmptyRecyclerView hintView = (EmptyRecyclerView) mainActivity._$_findCachedViewById(R.id.documents_RV);
            if (hintView != null) {
                hintView.setEmptyText(R.string.AFP_msg_hint);
            }

            EmptyRecyclerView actionView = (EmptyRecyclerView) mainActivity._$_findCachedViewById(R.id.documents_RV);
            if (actionView != null) {
                DispatchLambda emptyAction = new DispatchLambda(mainActivity, 6);
                actionView.setEmptyAction(0, R.string.allow_permission, emptyAction);
            }

            // Without storage permission the hint text and the allow-permission action set above
            // stay in place, and permission is requested. With permission, the empty state
            // switches to the loading message and hides the empty button and the help view.
            if (!ScannerHelpers.hasStoragePermission(mainActivity)) {
                ScannerHelpers.requestStoragePermission(mainActivity);
            } else {
                EmptyRecyclerView buttonTextView = (EmptyRecyclerView) mainActivity._$_findCachedViewById(R.id.documents_RV);
                TextView loadingButton;
                if (buttonTextView != null) {
                    loadingButton = buttonTextView.getMEmptyButton();
                } else {
                    loadingButton = null;
                }

                if (loadingButton != null) {
                    String loadingText = mainActivity.getString(R.string.loading_files);
                    loadingButton.setText(loadingText);
                }

                EmptyRecyclerView firstButtonView = (EmptyRecyclerView) mainActivity._$_findCachedViewById(R.id.documents_RV);
                View firstButton;
                if (firstButtonView != null) {
                    firstButton = firstButtonView.getMEmptyButton();
                } else {
                    firstButton = null;
                }

                if (firstButton != null) {
                    // 8 is View.GONE, so the button takes no layout space while files load.
                    firstButton.setVisibility(8);
                }

                EmptyRecyclerView emptyTextView = (EmptyRecyclerView) mainActivity._$_findCachedViewById(R.id.documents_RV);
                if (emptyTextView != null) {
                    String loadingText = mainActivity.getString(R.string.loading_files);
                    emptyTextView.setEmptyText(loadingText);
                }

                EmptyRecyclerView secondButtonView = (EmptyRecyclerView) mainActivity._$_findCachedViewById(R.id.documents_RV);
                View secondButton;
                if (secondButtonView != null) {
                    secondButton = secondButtonView.getMEmptyButton();
                } else {
                    secondButton = null;
                }

                if (secondButton != null) {
                    secondButton.setVisibility(8);
                }

                EmptyRecyclerView helpContainer = (EmptyRecyclerView) mainActivity._$_findCachedViewById(R.id.documents_RV);
                View helpView;
                if (helpContainer != null) {
                    helpView = helpContainer.getMHelpView();
                } else {
                    helpView = null;
                }

                if (helpView != null) {
                    helpView.setVisibility(8);
                }
            }

            // Set after both permission branches, so the empty button gets this click listener
            // whether or not permission was granted.
            EmptyRecyclerView clickView = (EmptyRecyclerView) mainActivity._$_findCachedViewById(R.id.documents_RV);
            if (clickView != null) {
                View emptyButton = clickView.getMEmptyButton();
                if (emptyButton != null) {
                    MainClickListener clickListener = new MainClickListener(mainActivity, 3);
                    emptyButton.setOnClickListener(clickListener);
                }
            }
        }

        currentActivity = this.getActivity();
        if (currentActivity instanceof MainActivity) {
            mainActivity = (MainActivity) currentActivity;
        } else {
            mainActivity = null;
        }

        currentActivity = this.getActivity();
        if (currentActivity instanceof MainActivity) {
            mainActivity = (MainActivity) currentActivity;
        } else {
            mainActivity = null;
        }

        // currentActivity is looked up again here, so the toolbar listener depends only on the
        // current host being a MainActivity.
        if (mainActivity != null) {
            Toolbar toolbar = (MaterialToolbar) mainActivity._$_findCachedViewById(R.id.mainTopAppBar);
            if (toolbar != null) {
                toolbar.setOnMenuItemClickListener(new DocumentsCallbacks(this));
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ig_2.n(view, "view");
        // The tracker is held in an ObjectRef so that SelectionObserver can read the same tracker
        // later, after this method returns.
        ObjectRef ref = new ObjectRef();
        EmptyRecyclerView documentsView = (EmptyRecyclerView) view.findViewById(R.id.documents_RV);
        SelectionTracker tracker = null;
        RecyclerView recyclerView = documentsView != null ? documentsView.getRecyclerView() : null;
        if (recyclerView != null) {
            // The tracker is only created when the inner RecyclerView exists; otherwise ref holds
            // null and no observer is added.
            tracker = ScannerHelpers.setupRecyclerView(recyclerView, "mySelectionDocs");
        }

        ref.element = tracker;
        if (tracker != null) {
            SelectionObserver selectionObserver = new SelectionObserver(this, 0, ref);
            tracker.addObserver(selectionObserver);
        }

        // onCreateView runs before onViewCreated, so the adapter normally exists here; giving it
        // the tracker lets rows show selection state.
        ItemListAdapter itemListAdapter = this.adapter;
        if (itemListAdapter != null) {
            itemListAdapter.selectionTracker = (SelectionTracker) ref.element;
        }

        EmptyRecyclerView scrollView = (EmptyRecyclerView) view.findViewById(R.id.documents_RV);
        if (scrollView != null) {
            View scrollRecyclerView = scrollView.getRecyclerView();
            if (scrollRecyclerView != null) {
                scrollRecyclerView.setOnScrollChangeListener(new ScrollLogger());
            }
        }

        if (this.getActivity() != null) {
            Object currentActivity = this.getActivity();
            MainActivity mainActivity;
            if (currentActivity instanceof MainActivity) {
                mainActivity = (MainActivity) currentActivity;
            } else {
                mainActivity = null;
            }

            if (mainActivity != null) {
                // The LiveData comes from the activity's lazily created holder, so its first use
                // here may create it.
                LiveData liveData = (MutableLiveData) mainActivity.cameraModeLazy.getValue();
                if (liveData != null) {
                    // The view is used as the lifecycle owner, so updates arrive only while this
                    // view exists.
                    liveData.observe(this.getViewLifecycleOwner(), new DocumentsCallbacks(this));
                }
            }
        }

    }

    @Override
    public final void update() {
        Logger.log();
        Object currentActivity = this.getActivity();
        if (currentActivity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) currentActivity;
        }
    }

    @Override
    public final void saveToLocal(final String fileName, final String filePath) {
        ig_2.n(fileName, "name");
        // The file Uri is stored before launching so the result callback can refer to the file
        // being saved.
        this.selectedFileUri = Uri.fromFile(new File(filePath));
        Object currentActivity = this.getActivity();
        MainActivity mainActivity = currentActivity instanceof MainActivity ? (MainActivity) currentActivity : null;
        if (mainActivity != null) {
            // Without a MainActivity host nothing is launched, but update still runs below.
            HelperKt.launchCreateDocument(mainActivity, this.activityLauncher, fileName);
        }

        // Only logs here, after the launch request has been handed to the activity.
        this.update();
    }

    /**
     * Returns a view under this fragment's root, looking in the cache first. On a miss it searches
     * the root view and caches the view if it is found. It returns null when there is no root view
     * or the id is not found; a miss is not cached, so a later call searches again. For example,
     * the first call for documents_RV stores the view, and later calls return it from the map
     * until onDestroyView clears it.
     */
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap map = this._$_findViewCache;
        Integer key = id;
        View view = (View) map.get(key);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    map.put(key, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void onClick(Integer value) {
    }

}
