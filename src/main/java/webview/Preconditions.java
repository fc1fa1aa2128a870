package webview;

/** Whether WebView.evaluateJavascript works here; null until UiActionRunnable has probed it. */
public final class Preconditions {
    public static Boolean evalSupported;

    private Preconditions() {
    }
}
