/*
 * Click listener for the buttons of an SSL error dialog that answers the pending WebView
 * SslErrorHandler held in target, with one instance per button and its own action code; the dialog
 * and button arguments are not read.
 */
package com.lantatec.yzune.wakeupschedule.schedule_import;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorDialogListener implements DialogInterface.OnClickListener {

    // 0 proceeds despite the SSL error, 1 cancels the load
    public final int action;
    public final Object target;

    public SslErrorDialogListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                ((SslErrorHandler) target).proceed();
                break;
            case 1:
                ((SslErrorHandler) target).cancel();
                break;
            default:
                throw null;
        }
    }
}
