/*
 * Reports a click on an adapter row, with its position and view.
 */
package ae.minotra.halal.main.listener;

import android.view.View;

public interface OnAdapterItemClick {
    public void onClicked(int position, View view);
}
