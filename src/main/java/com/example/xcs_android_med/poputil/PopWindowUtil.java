/*
 * Manages one shared PopupWindow. makePopupWindow builds it, and showLocationWithAnimation then
 * shows it below an anchor view while dimming the hosting activity. On dismissal the window alpha
 * is restored, the stored popup is cleared if it is still current, and the listener from
 * setOnDissmissListener is called once. makePopupWindow must come first, because showing uses
 * whichever popup was built last.
 */
package com.example.xcs_android_med.poputil;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class PopWindowUtil {
    /**
     * 自定义PopupWindow
     */
    private PopupWindow mPopupWindow;

    private static PopWindowUtil instance;

    /**
     * Listener for the next dismissal only; it is cleared when it fires.
     */
    private OnDissmissListener mListener;

    private PopWindowUtil() {
    }

    /**
     * 单例模式
     *
     * @return
     */
    public static PopWindowUtil getInstance() {
        if (instance == null) {
            // 保证线程安全，说明在其它线程下已经实例化了。
            synchronized (PopWindowUtil.class) {
                if (instance == null) {
                    instance = new PopWindowUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 构造PopupWindow
     *
     * @param context
     * @param view
     */
    public PopWindowUtil makePopupWindow(Context context, View location, View view) {
        // Screen height is read so the popup can be three quarters of it: 1920 px gives 1440 px.
        // Its width matches the anchor passed as location.
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int mScreenHeight = metrics.heightPixels;
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        mPopupWindow.setWidth(location.getWidth());
        mPopupWindow.setHeight(mScreenHeight * 3 / 4);
        mPopupWindow.setContentView(view);
        // Focusable and outside-touchable together let Back or a tap outside the popup dismiss it.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Returns the singleton so a show call can be chained.
        return instance;
    }

    /**
     * 获取view在屏幕的左上角x、y坐标，然后显示在这个位置
     *
     * @param view
     */
    public PopupWindow showLocationWithAnimation(Context context, View view, int x, int y) {
        final Context context1 = context;
        // context must be an Activity or this cast throws. Alpha 0.5 dims the whole activity
        // window behind the popup.
        WindowManager.LayoutParams lp = ((Activity) context1).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) context1).getWindow().setAttributes(lp);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Shows the popup below view, shifted by x and y pixels.
        mPopupWindow.showAsDropDown(view, x, y, Gravity.CENTER);
        // The shown popup is captured so that, if makePopupWindow has since replaced mPopupWindow,
        // this older dismissal does not clear the newer popup.
        final PopupWindow popup = mPopupWindow;
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 在dismiss中恢复透明度
                WindowManager.LayoutParams lp = ((Activity) context1).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) context1).getWindow().setAttributes(lp);
                popup.setOnDismissListener(null);
                if (mPopupWindow == popup) {
                    mPopupWindow = null;
                }
                // The listener is read and cleared before it runs, so it fires at most once. A
                // listener registered inside the callback is kept for the next dismissal.
                OnDissmissListener listener = mListener;
                mListener = null;
                if (listener != null
                ) {
                    listener.dissmiss();
                }
            }
        });
        return mPopupWindow;
    }


    /**
     * 外部设置监听
     *
     * @param mListener
     */
    public void setOnDissmissListener(OnDissmissListener mListener) {
        // One listener is held at a time, a new one replaces the previous one, and it is cleared on dismiss.
        this.mListener = mListener;
    }

    public void closePopWindow() {
        // Does nothing before a popup is built or after dismissal has cleared the field.
        // Otherwise, dismiss triggers the listener above.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 设置一个接口方法
     */
    public interface OnDissmissListener {
        void dissmiss();
    }
}
