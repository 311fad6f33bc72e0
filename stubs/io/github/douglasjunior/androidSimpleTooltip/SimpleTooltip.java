// Stand-in for the SimpleTooltip library (not served): a tooltip shown in an
// android.widget.PopupWindow above or below its anchor view, with the Builder setters, show(),
// dismiss(), isShowing() and findViewById() that the app calls.
package io.github.douglasjunior.androidSimpleTooltip;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A tooltip built from a layout, whose text view gets the text. Gravity.TOP puts it above the
 * anchor, any other gravity below it, centered horizontally on the anchor in both cases.
 */
public class SimpleTooltip {

    private final View anchorView;
    private final int gravity;
    private final boolean animated;
    private final long animationDuration;
    private final float animationPadding;
    private final View contentLayout;
    private final PopupWindow popupWindow;
    private ObjectAnimator animator;
    private boolean dismissed;

    private SimpleTooltip(Builder builder) {
        anchorView = builder.anchorView;
        gravity = builder.gravity;
        animated = builder.animated;
        animationDuration = builder.animationDuration;
        animationPadding = builder.animationPadding;

        contentLayout = LayoutInflater.from(builder.context).inflate(builder.contentViewId, null, false);
        TextView textView = contentLayout.findViewById(builder.textViewId);
        textView.setText(builder.text);

        // The padding above and below leaves room for the floating animation inside the popup.
        FrameLayout container = new FrameLayout(builder.context);
        int padding = (int) animationPadding;
        container.setPadding(0, padding, 0, padding);
        container.addView(contentLayout);

        // A modal tooltip is made focusable, which makes its window take every touch on the screen.
        popupWindow = new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, builder.focusable || builder.modal);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.dismissOnOutsideTouch);
        if (builder.dismissOnInsideTouch) {
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP
                            && event.getX() >= 0 && event.getX() < v.getWidth()
                            && event.getY() >= 0 && event.getY() < v.getHeight()) {
                        dismiss();
                    }
                    return false;
                }
            });
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (animator != null) {
                    animator.cancel();
                }
            }
        });
    }

    /**
     * Looks the id up in the tooltip's own content view.
     */
    public <T extends View> T findViewById(int id) {
        return contentLayout.findViewById(id);
    }

    /**
     * Shows the tooltip once the anchor is attached and laid out, so it can be called from
     * onCreate. A tooltip dismissed before then, or whose anchor is no longer on screen, is not
     * shown.
     */
    public void show() {
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                if (dismissed || !anchorView.isShown()) {
                    return;
                }
                View content = popupWindow.getContentView();
                content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int xOff = (anchorView.getWidth() - content.getMeasuredWidth()) / 2;
                int yOff = gravity == Gravity.TOP
                        ? -(anchorView.getHeight() + content.getMeasuredHeight())
                        : 0;
                popupWindow.showAsDropDown(anchorView, xOff, yOff);
                if (animated) {
                    startAnimation();
                }
            }
        });
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        dismissed = true;
        popupWindow.dismiss();
    }

    /**
     * Floats the content up and down by the animation padding, one way per animation duration.
     */
    private void startAnimation() {
        animator = ObjectAnimator.ofFloat(contentLayout, "translationY", -animationPadding, animationPadding);
        animator.setDuration(animationDuration);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public static class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;
        private boolean dismissOnOutsideTouch = true;
        private boolean dismissOnInsideTouch = true;
        private boolean modal;
        private boolean animated;
        private long animationDuration;
        private float animationPadding;
        private int contentViewId;
        private int textViewId;
        private boolean focusable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder dismissOnOutsideTouch(boolean dismissOnOutsideTouch) {
            this.dismissOnOutsideTouch = dismissOnOutsideTouch;
            return this;
        }

        public Builder dismissOnInsideTouch(boolean dismissOnInsideTouch) {
            this.dismissOnInsideTouch = dismissOnInsideTouch;
            return this;
        }

        public Builder modal(boolean modal) {
            this.modal = modal;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public Builder animationDuration(long animationDuration) {
            this.animationDuration = animationDuration;
            return this;
        }

        public Builder animationPadding(float animationPadding) {
            this.animationPadding = animationPadding;
            return this;
        }

        /**
         * The layout to inflate and the id of the text view in it that receives the text.
         */
        public Builder contentView(int contentViewId, int textViewId) {
            this.contentViewId = contentViewId;
            this.textViewId = textViewId;
            return this;
        }

        public Builder focusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
