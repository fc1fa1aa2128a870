package providers;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Initializers for lazily created lists.
 */
public final class ListProviders {
    /** Makes a new empty ArrayList. */
    public static final Function0<ArrayList<Object>> LIST_PROVIDER = androidx.activity.v_2.Y;

    private ListProviders() {
    }
}
