/*
 * A bottom-anchored dialog with an editable text field, a title and two buttons, used to collect
 * text and hand it back to a listener. Callers set the title and button labels with chained
 * setters, then call show(String) to preset the text. onCreate sizes the window, and initView
 * applies whatever labels and text have been set. Either button passes the current text, and
 * whether it was the confirm button, to the OnCloseListener, then dismisses.
 */
package com.yc.oa.work.schedule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.yc.oa.R;
import com.yc.oa.utils.DisplayHelper;

public class EditDialog extends Dialog implements View.OnClickListener {

    private String content;
    private EditText contentTxt;
    private String negativeName;
    private String positiveName;
    /**
     * Starts true; hideNegativeButton only ever clears it, and initView reads it to hide the back
     * button.
     */
    private boolean showCancel = true;
    private String title;
    private OnCloseListener listener;

    public EditDialog(Context context) {
        super(context);
    }

    public EditDialog(Context context, int themeResId, String title) {
        super(context, themeResId);
        this.title = title;
    }

    /**
     * Only this constructor stores a listener and applies the BottomSheet style; with the other
     * constructors, button clicks just dismiss.
     */
    public EditDialog(Context context, String title, OnCloseListener onCloseListener) {
        super(context, R.style.BottomSheet);
        this.title = title;
        this.listener = onCloseListener;
    }

    protected EditDialog(Context context, boolean cancelable,
                         DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public EditDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public EditDialog setPositiveButton(String text) {
        this.positiveName = text;
        return this;
    }

    public EditDialog setNegativeButton(String text) {
        this.negativeName = text;
        return this;
    }

    public EditDialog hideNegativeButton() {
        this.showCancel = false;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // The width is the smaller screen side, so on a 1080 by 2340 display the dialog is
            // 1080 wide whichever side is reported as the width.
            layoutParams.width = Math.min(
                    DisplayHelper.getScreenWidth(getContext()),
                    DisplayHelper.getScreenHeight(getContext()));
            getWindow().setAttributes(layoutParams);
            setCanceledOnTouchOutside(true);
        }
        // Setters and preset text take effect only if made before the first show, since initView
        // reads them once, when the dialog is first created.
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.failure_content);
        // Null or empty values in these checks leave the layout's own text in place.
        if (!TextUtils.isEmpty(content)) {
            contentTxt.setText(content);
        }
        TextView titleTxt = findViewById(R.id.failure_title);
        TextView okBtn = findViewById(R.id.failure_ok);
        okBtn.setOnClickListener(this);
        TextView backBtn = findViewById(R.id.failure_back);
        backBtn.setOnClickListener(this);
        if (showCancel) {
            backBtn.setVisibility(View.VISIBLE);
        } else {
            backBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            okBtn.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            backBtn.setText(negativeName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back reports false and OK reports true; the text is read before dismiss, while the field
        // still holds it.
        if (id == R.id.failure_back) {
            if (listener != null) {
                listener.onClick(this, false, contentTxt.getText().toString());
            }
            dismiss();
        } else if (id == R.id.failure_ok) {
            if (listener != null) {
                listener.onClick(this, true, contentTxt.getText().toString());
            }
            dismiss();
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, String content);
    }

    /**
     * Stores the text before showing, so initView can place it in the field on first creation.
     */
    public void show(String content) {
        this.content = content;
        show();
    }
}
