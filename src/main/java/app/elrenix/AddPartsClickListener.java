/*
 * When clicked, this builds and shows a dialog for adding a part. It fills the part-number
 * autocomplete from the fragment's parts list and wires two listeners. Picking a suggestion goes
 * to PartItemClickListener, which uses the label-to-unit map built here to fill the unit field.
 * Tapping the add image goes to SubmitPartClickListener, which validates the input and starts a
 * lookup whose callback adds the part. The fragment, parent view, title and list view held here
 * are read later by those listeners and by the callback.
 */
package app.elrenix;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.common.AutoCompleteHelper;
import app.common.DecimalInputFilter;

import com.al.digiserv.R;
import com.al.serviceappqa.models.PartsLOv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

class AddPartsClickListener implements View.OnClickListener {
    final RenraVexFragment3 renraVexFragment;
    final View parentView;
    final String title;
    final ListView partsListView;

    AddPartsClickListener(RenraVexFragment3 renraVexFragment, View parentView, String title, ListView partsListView) {
        this.renraVexFragment = renraVexFragment;
        this.parentView = parentView;
        this.title = title;
        this.partsListView = partsListView;
    }

    @Override
    public void onClick(View v) {
        PartsLOv selectedPart = new PartsLOv();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(renraVexFragment.getActivity());
        LayoutInflater inflater = renraVexFragment.getActivity().getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.add_parts, null);
        dialogBuilder.setView(dialogView);
        final AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background means only the inflated layout's own drawing shows
        // behind the dialog content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        AutoCompleteTextView partNumberView = (AutoCompleteTextView) dialogView.findViewById(R.id.add_parts_part_num);
        final EditText quantityView = (EditText) dialogView.findViewById(R.id.add_parts_quantity);
        final TextView unitView = (TextView) dialogView.findViewById(R.id.unit);
        quantityView.setFilters(new InputFilter[]{new DecimalInputFilter(7, 2)});
        final EditText rateView = (EditText) dialogView.findViewById(R.id.add_parts_rate);
        final AutoCompleteTextView totalValueView = (AutoCompleteTextView) dialogView.findViewById(R.id.add_parts_total_value);
        ImageView addButton = (ImageView) dialogView.findViewById(R.id.add_parts_add);
        ArrayList<String> partsLOVList = new ArrayList<String>();
        // Keys are the same "<maktx> :<part1>" labels shown as suggestions and values are the base
        // unit of measure; when two parts give the same label, the later put overwrites the
        // earlier unit.
        final HashMap unitMap = new HashMap();
        // Each entry of the fragment's parts list becomes one label, so a part with maktx "Bolt"
        // and part1 "P100" is offered as "Bolt :P100".
        for (int i = 0; i < RenraVexFragment3.getPartsLov(renraVexFragment).size(); i++) {
            partsLOVList.add(RenraVexFragment3.getPartsLov(renraVexFragment).get(i).getMaktx() + " :" + RenraVexFragment3.getPartsLov(renraVexFragment).get(i).getPart1());
            unitMap.put(RenraVexFragment3.getPartsLov(renraVexFragment).get(i).getMaktx() + " :" + RenraVexFragment3.getPartsLov(renraVexFragment).get(i).getPart1(), RenraVexFragment3.getPartsLov(renraVexFragment).get(i).getBaseunitofmeasure());
        }
        // Drop duplicate entries
        Set<String> strchecklist = new HashSet<String>();
        // Passing through a HashSet removes repeated labels but loses the list's order, so
        // suggestions do not appear in the fragment's order.
        strchecklist.addAll(partsLOVList);
        partsLOVList.clear();
        partsLOVList.addAll(strchecklist);
        AutoCompleteHelper.setupDefaultAutoComplete(renraVexFragment.getActivity(), partNumberView, partsLOVList);
        // The item listener looks up the chosen label in unitMap, so labels and map keys must be
        // built by the same concatenation.
        partNumberView.setOnItemClickListener(new PartItemClickListener(this, unitView, unitMap, partNumberView));
        addButton.setOnClickListener(new SubmitPartClickListener(this, dialogView, partNumberView, quantityView, dialog, rateView, unitView));
        dialog.show();
    }
}
