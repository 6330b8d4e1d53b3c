/*
 * Shows a list of actions in a popup just below an anchor view, drawn on a white rounded card with
 * a shadow and a small triangular pointer. setMenuAction copies the actions in. Each show call
 * builds a fresh PopupWindow, sizes the list to the widest label plus icon space, and measures the
 * content. It then places the popup so the pointer sits over the anchor's centre, left-aligned or
 * right-aligned depending on which half of the screen the anchor is in. hide dismisses the window
 * made by the latest show.
 */
package com.yc.oa.main;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAction;
import com.tencent.qcloud.tuikit.timcommon.component.action.PopMenuAdapter;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuiconversationmarkplugin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出气泡菜单
 */
public class Menu {
    /**
     * Inset in pixels left for the shadow blur on each side of the card; the pointer's tip also
     * sits at this y.
     */
    private static final int SHADOW_WIDTH = 10;
    /**
     * Gap in pixels between the anchor's bottom edge and the popup's top.
     */
    private static final int Y_OFFSET = 4;

    private Activity mActivity;
    private View mAttachView;

    /**
     * The menu's own copy, so later changes to the caller's list do not reach a popup that is
     * already open.
     */
    private List<PopMenuAction> mActions = new ArrayList<>();

    private ListView mMenuList;
    private PopupWindow mMenuWindow;

    private PopMenuAdapter mMenuAdapter;


    public Menu(Activity activity, View attachView) {
        this.mActivity = activity;
        this.mAttachView = attachView;
    }

    /**
     * Replaces the contents rather than keeping the caller's list.
     */
    public void setMenuAction(List<PopMenuAction> actions) {
        mActions.clear();
        mActions.addAll(actions);
    }

    public boolean isShowing() {
        if (mMenuWindow == null) {
            return false;
        }
        return mMenuWindow.isShowing();
    }

    public void hide() {

        mMenuWindow.dismiss();
    }

