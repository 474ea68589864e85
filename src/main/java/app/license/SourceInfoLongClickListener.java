/*
 * A long press on the info screen opens SourceSetActivity and closes the info activity.
 */
package app.license;

import android.view.View;

import com.sk.protobufutil.source.SourceInfoActivity;
import com.sk.protobufutil.source.SourceSetActivity;

public class SourceInfoLongClickListener implements View.OnLongClickListener {
    public final SourceInfoActivity activity;
    public SourceInfoLongClickListener(SourceInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        SourceSetActivity.launch(activity);
        activity.finish();
        // Returning false marks the long press as not consumed, so the view may also deliver a
        // click when the press ends.
        return false;
    }
}
