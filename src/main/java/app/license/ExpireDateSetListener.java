/*
 * Stores the date picked in the dialog as the activity's expiry time and shows it, read back from
 * the activity, in the tvExpireTime view.
 */
package app.license;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.sk.protobufutil.R;
import com.sk.protobufutil.source.SourceSetActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class ExpireDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ExpireDateClickListener owner;
    public ExpireDateSetListener(ExpireDateClickListener owner){
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The calendar uses the default time zone at midnight, so the stored value is the start of
        // the chosen day in epoch milliseconds; the month stays zero-based as the picker passes
        // it.
        GregorianCalendar calendar = new GregorianCalendar(year, month, dayOfMonth);
        SourceSetActivity.setExpireTime(owner.activity, calendar.getTime().getTime());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TextView tvExpireTime = owner.activity.findViewById(R.id.tvExpireTime);
        // Reading back through getExpireTime shows the value that was actually stored, not just
        // the picked one.
        tvExpireTime.setText(sdf.format(new Date(SourceSetActivity.getExpireTime(owner.activity))));
    }
}
