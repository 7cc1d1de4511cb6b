package com.dorvivio.android.font.freezawgyifontchanger;

import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        SplashScreen splash = SplashScreenTest.launch();
        System.out.println(((TextView) splash.findViewById(R.id.textView1)).getText());
        System.out.println(SplashScreenTest.startedAfterTimer(splash));
    }
}
