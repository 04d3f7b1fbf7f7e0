package com.tools.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

    public static class Builder {
        private Context context;
        private String message;
        private View contentView;

        public Builder(Context context) {
    	this.context = context;
        }

        public ILoadingDialog create() {
    	LayoutInflater inflater = (LayoutInflater) context
    		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	// instantiate the dialog with the custom Theme
    	final ILoadingDialog dialog = new ILoadingDialog(context,
    		R.style.loading_dialog_style);
    	// Inflated with no parent, so the size comes from the params given to addContentView.
    	View layout = inflater.inflate(R.layout.dialog_loading, null);
    	dialog.addContentView(layout, new ViewGroup.LayoutParams(
    		ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    	// A message takes precedence, and a content view is used only when no message is set. With
    	// neither, the layout's default content stays.
    	if (message != null) {
    	    ((TextView) layout.findViewById(R.id.tip_textview)).setText(message);
    	} else if (contentView != null) {
    	    // if no message set
    	    // add the contentView to the dialog body
    	    ((LinearLayout) layout.findViewById(R.id.content_layout))
    		    .removeAllViews();
    	    ((LinearLayout) layout.findViewById(R.id.content_layout))
    		    .addView(contentView, new ViewGroup.LayoutParams(
    			    ViewGroup.LayoutParams.WRAP_CONTENT,
    			    ViewGroup.LayoutParams.WRAP_CONTENT));
    	}
    	// Every call builds a new dialog, and nothing calls show() here.
    	return dialog;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param message
         * @return
         */

        public Builder setMessage(int message) {
    	// Cast to String, so the resource must be plain, unstyled text.
    	this.message = (String) context.getText(message);
    	return this;
        }

        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return
         */

        public Builder setMessage(String message) {
    	this.message = message;
    	return this;
        }

        /**
         * Set a custom content view, used when no message is set
         * 
         * @param view
         * @return
         */
        public Builder setContentView(View view) {
    	this.contentView = view;
    	return this;
        }

    }
}
