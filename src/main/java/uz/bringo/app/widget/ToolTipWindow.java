/*
 * Shows a small popup with a fixed inflated layout, centered on a given anchor view, and closes it
 * after four seconds. The constructor builds the popup only while the Activity is not finishing,
 * and every later method checks for that null window and does nothing without it. showToolTip
 * sizes and places the popup, then posts a delayed dismiss message to a Handler that acts as the
 * shared timer.
 */
package uz.bringo.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import uz.bringo.app.R;

public class ToolTipWindow {

    private PopupWindow tipWindow; // use to display text information boxes

    private View contentView; // if you want to add any views to your tip you must use this
    /**
     * Message code for the delayed auto-dismiss; it is cleared and posted again on each show.
     */
    private static final int MSG_DISMISS_TOOLTIP = 1000;
    private Context ctx;

    public ToolTipWindow(Context ctx) {
        this.ctx  = ctx;
        // The context is cast to Activity, so any other kind of Context throws ClassCastException.
        // When the Activity is finishing, tipWindow and contentView stay null.
        if(!((Activity) ctx).isFinishing()) {
            tipWindow = new PopupWindow(ctx);
            LayoutInflater layoutInflater = (LayoutInflater) ctx.getSystemService(
                    Activity.LAYOUT_INFLATER_SERVICE);
            contentView = layoutInflater.inflate(R.layout.dialog_distance_show, null);
        }
    }

    public void showToolTip(View anchor) throws Exception {
        if(tipWindow != null) {

            // Any failure while sizing or showing, such as a null anchor, is printed and not
            // rethrown.
            try{
                tipWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                tipWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                tipWindow.setOutsideTouchable(true);
                tipWindow.setTouchable(true);
                tipWindow.setFocusable(true);
                tipWindow.setBackgroundDrawable(new BitmapDrawable());
                tipWindow.setContentView(contentView);

                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                Rect anchorLocation = new Rect(location[0], location[1], location[0] + anchor.getWidth(),
                        location[1] + anchor.getHeight());

                contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                int mHeight = contentView.getMeasuredHeight();
                int mWidth = contentView.getMeasuredWidth();



                // Centers the popup on the anchor. For an 80x40 anchor at (100,200) and 60-wide
                // content, x = 140 - 30 = 110 and y = 240 - 20 = 220, the anchor's vertical
                // midpoint.
                int x = anchorLocation.centerX() - (mWidth / 2);
                int y = anchorLocation.bottom - (anchorLocation.height() / 2);

                tipWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
                // Auto-dismiss 4000 ms after this show; an earlier show's pending dismiss is
                // dropped. The handler checks isShowing, so a closed tip is left alone.
                handler.removeMessages(MSG_DISMISS_TOOLTIP);
                handler.sendEmptyMessageDelayed(MSG_DISMISS_TOOLTIP,
                        4000);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    boolean isTooltipShown() {
        return tipWindow != null && tipWindow.isShowing();
    }

    /**
     * Closing here leaves the pending dismiss message queued; when it fires, the handler sees
     * isShowing false and does nothing.
     */
    void dismissTooltip() {
        if(tipWindow!=null && tipWindow.isShowing()) {
            tipWindow.dismiss();
        }
    }

    /**
     * Built during construction with no Looper argument, so it binds to the constructing thread's
     * looper and dismisses on that thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try{
                if (msg.what == MSG_DISMISS_TOOLTIP) {
                    if(tipWindow != null && tipWindow.isShowing()) {
                        tipWindow.dismiss();
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
}
