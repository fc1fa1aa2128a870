/*
 * Holds two shared helper instances, both created once when the class is initialized.
 */
package app.util;

import androidx.emoji2.text.o_2;

import app.support.AppBridge;

public abstract class DefaultHolders {
    public static final o_2 emojiHelper;
    public static final AppBridge sharedHelper;

    static {
        emojiHelper = new o_2(3);
        sharedHelper = new AppBridge(29);
    }
}
