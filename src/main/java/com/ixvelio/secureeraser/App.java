package com.ixvelio.secureeraser;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.ixvelio.secureeraser.models.Native;
import com.ixvelio.secureeraser.utils.StorageInfo;

import e.a.a.a_2;

import io.presage.Presage;

/**
 * Process-wide holder for shared state. getInstance() returns null until onCreate runs, and
 * getNativeModel() and getStorageInfo() return null until their fields are set below.
 */
public class App extends Application {
    private static App instance;

    private Native nativeModel;
    private StorageInfo storageInfo;

    public static App getInstance() {
        return instance;
    }

    public Native getNativeModel() {
        return nativeModel;
    }

    public StorageInfo getStorageInfo() {
        return storageInfo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any SDK call so later code sees a non-null instance.
        instance = this;

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        a_2.a(this);

        Presage.getInstance().setContext(this.getBaseContext());
        Presage.getInstance().start();

        nativeModel = new Native();

        storageInfo = new StorageInfo(this);
    }

}
