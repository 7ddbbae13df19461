package com.melderio.camera.view.timeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical value picker. Five rows fit the height: the selected value in the middle, largest and
 * opaque, and up to two neighbours on each side, smaller and fainter. The unit text from setText
 * is drawn to the right of the selected value. The list does not wrap around.
 */
public class MPickerView extends View {
    public static final String TAG = "TAGMPickerView";
    private static final int VISIBLE_ROWS = 5;

    public interface OnSelectListener {
        void onSelect(View view, String text);
    }

    private final Paint paintText = new Paint();
    private final Paint paintUnit = new Paint();
    private List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected = 0;
    //单位，画在选中值的右边
    private String mUnitText = "";
    //拖动的偏移，向下为正
    private float mMoveLen = 0;
    private float mLastY;
    private OnSelectListener mSelectListener;

    public MPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintText.setAntiAlias(true);
        paintText.setTextAlign(Paint.Align.CENTER);
        paintText.setColor(Color.parseColor("#333333"));
        paintUnit.setAntiAlias(true);
        paintUnit.setTextAlign(Paint.Align.LEFT);
        paintUnit.setColor(Color.parseColor("#333333"));
    }

    /**
     * Replaces the values and selects the first one. No listener call.
     */
    public void setData(List<String> data) {
        mDataList = data;
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    /**
     * Selects the item equal to value, leading zeros aside ("09" selects "9"). A value not in the
     * list leaves the selection as it is. No listener call.
     */
    public void setDefaultValue(String value) {
        int index = mDataList.indexOf(value.replaceFirst("^0+(?=\\d)", ""));
        if (index >= 0) {
            mCurrentSelected = index;
            mMoveLen = 0;
            invalidate();
        }
    }

    public void setText(String text) {
        mUnitText = text;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mSelectListener = listener;
    }

    private float getItemHeight() {
        return getHeight() / (float) VISIBLE_ROWS;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList.isEmpty())
            return;
        float itemHeight = getItemHeight();
        float maxTextSize = itemHeight * 0.7f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // One extra row on each side comes into view while dragging.
        for (int i = -3; i <= 3; i++) {
            int index = mCurrentSelected + i;
            if (index < 0 || index >= mDataList.size())
                continue;
            float y = cy + i * itemHeight + mMoveLen;
            float scale = Math.min(Math.abs(y - cy) / (itemHeight * VISIBLE_ROWS / 2f), 1f);
            paintText.setTextSize(maxTextSize * (1 - 0.5f * scale));
            paintText.setAlpha((int) (255 * (1 - scale)));
            Paint.FontMetrics fm = paintText.getFontMetrics();
            canvas.drawText(mDataList.get(index), cx, y - (fm.ascent + fm.descent) / 2, paintText);
        }
        if (mUnitText.length() > 0) {
            paintText.setTextSize(maxTextSize);
            float valueWidth = paintText.measureText(mDataList.get(mCurrentSelected));
            paintUnit.setTextSize(maxTextSize / 2);
            Paint.FontMetrics fm = paintUnit.getFontMetrics();
            canvas.drawText(mUnitText, cx + valueWidth / 2 + maxTextSize / 4,
                    cy - (fm.ascent + fm.descent) / 2, paintUnit);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastY;
                mLastY = event.getY();
                scroll();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //松手后停在最近的一项
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null && !mDataList.isEmpty())
                    mSelectListener.onSelect(this, mDataList.get(mCurrentSelected));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Once the drag passes half a row, the neighbour becomes the selected item. Dragging down
     * brings the previous value into the middle. The first and last values stop the drag.
     */
    private void scroll() {
        float half = getItemHeight() / 2;
        while (mMoveLen > half && mCurrentSelected > 0) {
            mCurrentSelected--;
            mMoveLen -= getItemHeight();
        }
        while (mMoveLen < -half && mCurrentSelected < mDataList.size() - 1) {
            mCurrentSelected++;
            mMoveLen += getItemHeight();
        }
        if ((mCurrentSelected == 0 && mMoveLen > 0)
                || (mCurrentSelected == mDataList.size() - 1 && mMoveLen < 0))
            mMoveLen = 0;
    }
}
