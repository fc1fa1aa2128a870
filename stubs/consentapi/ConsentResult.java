// Stand-in for Google UMP's ConsentForm interface: a loaded consent form.
package consentapi;

public interface ConsentResult {
}
