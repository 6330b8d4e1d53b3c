package com.yc.oa.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.yc.oa.R;
import com.yc.oa.databinding.DialogWaitBinding;

/**
 * The loading dialog shown while a request runs. dismiss() is safe when it was never shown.
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context) {
        super(context, R.style.WaitDialog);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(DialogWaitBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
