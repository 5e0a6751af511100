// Stand-in for the Presage ads SDK (io.presage): the callbacks of an interstitial load or show.
package io.presage;

public interface IADHandler {
    void onAdClosed();

    void onAdDisplayed();

    void onAdError(int error);

    void onAdFound();

    void onAdNotFound();
}
