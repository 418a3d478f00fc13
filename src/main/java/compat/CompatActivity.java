package compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the AppCompat screens (BaseActivity, PrivacyPolicyActivity). It adds nothing to
 * AppCompatActivity.
 */
public class CompatActivity extends AppCompatActivity {
}
