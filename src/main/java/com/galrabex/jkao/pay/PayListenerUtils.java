/*
 * Keeps one shared, ordered list of payment listeners and calls every one of them for each
 * success, error or cancel reported. The list is a plain ArrayList, so all access must stay on one
 * thread.
 */
package com.galrabex.jkao.pay;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each payment outcome to every registered listener; call the add* methods on the main
 * thread.
 */
public class PayListenerUtils {

    private static volatile PayListenerUtils sInstance;

    private final List<PayResultListener> mListeners = new ArrayList<>();

    public static PayListenerUtils getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PayListenerUtils.class) {
                if (sInstance == null) {
                    sInstance = new PayListenerUtils();
                }
            }
        }
        return sInstance;
    }

    public void addListener(PayResultListener listener) {
        // Null and already registered listeners are ignored, so a listener is called once per
        // outcome however often it registers.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(PayResultListener listener) {
        mListeners.remove(listener);
    }

    public void addSuccess() {
        // Loops over a copy, so a listener may register or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPaySuccess();
        }
    }

    public void addError() {
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPayError();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : new ArrayList<>(mListeners)) {
            listener.onPayCancel();
        }
    }
}
