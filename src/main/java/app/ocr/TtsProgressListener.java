/*
 * Receives text-to-speech progress callbacks, which arrive off the UI thread, and turns each into
 * UI work posted through the fragment's activity. Start focuses the OCR field and updates the bar
 * and the speak/stop views, and each range start highlights the spoken span. Done restores the
 * text and views, then stops the engine. Error restores the text and swaps the views, and stop
 * resets views and text together. Every post is skipped while the fragment has no activity.
 */
package app.ocr;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.ProgressBar;

import com.canhub.cropper.ocr.OcrFragment;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ig_2;

import app.pdfimport.ItemListAdapter;

import ui.Logger2;

import java.util.Date;
import java.util.Objects;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final OcrFragment fragment;
    public final ProgressBar progressBar;
    /**
     * A one-slot array the caller shares with this listener: onStart writes the start time into
     * index 0 and onDone reads it back, so the array needs at least one element.
     */
    public final Long[] timestamps;
    public final View speakView;
    public final View stopView;
    public final TextToSpeech tts;
    public static final int DEFAULT_ID = 0;

    public TtsProgressListener(OcrFragment fragment, ProgressBar progressBar, Long[] timestamps, View speakView, View stopView, TextToSpeech tts) {
        this.fragment = fragment;
        this.progressBar = progressBar;
        this.timestamps = timestamps;
        this.speakView = speakView;
        this.stopView = stopView;
        this.tts = tts;
    }

    @Override
    public final void onStart(String utteranceId) {
        ig_2.n(utteranceId, "utteranceId");
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new OcrFragmentRunnable(this.fragment, 1));
        }

        ProgressBar bar = this.progressBar;
        if (bar != null) {
            // Switches the bar to determinate mode before playback begins.
            bar.setIndeterminate(false);
        }

        activity = this.fragment.getActivity();
        if (activity != null) {
            // Type 0 makes the bar INVISIBLE, so it keeps its layout space, shows speakView and
            // hides stopView.
            activity.runOnUiThread(new ViewVisibilityRunnable(this.progressBar, this.speakView, this.stopView, 0));
        }

        long startTime = (new Date()).getTime();
        // Milliseconds since the epoch, kept for onDone.
        this.timestamps[0] = (startTime);
    }

    @Override
    public final void onDone(String utteranceId) {
        ig_2.n(utteranceId, "utteranceId");
        (new Date()).getTime();
        Long startTime = this.timestamps[0];
        ig_2.k(startTime);
        // Reading the slot as a long fails if no onStart call has filled it yet.
        startTime.longValue();
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new OcrFragmentRunnable(this.fragment, 2));
        }

        activity = this.fragment.getActivity();
        if (activity != null) {
            // Type 1 makes the bar visible, hides speakView and shows stopView.
            activity.runOnUiThread(new ViewVisibilityRunnable(this.progressBar, this.speakView, this.stopView, 1));
        }

        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            // stop also discards any utterances still queued, so one finished utterance ends the
            // whole reading.
            textToSpeech.stop();
        }

        ProgressBar bar = this.progressBar;
        if (bar != null) {
            bar.getProgress();
        }

        bar = this.progressBar;
        if (bar != null) {
            bar.getMax();
        }
    }

    @Override
    public final void onError(String utteranceId) {
        ig_2.n(utteranceId, "utteranceId");
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // Type 3 has no branch of its own in OcrFragmentRunnable and falls to its default
            // restore path.
            activity.runOnUiThread(new OcrFragmentRunnable(this.fragment, 3));
        }

        activity = this.fragment.getActivity();
        if (activity != null) {
            // DualRunnable type 0 hides its first view and shows its second, so speakView goes and
            // stopView appears.
            activity.runOnUiThread(new DualRunnable(this.speakView, 0, this.stopView));
        }

    }

    @Override
    public final void onRangeStart(String utteranceId, int start, int end, int frame) {
        super.onRangeStart(utteranceId, start, end, frame);
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // start and end are character offsets into the utterance being spoken;
            // HighlightRunnable applies them to the fragment's original text.
            activity.runOnUiThread(new HighlightRunnable(this.fragment, start, end));
        }

        ItemListAdapter adapter = this.fragment.adapter;
        Objects.toString(adapter != null ? adapter.ocrText : null);
        Logger2.log();
    }

    @Override
    public final void onStop(String utteranceId, boolean interrupted) {
        super.onStop(utteranceId, interrupted);
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            // The three-argument constructor selects type 2, which hides speakView, shows stopView
            // and restores the original text.
            activity.runOnUiThread(new ViewVisibilityRunnable(this.speakView, this.stopView, this.fragment));
        }

    }
}
