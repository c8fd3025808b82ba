package com.galrabex.umeng.notification;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the push notifications: holds the master secret and the predefined key/values.
 */
public abstract class AndroidNotification {

    protected String appMasterSecret;
    protected final Map<String, Object> predefinedKeyValues = new HashMap<>();

    public void setAppMasterSecret(String secret) {
        appMasterSecret = secret;
    }

    public void setPredefinedKeyValue(String key, Object value) throws Exception {
        predefinedKeyValues.put(key, value);
    }
}
