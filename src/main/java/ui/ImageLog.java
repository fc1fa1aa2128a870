package ui;

import analytics.AnalyticsEvent;

/** The app's static log facade under this name: see ui.Logger2. */
public class ImageLog extends ui.Logger2 {
    public static void error(Object... args) {
        AnalyticsEvent.report(args);
    }
}
