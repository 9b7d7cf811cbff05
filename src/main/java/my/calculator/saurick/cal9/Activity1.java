/*
 * Runs a calculator screen that does one operation at a time. Digit, 00 and dot buttons build the
 * operand text in currentInput and show it in tv. An operator button moves that text to
 * firstValue, stores the operation in pendingOp and empties the input. Equals parses both texts as
 * floats, applies the operation, shows the result and keeps it as the new input, and clear resets
 * every field. The listeners share this state through the fields and are attached in onCreate, so
 * none react before it runs.
 */
package my.calculator.saurick.cal9;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class Activity1 extends AppCompatActivity {

    /**
     * Shows the operand being typed, the first operand followed by its operator sign, or the last
     * result.
     */
    TextView tv;
    Button button1, button2, button3, buttonPlus, button4, button5, button6, buttonMinus;
    Button button7, button8, button9, buttonMultiply, button00, button0, buttonEquals, buttonDivide, buttonClear, bdot;
    /**
     * Set only by equals and clear; a float keeps about seven significant digits, so long typed
     * operands lose precision when parsed.
     */
    float operand1, operand2, result;
    /**
     * Text of the first operand, copied from currentInput when an operator is pressed; equals does
     * not reset it, so after a result it still holds the old first operand until clear.
     */
    String firstValue = "";
    /**
     * Text of the operand being typed, or the text of the last finite result; the empty string
     * means nothing has been typed yet.
     */
    String currentInput = "";
    /**
     * 0 means no operator is pending; the operator buttons set 1 for add, 2 for subtract, 3 for
     * multiply and 4 for divide, and equals reads it.
     */
    int pendingOp = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_1);

        tv = findViewById(R.id.tv);
        button1 = findViewById(R.id.b1);
        button2 = findViewById(R.id.b2);
        button3 = findViewById(R.id.b3);
        buttonPlus = findViewById(R.id.bp);
        button4 = findViewById(R.id.b4);
        button5 = findViewById(R.id.b5);
        button6 = findViewById(R.id.b6);
        buttonMinus = findViewById(R.id.bs);
        button7 = findViewById(R.id.b7);
        button8 = findViewById(R.id.b8);
        button9 = findViewById(R.id.b9);
        buttonMultiply = findViewById(R.id.bm);
        button00 = findViewById(R.id.b00);
        button0 = findViewById(R.id.b0);
        buttonEquals = findViewById(R.id.be);
        buttonDivide = findViewById(R.id.bd);
        buttonClear = findViewById(R.id.bce);
        bdot = findViewById(R.id.bdot);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText(" ");
                // Digits append as text, so leading zeros stay in the display: pressing 0, 0, 7
                // shows 007, which parses as 7.
                currentInput = currentInput.concat("1");
                tv.setText(currentInput);
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText(" ");
                currentInput = currentInput.concat("2");
                tv.setText(currentInput);
            }
        });

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText(" ");
                currentInput = currentInput.concat("3");
                tv.setText(currentInput);
            }
        });

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText(" ");
                currentInput = currentInput.concat("4");
                tv.setText(currentInput);
            }
        });

        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText(" ");
                currentInput = currentInput.concat("5");
                tv.setText(currentInput);
            }
        });

        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText(" ");
                currentInput = currentInput.concat("6");
                tv.setText(currentInput);
            }
        });

        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText(" ");
                currentInput = currentInput.concat("7");
                tv.setText(currentInput);
            }
        });

        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText(" ");
                currentInput = currentInput.concat("8");
                tv.setText(currentInput);
            }
        });

        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText(" ");
                currentInput = currentInput.concat("9");
                tv.setText(currentInput);
            }
        });

        button0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText(" ");
                currentInput = currentInput.concat("0");
                tv.setText(currentInput);
            }
        });

        button00.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText(" ");
                // Adds two zeros in one press, so 5 then 00 gives 500.
                currentInput = currentInput.concat("00");
                tv.setText(currentInput);
            }
        });

        bdot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv.setText(" ");
                // An operand takes one dot, and a dot typed first follows a zero, so it always parses.
                if (!currentInput.contains(".")) {
                    currentInput = currentInput.concat(currentInput.isEmpty() ? "0." : ".");
                }
                tv.setText(currentInput);
            }
        });

        buttonPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when no operator is pending and something has been typed, so a second
                // operator before equals is ignored: 2 + 3 + keeps the pending add and leaves 3 as
                // the input.
                if (pendingOp == 0 && currentInput != "") {
                    tv.setText(currentInput + "+");
                    // Moving the text out and emptying the input makes the display show only the
                    // second operand once its first digit is typed.
                    firstValue = currentInput;
                    currentInput = "";
                    pendingOp = 1;
                }
            }
        });
        buttonMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard and steps as plus, recording 2 for subtract.
                if (pendingOp == 0 && currentInput != "") {
                    tv.setText(currentInput + "-");
                    firstValue = currentInput;
                    currentInput = "";
                    pendingOp = 2;
                }
            }
        });
        buttonMultiply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pendingOp == 0 && currentInput != "") {
                    // The display uses x as the sign, while pendingOp records 3.
                    tv.setText(currentInput + "x");
                    firstValue = currentInput;
                    currentInput = "";
                    pendingOp = 3;
                }

            }
        });

        buttonDivide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records 4; a zero divisor is not checked here and is handled by float division
                // at equals.
                if (pendingOp == 0 && currentInput != "") {
                    tv.setText(currentInput + "/");
                    firstValue = currentInput;
                    currentInput = "";
                    pendingOp = 4;
                }
            }
        });


        buttonEquals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both operand texts are needed, so equals pressed straight after an operator does
                // nothing, because the input was just emptied.
                if (firstValue != "" && currentInput != "") {
                    // A carried-over negative result such as -1.0 keeps its minus sign and parses
                    // as a negative number.
                    operand1 = Float.parseFloat(firstValue);
                    operand2 = Float.parseFloat(currentInput);
                    // At most one branch matches; if pendingOp is 0, as when equals is pressed
                    // again after 2+3=, none runs and result keeps its last value of 5.0.
                    if (pendingOp == 1) {
                        result = operand1 + operand2;
                    }
                    if (pendingOp == 2) {
                        result = operand1 - operand2;
                    }
                    if (pendingOp == 3) {
                        result = operand1 * operand2;
                    }
                    if (pendingOp == 4) {
                        // Float division throws no exception: 5/0 gives Infinity and 0/0 gives
                        // NaN, which are then shown as text.
                        result = operand1 / operand2;
                    }
                    // Shows the float's text, so whole results keep a trailing .0, and 2+3 shows
                    // 5.0.
                    tv.setText("" + result);
                    // The result becomes the current input, so a following operator uses it as the
                    // first operand. Typed digits append to its text: 2+3= shows 5.0, and pressing
                    // 4 then gives 5.04. Infinity and NaN do not carry over, as digits after them
                    // would not parse; the next digit starts a new operand.
                    currentInput = Float.isInfinite(result) || Float.isNaN(result) ? "" : String.valueOf(result);
                    // Clearing the operator lets the next operator press take the result as its
                    // first operand: 2+3= then x 4 = shows 20.0.
                    pendingOp = 0;

                }
            }
        });

        buttonClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets every field to its starting value, so the next press begins a new
                // calculation with nothing pending.
                tv.setText(" ");
                pendingOp = 0;
                operand1 = 0;
                operand2 = 0;
                result = 0;
                firstValue = "";
                currentInput = "";
            }
        });


    }
}
