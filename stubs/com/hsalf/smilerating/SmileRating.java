// Replacement for the smile rating bar, which no registry here serves: five plain coloured boxes,
// each with its name, from TERRIBLE to GREAT. A tap selects one, colours it apart and tells the
// listener.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileRating extends LinearLayout {

    public static final int NONE = -1;
    public static final int TERRIBLE = 0;
    public static final int BAD = 1;
    public static final int OKAY = 2;
    public static final int GOOD = 3;
    public static final int GREAT = 4;

    private static final int IDLE_COLOR = Color.rgb(0x60, 0x60, 0x60);
    private static final int SELECTED_COLOR = Color.rgb(0xFF, 0xC1, 0x07);

    private final TextView[] smiles = new TextView[GREAT + 1];
    private int selectedSmile = NONE;
    private OnRatingSelectedListener listener;

    /**
     * Only the inflation constructor exists here; the real bar also has one that takes just a
     * Context.
     */
    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int smile = TERRIBLE; smile <= GREAT; smile++) {
            final int index = smile;
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(12);
            view.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            // A tap selects at once here; the real bar also lets the user drag between smiles.
            view.setOnClickListener(v -> select(index));
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            params.setMargins(4, 4, 4, 4);
            addView(view, params);
            smiles[smile] = view;
        }
        paint();
    }

    public void setNameForSmile(int smile, int nameRes) {
        smiles[smile].setText(nameRes);
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedSmile() {
        return selectedSmile;
    }

    /**
     * 1 for TERRIBLE up to 5 for GREAT, 0 while no smile is selected.
     */
    public int getRating() {
        return selectedSmile + 1;
    }

    private void select(int smile) {
        boolean reselected = smile == selectedSmile;
        selectedSmile = smile;
        paint();
        if (listener != null) {
            listener.onRatingSelected(getRating(), reselected);
        }
    }

    private void paint() {
        for (int smile = TERRIBLE; smile <= GREAT; smile++) {
            smiles[smile].setBackgroundColor(smile == selectedSmile ? SELECTED_COLOR : IDLE_COLOR);
            smiles[smile].setTextColor(smile == selectedSmile ? Color.BLACK : Color.WHITE);
        }
    }

    public interface OnRatingSelectedListener {
        void onRatingSelected(int level, boolean reselected);
    }
}
