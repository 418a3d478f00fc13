package app.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.DrawableRes;

/**
 * A popup shown below a view, with a pointer image on top that points at the view. The content
 * and its background are set with the usual PopupWindow setters before show.
 */
public class ArrowPopupWindow extends PopupWindow {

    private final Context context;
    private int arrowResId;

    public ArrowPopupWindow(Context context, int width, boolean focusable) {
        super(context);
        this.context = context;
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(focusable);
    }

    public void setArrowDrawable(@DrawableRes int resId) {
        arrowResId = resId;
    }

    public void setPointerImage(@DrawableRes int resId) {
        setArrowDrawable(resId);
    }

    /** Puts the pointer above the content, moves the popup background onto the content and shows the popup below anchor. */
    public void show(View anchor) {
        View content = getContentView();
        Drawable background = getBackground();
        LinearLayout frame = new LinearLayout(context);
        frame.setOrientation(LinearLayout.VERTICAL);
        ImageView arrow = new ImageView(context);
        arrow.setImageResource(arrowResId);
        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowParams.gravity = Gravity.CENTER_HORIZONTAL;
        frame.addView(arrow, arrowParams);
        content.setBackground(background);
        frame.addView(content, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(frame);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showAsDropDown(anchor);
    }
}
