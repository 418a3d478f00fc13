package app.elrenix;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Fills the part name, part number and unit after a suggestion is picked from the part number
 * dropdown.
 */
class PartItemClickListener implements AdapterView.OnItemClickListener {
    final AddPartsClickListener addPartsClickListener;
    final TextView unitView;
    final HashMap unitMap;
    final AutoCompleteTextView partNumberView;

    PartItemClickListener(AddPartsClickListener addPartsClickListener, TextView unitView, HashMap unitMap, AutoCompleteTextView partNumberView) {
        this.addPartsClickListener = addPartsClickListener;
        this.unitView = unitView;
        this.unitMap = unitMap;
        this.partNumberView = partNumberView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Entries are built as "<maktx> :<part1>"
        RenraVexFragment3.setSelectedPartName(addPartsClickListener.renraVexFragment, adapterView.getItemAtPosition(i).toString().substring(0,
                adapterView.getItemAtPosition(i).toString().lastIndexOf(':')));
        // The number is read after the last colon, so "Bolt :P100" yields "P100". The name ends at
        // the last colon and keeps the space before it ("Bolt ").
        RenraVexFragment3.setSelectedPartNumber(addPartsClickListener.renraVexFragment, adapterView.getItemAtPosition(i).toString()
                .substring(adapterView.getItemAtPosition(i).toString().lastIndexOf(":") + 1));
        // unitMap is keyed by the whole suggestion text, so the unsplit entry is used for the
        // lookup.
        unitView.setText((CharSequence) unitMap.get(adapterView.getItemAtPosition(i).toString()));
        // This replaces the shown entry with the bare part number, which is what submit then
        // sends.
        partNumberView.setText(RenraVexFragment3.getSelectedPartNumber(addPartsClickListener.renraVexFragment));
    }
}
