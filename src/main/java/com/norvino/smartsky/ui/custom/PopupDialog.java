/*
 * Shows a transparent, undimmed popup dialog pinned either to an anchor view or to a screen point,
 * with an arrow pointing back at that spot. A show method stores the target and calls initDialog,
 * then show(); onCreateView inflates the frame and the subclass content and places the window from
 * positionOnScreen and contentPosition. Both placement paths centre the box horizontally on the
 * target, clamp it 8 dp inside the screen edges, and shift the arrow so it still points at the
 * target. State survives recreation through onSaveInstanceState, and any configuration change
 * dismisses the popup.
 */
package com.norvino.smartsky.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.arellomobile.mvp.MvpAppCompatDialogFragment;
import com.norvino.smartsky.R;

public abstract class PopupDialog extends MvpAppCompatDialogFragment {

    /**
     * Side of the target the box opens on; NONE shows no arrow and makes showBondedWithAnchor
     * dismiss.
     */
    public enum ContentPosition {
        NONE,
        ABOVE,
        BELOW,
        LEFT,
        RIGHT
    }

    /**
     * Sizes in dp; every use converts them with dpToPx first.
     */
    public static final int ARROW_WIDTH = 40;
    public static final int ARROW_HEIGHT = 19;
    public static final int CONTENT_CORNERS_RADIUS = 15;

    /**
     * Half the arrow width plus the corner radius in px, the margin that isInDeadZone keeps from
     * the screen edges.
     */
    private int deadZoneBorderWidth;
    private LayoutInflater inflater;
    private ViewGroup rootView;

    protected ViewGroup contentContainer;
    private ImageView arrowUp;
    private ImageView arrowRight;
    private ImageView arrowLeft;
    private ImageView arrowDown;
    protected int anchorId;
    protected View anchor;
    /**
     * Target point in screen pixels as [x, y]; for an anchor, x is the anchor's horizontal centre
     * and y its top edge.
     */
    protected int[] positionOnScreen = new int[2];

    private Context context;
    private int screenWidth;
    private int screenHeight;
    private int respWidth;
    private int respHeight;

    protected int offsetX = 0;
    /**
     * Filled with the status-bar correction on each placement and saved for recreation.
     */
    protected int offsetY = 0;
    private ContentPosition contentPosition = ContentPosition.NONE;
    private boolean inHorizontalPlane;

    /**
     * Caches the context and screen size; it must run before any dpToPx call, because the
     * conversion reads this context.
     */
    private void initDialog(Context context) {
        this.context = context;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay();
        Point size = new Point();
        d.getSize(size);

        screenWidth = size.x;
        screenHeight = size.y;

        // A quarter of the screen width and a third of the height.
        respWidth = size.x / 4;
        respHeight = size.y / 3;

        // Example: at a factor of 2, 40 dp gives 80 px, half is 40, plus 30 px of corner radius
        // gives 70.
        deadZoneBorderWidth = dpToPx(ARROW_WIDTH) / 2;
        deadZoneBorderWidth += dpToPx(CONTENT_CORNERS_RADIUS);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // After recreation no show method ran, so the context comes from the inflater.
        if (context == null) {
            initDialog(inflater.getContext());
        }
        if (savedInstanceState != null) {
            anchorId = savedInstanceState.getInt("anchorId");
            // Stored as an ordinal; missing data falls back to NONE.
            contentPosition = ContentPosition.values()[savedInstanceState.getInt("contentPosition", ContentPosition.NONE.ordinal())];
            positionOnScreen = new int[]{savedInstanceState.getInt("positionX"), savedInstanceState.getInt("positionY")};
            offsetX = savedInstanceState.getInt("offsetX");
            offsetY = savedInstanceState.getInt("offsetY");
        }
        // Inflating with a non-null container attaches the frame to it, so the returned view is
        // that container.
        rootView = (ViewGroup) inflater.inflate(R.layout.layout_popup_window, container);
        contentContainer = rootView.findViewById(R.id.tracks);

        arrowDown = rootView.findViewById(R.id.arrow_down);
        arrowUp = rootView.findViewById(R.id.arrow_up);
        arrowLeft = rootView.findViewById(R.id.arrow_left);
        arrowRight = rootView.findViewById(R.id.arrow_right);

        // The anchor view is not saved, so after recreation it is looked up again by its id in the
        // activity.
        if (anchor == null && anchorId != -1) {
            anchor = getActivity().findViewById(anchorId);
        }
        inflateContent();
        // Subclass setup runs after its content is inflated but before measuring, so views it adds
        // or fills count toward the popup size.
        setupViews(rootView);

        if (anchor != null) {
            showBondedWithAnchor();
        } else {
            showByScreenLocation();
        }

        return rootView;
    }

