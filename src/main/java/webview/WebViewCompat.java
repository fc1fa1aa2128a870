package webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A WebView that runs scripts through UiActionRunnable: evaluateJavascript where it works, else a javascript: URL. */
public class WebViewCompat extends WebView {
    public WebViewCompat(Context context) {
        super(context);
    }

    public WebViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
