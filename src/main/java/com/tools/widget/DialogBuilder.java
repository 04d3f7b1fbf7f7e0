/*
 * Collects title, message or custom views, button texts and listeners through chained setters,
 * then create() inflates a layout into a CustomDialog from them. create() also stores the positive
 * button, so setEnabled, textIsEmpty and modifyButtonEnabled need create() first, with a positive
 * text set. The button listeners keep this builder and read its listener fields when clicked.
 */
package com.tools.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 自定义对话框
 *
 */

public class DialogBuilder {
	private Context context;
	private String message;
	private View messageView;
	private View contentView;
	private String positiveText;
	private Button positiveButton;
	private String negativeText;
	private String title;
	/**
	 * Summed by modifyButtonEnabled; must be set before that call.
	 */
	private int[] statuses;

	/**
	 * 对话框事件监听
	 */
	android.content.DialogInterface.OnClickListener negativeListener;
	android.content.DialogInterface.OnClickListener positiveListener;

	/**
	 * 构造方法
	 * @param context 
	 */
	public DialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * 按钮状态数据更新
	 * @param statuses
	 * @return
	 */
	public DialogBuilder setStatuses(int[] statuses) {
		this.statuses = statuses;
		return this;
	}

	/**
	 * 判断按钮状态
	 * @return
	 */
	public DialogBuilder modifyButtonEnabled() {
		// The sum decides the state, so {0,0} disables the button, {0,2} enables it, and {1,-1}
		// also sums to 0 and disables it.
		int status = 0;
		for (int i = 0; i < this.statuses.length; i++) {
			status += this.statuses[i];
		}
		if (status == 0) {
			setEnabled(false);
		} else {
			setEnabled(true);
		}
		return this;
	}

	/**
	 * 对话框title
	 * @param title
	 * @return
	 */
	public DialogBuilder setTitle(int title) {
		this.title = (String) context.getText(title);
		return this;
	}
	public DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * 设置正文
	 * @param message
	 * @return
	 */
	public DialogBuilder setMessage(int message) {
		this.message = (String) context.getText(message);
		return this;
	}
	public DialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}
	public DialogBuilder setMessageView(View messageView) {
		this.messageView = messageView;
		return this;
	}

	/**
	 * 设置自定义内容视图
	 * @param contentView
	 * @return
	 */
	public DialogBuilder setContentView(View contentView) {
		this.contentView = contentView;
		return this;
	}

	/**
	 * 设置按钮
	 * @param text
	 * @param listener
	 * @return
	 */
	public DialogBuilder setPositiveButton(int text,
			android.content.DialogInterface.OnClickListener listener) {
		this.positiveText = (String) context.getText(text);
		this.positiveListener = listener;
		return this;
	}
	public DialogBuilder setPositiveButton(String text,
			android.content.DialogInterface.OnClickListener listener) {
		this.positiveText = text;
		this.positiveListener = listener;
		return this;
	}
	public DialogBuilder setNegativeButton(int text,
			android.content.DialogInterface.OnClickListener listener) {
		this.negativeText = (String) context.getText(text);
		this.negativeListener = listener;
		return this;
	}
	public DialogBuilder setNegativeButton(String text,
			android.content.DialogInterface.OnClickListener listener) {
		this.negativeText = text;
		this.negativeListener = listener;
		return this;
	}

	/**
	 * 创建对话框
	 * @return
	 */
	public CustomDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The click listeners get this dialog as the DialogInterface passed to the caller's
		// listener.
		final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
		View layout = inflater.inflate(R.layout.dialog_normal_layout, null);

		dialog.addContentView(layout, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		((TextView) layout.findViewById(R.id.title)).setText(title);
		// Only this branch sets positiveButton, so without positive text the enable methods find
		// it null.
		if (positiveText != null) {
			positiveButton = ((Button) layout.findViewById(R.id.positiveButton));
			positiveButton.setText(positiveText);
			// With text but no listener, the button shows and clicks do nothing; the wrappers
			// never dismiss the dialog either, so the caller's listener must.
			if (positiveListener != null) {
				((Button) layout.findViewById(R.id.positiveButton))
						.setOnClickListener(new PositiveButtonListener(this,
								dialog));
			}
		} else {
			layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
		}
		if (negativeText != null) {
			((Button) layout.findViewById(R.id.negativeButton))
					.setText(negativeText);
			if (negativeListener != null) {
				((Button) layout.findViewById(R.id.negativeButton))
						.setOnClickListener(new NegativeButtonListener(this,
								dialog));
			}
		} else {
			layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
		}

		// Only one body is used, in the order message, contentView, messageView; a set message
		// hides both views.
		if (message != null) {
			((TextView) layout.findViewById(R.id.message)).setText(message);
		} else if (contentView != null) {
			((LinearLayout) layout.findViewById(R.id.content_layout))
					.removeAllViews();
			((LinearLayout) layout.findViewById(R.id.content_layout))
					.addView(contentView, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
		} else if (messageView != null) {
			((LinearLayout) layout.findViewById(R.id.message_layout))
					.removeAllViews();
			((LinearLayout) layout.findViewById(R.id.message_layout))
					.addView(messageView, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.FILL_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		
		dialog.setContentView(layout);
		return dialog;
	}

	/**
	 * 设置文本为空 按钮是否可点击
	 * @param isEmpty 
	 * @return
	 */
	public DialogBuilder textIsEmpty(boolean isEmpty) {
		// Same result as setEnabled(!isEmpty): empty text gives the disabled background and a
		// disabled button.
		if (!isEmpty) {
			this.positiveButton
					.setBackgroundResource(R.drawable.btn_cancel_selector);
		} else {
			this.positiveButton
					.setBackgroundResource(R.drawable.dialog_positivebutton_bg);
		}
		this.positiveButton.setEnabled(!isEmpty);
		return this;
	}

	/**
	 * Swaps the background along with the enabled flag so the look matches the state.
	 */
	public void setEnabled(boolean enabled) {
		if (enabled) {
			this.positiveButton
					.setBackgroundResource(R.drawable.btn_cancel_selector);
		} else {
			this.positiveButton
					.setBackgroundResource(R.drawable.dialog_positivebutton_bg);
		}
		this.positiveButton.setEnabled(enabled);
	}
}
