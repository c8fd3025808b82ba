/*
 * Builds a notification for one device: the constructor sets the master secret, appkey and type,
 * and setDeviceToken adds the target token.
 */
package com.galrabex.umeng.notification;

public class AndroidUnicast extends AndroidNotification {
	public AndroidUnicast(String appKey, String appMasterSecret) throws Exception{
		setAppMasterSecret(appMasterSecret);
		setPredefinedKeyValue("appkey", appKey);
		this.setPredefinedKeyValue("type", "unicast");
	}
	public void setDeviceToken(String token) throws Exception {
		setPredefinedKeyValue("device_tokens", token);
	}
}
