/*
 * Builds a LoadingDialog from a message or a custom view. Setters only store values on the
 * builder; create() inflates the loading layout and fills it. Unlike DialogBuilder it has no
 * buttons or listeners, and create() builds a new dialog each call.
 */
package com.tools.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * loading dialog builder
 */
public class LoadingDialogBuilder {
    private Context context;
    private String message;
    private View contentView;

    /**
     * 构造方法
     *
     * @param context
     */
    public LoadingDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * 设置内容
     *
     * @param message
     * @return
     */
    public LoadingDialogBuilder setMessage(int message) {
        // getString drops any styling, so a styled resource string reads as plain text.
        this.message = context.getString(message);
        return this;
    }

    /**
     * 设置内容
     *
     * @param message
     * @return
     */
    public LoadingDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * 设置自定义内容视图
     *
     * @param contentView
     * @return
     */
    public LoadingDialogBuilder setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }

    /**
     * Each call inflates a fresh layout and dialog, so one builder can make several dialogs.
     */
    public LoadingDialog create() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LoadingDialog dialog = new LoadingDialog(context, R.style.loading_dialog_style);

        View layout = inflater.inflate(R.layout.dialog_loading, null);

        // The layout is attached once here with addContentView; no later setContentView replaces
        // it.
        dialog.addContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // A message wins over contentView; if both are null the layout's own tip text and content
        // stay.
        if (message != null) {
            ((TextView) layout.findViewById(R.id.tip_textview)).setText(message);
        } else if (contentView != null) {
            ((LinearLayout) layout.findViewById(R.id.content_layout))
                    .removeAllViews();
            ((LinearLayout) layout.findViewById(R.id.content_layout))
                    .addView(contentView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return dialog;
    }
}