    public void show() {
        // With no actions no window is created, so isShowing keeps returning false.
        if (mActions == null || mActions.size() == 0) {
            return;
        }

        // A new window every call; isShowing and hide only see the most recent one.
        mMenuWindow = new PopupWindow(mActivity);
        mMenuWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mMenuWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mMenuWindow.setBackgroundDrawable(new ColorDrawable());

        mMenuAdapter = new PopMenuAdapter();
        mMenuAdapter.setDataSource(mActions);
        View menuView = LayoutInflater.from(mActivity).inflate(R.layout.core_pop_menu, null);
        // Software rendering is needed because the background paints a shadow layer on a path,
        // which hardware-accelerated canvases ignore on older platform versions.
        menuView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mMenuWindow.setContentView(menuView);
        mMenuList = menuView.findViewById(R.id.menu_pop_list);
        mMenuList.setAdapter(mMenuAdapter);

        int textSize = menuView.getResources().getDimensionPixelSize(com.tencent.qcloud.tuikit.timcommon.R.dimen.core_pop_menu_text_size);
        Paint fontPaint = new Paint();
        fontPaint.setTextSize(textSize);
        // The list width is the widest label at the menu text size plus icon margin plus icon
        // size; for example, labels of 90 and 120 px with a 12 px margin and a 24 px icon give 156
        // px.
        float width = 0.0f;
        for (PopMenuAction action : mActions) {
            width = Math.max(fontPaint.measureText(action.getActionName()), width);
        }
        ViewGroup.LayoutParams layoutParams = mMenuList.getLayoutParams();
        layoutParams.width = (int) (width + menuView.getResources().getDimensionPixelSize(com.tencent.qcloud.tuikit.timcommon.R.dimen.core_pop_menu_icon_margin) + menuView.getResources().getDimensionPixelSize(R.dimen.core_pop_menu_icon_size));
        mMenuList.setLayoutParams(layoutParams);

        mMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter was given mActions, so a position refers to the same action in both.
                PopMenuAction action = (PopMenuAction) mMenuAdapter.getItem(position);
                if (action == null || action.getActionClickListener() == null) {
                    return;
                }
                // The listener gets the position and the action at the same position in mActions.
                action.getActionClickListener().onActionClick(position, mActions.get(position));
            }
        });

        // The indicator height serves three roles: it is trimmed from the top and bottom padding,
        // it is the pointer's height, and it is the horizontal nudge in the default placement.
        int verticalSpace = mActivity.getResources().getDimensionPixelOffset(R.dimen.core_pop_menu_indicator_height);
        menuView.setPaddingRelative(menuView.getPaddingLeft(),
                menuView.getPaddingTop() - verticalSpace,
                menuView.getPaddingRight(),
                menuView.getPaddingBottom() - verticalSpace);

        // UNSPECIFIED in both directions yields the content's natural width before showing, which
        // the right-aligned placement below needs.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        menuView.measure(measureSpec, measureSpec);
        int menuWidth = menuView.getMeasuredWidth();

        int[] location = new int[2];
        mAttachView.getLocationOnScreen(location);
        // Default placement: the window starts verticalSpace left of the anchor, and the pointer
        // sits anchorWidth/2 + verticalSpace into it, so on screen it lands at the anchor's
        // centre.
        float indicatorOffsetX = mAttachView.getWidth() / 2.0f + verticalSpace;
        float indicatorOffsetY = verticalSpace;

        int screenWidth = ScreenUtil.getScreenWidth(mActivity);
        int xShift = location[0] - verticalSpace;
        // True when the anchor's centre is right of the screen middle. Example: screen 1080,
        // anchor at x 900 and width 100, menu 300 wide; 1800 + 100 > 1080, so xShift = 900 + 100 -
        // 300 + 50 = 750 and the pointer sits at 200, on screen 950, the anchor's centre.
        if (location[0] * 2 + mAttachView.getWidth() > screenWidth) {
            indicatorOffsetX = menuWidth -  mAttachView.getWidth()/2.0f - mAttachView.getWidth()/2.0f;
            xShift = (int) (location[0] +  mAttachView.getWidth() - menuWidth + mAttachView.getWidth()/2.0f);
        }

        int yShift = location[1] + mAttachView.getHeight() + Y_OFFSET;
        // 16 is the card's corner radius in pixels.
        menuView.setBackground(getBackgroundDrawable(indicatorOffsetX, indicatorOffsetY, 16));

        // Focusable and outside-touchable, so a tap outside or the back key dismisses the popup.
        mMenuWindow.setFocusable(true);
        mMenuWindow.setTouchable(true);
        mMenuWindow.setOutsideTouchable(true);

        mMenuWindow.showAtLocation(mAttachView, Gravity.NO_GRAVITY, xShift, yShift);
    }


    /**
     * The card is a rounded rectangle inset by SHADOW_WIDTH on each side, with its top pushed down
     * by indicatorOffsetY. The pointer is a triangle with its apex at (indicatorOffsetX,
     * SHADOW_WIDTH) and a base 2 × indicatorOffsetY wide resting on the card's top. Both shapes
     * are filled as one path, so they share a single shadow.
     */
    public Drawable getBackgroundDrawable(float indicatorOffsetX, float indicatorOffsetY, float radius) {
        return new Drawable() {
            final Path path = new Path();
            final Paint paint = new Paint();

            @Override
            public void draw(@NonNull Canvas canvas) {
                Rect rect = getBounds();
                float width = rect.width();
                float height = rect.height();

                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                paint.setShadowLayer(SHADOW_WIDTH, 0, 0, 0xFFAAAAAA);

                // The path is rebuilt on every draw so it follows the current bounds.
                path.reset();
                path.addRoundRect(new RectF(SHADOW_WIDTH, SHADOW_WIDTH + indicatorOffsetY, width - SHADOW_WIDTH, height - SHADOW_WIDTH), radius, radius, Path.Direction.CW);

                path.moveTo(indicatorOffsetX - indicatorOffsetY, SHADOW_WIDTH + indicatorOffsetY);
                path.lineTo(indicatorOffsetX, SHADOW_WIDTH);
                path.lineTo(indicatorOffsetX + indicatorOffsetY, SHADOW_WIDTH + indicatorOffsetY);
                path.close();

                canvas.drawPath(path, paint);
            }

            // Alpha and colour filters are ignored; the card is always drawn white.
            @Override
            public void setAlpha(int i) {}

            @Override
            public void setColorFilter(@Nullable ColorFilter colorFilter) {}

            @Override
            public int getOpacity() {
                // Translucent because the corners, shadow margin and space beside the pointer stay
                // transparent.
                return PixelFormat.TRANSLUCENT;
            }
        };
    }
}
