// Stand-in for the AnyLayer library (per.goweii.anylayer): a content layout shown over the activity in its own window.
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public abstract class Layer {

    public interface AnimatorCreator {
        Animator createInAnimator(View target);

        Animator createOutAnimator(View target);
    }

    public interface OnVisibleChangeListener {
        void onShow(Layer layer);

        void onDismiss(Layer layer);
    }

    final Context context;
    int contentLayoutId;
    int backgroundColor = Color.TRANSPARENT;
    int gravity = Gravity.CENTER;
    boolean cancelableOnTouchOutside = true;
    boolean cancelableOnClickKeyBack = true;
    AnimatorCreator animatorCreator;
    OnVisibleChangeListener onVisibleChangeListener;
    /** Full-size background holding the content; a tap on it (outside the content) may dismiss. */
    FrameLayout container;
    View content;
    private boolean showing;
    private boolean dismissing;

    Layer(Context context) {
        this.context = context;
    }

    /** Puts the container on screen. */
    abstract void open();

    /** Takes the container off screen; the window then calls {@link #onClosed()}. */
    abstract void close();

    public Layer show() {
        if (showing) {
            return this;
        }
        build();
        showing = true;
        open();
        if (onVisibleChangeListener != null) {
            onVisibleChangeListener.onShow(this);
        }
        if (animatorCreator != null) {
            // The in-animation needs the content's laid-out size, so it starts just before the first draw.
            content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    content.getViewTreeObserver().removeOnPreDrawListener(this);
                    Animator in = animatorCreator.createInAnimator(content);
                    if (in != null) {
                        in.start();
                    }
                    return true;
                }
            });
        }
        return this;
    }

    /** Plays the out-animation (if any), then removes the layer. */
    public void dismiss() {
        if (!showing || dismissing) {
            return;
        }
        Animator out = animatorCreator == null ? null : animatorCreator.createOutAnimator(content);
        if (out == null) {
            close();
            return;
        }
        dismissing = true;
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                close();
            }
        });
        out.start();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        build();
        return (V) content.findViewById(id);
    }

    void onClosed() {
        showing = false;
        dismissing = false;
        content.setTranslationY(0);
        if (onVisibleChangeListener != null) {
            onVisibleChangeListener.onDismiss(this);
        }
    }

    private void build() {
        if (container != null) {
            return;
        }
        container = new FrameLayout(context);
        container.setBackgroundColor(backgroundColor);
        container.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        content = LayoutInflater.from(context).inflate(contentLayoutId, container, false);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = gravity;
        // Taps on the content itself must not reach the background behind it.
        content.setClickable(true);
        container.addView(content);
    }
}
