/*
 * Loads the license from the clientkey.dat asset once, decrypts it, checks its signature, then
 * serves fields from its JSON. getInstance creates the singleton and calls loadClientKey, which
 * fills the static json and sets loaded from the RSA check. Each getter returns an empty string,
 * or 0, when loaded is false or the field is missing or unreadable, so callers cannot tell an
 * invalid license from an absent field. password and passwordTime are static slots that
 * PasswordSaveListener writes.
 */
package app.license;

import app.crypto.AesCipher;
import app.crypto.Base64Util;
import app.crypto.RsaVerifier;

import android.content.Context;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class LicenseInfo {
    public static LicenseInfo instance;
    /**
     * Decrypted license text; it is set even when the signature check then fails, but the getters
     * read it only when loaded is true.
     */
    public static String json;
    /**
     * True only when the decrypted text verified against the embedded public key.
     */
    public static boolean loaded;
    public static String password;
    public static long passwordTime;

    /**
     * The load runs once, inside the lock, right after the instance is created; if it fails, the
     * instance still exists with loaded false, and later calls do not retry.
     */
    public static LicenseInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (LicenseInfo.class) {
                if (instance == null) {
                    instance = new LicenseInfo();
                    loadClientKey(context);
                }
            }
        }
        return instance;
    }

    public static void loadClientKey(Context context) {
        try {
            // The whole asset is read into a buffer sized by available() with a single read.
            InputStream in = context.getResources().getAssets().open("clientkey.dat");
            byte[] data = new byte[in.available()];
            in.read(data);
            in.close();
            String keyData = new String(data);
            // the first 256 hex chars hold the key and signature, the rest the encrypted license
            StringBuilder firstPart = new StringBuilder();
            StringBuilder secondPart = new StringBuilder();
            // A file of 256 characters or fewer leaves secondPart empty.
            for (int i = 0; i < keyData.length(); i++) {
                if (i < 256) {
                    firstPart.append(keyData.charAt(i));
                }
                else {
                    secondPart.append(keyData.charAt(i));
                }
            }
            String strA = firstPart.toString();
            String strB = secondPart.toString();
            // The 256 hex characters give 128 bytes, which serve both as the AES key (only the
            // first 16 count) and as the RSA signature; a shorter first part leaves trailing zero
            // bytes.
            byte[] hexA = new byte[128];
            // Each even i decodes the pair ending at i: i = 2 turns characters 0 and 1 into byte
            // 0, i = 4 turns characters 2 and 3 into byte 1. A non-hex character makes parseInt
            // throw, which the catch below absorbs.
            for (int i = 1; i <= strA.length(); i++) {
                if (i % 2 == 0){
                    hexA[i / 2 - 1] =  (byte) Integer.parseInt(String.valueOf(strA.charAt(i - 2)) + strA.charAt(i - 1), 16);
                }
            }
            // An odd length rounds the buffer down and the last character is never decoded: length
            // 5 gives 2 bytes from characters 0 to 3.
            byte[] hexB = new byte[strB.length() / 2];
            for (int i = 1; i <= strB.length(); i++) {
                if (i % 2 == 0){
                    hexB[i / 2 - 1] =  (byte) Integer.parseInt(String.valueOf(strB.charAt(i - 2)) + strB.charAt(i - 1), 16);
                }
            }
            // The signature covers the decrypted text, encoded with the platform default charset,
            // not the encrypted bytes.
            json = AesCipher.decryptToString(hexB, hexA);
            loaded = RsaVerifier.verify(json.getBytes(), Base64Util.decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCYGlETnBu5bZ40puh8PnuLZDzU4PDbbyHbWsxoeWXIG62WDIrHEtWDQwhWZUdK+dtX8zc8WQPVNYKc+y4MHwXWd9I1hrRMTc4BdA9Tyz08mqSfjFzQ6rXxG11YNcil16YzLm0H/rahYCFNK7n+KZDHLL/9W6bnsQS8OkYBQFFoeQIDAQAB"), hexA);
        } catch (Exception e) {
            // A missing asset, bad hex or failed decryption is only logged; loaded keeps its
            // previous value and json may stay null.
            e.printStackTrace();
        }
    }

    /**
     * Each getter parses json afresh on every call; a missing key or a parse error yields the
     * empty string.
     */
    public String getApiKey() {
        if (loaded) {
            try {
                JSONObject jo = new JSONObject(json);
                return jo.getString("apikey");
            } catch (Exception ignore) {
                return "";
            }
        }
        return "";
    }

    public String getApiUrl() {
        if (loaded) {
            try {
                JSONObject jo = new JSONObject(json);
                return jo.getString("apiUrl");
            } catch (Exception ignore) {
                return "";
            }
        }
        return "";
    }

    public String getAppName() {
        if (loaded) {
            try {
                JSONObject jo = new JSONObject(json);
                return jo.getString("appname");
            } catch (Exception ignore) {
                return "";
            }
        }
        return "";
    }

    public String getCompany() {
        if (loaded) {
            try {
                JSONObject jo = new JSONObject(json);
                return jo.getString("company");
            } catch (Exception ignore) {
                return "";
            }
        }
        return "";
    }

    /**
     * createTime is read as epoch milliseconds and formatted in the default time zone.
     */
    public String getCreateTime() {
        if (loaded) {
            try {
                JSONObject jo = new JSONObject(json);
                long time = jo.getLong("createTime");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                return sdf.format(new Date(time));
            } catch (Exception ignore) {
                return "";
            }
        }
        return "";
    }

    public String getCustomer() {
        if (loaded) {
            try {
                JSONObject jo = new JSONObject(json);
                return jo.getString("customer");
            } catch (Exception ignore) {
                return "";
            }
        }
        return "";
    }

    /**
     * Returns epoch milliseconds, or 0 when not loaded, missing or unreadable;
     * ExpireDateClickListener uses it as the picker's latest date.
     */
    public long getExpireTime() {
        if (loaded) {
            try {
                JSONObject jo = new JSONObject(json);
                return jo.getLong("expireTime");
            } catch (Exception ignore) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * If the license is loaded but has no usable expireTime, the 0 is formatted as the epoch start
     * instead of an empty string.
     */
    public String getExpireTimeText() {
        if (loaded) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                return sdf.format(new Date(getExpireTime()));
            } catch(Exception ignore) {
                return "";
            }
        }
        return "";
    }

    public String getModules() {
        if (loaded) {
            try {
                JSONObject jo = new JSONObject(json);
                return jo.getString("modules");
            } catch (Exception ignore) {
                return "";
            }
        }
        return "";
    }

    public String getSerial() {
        if (loaded) {
            try {
                JSONObject jo = new JSONObject(json);
                return jo.getString("serial");
            } catch (Exception ignore) {
                return "";
            }
        }
        return "";
    }

    public String getVersion() {
        if (loaded) {
            try {
                JSONObject jo = new JSONObject(json);
                return jo.getString("version");
            } catch (Exception ignore) {
                return "";
            }
        }
        return "";
    }
}
