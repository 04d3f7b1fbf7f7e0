package com.tools.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Plain dialog; IListDialog$Builder inflates and fills its layout.
 */
public class IListDialog extends Dialog{

	public IListDialog(Context context) {
		super(context);
	}

	public IListDialog(Context context, int theme) {
		super(context, theme);
	}
}