    private void inflateContent() {
        // A zero layout id means the subclass supplies no content layout.
        if (getResLayout() != 0) {
            inflater.inflate(getResLayout(), contentContainer);
        }
    }

    /**
     * contentPosition is left unchanged, so it stays NONE unless set earlier, and no anchor is
     * stored; the fragment tag is the subclass's simple name.
     */
    public void showAtLocation(PointF screenLoc, Context context, FragmentManager manger) {
        initDialog(context);
        this.positionOnScreen = new int[]{(int) screenLoc.x, (int) screenLoc.y};
        show(manger, this.getClass().getSimpleName());
    }

    public void showAtLocation(View view, ContentPosition showContentPosition, FragmentManager manger) {
        contentPosition = showContentPosition;
        anchorId = view.getId();
        anchor = view;
        // Runs before show(), so the dpToPx calls in onCreateView read the context set
        // here.
        initDialog(view.getContext());
        show(manger, this.getClass().getSimpleName());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismiss();
    }

    public void showBondedWithAnchor() {
        // Without an anchor or with NONE there is nothing to point at, so the popup dismisses
        // itself.
        if ((anchor != null) && !(contentPosition.equals(ContentPosition.NONE))) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                getDialog().getWindow().setGravity(Gravity.TOP | Gravity.START);

                int[] position = new int[2];
                anchor.getLocationOnScreen(position);
                position[0] += anchor.getWidth() / 2;
                positionOnScreen = position;

                // Unspecified specs measure the popup at its natural size, which sets the box size
                // used below.
                rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int height = rootView.getMeasuredHeight();
                int width = rootView.getMeasuredWidth();

                WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                Display d = wm.getDefaultDisplay();
                Point size = new Point();
                d.getSize(size);

                int screenWidth = size.x;
                int screenHeight = size.y;

                int positionX = positionOnScreen[0];
                int positionY = positionOnScreen[1];

                int y = 0;

                // BELOW puts the box's top an arrow height under the anchor's top edge; every
                // other position puts its bottom an arrow height above it. Example: anchor top
                // 500, height 200, arrow 38 px gives y = 262.
                if (contentPosition == ContentPosition.BELOW) {
                    y = positionY + dpToPx(ARROW_HEIGHT);
                } else {
                    y = (positionY - (height + dpToPx(ARROW_HEIGHT)));
                }
                int x = (positionX - (width / 2));

                // mainOffsetX is the arrow's offset from the box's left edge. With the box pinned
                // at the left edge it is the anchor x less the 8 dp pin; centred, it is half the width, e.g.
                // 300 px wide gives 150.
                int mainOffsetX = positionX - dpToPx(8);
                if (x <= 0) {
                    x = dpToPx(8);
                } else if ((positionX + (width / 2)) > screenWidth) {
                    // Past the right edge the box is pinned 8 dp from that edge and the arrow
                    // shifts right of centre. Example: width 300, positionX 1000, screen 1080
                    // gives 1150 - 1080 + 150 = 220, plus the 8 dp pin.
                    mainOffsetX = (positionX + (width / 2)) - screenWidth + (width / 2) + dpToPx(8);
                    x = screenWidth - width - dpToPx(8);
                } else {
                    mainOffsetX = width / 2;
                }
                showArrow(mainOffsetX);

                // Window coordinates start below the status bar, so the gap between the content
                // view top and the visible frame top is added to y.
                Rect rect = new Rect();
                Window win = getActivity().getWindow();
                win.getDecorView().getWindowVisibleDisplayFrame(rect);
                int statusBarHeight = rect.top;
                int contentViewTop =
                        win.findViewById(Window.ID_ANDROID_CONTENT).getTop();
                int dialogOffset = contentViewTop - statusBarHeight;
                offsetY = dialogOffset;

                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                // Keeps the soft keyboard hidden while the popup is shown.
                params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
                params.x = x;
                params.y = y + dialogOffset;
                getDialog().getWindow().setAttributes(params);
            }
        } else {
            dismiss();
        }
    }

    /**
     * Same placement as showBondedWithAnchor, but from the stored positionOnScreen with no anchor
     * check; with NONE the box goes above the point and no arrow shows.
     */
    public void showByScreenLocation() {
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setGravity(Gravity.TOP | Gravity.START);

            rootView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = rootView.getMeasuredHeight();
            int width = rootView.getMeasuredWidth();

            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            Display d = wm.getDefaultDisplay();
            Point size = new Point();
            d.getSize(size);

            int screenWidth = size.x;
            int screenHeight = size.y;

            int positionX = positionOnScreen[0];
            int positionY = positionOnScreen[1];

            int y = 0;

            if (contentPosition == ContentPosition.BELOW) {
                y = positionY + dpToPx(ARROW_HEIGHT);
            } else {
                y = (positionY - (height + dpToPx(ARROW_HEIGHT)));
            }
            int x = (positionX - (width / 2));

            int mainOffsetX = positionX - dpToPx(8);
            if (x <= 0) {
                x = dpToPx(8);
            } else if ((positionX + (width / 2)) > screenWidth) {
                mainOffsetX = (positionX + (width / 2)) - screenWidth + (width / 2) + dpToPx(8);
                x = screenWidth - width - dpToPx(8);
            } else {
                mainOffsetX = width / 2;
            }
            showArrow(mainOffsetX);

            Rect rect = new Rect();
            Window win = getActivity().getWindow();
            win.getDecorView().getWindowVisibleDisplayFrame(rect);
            int statusBarHeight = rect.top;
            int contentViewTop =
                    win.findViewById(Window.ID_ANDROID_CONTENT).getTop();
            int dialogOffset = contentViewTop - statusBarHeight;
            offsetY = dialogOffset;

            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
            params.x = x;
            params.y = y + dialogOffset;
            getDialog().getWindow().setAttributes(params);
        }
    }

    /**
     * Only the arrow that points toward the target is made visible; mainOffsetX is the target's
     * distance from the box's left edge.
     */
    private void showArrow(int mainOffsetX) {
        View showing = null;
        switch (contentPosition) {
            case ABOVE:
                // Content above the target needs the arrow under the box, pointing down.
                showing = arrowDown;
                break;
            case BELOW:
                showing = arrowUp;
                break;
            case LEFT:
                showing = arrowLeft;
                break;
            case RIGHT:
                showing = arrowRight;
        }

        if (showing != null) {
            showing.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) showing.getLayoutParams();
            // inHorizontalPlane is private and not assigned in this class, so it keeps its default
            // false and the left-margin branch runs. Example: offset 150 and an 80 px arrow give a
            // left margin of 110, centring the arrow on 150.
            if (!inHorizontalPlane) {
                layoutParams.leftMargin = mainOffsetX - dpToPx(ARROW_WIDTH) / 2;
            } else {
                layoutParams.topMargin = mainOffsetX - dpToPx(ARROW_HEIGHT) / 2;
            }
        }

    }

    /**
     * True when x lies strictly between the borders shifted by offsetX, or when y lies strictly
     * between the top and bottom borders; either axis alone is enough.
     */
    private boolean isInDeadZone() {
        boolean inDead = false;
        inDead |= (((deadZoneBorderWidth + offsetX) < positionOnScreen[0] && positionOnScreen[0] < (screenWidth + offsetX - deadZoneBorderWidth)));
        inDead |= ((deadZoneBorderWidth < positionOnScreen[1] && positionOnScreen[1] < (screenHeight - deadZoneBorderWidth)));
        return inDead;
    }

    /**
     * Scales by the screen's horizontal dpi over 160; at 320 dpi, 19 dp becomes 38 px.
     */
    public int dpToPx(int dp) {
        return Math.round(dp * (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    /**
     * Inverse of dpToPx, rounded the same way; 38 px at 320 dpi gives 19 dp.
     */
    public int pxToDp(int px) {
        return Math.round(px / (context.getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("anchorId", anchorId);
        outState.putInt("contentPosition", contentPosition.ordinal());
        outState.putInt("positionX", positionOnScreen[0]);
        outState.putInt("positionY", positionOnScreen[1]);
        outState.putInt("offsetX", offsetX);
        outState.putInt("offsetY", offsetY);
    }

    /**
     * Called with the popup frame after content inflation and before positioning.
     */
    public abstract void setupViews(View containerCarView);

    /**
     * Content layout to inflate into the container, or 0 for none.
     */
    public abstract int getResLayout();
}
