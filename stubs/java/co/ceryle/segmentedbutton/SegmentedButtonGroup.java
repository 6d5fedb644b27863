// Stand-in for SegmentedButton's SegmentedButtonGroup (co.ceryle:SegmentedButton), which no registry
// serves here: a row of buttons of which one is selected; a click selects that button's position
// and tells the listener. Only the members the app calls.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    public interface OnClickedButtonListener {
        void onClickedButton(int position);
    }

    private int position;
    private OnClickedButtonListener listener;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            position = indexOfChild(v);
            if (listener != null) {
                listener.onClickedButton(position);
            }
        });
    }

    public void setOnClickedButtonListener(OnClickedButtonListener listener) {
        this.listener = listener;
    }

    // Selects the button at position without telling the listener (the duration of the animation is not drawn).
    public void setPosition(int position, int duration) {
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public int getPosition() {
        return position;
    }
}
