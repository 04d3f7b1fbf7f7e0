/*
 * Builds a themed dialog with a title, a list of strings and an optional negative button, all
 * taken from one inflated layout. The Builder setters only record values and return the builder
 * for chaining. No view is touched until create(), which inflates the layout, fills it from the
 * recorded fields and wraps the caller's listeners so each one receives the dialog itself.
 * Settings made after create() do not reach a dialog that is already built.
 */
package com.tools.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Plain dialog; its Builder inflates and fills its layout.
 */
public class IListDialog extends Dialog{

	public IListDialog(Context context) {
		super(context);
	}

	public IListDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Unlike the platform item listener, this one also receives the dialog, so the handler can
	 * dismiss it directly.
	 */
	public interface OnItemClickListener{
		void onItemClick(Dialog dialog, AdapterView<?> parent, View view, int position, long id);
	}

	public static class Builder {
		private  Context context;
		private String title;

		OnItemClickListener onItemClickListener;
		DialogInterface.OnClickListener negativeButtonClickListener;
		private String[] items;

		private String negativeButtonText;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * 创建普通 dialog
		 *
		 * @return
		 */

		public IListDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// The R.style.Dialog theme is applied at construction, before any content is added.
			final  IListDialog dialog = new IListDialog(context, R.style.Dialog);
			View layout = inflater.inflate(R.layout.dialog_list_layout, null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			((TextView) layout.findViewById(R.id.dialog_list_title)).setText(title);
			// A null negative text means there is no button, so the negativeButton view is hidden
			// instead of filled.
			if (negativeButtonText != null) {
				((TextView) layout.findViewById(R.id.dialog_list_cancel))
						.setText(negativeButtonText);
				// A click reports BUTTON_NEGATIVE to the listener along with the built dialog;
				// nothing here dismisses it, so the listener has to.
				if (negativeButtonClickListener != null) {
					((TextView) layout.findViewById(R.id.dialog_list_cancel))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									negativeButtonClickListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
							});
				}
			} else {
				layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
			}
			// A null or empty array leaves the list without an adapter, so no rows are shown.
			if (items != null && items.length > 0) {
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.dialog_list_item, R.id.dialog_item_text , items);
				ListView listView = (ListView) layout.findViewById(R.id.dialog_listview);
				listView.setAdapter(adapter);
				// The item listener is wired only when one was given; positions follow the array,
				// so position 0 is items[0].
				if(onItemClickListener != null){
					listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							onItemClickListener.onItemClick(dialog, parent, view, position, id);
						}
					});
				}
			}
			dialog.setContentView(layout);
			return dialog;
		}

		public Builder setItems(String[] items , OnItemClickListener listener){
			this.items = items;
			this.onItemClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int negativeButtonText ,
				 DialogInterface.OnClickListener listener) {
			// Resource ids are resolved when the setter is called, using the builder's context,
			// not later in create().
			this.negativeButtonText = (String) context
					.getText(negativeButtonText);
			this.negativeButtonClickListener = listener;
			return this;
		}


		public Builder setNegativeButton(String negativeButtonText ,
				 DialogInterface.OnClickListener listener) {
			this.negativeButtonText = negativeButtonText;
			this.negativeButtonClickListener = listener;
			return this;
		}

		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}
	}
}
