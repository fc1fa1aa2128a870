/*
 * Wraps androidx's StartIntentSenderForResult: createIntent passes the request straight through,
 * and parseResult turns the returned Intent into a list of URIs instead of an ActivityResult. The
 * list is never null, so callers can iterate it directly, and an empty list stands for a
 * cancelled, failed or empty result.
 */
package contracts;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts an IntentSender (ActivityResultContracts.StartIntentSenderForResult) and hands back the
 * URIs its result carries: the clip data's items, else the data URI; none when not RESULT_OK.
 */
public class IntentSenderContract extends ActivityResultContract<IntentSenderRequest, List<Uri>> {
    private final ActivityResultContracts.StartIntentSenderForResult contract = new ActivityResultContracts.StartIntentSenderForResult();

    @Override
    public Intent createIntent(Context context, IntentSenderRequest input) {
        return contract.createIntent(context, input);
    }

    @Override
    public List<Uri> parseResult(int resultCode, Intent intent) {
        List<Uri> uris = new ArrayList<>();
        // A null intent, even with RESULT_OK, also gives the empty list.
        if (resultCode != Activity.RESULT_OK || intent == null) {
            return uris;
        }
        ClipData clipData = intent.getClipData();
        // When clip data is present, getData is not consulted, even if it holds a URI.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                // Items holding only text or an intent have no URI and are skipped, so three clip
                // items with one text-only item give two URIs.
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (intent.getData() != null) {
            uris.add(intent.getData());
        }
        return uris;
    }
}
