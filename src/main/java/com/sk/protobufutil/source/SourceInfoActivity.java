/*
 * Shows the fields read from the LicenseInfo singleton in a fixed layout. launch starts the screen
 * with an "isShowMore" extra, onCreate reads that extra into showMore, and fillInfo then decides
 * whether the extended block is shown and filled. The serial and create time are filled in every
 * case. A long press on the tvLicInfo view is handed to SourceInfoLongClickListener, which
 * receives this activity.
 */
package com.sk.protobufutil.source;

import app.license.LicenseInfo;
import app.license.SourceInfoLongClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sk.protobufutil.R;

public class SourceInfoActivity extends Activity {

    /**
     * Set from the intent extra in onCreate before fillInfo runs; fillInfo reads it both to toggle
     * llMore and to skip filling the hidden fields.
     */
    public boolean showMore;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context such as the application
     * context, which startActivity would otherwise reject.
     */
    public static void launch(Context context, boolean isShowMore){
        Intent intent=new Intent(context, SourceInfoActivity.class);
        intent.putExtra("isShowMore", isShowMore);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_info);

        // Defaults to false when the activity is started without the extra, so only the serial and
        // create time are filled.
        showMore = getIntent().getBooleanExtra("isShowMore", false);

        fillInfo();
    }

    public final void fillInfo(){
        // When showMore is false, llMore is set to GONE rather than left empty, so the extended
        // rows take no space at all.
        findViewById(R.id.llMore).setVisibility(showMore ? View.VISIBLE : View.GONE);
        ((TextView)findViewById(R.id.tvSerial)).setText(LicenseInfo.getInstance(this).getSerial());
        if(showMore){
            ((TextView)findViewById(R.id.tvCustomer)).setText(LicenseInfo.getInstance(this).getCustomer());
            ((TextView)findViewById(R.id.tvCompany)).setText(LicenseInfo.getInstance(this).getCompany());
            ((TextView)findViewById(R.id.tvAppName)).setText(LicenseInfo.getInstance(this).getAppName());

            ((TextView)findViewById(R.id.tvApiKey)).setText(LicenseInfo.getInstance(this).getApiKey());
            ((TextView)findViewById(R.id.tvApiUrl)).setText(LicenseInfo.getInstance(this).getApiUrl());
            ((TextView)findViewById(R.id.tvModules)).setText(LicenseInfo.getInstance(this).getModules());
            ((TextView)findViewById(R.id.tvExpireTime)).setText(LicenseInfo.getInstance(this).getExpireTimeText());
            ((TextView)findViewById(R.id.tvVersion)).setText(LicenseInfo.getInstance(this).getVersion());
        }
        ((TextView)findViewById(R.id.tvCreateTime)).setText(LicenseInfo.getInstance(this).getCreateTime());
        findViewById(R.id.tvLicInfo).setOnLongClickListener(new SourceInfoLongClickListener(this));
    }
}
