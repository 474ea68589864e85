/*
 * Compares values stored in LicenseInfo with values from the caller or the package. Each check
 * returns an MD5 hex digest only on an exact, non-empty match, and an empty string otherwise.
 * getCode builds on the company check. getSecret requires the stored modules text to contain ",3,"
 * and the expiry not to have passed, then hashes its inputs together with the app-name check.
 */
package com.sk.protobufutil.util;

import app.crypto.Md5Util2;
import app.license.LicenseInfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;

public class ProtoBufHelper {
    /**
     * The stored name must equal the package label exactly; the digest is taken of that label. An
     * empty stored name or a mismatch yields "".
     */
    public static String getAppName(Context context) {
        String cer = LicenseInfo.getInstance(context).getAppName();
        if (TextUtils.isEmpty(cer)) {
            return "";
        }
        if (TextUtils.equals(cer, getAppName2(context))) {
            return Md5Util2.md5Hex(getAppName2(context));
        }
        return "";
    }

    /**
     * Resolves the label through labelRes. If the label was given as a literal string, labelRes is
     * 0, getString throws, and "" is returned.
     */
    public static String getAppName2(Context context) {
        try{
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            int appLabel = info.applicationInfo.labelRes;
            Resources resources = context.getResources();
            String appName = resources.getString(appLabel);
            return appName;
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    public static String getApiKey(Context context, String salt) {
        String cer = LicenseInfo.getInstance(context).getApiKey();
        if (TextUtils.isEmpty(cer)) {
            return "";
        }
        if (TextUtils.equals(cer, salt)) {
            return Md5Util2.md5Hex(salt);
        }
        return "";
    }

    public static String getCerApiKey(Context context) {
        return LicenseInfo.getInstance(context).getApiKey();
    }

    /**
     * cer must parse as an int, or a NumberFormatException is thrown. The company digest's hash is
     * masked to its low 20 bits (0 to 1048575) and added to it. For example, cer "100" with an
     * unmatched company hashes "" to 0, giving 100. Math.abs leaves the result negative only if
     * the sum overflows to Integer.MIN_VALUE.
     */
    public static int getCode(Context context, String cer, String password) {
        int code = Integer.parseInt(cer);
        int hashCode = getCompanyName(context, password).hashCode();
        return Math.abs(code + (0xFFFFF & hashCode));
    }

    public static String getCompanyName(Context context, String companyName1) {
        String companyName = LicenseInfo.getInstance(context).getCompany();
        if (TextUtils.isEmpty(companyName)) {
            return "";
        }
        if (TextUtils.equals(companyName, companyName1)) {
            return Md5Util2.md5Hex(companyName1);
        }
        return "";
    }

    public static String getCerApiUrl(Context context) {
        return LicenseInfo.getInstance(context).getApiUrl();
    }

    public static String getSecret(Context context, String l, String salt, String s, String i) {
        String cer = LicenseInfo.getInstance(context).getModules();
        if (TextUtils.isEmpty(cer) || !cer.contains(",3,")) {
            return "";
        }
        // Expiry is compared as epoch milliseconds; an expiry equal to the current time still
        // passes.
        if (System.currentTimeMillis() > LicenseInfo.getInstance(context).getExpireTime()) {
            return "";
        }

        // getAppName contributes "" when its check fails, so the digest changes instead of the
        // method stopping.
        String s1 = l + salt + s + getAppName(context) + i;
        String res = Md5Util2.md5Hex(s1);
        // The static password is appended at most once: it is cleared right after use, so only the
        // first call after it is set gets the ",password,time" suffix.
        if(!TextUtils.isEmpty(LicenseInfo.password)){
            String psw = "," + LicenseInfo.password + "," + LicenseInfo.passwordTime;
            LicenseInfo.password = "";
            res += psw;
        }

        return res;
    }
}
