// Stand-in for Play Feature Delivery's SplitInstallSessionState (status 2 downloading,
// 5 installed, 6 failed).
package install;

import java.util.List;

/**
 * Public fields stand in for Play's accessor methods, such as status().
 */
public final class InstallSessionState {
    public final int sessionId;
    public final int status;
    public final int errorCode;
    public final long downloadedBytes;
    public final long totalBytes;
    public final List<String> moduleNames;

    public InstallSessionState(int sessionId, int status, int errorCode, long downloadedBytes, long totalBytes, List<String> moduleNames) {
        this.sessionId = sessionId;
        this.status = status;
        this.errorCode = errorCode;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.moduleNames = moduleNames;
    }
}
