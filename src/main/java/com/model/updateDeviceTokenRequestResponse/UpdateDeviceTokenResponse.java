package com.model.updateDeviceTokenRequestResponse;

/**
 * Answer to the push token update; the caller reads nothing from it.
 */
public class UpdateDeviceTokenResponse {

}
