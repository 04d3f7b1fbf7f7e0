package com.tools.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

/**
 * Receives the dialog as well, so a listener can dismiss it after a pick.
 */
public interface IListDialog$OnItemClickListener{
	void onItemClick(Dialog dialog, AdapterView<?> parent, View view, int position, long id);
}
