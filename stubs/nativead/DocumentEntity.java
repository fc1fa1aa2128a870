// Stand-in for AdMob's loaded native ad (UnifiedNativeAd): the parts the app binds into its ad
// layout. Offline no native ad ever loads (adclient.AdNetwork).
package nativead;

public interface DocumentEntity {
    String getHeadline();

    String getBody();

    String getCallToAction();
}
