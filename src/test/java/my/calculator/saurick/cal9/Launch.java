/*
 * Drives the app by hand under Robolectric. It resolves the package's launch intent to an activity
 * class and starts that activity. It then clicks the buttons named by label in the system property
 * keys, printing the display after each click. Buttons are looked up only among the direct
 * children of the display's parent view.
 */
package my.calculator.saurick.cal9;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its Android host here: opens the launcher activity, then presses the
 * buttons whose labels are given, space-separated, in the system property "keys", printing the display.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void run() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        TextView tv = activity.findViewById(R.id.tv);
        System.out.println("display: " + tv.getText());
        ViewGroup keypad = (ViewGroup) tv.getParent();
        // An unset or blank property splits to a single empty string, which the check below skips,
        // so only the starting display is printed.
        for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
            if (key.isEmpty()) {
                continue;
            }
            Button button = null;
            for (int i = 0; i < keypad.getChildCount(); i++) {
                View child = keypad.getChildAt(i);
                // There is no break, so if several children share a label, the last one wins.
                if (child instanceof Button && key.equals(((Button) child).getText().toString())) {
                    button = (Button) child;
                }
            }
            if (button == null) {
                // An unknown label ends the run and fails the test, and any later keys are not
                // pressed.
                throw new IllegalArgumentException("no key labelled " + key);
            }
            button.performClick();
            System.out.println(key + " -> display: " + tv.getText());
        }
    }
}
