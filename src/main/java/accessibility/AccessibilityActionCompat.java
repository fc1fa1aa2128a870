/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with an integer id, an
 * optional s_2 command and an optional argument class. The static block builds instances for the
 * platform's integer action ids and for framework resource-id actions, and keeps a few of them in
 * public constants. Where an SDK level lacks a platform constant, null is passed and the
 * constructor builds a plain AccessibilityAction from the resource id instead. Equality and
 * hashing depend only on the wrapped action, and toString depends on the id field.
 */
package accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import k1.g_2;
import k1.i_2;
import k1.l_2;
import k1.m_2;
import k1.n_2;
import k1.o_2;
import k1.p_2;
import k1.q_2;
import k1.r_2;
import k1.s_2;

public final class AccessibilityActionCompat {
    /**
     * Each constant is named after the raw integer action id it is built from, and each of those
     * ids is a single power of two.
     */
    public static final AccessibilityActionCompat ACTION_16;
    public static final AccessibilityActionCompat ACTION_4096;
    public static final AccessibilityActionCompat ACTION_8192;
    public static final AccessibilityActionCompat ACTION_262144;
    public static final AccessibilityActionCompat ACTION_524288;
    public static final AccessibilityActionCompat ACTION_1048576;
    public static final AccessibilityActionCompat SCROLL_UP;
    public static final AccessibilityActionCompat SCROLL_DOWN;
    /**
     * Holds the value passed to the constructor, which is either an integer action bit or a
     * framework resource id; a() reads the wrapped action's id instead of this field.
     */
    public final int id;
    /**
     * Every instance built in this class passes null here.
     */
    public final s_2 command;
    public final Object action;
    /**
     * The class describing this action's arguments, or null when none is declared; for example,
     * ids 256 and 512 both declare l_2.
     */
    public final Class argumentsClass;

    static {
        new AccessibilityActionCompat(1);
        new AccessibilityActionCompat(2);
        new AccessibilityActionCompat(4);
        new AccessibilityActionCompat(8);
        ACTION_16 = new AccessibilityActionCompat(16);
        new AccessibilityActionCompat(32);
        new AccessibilityActionCompat(64);
        new AccessibilityActionCompat(128);
        new AccessibilityActionCompat(256, l_2.class);
        new AccessibilityActionCompat(512, l_2.class);
        new AccessibilityActionCompat(1024, m_2.class);
        new AccessibilityActionCompat(2048, m_2.class);
        ACTION_4096 = new AccessibilityActionCompat(4096);
        ACTION_8192 = new AccessibilityActionCompat(8192);
        new AccessibilityActionCompat(16384);
        new AccessibilityActionCompat(32768);
        new AccessibilityActionCompat(65536);
        new AccessibilityActionCompat(131072, q_2.class);
        ACTION_262144 = new AccessibilityActionCompat(262144);
        ACTION_524288 = new AccessibilityActionCompat(524288);
        ACTION_1048576 = new AccessibilityActionCompat(1048576);
        new AccessibilityActionCompat(2097152, r_2.class);
        // The SDK level is read once, and the ternaries below use it to pass null wherever the
        // platform action constant is unavailable.
        int i = Build.VERSION.SDK_INT;
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, o_2.class);
        SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // Below SDK 29 the action is null, so the constructor wraps a new
        // AccessibilityAction(android.R.id.accessibilityActionPageUp, null). The same fallback
        // applies to every guarded entry that follows.
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        new AccessibilityActionCompat(i >= 24 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null, android.R.id.accessibilityActionSetProgress, null, null, p_2.class);
        new AccessibilityActionCompat(i >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, null, n_2.class);
        new AccessibilityActionCompat(i >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(i >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(i >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(i >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(i >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // From SDK 34 the action object comes from g_2.a(); below that level it is built from the
        // resource id.
        new AccessibilityActionCompat(i >= 34 ? g_2.a() : null, android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }

    /**
     * Delegates with no action, label, command or argument class, so new
     * AccessibilityActionCompat(16) ends up wrapping new AccessibilityAction(16, null).
     */
    public AccessibilityActionCompat(int i) {
        this(null, i, null, null, null);
    }

    public AccessibilityActionCompat(int i, Class cls) {
        this(null, i, null, null, cls);
    }

    /**
     * After construction the action field is never null, because a missing action is replaced by
     * one built from id and label.
     */
    public AccessibilityActionCompat(Object action, int id, String label, s_2 command, Class cls) {
        this.id = id;
        this.command = command;
        if (action == null) {
            this.action = new AccessibilityNodeInfo.AccessibilityAction(id, label);
        } else {
            this.action = action;
        }
        this.argumentsClass = cls;
    }

    /**
     * Casts the wrapped action, so the result is the platform action's own id, which need not
     * equal the id field.
     */
    public final int a() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.action).getId();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object otherAction = ((AccessibilityActionCompat) obj).action;
        Object ownAction = this.action;
        if (ownAction == null) {
            if (otherAction != null) {
                return false;
            }
        } else if (!ownAction.equals(otherAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.action;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        int i = this.id;
        String name = i_2.d(i);
        // Fall back to the label for actions without a symbolic name
        if (name.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel() != null) {
            name = ((AccessibilityNodeInfo.AccessibilityAction) this.action).getLabel().toString();
        }
        // When the name is ACTION_UNKNOWN and the label is null, the unknown name is kept, so the
        // output reads "AccessibilityActionCompat: ACTION_UNKNOWN".
        sb.append(name);
        return sb.toString();
    }
}
