/*
 * Reports a checkbox change inside a recycler row, along with that row's position.
 */
package ae.minotra.halal.main.listener;

import android.widget.CompoundButton;

public interface RecyclerInnerItemsCheckboxEvents {
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked, int position);
}
