/*
 * Builds a dialog with confirm and cancel buttons whose texts can be set before or after it is
 * shown. The setters store values, and refresh pushes them into the bound views once onCreate has
 * inflated them. A tap on either button reports the choice to the listener and then dismisses the
 * dialog.
 */
package com.yc.oa.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.yc.oa.R;
import com.yc.oa.databinding.DialogConfirmBinding;

/**
 * A message with confirm and cancel buttons. The setters also update a dialog already shown, so
 * one instance can be reused with other texts.
 */
public class ConfirmDialog extends Dialog {

    private final String content;
    private final OnCloseListener listener;
    private String title;
    private String positiveName;
    private boolean showCancel = true;
    /**
     * Null until onCreate runs on first show; refresh takes null to mean there is nothing to
     * update yet.
     */
    private DialogConfirmBinding binding;

    public ConfirmDialog(Context context, String content, OnCloseListener listener) {
        super(context, R.style.dialogs);
        this.content = content;
        this.listener = listener;
    }

    public ConfirmDialog setTitle(String title) {
        this.title = title;
        refresh();
        return this;
    }

    public ConfirmDialog setPositiveButton(String text) {
        this.positiveName = text;
        refresh();
        return this;
    }

    /**
     * One-way: nothing shown here makes the cancel button visible again.
     */
    public ConfirmDialog hideNegativeButton() {
        this.showCancel = false;
        refresh();
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.failureOk.setOnClickListener(v -> close(true));
        binding.failureBack.setOnClickListener(v -> close(false));
        refresh();
    }

    private void refresh() {
        if (binding == null) {
            return;
        }
        binding.failureContent.setText(content);
        // A null or empty title or button text leaves whatever the view already shows, so a value
        // once set cannot be cleared through the setters.
        if (!TextUtils.isEmpty(title)) {
            binding.failureTitle.setText(title);
        }
        if (!TextUtils.isEmpty(positiveName)) {
            binding.failureOk.setText(positiveName);
        }
        binding.failureBack.setVisibility(showCancel ? View.VISIBLE : View.GONE);
    }

    private void close(boolean confirm) {
        if (listener != null) {
            // The listener runs before dismiss, with true for the confirm button and false for
            // cancel; closing by other means, such as the back key, does not go through close and
            // so never reaches it.
            listener.onClick(this, confirm);
        }
        dismiss();
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
