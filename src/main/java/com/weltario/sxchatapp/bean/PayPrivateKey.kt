/*
 * Holds one nullable string that Gson maps to the JSON key privateKey.
 */
package com.weltario.sxchatapp.bean

import com.google.gson.annotations.SerializedName

data class PayPrivateKey(@SerializedName("privateKey") var privateKey: String? = "")
