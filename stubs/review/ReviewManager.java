// Stand-in for Play Feature Delivery's SplitInstallRequest (the built request; misnamed in the app).
package review;

import requests.InstallRequest;

public final class ReviewManager {
    public final InstallRequest request;

    public ReviewManager(InstallRequest request) {
        this.request = request;
    }
}
