// Stand-in for Google UMP's consent form web view: it forwards events to the form's script.
package consentform;

import android.content.Context;
import android.webkit.WebView;

public final class FormView extends WebView {
    public FormView(Context context) {
        super(context);
    }

    public void logEvent(String name, String args) {
        evaluateJavascript("if (window.consentEvent) window.consentEvent('" + name + "', '" + args + "');", null);
    }
}
