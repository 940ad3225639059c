/*
 * Builds its whole layout in code inside the constructor: a white horizontal row holding an
 * EditText of up to four lines and a send TextView. The window is placed at the bottom at full
 * width, with the keyboard shown and the window resizing around it. A global-layout listener on
 * the decor view measures the keyboard on every layout pass and reports it to onDialogStatus. The
 * dismiss listener removes that listener and reports a final hidden state with height 0, so after
 * construction only show() is needed.
 */
package com.valtabex.qq.puzzlecat.ui.widgets.emotion;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The comment box at the bottom of the screen: a text field with the keyboard up and a send
 * button. Send hands the trimmed text to onClickSend (and closes the box when there was text);
 * onDialogStatus hears whether the keyboard is up and how tall it is.
 */
public class FeedCommentDialog extends Dialog {

    public interface onDialogStatus {
        /**
         * visibleStatus is true when the keyboard is taller than a quarter of the screen; the
         * height is never negative.
         */
        void onStatus(boolean visibleStatus, int softKeyboardHeight);
    }

    public interface onClickSend {
        /**
         * Receives the trimmed text, which may be empty.
         */
        void onCLickSendListener(String content);
    }

    public FeedCommentDialog(Activity activity, final onDialogStatus statusListener, final onClickSend sendListener) {
        super(activity);
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        // 12 dp in pixels: at density 3 this gives 36 px, and 18 px for the vertical padding.
        int padding = (int) (12 * density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding / 2, padding, padding / 2);
        final EditText input = new EditText(activity);
        input.setHint("说点什么吧...");
        input.setMaxLines(4);
        // Width 0 with weight 1 gives the field all the width the send button leaves.
        content.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(activity);
        send.setText("发送");
        send.setTextColor(Color.parseColor("#5374FD"));
        send.setPadding(padding, padding, 0, padding);
        content.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(content);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Opens the keyboard with the box and shrinks the window to the space above it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // Gives the field focus, so the forced keyboard types into it.
        input.requestFocus();

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "  hi " sends "hi"; text that is only spaces sends "".
                String text = input.getText().toString().trim();
                if (sendListener != null) {
                    sendListener.onCLickSendListener(text);
                }
                // The listener hears empty text too, but the box stays open then so typing can go
                // on.
                if (!text.isEmpty()) {
                    dismiss();
                }
            }
        });

        // Falls back to the content row when there is no window.
        final View decor = window == null ? content : window.getDecorView();
        // Read once at construction; the screen size is not read again on later layout passes.
        final int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                // For a screen of 2000 px whose visible frame ends at 1200, this gives 800, which
                // is above 500, so the keyboard counts as visible at 800 px. A small gap such as a
                // navigation bar stays below a quarter and counts as hidden.
                int keyboardHeight = screenHeight - visible.bottom;
                if (statusListener != null) {
                    statusListener.onStatus(keyboardHeight > screenHeight / 4, Math.max(keyboardHeight, 0));
                }
            }
        };
        decor.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Without this removal the listener would stay on the decor and keep reporting
                // after the box closes.
                decor.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
                if (statusListener != null) {
                    statusListener.onStatus(false, 0);
                }
            }
        });
    }
}
