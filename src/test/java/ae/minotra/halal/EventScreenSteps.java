package ae.minotra.halal;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;



import static org.junit.Assert.assertNotNull;

/** Steps shared by the poll, agenda and question tests: list rows and poll answers. */
abstract class EventScreenSteps extends AppTestBase {

    static View row(RecyclerView list, int position) {
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Taps answer {@code option} of poll row {@code position}. */
    static void choose(RecyclerView polls, int position, int option) {
        ((RadioGroup) row(polls, position).findViewById(R.id.radiogroup_answers)).getChildAt(option).performClick();
    }
}
