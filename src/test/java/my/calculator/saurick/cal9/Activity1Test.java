/*
 * Checks the calculator's keypad and arithmetic by clicking buttons under Robolectric, once for
 * each of the two Activity1 classes listed in copies(). The runner makes a new test instance for
 * each parameter, and start() runs before every test, so each test begins with a fresh activity in
 * its first state. Within a test, press() clicks keys and returns the display. Later calls carry
 * on from the state that earlier calls left, so each assertion depends on the ones before it.
 */
package my.calculator.saurick.cal9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

/** Runs each case on both copies of Activity1. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class Activity1Test {

    /**
     * The {0} pattern names each run after its class, so a failure shows which copy broke.
     */
    @Parameters(name = "{0}")
    public static List<Object[]> copies() {
        // Each row is one constructor argument, so two rows make every test run twice.
        return Arrays.asList(new Object[][] {{Activity1.class}, {com.example.saurick.cal9.Activity1.class}});
    }

    private final Class<? extends Activity> copy;
    private Activity activity;

    public Activity1Test(Class<? extends Activity> copy) {
        this.copy = copy;
    }

    @Before
    public void start() {
        // setup() takes the activity through its lifecycle to resumed, so its views exist and can
        // be clicked before the first press.
        activity = Robolectric.buildActivity(copy).setup().get();
    }

    /** Presses the buttons with these ids in turn and returns what the display then shows. */
    private String press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
        // With no ids nothing is clicked, so press() on its own just reads the display.
        return ((TextView) activity.findViewById(R.id.tv)).getText().toString();
    }

    @Test
    public void startsWithAnEmptyDisplayAndTheKeypad() {
        assertEquals("", press());
        int[] ids = {R.id.b1, R.id.b2, R.id.b3, R.id.bp, R.id.b4, R.id.b5, R.id.b6, R.id.bs, R.id.b7, R.id.b8,
                R.id.b9, R.id.bm, R.id.b00, R.id.b0, R.id.be, R.id.bd, R.id.bce, R.id.bdot};
        String[] labels = {"1", "2", "3", "+", "4", "5", "6", "-", "7", "8", "9", "x", "00", "0", "=", "/", "CE", "."};
        for (int i = 0; i < ids.length; i++) {
            assertTrue(labels[i], activity.findViewById(ids[i]) instanceof Button);
            assertEquals(labels[i], ((Button) activity.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void digitsDoubleZeroAndDotAppend() {
        assertEquals("500", press(R.id.b5, R.id.b00));
        assertEquals("1.5", press(R.id.bce, R.id.b1, R.id.bdot, R.id.b5));
        assertEquals("1.5", press(R.id.bce, R.id.b1, R.id.bdot, R.id.bdot, R.id.b5));
        assertEquals("2.5", press(R.id.bp, R.id.b1, R.id.be));
        // A dot on an empty entry is expected to show a leading zero, and the next line expects 0.
        // plus 2 to give 2.0.
        assertEquals("0.", press(R.id.bce, R.id.bdot));
        assertEquals("2.0", press(R.id.bp, R.id.b2, R.id.be));
        assertEquals("1234567890", press(R.id.bce, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7,
                R.id.b8, R.id.b9, R.id.b0));
    }

    @Test
    public void fourOperators() {
        assertEquals("12+", press(R.id.b1, R.id.b2, R.id.bp));
        assertEquals("15.0", press(R.id.b3, R.id.be));
        assertEquals("9.0", press(R.id.bce, R.id.b1, R.id.b2, R.id.bs, R.id.b3, R.id.be));
        assertEquals("36.0", press(R.id.bce, R.id.b1, R.id.b2, R.id.bm, R.id.b3, R.id.be));
        assertEquals("4.0", press(R.id.bce, R.id.b1, R.id.b2, R.id.bd, R.id.b3, R.id.be));
    }

    @Test
    public void operatorBeforeDigitsOrWhilePendingIsIgnored() {
        assertEquals("10.0", press(R.id.bp, R.id.b8, R.id.bp, R.id.b2, R.id.be));
        // The x is ignored while + is pending, so the 3 joins the 2: 1 + 23 = 24.0.
        assertEquals("24.0", press(R.id.bce, R.id.b1, R.id.bp, R.id.b2, R.id.bm, R.id.b3, R.id.be));
    }

    @Test
    public void equalsRightAfterOperatorKeepsItPending() {
        assertEquals("5+", press(R.id.b5, R.id.bp, R.id.be));
        assertEquals("7.0", press(R.id.b2, R.id.be));
    }

    @Test
    public void resultBecomesTheCurrentInput() {
        assertEquals("20.0", press(R.id.b2, R.id.bp, R.id.b3, R.id.be, R.id.bm, R.id.b4, R.id.be));
        // The result text 5.0 stays as the input, so the 4 is appended to it.
        assertEquals("5.04", press(R.id.bce, R.id.b2, R.id.bp, R.id.b3, R.id.be, R.id.b4));
    }

    @Test
    public void divisionByZeroShowsInfinity() {
        assertEquals("Infinity", press(R.id.b5, R.id.bd, R.id.b0, R.id.be));
        // There is no CE first, so after Infinity a new sum is still expected to give 3.0.
        assertEquals("3.0", press(R.id.b1, R.id.bp, R.id.b2, R.id.be));
        assertEquals("NaN", press(R.id.bce, R.id.b0, R.id.bd, R.id.b0, R.id.be));
        assertEquals("3.0", press(R.id.b1, R.id.bp, R.id.b2, R.id.be));
    }

    @Test
    public void clearReturnsToTheStart() {
        // CE is expected to leave a single space, not the empty text shown at start.
        assertEquals(" ", press(R.id.b9, R.id.bp, R.id.bce));
        assertEquals("7.0", press(R.id.b3, R.id.bp, R.id.b4, R.id.be));
    }
}
