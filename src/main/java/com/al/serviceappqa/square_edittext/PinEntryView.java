/*
 * Builds its digit boxes in code, with no layout file: each box gets a text watcher that moves
 * focus on and checks for a full row, and a key listener that handles backspace on an empty box.
 * The boxes array is the shared state; both listeners reach it through the index they captured,
 * and onDigitEntered scans all of it. The listener fires each time a digit lands while every box
 * is filled, so retyping a digit in a full row reports the PIN again.
 */
package com.al.serviceappqa.square_edittext;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of square boxes, one digit each. Typing a digit moves to the next box, delete on an empty
 * box moves back. When every box holds a digit the listener receives the whole PIN.
 */
public class PinEntryView extends LinearLayout {

    /** Called with the complete PIN once the last empty box is filled. */
    public interface OnPinEnteredListener {
        void onPinEntered(String pin);
    }

    private static final int DIGITS = 4;
    private static final int BOX_SIZE_DP = 48;
    private static final int BOX_MARGIN_DP = 6;

    private final EditText[] boxes = new EditText[DIGITS];
    private OnPinEnteredListener onPinEnteredListener;

    public PinEntryView(Context context) {
        super(context);
        init(context);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = dp(BOX_SIZE_DP);
        int margin = dp(BOX_MARGIN_DP);
        for (int i = 0; i < DIGITS; i++) {
            // Copied to a final local so each box's anonymous listeners keep their own position.
            final int index = i;
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            // Numeric keypad with masked digits; the LengthFilter caps each box at one character,
            // so a pasted run of digits keeps only the first.
            box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.setSingleLine(true);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(box, params);
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only gaining a digit counts; clearing a box (length 0) does nothing, so
                    // deletions never move focus forward.
                    if (s.length() == 1) {
                        onDigitEntered(index);
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Backspace on an empty box other than the first clears the previous box and
                    // focuses it, and true consumes the key; on a box that still holds a digit,
                    // false lets the EditText delete it normally.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            boxes[i] = box;
        }
    }

    private void onDigitEntered(int index) {
        // The last box (index 3) has no successor, so focus stays there.
        if (index + 1 < DIGITS) {
            boxes[index + 1].requestFocus();
        }
        StringBuilder pin = new StringBuilder();
        // Example: boxes "1", "2", "", "4" return at the third box without calling the listener;
        // typing 3 there then yields "1234".
        for (EditText box : boxes) {
            if (box.length() == 0) {
                return;
            }
            pin.append(box.getText());
        }
        // With no listener set, a complete PIN is ignored.
        if (onPinEnteredListener != null) {
            onPinEnteredListener.onPinEntered(pin.toString());
        }
    }

    private int dp(int value) {
        // Converts dp to pixels for this display; the cast truncates, e.g. 6 dp at density 2.625
        // is 15.75, giving 15 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Passing null removes the listener, and a finished PIN then goes unreported.
     */
    public void setOnPinEnteredListener(OnPinEnteredListener onPinEnteredListener) {
        this.onPinEnteredListener = onPinEnteredListener;
    }
}
