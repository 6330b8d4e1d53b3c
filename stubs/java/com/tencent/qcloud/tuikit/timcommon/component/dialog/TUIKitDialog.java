// Stand-in for Tencent TUIKit timcommon (not served here): its confirm dialog, a real Dialog with a
// title and negative/positive buttons; each button runs its listener and closes the dialog.
package com.tencent.qcloud.tuikit.timcommon.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TUIKitDialog {
    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private Button negativeButton;
    private Button positiveButton;
    private float dialogWidth = 0.8f;

    public TUIKitDialog(Context context) {
        this.context = context;
    }

    public TUIKitDialog builder() {
        int padding = dp(20);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, dp(8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(8));
        content.setBackground(background);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        content.addView(titleView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setPadding(0, padding, 0, 0);
        negativeButton = button();
        positiveButton = button();
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new GradientDrawable());
        }
        return this;
    }

    private Button button() {
        Button button = new Button(context);
        button.setVisibility(View.GONE);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setTextColor(Color.parseColor("#147AFF"));
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    public TUIKitDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public TUIKitDialog setCancelOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public TUIKitDialog setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    /** The dialog's width as a fraction of the screen width. */
    public TUIKitDialog setDialogWidth(float dialogWidth) {
        this.dialogWidth = dialogWidth;
        return this;
    }

    public TUIKitDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        return setButton(positiveButton, text, listener);
    }

    public TUIKitDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        return setButton(negativeButton, text, listener);
    }

    private TUIKitDialog setButton(Button button, CharSequence text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
        return this;
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * dialogWidth);
            window.setAttributes(params);
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
