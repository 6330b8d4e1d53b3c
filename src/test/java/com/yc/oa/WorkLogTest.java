/*
 * Drives the daily work log screen against the test server. The submit button's state depends on
 * how much text has been typed, and submitting goes through a confirm dialog. The saved log is
 * loaded back into the editor the next time the screen opens.
 */
package com.yc.oa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yc.oa.net.RetrofitUtil;
import com.yc.oa.work.worklog.WorkLogActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * J21: the daily work log (workbench menu 9, push type 3).
 */
public class WorkLogTest extends OaTestBase {

    private WorkLogActivity open() {
        WorkLogActivity activity = Robolectric.buildActivity(WorkLogActivity.class).setup().get();
        waitUntil(() -> true);
        return activity;
    }

    @Test
    public void submitsTheLogAndLoadsItBackNextTime() {
        signIn("lisi");
        WorkLogActivity activity = open();
        EditText content = activity.findViewById(R.id.et_content);
        content.setText("完成了消息中心的联调");
        activity.findViewById(R.id.btn_confirm).performClick();
        // The confirm dialog is the latest one shown, and its failure_ok button is the one that
        // confirms the submission.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.failure_ok).performClick();
        View success = activity.findViewById(R.id.ll_tjcg);
        // The request is asynchronous, so the test waits for the success panel before checking
        // that the form is hidden.
        waitUntil(() -> success.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.sv_content).getVisibility());

        // Opening the screen again shows today's log from getDiary.
        WorkLogActivity next = open();
        EditText again = next.findViewById(R.id.et_content);
        waitUntil(() -> again.getText().length() > 0);
        assertEquals("完成了消息中心的联调", again.getText().toString());
        // The count is the length of the loaded text. The saved log has ten characters, so the
        // count shows "10", which is above the five that submit needs.
        assertEquals("10", next.<TextView>findViewById(R.id.tv_count).getText().toString());
        assertTrue(next.findViewById(R.id.btn_confirm).isEnabled());
    }

    @Test
    public void submitNeedsMoreThanFiveCharacters() {
        signIn("wangwu");
        WorkLogActivity activity = open();
        EditText content = activity.findViewById(R.id.et_content);
        Button submit = activity.findViewById(R.id.btn_confirm);
        TextView count = activity.findViewById(R.id.tv_count);
        assertFalse(submit.isEnabled());
        // Worked limits: five characters show "5" and keep submit disabled, while seven characters
        // show "7" and enable it.
        content.setText("今天开了会");
        assertEquals("5", count.getText().toString());
        assertFalse(submit.isEnabled());
        content.setText("今天开了两个会");
        assertEquals("7", count.getText().toString());
        assertTrue(submit.isEnabled());
    }

    @Test
    public void cancellingTheConfirmSendsNothing() {
        signIn("zhaoliu");
        WorkLogActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_content)).setText("整理了客户资料");
        activity.findViewById(R.id.btn_confirm).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // failure_back only closes the dialog.
        confirm.findViewById(R.id.failure_back).performClick();
        assertFalse(confirm.isShowing());
        waitUntil(() -> true);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_tjcg).getVisibility());
        // Reads today's log straight from the server API. Empty content proves that the cancelled
        // submission never reached the server.
        assertEquals("", RetrofitUtil.getHttpApi().getDiary().blockingFirst().getData().getContent());
    }
}
