/*
 * Binds the registration screen: text fields, two PinEntryView fields, a checkbox and two
 * clickable views are looked up from the root view and stored on a RegisterActivity. The sign-up
 * view forwards clicks to submit() and the password-control view forwards them to
 * onPasswordChange(). Unbind reverses this by nulling the activity fields, detaching both
 * listeners and dropping the held views, and it may run only once.
 */
package com.al.serviceappqa.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c_2;

import com.al.digiserv.R;
import com.al.serviceappqa.square_edittext.PinEntryView;

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;
    /**
     * Kept separately from the activity field so that unbind can still detach the listener after
     * target.sign_up has been cleared.
     */
    private View viewSignUp;
    private View viewPasswordControl;

    public RegisterActivity_ViewBinding(final RegisterActivity activity, View view) {
        this.target = activity;
        activity.username = c_2.c(view, R.id.username, "field 'username'", EditText.class);
        activity.password = c_2.c(view, R.id.password, "field 'password'", EditText.class);
        activity.mobile_number = c_2.c(view, R.id.mobile_number, "field 'mobile_number'", EditText.class);
        activity.enter_pin = c_2.c(view, R.id.enter_pin, "field 'enter_pin'", PinEntryView.class);
        activity.confirm_pin = c_2.c(view, R.id.confirm_enter_pin, "field 'confirm_pin'", PinEntryView.class);
        // The same view is stored in sign_up and also receives the listener, so one lookup serves
        // both roles.
        View view2 = c_2.b(view, R.id.sign_up, "field 'sign_up' and method 'submit'");
        this.viewSignUp = view2;
        activity.sign_up = c_2.a(view2, R.id.sign_up, "field 'sign_up'", TextView.class);
        view2.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                activity.submit();
            }
        });
        activity.passwordView = c_2.c(view, R.id.password_view, "field 'passwordView'", AppCompatCheckBox.class);
        // view2 is reused for the second clickable view, because viewSignUp already keeps the
        // first.
        view2 = c_2.b(view, R.id.password_control, "field 'passwordControl' and method 'onPasswordChange'");
        this.viewPasswordControl = view2;
        activity.passwordControl = c_2.a(view2, R.id.password_control, "field 'passwordControl'", AppCompatImageView.class);
        view2.setOnClickListener(new b() {
            @Override
            public void a(View view) {
                activity.onPasswordChange();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.username = null;
        target.password = null;
        target.mobile_number = null;
        target.enter_pin = null;
        target.confirm_pin = null;
        target.sign_up = null;
        target.passwordView = null;
        target.passwordControl = null;

        // The listeners are removed through the held views rather than the activity fields, since
        // those fields were nulled just above.
        viewSignUp.setOnClickListener(null);
        viewSignUp = null;
        viewPasswordControl.setOnClickListener(null);
        viewPasswordControl = null;
    }
}
