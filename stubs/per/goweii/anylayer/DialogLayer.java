// Stand-in for the AnyLayer library (per.goweii.anylayer): a layer shown in a full-screen translucent Dialog.
package per.goweii.anylayer;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Unlike AnyLayer, which adds a dialog layer to the activity's decor view, this stub puts the
 * container in a separate Dialog window.
 */
public class DialogLayer extends Layer {

    private Dialog dialog;

    DialogLayer(Context context) {
        super(context);
    }

    public DialogLayer contentView(int layoutId) {
        contentLayoutId = layoutId;
        return this;
    }

    public DialogLayer backgroundColorRes(int colorRes) {
        backgroundColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    /** Where the content sits on the screen, e.g. Gravity.BOTTOM. */
    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator animatorCreator) {
        this.animatorCreator = animatorCreator;
        return this;
    }

    public DialogLayer onVisibleChangeListener(OnVisibleChangeListener listener) {
        onVisibleChangeListener = listener;
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    @Override
    void open() {
        if (dialog == null) {
            dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void onBackPressed() {
                    if (cancelableOnClickKeyBack) {
                        DialogLayer.this.dismiss();
                    }
                }
            };
            dialog.setContentView(container);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.setOnDismissListener(d -> onClosed());
        }
        dialog.show();
    }

    @Override
    void close() {
        dialog.dismiss();
    }
}
