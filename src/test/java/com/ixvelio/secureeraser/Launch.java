package com.ixvelio.secureeraser;

import android.widget.Spinner;

import com.ixvelio.secureeraser.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import it.mls.secureeraser.R;

/**
 * Starts the app as a phone would (Robolectric creates App from the manifest) and prints what the
 * main screen shows. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity.findViewById(R.id.resource), "Storage");
        print(activity.findViewById(R.id.mode), "Mode");
        System.out.println("Button: " + activity.<android.widget.Button>findViewById(R.id.button).getText());
    }

    private static void print(Spinner spinner, String title) {
        for (int i = 0; i < spinner.getCount(); i++) {
            System.out.println(title + ": " + spinner.getItemAtPosition(i));
        }
    }
}
