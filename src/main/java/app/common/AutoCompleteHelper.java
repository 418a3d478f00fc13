package app.common;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.al.digiserv.R;

import java.util.ArrayList;

/**
 * Puts a list of suggestions on an AutoCompleteTextView.
 */
public class AutoCompleteHelper {

    /** Suggestions from the first typed character. */
    public static void setupAutoComplete(Context context, AutoCompleteTextView view, ArrayList<String> items) {
        view.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, items));
        view.setThreshold(1);
    }

    /** Suggestions in the cdm_auto_list row, from the first typed character. */
    public static void setupAutoCompleteThreshold(Context context, AutoCompleteTextView view, ArrayList<String> items) {
        view.setAdapter(new ArrayAdapter<>(context, R.layout.cdm_auto_list, R.id.acTextView, items));
        view.setThreshold(1);
    }

    /** A pick list: the whole list drops down when the field gets focus or is tapped. */
    public static void setupAutoCompleteWithFocus(Context context, final AutoCompleteTextView view, ArrayList<String> items) {
        view.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, items));
        view.setThreshold(1);
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view.showDropDown();
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.showDropDown();
            }
        });
    }

    /** Suggestions with the view's own threshold. */
    public static void setupDefaultAutoComplete(Context context, AutoCompleteTextView view, ArrayList<String> items) {
        view.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, items));
    }

    /** Suggestions in plain list rows, from the first typed character. */
    public static void setupSimpleAutoComplete(Context context, AutoCompleteTextView view, ArrayList<String> items) {
        view.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        view.setThreshold(1);
    }
}
