/*
 * Connects RegisterActivity's layout views to its fields and click handlers, and later disconnects
 * them. bind finds each required view by id in source and casts it into the matching field of
 * target. It also gives the sign-up and password-control views debounced click listeners that call
 * submit and onPasswordChange. Those two clickable views are kept in the InnerUnbinder that bind
 * returns, which is the only state shared between binding and unbinding. unbind is meant to run
 * once after bind: it nulls the fields, removes the listeners and refuses a second call.
 */
package com.al.serviceappqa.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.al.digiserv.R;
import com.al.serviceappqa.square_edittext.PinEntryView;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // createHolder is a protected hook, so a subclass can supply its own unbinder. The holder
        // is created before any lookup so that listener views can be stored in it as they are
        // bound.
        RegisterActivity$$ViewBinder.InnerUnbinder unbinder = this.createHolder(target);
        View view;

        // findRequiredView fails when the id is absent, and the description text names the field
        // in that error, so each description should match the field it fills.
        view = finder.findRequiredView(source, R.id.username, "field \'username\'");
        target.username = finder.<EditText>castView(view, R.id.username, "field \'username\'");
        view = finder.findRequiredView(source, R.id.password, "field \'password\'");
        target.password = finder.<EditText>castView(view, R.id.password, "field \'password\'");
        view = finder.findRequiredView(source, R.id.mobile_number, "field \'mobile_number\'");
        target.mobile_number = finder.<EditText>castView(view, R.id.mobile_number, "field \'mobile_number\'");
        view = finder.findRequiredView(source, R.id.enter_pin, "field \'enter_pin\'");
        target.enter_pin = finder.<PinEntryView>castView(view, R.id.enter_pin, "field \'enter_pin\'");
        view = finder.findRequiredView(source, R.id.confirm_enter_pin, "field \'confirm_pin\'");
        target.confirm_pin = finder.<PinEntryView>castView(view, R.id.confirm_enter_pin, "field \'confirm_pin\'");
        view = finder.findRequiredView(source, R.id.sign_up, "field \'sign_up\' and method \'submit\'");
        target.sign_up = finder.<TextView>castView(view, R.id.sign_up, "field \'sign_up\'");
        // The view is stored so that unbind can later remove the click listener set on it here.
        unbinder.signUpView = view;
        // DebouncingOnClickListener drops repeated clicks in quick succession, so a double tap on
        // sign-up results in a single submit call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submit();
            }
        });
        view = finder.findRequiredView(source, R.id.password_view, "field \'passwordView\'");
        target.passwordView = finder.<AppCompatCheckBox>castView(view, R.id.password_view, "field \'passwordView\'");
        view = finder.findRequiredView(source, R.id.password_control, "field \'passwordControl\' and method \'onPasswordChange\'");
        target.passwordControl = finder.<AppCompatImageView>castView(view, R.id.password_control, "field \'passwordControl\'");
        unbinder.passwordControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPasswordChange();
            }
        });

        return (Unbinder) unbinder;
    }

    protected RegisterActivity$$ViewBinder.InnerUnbinder<T> createHolder(T target) {
        return new RegisterActivity$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
        View signUpView;
        View passwordControlView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // target serves as the already-unbound flag. It is nulled last, so a second unbind
            // throws here instead of failing on the nulled views below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.username = null;
            target.password = null;
            target.mobile_number = null;
            target.enter_pin = null;
            target.confirm_pin = null;
            target.sign_up = null;
            target.passwordView = null;
            target.passwordControl = null;

            // Listeners are cleared before the references are dropped, so the anonymous listeners
            // no longer reach target once unbound.
            signUpView.setOnClickListener(null);
            signUpView = null;

            passwordControlView.setOnClickListener(null);
            passwordControlView = null;

            target = null;
        }
    }
}
