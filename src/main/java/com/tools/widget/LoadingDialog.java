/*
 * Shows a waiting dialog, overriding dismiss only to call the Dialog version, so it behaves like a
 * plain Dialog.
 */
package com.tools.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * 等待对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
