// Stand-in for Play Feature Delivery's SplitInstallException: the error code of a failed request.
package splitinstall;

public final class SplitInstallResult {
    public final int status;

    public SplitInstallResult(int status) {
        this.status = status;
    }

    public Exception asException() {
        return new IllegalStateException("Split Install Error(" + status + ")");
    }
}
