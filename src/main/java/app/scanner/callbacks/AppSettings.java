package app.scanner.callbacks;

/**
 * The ad state that other screens wait on: isShowingAd while a full-screen ad is up, isBusy
 * while an ad is being shown or dismissed. Work that arrives meanwhile is parked on the
 * application (AppDelegate.pendingAction, failedCallback) and run afterwards.
 */
public class AppSettings {
    public boolean isShowingAd;
    public boolean isBusy;
}
