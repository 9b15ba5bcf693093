/*
 * Puts the picked year and term in the page title and loads a typed address in an embedded
 * WebView. Each certificate error raises a dialog, and the page load waits until one of the
 * dialog's listeners acts on the SslErrorHandler. The dialog's two buttons pass the handler to
 * SslErrorDialogListener with codes 0 and 1. The visit and back clicks both go to
 * WebViewClickListener, told apart by the same codes.
 */
package com.lantatec.yzune.wakeupschedule.schedule_import;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.hlfta.yykcb.R;

/**
 * Import page with an in-app browser: the address typed in et_url is loaded in wv_course. Its
 * arguments "year" and "term" are the ones picked on LoginWebFragment.
 */
public class WebViewLoginFragment extends Fragment {

    public WebViewLoginFragment() {
        super(R.layout.fragment_web_view_login);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_title)).setText(requireArguments().getString("year") + "学年 第" + requireArguments().getString("term") + "学期");
        WebView wv_course = view.findViewById(R.id.wv_course);
        // Setting a client keeps navigation inside this WebView instead of handing links to an
        // outside browser.
        wv_course.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                new AlertDialog.Builder(requireContext())
                        .setTitle("证书错误")
                        .setMessage("该网站的安全证书有问题，是否继续访问？")
                        .setPositiveButton("继续", new SslErrorDialogListener(0, handler))
                        .setNegativeButton("取消", new SslErrorDialogListener(1, handler))
                        .show();
            }
        });
        view.findViewById(R.id.tv_visit).setOnClickListener(new WebViewClickListener(0, this));
        view.findViewById(R.id.btn_back).setOnClickListener(new WebViewClickListener(1, this));
    }

    /**
     * Reads et_url when called and loads the text unchanged. requireView throws if the fragment
     * has no view, so this works only while the view exists.
     */
    public void startVisit() {
        ((WebView) requireView().findViewById(R.id.wv_course)).loadUrl(((EditText) requireView().findViewById(R.id.et_url)).getText().toString());
    }
}
