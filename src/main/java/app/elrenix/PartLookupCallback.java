/*
 * Receives the answer to the part-number lookup that SubmitPartClickListener starts. Both outcomes
 * first dismiss the shared loading dialog if it is showing. A result is used only when its type is
 * PARTS_LOV_FILTER and it is non-null. It is stored in the fragment, then either a toast rejects
 * the number or addPart receives the dialog's views. An error only dismisses the loading dialog,
 * so the add dialog stays open with its entries and no message.
 */
package app.elrenix;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.Toast;

import app.callbacks.ResultCallback;
import app.common.AppConstants;
import app.common.DeviceUtils;

import com.al.serviceappqa.models.PartsLOv;

import java.util.ArrayList;

class PartLookupCallback implements ResultCallback {
    /**
     * Gives access to the dialog's views and, through its addPartsClickListener, to the fragment,
     * parent view, title and list view.
     */
    final SubmitPartClickListener submitPartClickListener;

    PartLookupCallback(SubmitPartClickListener submitPartClickListener) {
        this.submitPartClickListener = submitPartClickListener;
    }

    @Override
    public void onError(String msg, int code) {
        // loadingDialog is a static field, so it is checked for null and for showing before the
        // dismiss call.
        Dialog loadingDialog = DeviceUtils.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing())
            DeviceUtils.dismissLoadingDialog();
    }

    @Override
    public void onResult(Object result, AppConstants.RequestType callbackType) {
        Dialog loadingDialog = DeviceUtils.loadingDialog;
        if (loadingDialog != null && loadingDialog.isShowing())
            DeviceUtils.dismissLoadingDialog();
        if (callbackType == AppConstants.RequestType.PARTS_LOV_FILTER && result != null) {
            // The stored list replaces any earlier filtered result; the cast checks only that the
            // object is an ArrayList, not the type of its elements.
            RenraVexFragment3.setFilteredParts(submitPartClickListener.addPartsClickListener.renraVexFragment, (ArrayList<PartsLOv>) result);
            // An empty result is rejected; otherwise the first returned entry decides the outcome.
            // A type of "E", in any case, means the number was rejected, so nothing is added.
            if (RenraVexFragment3.getFilteredParts(submitPartClickListener.addPartsClickListener.renraVexFragment).isEmpty()
                    || (!TextUtils.isEmpty(RenraVexFragment3.getFilteredParts(submitPartClickListener.addPartsClickListener.renraVexFragment).get(0).getType())
                    && RenraVexFragment3.getFilteredParts(submitPartClickListener.addPartsClickListener.renraVexFragment).get(0).getType().equalsIgnoreCase("E"))) {
                Toast.makeText(submitPartClickListener.addPartsClickListener.renraVexFragment.getActivity(), "Please enter a valid part number",
                        Toast.LENGTH_SHORT).show();
            } else {
                // addPart gets the views themselves rather than their text, so it reads whatever
                // the fields hold when the lookup answer arrives.
                RenraVexFragment3.addPart(submitPartClickListener.addPartsClickListener.renraVexFragment,
                        submitPartClickListener.addPartsClickListener.parentView, submitPartClickListener.partNumberView,
                        submitPartClickListener.quantityView, submitPartClickListener.addPartsClickListener.title,
                        submitPartClickListener.addPartsClickListener.partsListView, submitPartClickListener.dialog,
                        submitPartClickListener.rateView, submitPartClickListener.unitView);
            }
        }
    }

}
