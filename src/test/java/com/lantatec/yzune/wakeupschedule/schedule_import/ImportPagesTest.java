/*
 * Robolectric tests of the import flow: the picker page that chooses a year and term, the browser
 * page it leads to, and the listeners behind both. openImport() builds ImportActivity and idles
 * the main looper so that its first fragment sits in fl_fragment. openBrowserPage() then presses
 * btn_next to swap in the browser page that holds wv_course. The activity field keeps the latest
 * built activity, so tests can look up views after either helper.
 */
package com.lantatec.yzune.wakeupschedule.schedule_import;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.hlfta.yykcb.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ImportPagesTest {

    /** Records what the dialog buttons do to the handler of an SSL error. */
    static class RecordingHandler extends SslErrorHandler {
        /**
         * Call counts let a test tell which dialog button reached the handler, and how often.
         */
        int proceeded;
        int cancelled;

        @Override
        public void proceed() {
            proceeded++;
        }

        @Override
        public void cancel() {
            cancelled++;
        }
    }

    private ImportActivity activity;

    private ImportActivity openImport() {
        activity = Robolectric.buildActivity(ImportActivity.class).setup().get();
        // Idling commits the fragment transaction started during setup, so fl_fragment holds the
        // picker page when the test looks it up.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private WebView openBrowserPage() {
        // btn_next replaces the picker page with the browser page; the idle lets that swap finish
        // before wv_course is looked up.
        openImport().findViewById(R.id.btn_next).performClick();
        shadowOf(getMainLooper()).idle();
        return activity.findViewById(R.id.wv_course);
    }

    @Test
    public void pickedYearAndTermReachTheBrowserPage() {
        openImport();
        LoginWebFragment page = (LoginWebFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        NumberPickerView wp_years = activity.findViewById(R.id.wp_years);
        NumberPickerView wp_term = activity.findViewById(R.id.wp_term);
        // The wheels report a pick as the platform picker does after a scroll
        shadowOf(wp_years).getOnValueChangeListener().onValueChange(wp_years, 0, 1);
        shadowOf(wp_term).getOnValueChangeListener().onValueChange(wp_term, 0, 2);
        // A year pick stores the displayed value at the new position. The term is stored as one
        // more than the position, so position 2 gives "3".
        String year = wp_years.getDisplayedValues()[1];
        assertEquals(year, page.year);
        assertEquals("3", page.term);

        activity.findViewById(R.id.btn_next).performClick();
        shadowOf(getMainLooper()).idle();
        WebViewLoginFragment browser = (WebViewLoginFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        // Both choices reach the browser page as its "year" and "term" arguments, and together
        // they make up its title text.
        assertEquals(year, browser.requireArguments().getString("year"));
        assertEquals("3", browser.requireArguments().getString("term"));
        assertEquals(year + "学年 第3学期", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void visitLoadsTheAddressAndBackGoesBackOnlyWhenItCan() {
        // WebViewClickListener finds the WebView through the hand-written id, aapt's must match
        assertEquals(com.lantatec.yzune.wakeupschedule.R.id.wv_course, R.id.wv_course);
        WebView wv_course = openBrowserPage();
        EditText et_url = activity.findViewById(R.id.et_url);
        // The text typed into et_url is what a click on tv_visit loads into wv_course.
        et_url.setText("http://127.0.0.1/login");
        activity.findViewById(R.id.tv_visit).performClick();
        assertEquals("http://127.0.0.1/login", shadowOf(wv_course).getLastLoadedUrl());

        // Robolectric's WebView keeps no history of its own: record the pages a real one visits
        shadowOf(wv_course).pushEntryToHistory("http://127.0.0.1/login");
        // With one page in history there is nothing to go back to, so btn_back must not call
        // goBack.
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(0, shadowOf(wv_course).getGoBackInvocations());

        shadowOf(wv_course).pushEntryToHistory("http://127.0.0.1/timetable");
        // Once a second page is recorded, btn_back goes back once and the view returns to the
        // first address.
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(1, shadowOf(wv_course).getGoBackInvocations());
        assertEquals("http://127.0.0.1/login", wv_course.getUrl());
    }

    @Test
    public void sslErrorDialogProceedsOrCancels() {
        WebView wv_course = openBrowserPage();
        RecordingHandler handler = new RecordingHandler();
        // A null certificate is enough here, since only the dialog's buttons are under test.
        SslError error = new SslError(SslError.SSL_UNTRUSTED, (SslCertificate) null, "https://127.0.0.1/");

        // Each SSL error opens a new dialog; the positive button lets the load proceed and cancels
        // nothing.
        shadowOf(wv_course).getWebViewClient().onReceivedSslError(wv_course, handler, error);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, handler.proceeded);
        assertEquals(0, handler.cancelled);

        // The same handler is reused, so the counts add up: the negative button cancels once and
        // proceed stays at 1.
        shadowOf(wv_course).getWebViewClient().onReceivedSslError(wv_course, handler, error);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, handler.proceeded);
        assertEquals(1, handler.cancelled);
    }

    @Test
    public void listenerActionsOutsideTheirCasesThrow() {
        LoginWebFragment page = new LoginWebFragment();
        // Action 2 lies past the cases each listener handles. All three listeners throw
        // NullPointerException, and the SSL listener calls neither handler method.
        assertThrows(NullPointerException.class, () -> new PickerSelectionListener(2, page, new ArrayList<String>()).onValueChange(null, 0, 0));
        assertThrows(NullPointerException.class, () -> new WebViewClickListener(2, new WebViewLoginFragment()).onClick(null));
        RecordingHandler handler = new RecordingHandler();
        assertThrows(NullPointerException.class, () -> new SslErrorDialogListener(2, handler).onClick(null, DialogInterface.BUTTON_POSITIVE));
        assertEquals(0, handler.proceeded + handler.cancelled);
    }
}
