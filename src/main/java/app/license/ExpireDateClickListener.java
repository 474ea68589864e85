/*
 * Opens a date picker set to the expiry time stored for the activity, with the license expiry as
 * its latest date, and hands the chosen date to ExpireDateSetListener.
 */
package app.license;

import android.app.DatePickerDialog;
import android.view.View;

import com.sk.protobufutil.source.SourceSetActivity;

import java.util.Date;

public class ExpireDateClickListener implements View.OnClickListener {
    public final SourceSetActivity activity;
    public ExpireDateClickListener(SourceSetActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Date expireDate = new Date(SourceSetActivity.getExpireTime(activity));
        // getYear counts years from 1900, so 1900 is added back; getMonth is already zero-based,
        // as the picker expects.
        DatePickerDialog dialog = new DatePickerDialog(activity, new ExpireDateSetListener(this), expireDate.getYear() + 1900, expireDate.getMonth(), expireDate.getDate());
        // When the license is not loaded, getExpireTime is 0, so the latest selectable date
        // becomes the epoch start.
        dialog.getDatePicker().setMaxDate(LicenseInfo.getInstance(activity).getExpireTime());
        dialog.show();
    }
}
