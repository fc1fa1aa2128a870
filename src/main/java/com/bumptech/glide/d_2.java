package com.bumptech.glide;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * ShareCompat's stream step under its obfuscated name: the shared URIs also go into the intent's
 * ClipData, with read permission granted to the receiver.
 */
public final class d_2 {
    private d_2() {
    }

    public static void h(Intent intent, ArrayList<Uri> streams) {
        ClipData clip = new ClipData(null, new String[]{intent.getType()}, new ClipData.Item(streams.get(0)));
        for (int i = 1; i < streams.size(); i++) {
            clip.addItem(new ClipData.Item(streams.get(i)));
        }
        intent.setClipData(clip);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
