/*
 * Click listener for BathFragment that reloads its data: both action codes call refresh with true
 * on the fragment held in target, and any other code throws NullPointerException.
 */
package com.lantatec.yzune.wakeupschedule.suda_life;

import android.view.View;

public final class BathClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public BathClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BathFragment.refresh((BathFragment) target, true);
                break;
            case 1:
                BathFragment.refresh((BathFragment) target, true);
                break;
            default:
                throw null;
        }
    }
}
