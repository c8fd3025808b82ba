package com.galrabex.jkao.city.Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts through one shared Toast. Reusing it replaces the text on screen instead of
 * queueing another toast.
 */
public class ToastUtil {

    private static Toast toast;

    /*显示短时间Toast*/
    public static Toast showShort(Context context, CharSequence message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
        }
        toast.show();
        return toast;
    }


}
