// Stand-in for the AnyLayer library (per.goweii.anylayer): a layer dropped down below an anchor view in a PopupWindow.
package per.goweii.anylayer;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class PopupLayer extends DialogLayer {

    private final View anchor;
    private Align.Horizontal horizontal = Align.Horizontal.ALIGN_LEFT;
    private boolean inside = true;
    private PopupWindow popupWindow;

    PopupLayer(View anchor) {
        super(anchor.getContext());
        this.anchor = anchor;
    }

    /** Vertical is the only direction offered: the popup opens below its anchor. */
    public PopupLayer direction(Align.Direction direction) {
        return this;
    }

    public PopupLayer horizontal(Align.Horizontal horizontal) {
        this.horizontal = horizontal;
        return this;
    }

    /** Below is the only vertical placement offered. */
    public PopupLayer vertical(Align.Vertical vertical) {
        return this;
    }

    /** Whether the popup is kept inside the screen. */
    public PopupLayer inside(boolean inside) {
        this.inside = inside;
        return this;
    }

    @Override
    void open() {
        // The popup spans the screen width from the anchor's bottom edge down; the background fills that
        // area and the content is lined up with the anchor's left or right edge at its top.
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        View root = anchor.getRootView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        boolean right = horizontal == Align.Horizontal.ALIGN_RIGHT;
        params.gravity = Gravity.TOP | (right ? Gravity.RIGHT : Gravity.LEFT);
        params.leftMargin = right ? 0 : location[0];
        params.rightMargin = right ? Math.max(0, root.getWidth() - location[0] - anchor.getWidth()) : 0;
        int height = root.getHeight() - location[1] - anchor.getHeight();
        if (popupWindow == null) {
            popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT,
                    height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOnDismissListener(this::onClosed);
        }
        popupWindow.setOutsideTouchable(cancelableOnTouchOutside);
        popupWindow.setClippingEnabled(inside);
        popupWindow.showAsDropDown(anchor, -location[0], 0);
    }

    @Override
    void close() {
        popupWindow.dismiss();
    }
}
