package com.lantatec.yzune.wakeupschedule.suda_life;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hlfta.yykcb.R;

/**
 * Shows the bath status. Tapping the status or the refresh button re-renders it.
 */
public class BathFragment extends Fragment {

    private TextView tv_bath_status;
    private int refreshCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bath, container, false);
        tv_bath_status = view.findViewById(R.id.tv_bath_status);
        view.findViewById(R.id.btn_bath_refresh).setOnClickListener(new BathClickListener(0, this));
        tv_bath_status.setOnClickListener(new BathClickListener(1, this));
        refresh(this, false);
        return view;
    }

    /**
     * Renders the status again. A manual refresh is counted; the first render is not.
     */
    public static void refresh(BathFragment fragment, boolean manual) {
        if (manual) {
            fragment.refreshCount++;
        }
        fragment.tv_bath_status.setText("澡堂状态：已刷新 " + fragment.refreshCount + " 次（点击刷新）");
    }
}
