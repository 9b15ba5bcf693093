/*
 * Click listener for a WebViewLoginFragment's buttons, where the action code picks between
 * starting the fragment's visit and stepping back in its wv_course web view.
 */
package com.lantatec.yzune.wakeupschedule.schedule_import;

import android.view.View;
import android.webkit.WebView;

import com.lantatec.yzune.wakeupschedule.R;

public final class WebViewClickListener implements View.OnClickListener {

    // 0 starts the visit, 1 navigates the web view back
    public final int action;
    public final Object target;

    public WebViewClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((WebViewLoginFragment) target).startVisit();
                break;
            case 1:
                // Looks up the web view through the fragment's root view, which must exist when
                // the click arrives, and steps back only when there is history to return to.
                if (((WebView) ((WebViewLoginFragment) target).getView().findViewById(R.id.wv_course)).canGoBack())
                    ((WebView) ((WebViewLoginFragment) target).getView().findViewById(R.id.wv_course)).goBack();
                break;
            default:
                throw null;
        }
    }
}
