/*
 * Saves a trimmed, non-empty password from the input field into LicenseInfo together with the
 * activity's current expiry time, confirms with a toast and closes the activity.
 */
package app.license;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.sk.protobufutil.source.SourceSetActivity;

public class PasswordSaveListener implements View.OnClickListener {
    public final EditText passwordInput;
    public final SourceSetActivity activity;
    public PasswordSaveListener(SourceSetActivity activity, EditText passwordInput){
        this.activity = activity;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onClick(View v) {
        String password = passwordInput.getText().toString().trim();
        // Whitespace-only input trims to empty and is rejected, leaving LicenseInfo unchanged and
        // the activity open.
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(activity, "Password cannot be null!", Toast.LENGTH_SHORT).show();
            return;
        }
        LicenseInfo.password = password;
        // passwordTime copies the expiry value at save time; a later change of the date does not
        // update it.
        LicenseInfo.passwordTime = SourceSetActivity.getExpireTime(activity);
        Toast.makeText(activity, "Set successfully", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
