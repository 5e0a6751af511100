// Stand-in for the Presage ads SDK (io.presage): there is no ad network here, so each load and
// show answers onAdNotFound on the handler it was given.
package io.presage;

import android.content.Context;

public class Presage {
    private static final Presage instance = new Presage();

    public static Presage getInstance() {
        return instance;
    }

    public void setContext(Context context) {
    }

    public void start() {
    }

    public void loadInterstitial(IADHandler handler) {
        handler.onAdNotFound();
    }

    public void showInterstitial(IADHandler handler) {
        handler.onAdNotFound();
    }
}
