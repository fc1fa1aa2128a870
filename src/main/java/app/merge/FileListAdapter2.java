/*
 * Binds a list of PDF file rows for a RecyclerView. Each row shows the name with the search query
 * colored inside it, the size as B, KB, MB and so on, a PDF icon for .pdf names, and a checked
 * look taken from a position-keyed flag table. The drag and swipe callbacks edit files directly
 * and then send the matching move or remove notification, so the list and the shown rows stay in
 * step. Click and long-click handling goes to ItemClickListener and ItemLongClickListener objects,
 * made on each bind with this adapter, the file and the holder.
 */
package app.merge;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

import pdf.scanner.docscanner.scannerapp.free.R;
import kotlin.text.StringsKt;

public final class FileListAdapter2 extends RecyclerView.Adapter implements ItemTouchCallback {
    /**
     * An empty query turns highlighting off. It must not be null, because its length is read on
     * every bind.
     */
    public String searchQuery;
    /**
     * Rows map one to one onto positions in this list. Moves and swipes change it in place before
     * notifying.
     */
    public ArrayList<PdfFileItem> files;
    public ActivityViewHelper listener;
    public final ArrayList<PdfFileItem> selectedItems;
    /**
     * Checked flags keyed by row position. Binding reads them with false as the default.
     */
    public final SparseBooleanArray checkedStates;
    /**
     * -1 means no row is marked. Binding the marked row resets it to -1, whether or not that row
     * is checked.
     */
    public int highlightedPosition = -1;

