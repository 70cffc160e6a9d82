/*
 * Builds and shows a small modal alert from an inflated layout, with an optional title, an
 * optional message and one or two buttons. Callers construct it, call builder() to inflate the
 * views and create the Dialog, then chain setters, and finally call show(). The setters only
 * record which parts were requested in the mShow flags and fill in text and listeners. show() runs
 * setLayout(), which turns those flags into view visibility just before the Dialog appears. The
 * setters touch views created in builder(), so builder() must run first.
 */
package com.velvonex.plugin.gdt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvonex.plugin.R;

/**
 * Dialog公共类
 */
public class CommonAlertDialog {

    private Context mContext;
    private Dialog mDialog;
    private LinearLayout mLayout;
    private TextView mTitle, mMsg;
    private Button mSure, mCancel;
    /**
     * Display captured in the constructor; builder() uses it to size the dialog at half the screen
     * width.
     */
    private Display mDisplay;
    /**
     * These flags are written by the setters and read only by setLayout(). The title starts true
     * so a bare dialog still shows a title, while the message and both buttons start off.
     */
    private boolean mShowTitle = true;
    private boolean mShowMsg = false;
    private boolean mShowPosBtn = false;
    private boolean mShowNegBtn = false;
    /**
     * Divider between the two buttons; setLayout() shows it only when both a positive and a
     * negative button were requested.
     */
    private ImageView mImgLine;

    /**
     * Both constructors only store the context and the default display; no views exist until
     * builder() runs.
     */
    public CommonAlertDialog(Activity context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    public CommonAlertDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        mDisplay = windowManager.getDefaultDisplay();
    }

    /**
     * 视图构建
     */
    public CommonAlertDialog builder() {
        //获取自定义dialog的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.gdt_dialog,
                null);
        //Dialog全局控件
        mLayout = view.findViewById(R.id.lLayout_bg);
        //控件
        mTitle = view.findViewById(R.id.txt_title);
        // Every part starts hidden here, and setLayout() later makes visible only those the flags
        // ask for, whatever the layout file declares.
        mTitle.setVisibility(View.GONE);
        mMsg = view.findViewById(R.id.txt_msg);
        mMsg.setVisibility(View.GONE);
        mCancel = view.findViewById(R.id.btn_neg);
        mCancel.setVisibility(View.GONE);
        mSure = view.findViewById(R.id.btn_pos);
        mSure.setVisibility(View.GONE);
        mImgLine = view.findViewById(R.id.img_line);
        mImgLine.setVisibility(View.GONE);


        //定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.gdt_alertDialogStyle);
        // The view becomes the Dialog content, then its background layout gets half the display
        // width, truncated to int, with wrapped height; for example, a 1081 px wide display gives
        // 540 px.
        mDialog.setContentView(view);

