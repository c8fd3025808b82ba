// Stand-in for the Pangle (CSJ) ad SDK, a service that can't be had here: hands over a placeholder ad.
package com.bytedance.sdk.openadsdk.dislike;

import android.app.Dialog;
import android.content.Context;

/** Base of an app-made dislike dialog, handed to TTNativeExpressAd.setDislikeDialog. */
public abstract class TTDislikeDialogAbstract extends Dialog {

    public TTDislikeDialogAbstract(Context context) {
        super(context);
    }
}
