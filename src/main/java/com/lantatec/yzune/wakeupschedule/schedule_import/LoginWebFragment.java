package com.lantatec.yzune.wakeupschedule.schedule_import;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.hlfta.yykcb.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Import page that picks the school year and the term, then goes on to the browser page
 * (WebViewLoginFragment) with both as arguments "year" and "term".
 */
public class LoginWebFragment extends Fragment {

    // Set by PickerSelectionListener when a picker changes; the first entries until then
    public String year;
    public String term;

    public LoginWebFragment() {
        super(R.layout.fragment_login_web);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The last five school years, newest first, such as "2024-2025"
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        List<String> years = new ArrayList<>();
        for (int i = thisYear; i > thisYear - 5; i--) years.add(i + "-" + (i + 1));
        String[] terms = {"1", "2", "3"};
        year = years.get(0);
        term = terms[0];
        NumberPickerView wp_years = view.findViewById(R.id.wp_years);
        wp_years.setDisplayedValues(years.toArray(new String[0]));
        wp_years.setMaxValue(years.size() - 1);
        wp_years.setOnValueChangedListener(new PickerSelectionListener(0, this, years));
        NumberPickerView wp_term = view.findViewById(R.id.wp_term);
        wp_term.setDisplayedValues(terms);
        wp_term.setMaxValue(terms.length - 1);
        wp_term.setOnValueChangedListener(new PickerSelectionListener(1, this, terms));
        view.findViewById(R.id.btn_next).setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putString("year", year);
            args.putString("term", term);
            WebViewLoginFragment fragment = new WebViewLoginFragment();
            fragment.setArguments(args);
            // fl_fragment is ImportActivity's container; back returns to this page
            getParentFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment).addToBackStack(null).commit();
        });
    }
}
