package com.tools.widget;

import android.app.Dialog;
import android.content.Context;

public class ILoadingDialog extends Dialog {

    public ILoadingDialog(Context context) {
	super(context);
    }

    public ILoadingDialog(Context context, int theme) {
	super(context, theme);
    }

    @Override
    public void dismiss() {
        // Only calls super; override here to react to the dialog closing.
        super.dismiss();
    }
}