        //调整dialog背景大小
        mLayout.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (mDisplay.getWidth() * 0.5), FrameLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }

    /**
     * 标题
     */
    public CommonAlertDialog setTitle(String title) {
        mShowTitle = true;
        // An empty title falls back to a default prompt text; a null title is not equal to the
        // empty string and goes to setText unchanged.
        if ("".equals(title)) {
            mTitle.setText("提示");
        } else {
            mTitle.setText(title);
        }
        return this;
    }

    /**
     * Dismisses only while showing, so calling it before builder() or after the dialog has closed
     * does nothing.
     */
    public void dismiss(){
        if(isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 设置内容字体颜色
     * @param color 颜色id R.color....
     */
    public CommonAlertDialog setMsgColor(int color){
        // color is a color resource id, resolved through the context's resources into an actual
        // color value.
        mMsg.setTextColor(mContext.getResources().getColor(color));
        return this;
    }

    /**
     * Takes a string resource id, which TextView.setText(int) resolves; unlike the String
     * overload, there is no empty-text fallback.
     */
    public CommonAlertDialog setTitle(int title){
        mShowTitle = true;
        mTitle.setText(title);
        return this;
    }

    /**
     * 是否显示title
     */
    public CommonAlertDialog showTitle(boolean showTitle){
        // Only records the flag for setLayout(), which turns it back to true when no message was
        // set either.
        this.mShowTitle = showTitle;
        return this;
    }

    /**
     * 内容
     */
    public CommonAlertDialog setMsg(String msg) {
        // Marks the message for display; an empty message is replaced by a placeholder text.
        mShowMsg = true;
        if ("".equals(msg)) {
            mMsg.setText("内容");
        } else {
            mMsg.setText(msg);
        }
        return this;
    }

    /**
     * 设置dialog能否被取消
     */
    public CommonAlertDialog setCancelable(boolean cancel){
        // Needs mDialog, so builder() must have run.
        mDialog.setCancelable(cancel);
        return this;
    }

    /**
     * 是否处于显示状态
     */
    public boolean isShowing(){
        // mDialog is null until builder() runs, so this reports false instead of touching a
        // missing dialog.
        if(mDialog != null){
            return mDialog.isShowing();
        }
        return false;
    }

    /**
     * 确定按钮
     */
    public CommonAlertDialog setPositiveButton(String text,
                                               final View.OnClickListener listener) {
        mShowPosBtn = true;
        if ("".equals(text)) {
            mSure.setText("确定");
        } else {
            mSure.setText(text);
        }
        // The wrapper runs the caller's listener first and then dismisses, so the listener sees
        // the dialog still open.
        mSure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                mDialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Leaves the button text as it already is, since no text is set here.
     */
    public CommonAlertDialog setPositiveButton(final View.OnClickListener listener) {
        mShowPosBtn = true;
        mSure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                mDialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Unlike the other setters these return void and cannot be chained; color is a color resource
     * id.
     */
    public void setPositiveButtonColor(int color){
        mSure.setTextColor(mContext.getResources().getColor(color));
    }

    public void setNegativeButtonColor(int color){
        mCancel.setTextColor(mContext.getResources().getColor(color));
    }

    /**
     * 取消按钮
     */
    public CommonAlertDialog setNegativeButton(String text,
                                               final View.OnClickListener listener) {
        // Mirrors setPositiveButton: an empty text gets a default cancel label, and the click
        // listener runs before the dismiss.
        mShowNegBtn = true;
        if ("".equals(text)) {
            mCancel.setText("取消");
        } else {
            mCancel.setText(text);
        }
        // 设置按钮监听
        mCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                mDialog.dismiss();
            }
        });
        return this;
    }

    public CommonAlertDialog setNegativeButton(final View.OnClickListener listener) {
        mShowNegBtn = true;
        // 设置按钮监听
        mCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This overload accepts a null listener, so setNegativeButton(null) gives a cancel
                // button that only dismisses.
                if(listener != null) {
                    listener.onClick(v);
                }
                mDialog.dismiss();
            }
        });
        return this;
    }

    /**
     * 设置视图
     */
    private void setLayout() {
        // With neither a title nor a message requested, the title is forced on with default text
        // so the dialog is never empty; for example, showTitle(false) without setMsg still shows
        // the title.
        if (!mShowTitle && !mShowMsg) {
            mTitle.setText("提示");
            mShowTitle = true;
        }

        // 设置标题
        if (mShowTitle) {
            mTitle.setVisibility(View.VISIBLE);
        }else{
            mTitle.setVisibility(View.GONE);
        }

        // 设置内容
        if (mShowMsg) {
            // No else branch is needed because builder() already left the message GONE.
            mMsg.setVisibility(View.VISIBLE);
        }

        // 只有一个确定按钮
        if (!mShowPosBtn && !mShowNegBtn) {
            // With no buttons requested, a single positive button with default text is shown, and
            // its only action is dismissing.
            mSure.setText("确定");
            mSure.setVisibility(View.VISIBLE);
            mSure.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
        }

        // 双按钮同时显示
        if (mShowPosBtn && mShowNegBtn) {
            // Both buttons are shown, plus the divider between them.
            mSure.setVisibility(View.VISIBLE);
            mCancel.setVisibility(View.VISIBLE);
            mImgLine.setVisibility(View.VISIBLE);
        }

        // 只显示确定按钮
        if (mShowPosBtn && !mShowNegBtn) {
            mSure.setVisibility(View.VISIBLE);
        }

        // 只显示取消按钮
        if (!mShowPosBtn && mShowNegBtn) {
            mCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置视图，显示
     */
    public void show() {
        // setLayout() runs before show() so visibility reflects every setter called since
        // builder(); calling show() again reapplies it.
        setLayout();
        mDialog.show();
    }
}
