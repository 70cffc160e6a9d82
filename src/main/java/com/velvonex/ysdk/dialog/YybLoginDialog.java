/*
 * Shows a two-button login dialog whose layout, button ids and style are all looked up by name at
 * runtime in the host app's own package, so those resources must exist there. The view is inflated
 * in the constructor and installed in onCreate, and the dialog cannot be dismissed by touching
 * outside it. Callers use the Builder: it wraps each DialogInterface listener in a View listener
 * that passes the built dialog along with BUTTON_POSITIVE for the wx button or BUTTON_NEGATIVE for
 * the qq button. create() then builds the dialog with the "noBackDialog" style and applies the
 * listeners, the cancelable flag and the cancel listener.
 */
package com.velvonex.ysdk.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public class YybLoginDialog extends AlertDialog {

    /**
     * Inflated once per instance in the constructor and shown by onCreate, so the buttons exist
     * before the Builder attaches listeners.
     */
    private final View view;

    private Button wxLoginButton;

    private Button qqLoginButton;

    /**
     * If a name is missing, getIdentifier returns 0, and the inflate or findViewById that follows
     * cannot succeed.
     */
    protected YybLoginDialog(Context context, int theme) {
        super(context, theme);

        final String packageName = context.getPackageName();
        LayoutInflater inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int xml_id = context.getResources().getIdentifier("yyb_login", "layout", packageName);
        // A null parent means the layout root's own layout params are not resolved against any
        // container.
        view = inflater.inflate(xml_id, null);

        qqLoginButton =
            view.findViewById(context.getResources()
                    .getIdentifier("qq_login_button", "id", packageName));

        wxLoginButton =
            view.findViewById(context.getResources()
                    .getIdentifier("wx_login_button", "id", packageName));
    }

    /**
     * Same setup as the themed constructor, but it uses the context's default dialog theme.
     */
    private YybLoginDialog(Context context) {
        super(context);

        final String packageName = context.getPackageName();
        LayoutInflater inflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        int xml_id = context.getResources().getIdentifier("yyb_login", "layout", packageName);
        view = inflater.inflate(xml_id, null);

        qqLoginButton =
            view.findViewById(context.getResources()
                    .getIdentifier("qq_login_button", "id", packageName));

        wxLoginButton =
            view.findViewById(context.getResources()
                    .getIdentifier("wx_login_button", "id", packageName));

    }

    /**
     * Private, so listeners can be attached only through Builder.create().
     */
    private void setWxLoginListener(View.OnClickListener listener) {
        wxLoginButton.setOnClickListener(listener);
    }

    private void setQqLoginListener(View.OnClickListener listener) {
        qqLoginButton.setOnClickListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces AlertDialog's default content with the inflated view; this has to run here,
        // after super.onCreate.
        setContentView(view);
        setCanceledOnTouchOutside(false);
    }

    public static class Builder {
        private Context context;

        private View.OnClickListener wxLoginListener;

        private View.OnClickListener qqLoginListener;

        /**
         * Assigned by create(); the wrapped listeners read it when clicked, so they pass the
         * dialog from the most recent create() call.
         */
        private YybLoginDialog dialog;

        /**
         * Defaults to false, so unless setCancelable(true) is called, the back key cannot cancel
         * the dialog.
         */
        private boolean cancelable;

        private OnCancelListener onCancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWxLoginListener(final DialogInterface.OnClickListener listener) {
            this.wxLoginListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                }
            };
            return this;
        }

        public Builder setQqLoginListener(final DialogInterface.OnClickListener listener) {
            this.qqLoginListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                }
            };
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public YybLoginDialog create() {
            final String packageName = context.getPackageName();
            dialog =
                new YybLoginDialog(context, context.getResources().getIdentifier("noBackDialog", "style", packageName));
            dialog.setWxLoginListener(wxLoginListener);
            dialog.setQqLoginListener(qqLoginListener);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(onCancelListener);
            return dialog;
        }
    }

}
