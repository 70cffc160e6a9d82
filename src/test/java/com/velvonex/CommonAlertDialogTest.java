/*
 * Robolectric tests for CommonAlertDialog. Each test builds a dialog through builder(), shows it
 * through show(), which captures the latest shown Dialog, and then checks views by their
 * resource-id name. They fix the fallback texts used when the title, message or button text is
 * empty or missing. They also fix which buttons and the img_line divider appear, and they check
 * that a button click runs its listener and closes the dialog.
 */
package com.velvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.velvonex.plugin.gdt.dialog.CommonAlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class CommonAlertDialogTest extends SdkHarness {

    private Dialog dialog;

    /**
     * Must run before visibility or text, because both read the dialog stored here.
     */
    private Dialog show(CommonAlertDialog alert) {
        alert.show();
        dialog = ShadowDialog.getLatestDialog();
        return dialog;
    }

    /**
     * Both lookups go through id(name), so a name missing from the layout gives ID 0 and a null
     * view.
     */
    private int visibility(String name) {
        return dialog.findViewById(id(name)).getVisibility();
    }

    private String text(String name) {
        return ((TextView) dialog.findViewById(id(name))).getText().toString();
    }

    /**
     * Empty title, message and positive texts are expected to fall back to defaults, while the
     * negative button keeps the text it was given; with both buttons set, the divider between them
     * shows.
     */
    @Test
    public void titleMessageAndBothButtonsShowAndAClickRunsTheListenerAndCloses() {
        final List<String> clicks = new ArrayList<>();
        show(new CommonAlertDialog(activity).builder().setTitle("").setMsg("")
                .setPositiveButton("", v -> clicks.add("pos"))
                .setNegativeButton("不", v -> clicks.add("neg")));

        assertEquals("提示", text("txt_title"));
        assertEquals("内容", text("txt_msg"));
        assertEquals("确定", text("btn_pos"));
        assertEquals("不", text("btn_neg"));
        assertEquals(View.VISIBLE, visibility("img_line"));
        dialog.findViewById(id("btn_neg")).performClick();
        assertEquals(1, clicks.size());
        assertEquals("neg", clicks.get(0));
        assertFalse(dialog.isShowing());
    }

    /**
     * Even with showTitle(false), the title stays visible with the default text when nothing else
     * is set; with no buttons set, only the positive button shows, with its default text, and it
     * still closes the dialog.
     */
    @Test
    public void withoutTitleMessageOrButtonsItSaysTipAndOffersOneButton() {
        show(new CommonAlertDialog(activity).builder().showTitle(false));

        assertEquals(View.VISIBLE, visibility("txt_title"));
        assertEquals("提示", text("txt_title"));
        assertEquals(View.GONE, visibility("txt_msg"));
        assertEquals(View.GONE, visibility("btn_neg"));
        assertEquals(View.GONE, visibility("img_line"));
        assertEquals("确定", text("btn_pos"));
        dialog.findViewById(id("btn_pos")).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Once a message is set, showTitle(false) hides the title; a negative button with a null
     * listener hides the positive button and still closes the dialog on click.
     */
    @Test
    public void aMessageWithOnlyTheNegativeButtonHidesTheTitleAndThePositiveButton() {
        show(new CommonAlertDialog(activity).builder().showTitle(false).setMsg("m").setNegativeButton(null));

        assertEquals(View.GONE, visibility("txt_title"));
        assertEquals(View.VISIBLE, visibility("txt_msg"));
        assertEquals(View.VISIBLE, visibility("btn_neg"));
        assertEquals(View.GONE, visibility("btn_pos"));
        dialog.findViewById(id("btn_neg")).performClick();
        assertFalse(dialog.isShowing());
    }
}
