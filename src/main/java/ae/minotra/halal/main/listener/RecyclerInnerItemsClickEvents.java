/*
 * Reports a compound-button click in a recycler row, with its checked state and the row position.
 */
package ae.minotra.halal.main.listener;

import android.widget.CompoundButton;

public interface RecyclerInnerItemsClickEvents {
    public void onClick(CompoundButton checkBox, boolean isChecked, int position);
}
