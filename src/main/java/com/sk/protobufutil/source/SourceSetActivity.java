/*
 * Settings screen for the license expiry time and password. onCreate loads the current expiry from
 * LicenseInfo into expireTime. bindViews then shows the expiry text and wires the time row and the
 * confirm button to ExpireDateClickListener and PasswordSaveListener. The static getExpireTime and
 * setExpireTime accessors read and change expireTime on a given activity instance.
 */
package com.sk.protobufutil.source;

import app.license.ExpireDateClickListener;
import app.license.LicenseInfo;
import app.license.PasswordSaveListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.sk.protobufutil.R;

public class SourceSetActivity extends Activity{

    public long expireTime;

    public static long getExpireTime(SourceSetActivity activity) {
        return activity.expireTime;
    }

    /**
     * Returns the value it stored, so a caller can assign it and use it in one expression.
     */
    public static long setExpireTime(SourceSetActivity activity, long expireTime) {
        activity.expireTime = expireTime;
        return expireTime;
    }

    public static void launch(Context context){
        Intent intent = new Intent(context, SourceSetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_set);

        // Loaded before bindViews, so expireTime already holds the stored expiry when any listener
        // can first be clicked.
        expireTime = LicenseInfo.getInstance(this).getExpireTime();

        bindViews();
    }

    public final void bindViews() {
        EditText etPassword = (EditText)findViewById(R.id.etPassword);
        TextView tvExpireTime = (TextView)findViewById(R.id.tvExpireTime);

        tvExpireTime.setText(LicenseInfo.getInstance(this).getExpireTimeText());

        findViewById(R.id.llSelectTime).setOnClickListener(new ExpireDateClickListener(this));
        // The listener is given the EditText itself, not its text, so it can read whatever has
        // been typed at click time.
        findViewById(R.id.btnConfirm).setOnClickListener(new PasswordSaveListener(this, etPassword));
    }
}
