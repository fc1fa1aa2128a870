package logging;

/** The app's static log facade under this name: see ui.Logger2. */
public class Logger extends ui.Logger2 {
    public static final analytics.AnalyticsEvent tree = event;
}
