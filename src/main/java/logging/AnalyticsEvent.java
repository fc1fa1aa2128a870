package logging;

/** The log tree under this package's name: see analytics.AnalyticsEvent. */
public class AnalyticsEvent extends analytics.AnalyticsEvent {
    public AnalyticsEvent(String tag) {
        super(tag);
    }
}