    public FileListAdapter2() {
        String string = "";
        this.searchQuery = string;
        this.files = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
        this.checkedStates = new SparseBooleanArray();
    }

    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        // The moved item is bubbled one step at a time with adjacent swaps, so the items between
        // shift by one. Example: 1 to 4 swaps (1,2), (2,3), (3,4), while 4 to 1 swaps (4,3),
        // (3,2), (2,1). Equal positions swap nothing but still notify.
        if (fromPosition < toPosition) {
            int index = fromPosition;
            while (index < toPosition) {
                Collections.swap(this.files, index, index + 1);
                ++index;
            }
        } else if (toPosition + 1 <= fromPosition) {
            int index = fromPosition;
            while (true) {
                Collections.swap(this.files, index, index - 1);
                if (index != toPosition + 1) {
                    index--;
                } else {
                    break;
                }
            }
        }

        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final void onItemSwiped(int position) {
        PdfFileItem file = this.files.get(position);
        file.getClass();
        this.files.remove(position);
        // Checked flags are keyed by position, so the same position goes to
        // FileListAdapterKt.removeRow after the file is removed.
        FileListAdapterKt.removeRow(this.checkedStates, position);
        notifyItemRangeRemoved(position, 1);
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SelectionItemViewHolder holder = (SelectionItemViewHolder) viewHolder;
        // With an empty list nothing is bound, and the row keeps its old content.
        if (this.files.size() > 0) {
            Object item = this.files.get(position);
            ig_2.m(item, "mContacts[position]");
            PdfFileItem file = (PdfFileItem) item;
            boolean queryEmpty;
            if (this.searchQuery.length() == 0) {
                queryEmpty = true;
            } else {
                queryEmpty = false;
            }

            View itemView = holder.toggleBtn;
            String filename = file.name;
            CharSequence title = filename;
            // When there is a query, a null name gives a null title. A null title leaves the title
            // view showing whatever it held from its last binding.
            if (!queryEmpty) {
                if (filename != null) {
                    String query = this.searchQuery;
                    int color = itemView.getContext().getColor(R.color.app_color01);
                    kotlin.text.Regex diacriticsRegex = HighlightUtils.diacriticsRegex;
                    ig_2.n(query, "textToHighlight");
                    SpannableString highlighted = new SpannableString(filename);
                    if (query.length() != 0) {
                        // The query is looked up in the name with its diacritics stripped
                        String normalized = Normalizer.normalize(filename, Normalizer.Form.NFD);
                        ig_2.m(normalized, "normalize(this, Normalizer.Form.NFD)");
                        String stripped = diacriticsRegex.toPattern().matcher(normalized).replaceAll("");
                        ig_2.m(stripped, "nativePattern.matcher(in…).replaceAll(replacement)");
                        // The search is case-insensitive and starts at index 0 of the stripped
                        // name.
                        int firstIndex = StringsKt.indexOf(stripped, query, 0, true);
                        ArrayList<Integer> matches = new ArrayList<>();
                        if (firstIndex >= 0) {
                            if (firstIndex != -1) {
                                matches.add(firstIndex);
                            }

                            String normalizedName = Normalizer.normalize(filename, Normalizer.Form.NFD);
                            ig_2.m(normalizedName, "normalize(this, Normalizer.Form.NFD)");
                            String strippedName = diacriticsRegex.toPattern().matcher(normalizedName).replaceAll("");
                            ig_2.m(strippedName, "nativePattern.matcher(in…).replaceAll(replacement)");
                            // Its result is not kept, so matches holds at most the first hit and
                            // only that hit is colored.
                            StringsKt.indexOf(strippedName, query, query.length() + firstIndex, true);
                        }

                        for (Integer match : matches) {
                            int start = match.intValue();
                            // start comes from the stripped name, but the span is set on the
                            // original one. end is therefore clamped to the original length, and
                            // an out-of-range span is dropped by the catch. Example: for name
                            // Report.pdf and query port, the index is 2 and end is min(6, 10) = 6,
                            // so characters 2 to 5 are colored.
                            int end = Math.min(query.length() + start, filename.length());

                            try {
                                highlighted.setSpan(new ForegroundColorSpan(color), start, end, 34);
                            } catch (IndexOutOfBoundsException ignored) {
                            }
                        }
                    }

                    title = highlighted;
                } else {
                    title = null;
                }
            }

            if (title != null) {
                holder.titleView.setText(title);
            }

            long fileSize = file.size;
            String text;
            // Sizes under 1024 print as whole bytes, for example 512 B. Negative sizes land here
            // too.
            if (fileSize < 1024L) {
                String unit = "B";
                text = fileSize + " " + unit;
            } else {
                // Index into " KMGTPE": 1 for kilobytes, 2 for megabytes and so on
                int prefixIndex = (63 - Long.numberOfLeadingZeros(fileSize)) / 10;
                Object[] args = new Object[]{
                        Double.valueOf((double) fileSize / (1L << prefixIndex * 10)),
                        Character.valueOf(" KMGTPE".charAt(prefixIndex))};
                text = String.format("%.1f %sB", Arrays.copyOf(args, args.length));
                ig_2.m(text, "format(format, *args)");
            }

            holder.subtitleView.setText(text);
            if (title != null && !ig_2.c(title, "")) {
                // When an index is found, the text from it to the end is taken as the extension
                // and compared in lower case, so .PDF also gets the icon. Other names get no image
                // call and keep whatever image the row showed before.
                int lastIndex = gf.i_2.q(title, ".", 6);
                if (lastIndex >= 0) {
                    String extension = title.subSequence(lastIndex, title.length()).toString();
                    Locale locale = Locale.getDefault();
                    ig_2.m(locale, "getDefault()");
                    String lowerExtension = extension.toLowerCase(locale);
                    ig_2.m(lowerExtension, "this as java.lang.String).toLowerCase(locale)");
                    if (ig_2.c(lowerExtension, ".pdf")) {
                        holder.itemImage.setImageResource(R.drawable.ic_iconfinder_24_2133056);
                    }
                }
            }

            SparseBooleanArray states = this.checkedStates;
            // toggleBtn carries the activated state and the row listeners. New listeners are made
            // on every bind, so they hold the current file and holder.
            itemView.setActivated(states.get(position, false));
            itemView.setOnClickListener(new ItemClickListener(this, file, holder, 0));
            CheckBox checkBox = holder.checkBox;
            checkBox.setOnClickListener(new ItemClickListener(this, file, holder, 1));
            itemView.setOnLongClickListener(new ItemLongClickListener(this, file, holder, 1));
            if (states.get(position, false)) {
                // Checked rows get a fixed background color and a ticked box. Unchecked rows get
                // un_selected_item_color and an empty box.
                itemView.setBackgroundColor(Color.parseColor("#1DF44336"));
                checkBox.setChecked(true);
                if (this.highlightedPosition == position) {
                    this.highlightedPosition = -1;
                }
            } else {
                Context context = itemView.getContext();
                itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.un_selected_item_color));
                checkBox.setChecked(false);
                if (this.highlightedPosition == position) {
                    this.highlightedPosition = -1;
                }
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        ig_2.n(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_layout, parent, false);
        ig_2.m(view, "from(parent.context)\n   …ew_layout, parent, false)");
        return new SelectionItemViewHolder(view);
    }

    public final int getSelectedCount() {
        // Counts the keys stored in checkedStates, whatever value each one holds.
        return this.checkedStates.size();
    }

    public final void refresh() {
        // Rebinds every row, which also recreates every row's click listeners.
        notifyDataSetChanged();
    }
}
