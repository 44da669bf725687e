/*
 * Gson response body; its JSON "login" field fills alreadyAttachedTo.
 */
package com.norvino.smartsky.models.user;

import com.google.gson.annotations.SerializedName;

public class AddNewDeviceResponse {
    @SerializedName("login")
    public String alreadyAttachedTo;
}
