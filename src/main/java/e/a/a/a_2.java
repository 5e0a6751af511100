package e.a.a;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission helper. A request is kept until its activity is next resumed, that is once the
 * system's permission dialog has closed; then the callback hears l() if granted, j() if not.
 */
public final class a_2 implements Application.ActivityLifecycleCallbacks {
    private static Activity activity;
    private static String permission;
    private static b_2 callback;

    private a_2() {
    }

    public static void a(Application application) {
        application.registerActivityLifecycleCallbacks(new a_2());
    }

    /**
     * @return true when the permission is not granted yet, so it has to be asked for
     */
    public static boolean a(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
    }

    public static void a(Activity activity, String permission, b_2 callback) {
        a_2.activity = activity;
        a_2.permission = permission;
        a_2.callback = callback;
        ActivityCompat.requestPermissions(activity, new String[] {permission}, 0);
    }

    @Override
    public void onActivityResumed(Activity resumed) {
        if (resumed != activity) {
            return;
        }
        b_2 pending = callback;
        boolean refused = a(activity, permission);
        activity = null;
        permission = null;
        callback = null;
        if (refused) {
            pending.j();
        } else {
            pending.l();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
