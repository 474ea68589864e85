/*
 * Groups an access token and user settings as mutable, non-null strings.
 */
package com.weltario.sxchatapp.bean

data class TokenUser(
    var access_token:String,var userId:String,var headUrl:String,var httpkey:String
    ,var language:String,var mode:String,var uploadType:String,var apiKey:String
) {

}
