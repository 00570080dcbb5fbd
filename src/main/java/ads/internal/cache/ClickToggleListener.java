/*
 * Forwards every click on the attached view to the target as a toggle with the value true.
 */
package ads.internal.cache;

import android.view.View;

public final class ClickToggleListener implements View.OnClickListener {
    public final ToggleTarget target;

    public ClickToggleListener(ToggleTarget toggleTarget) {
        this.target = toggleTarget;
    }

    public final void onClick(View view) {
        this.target.onToggle(true);
    }
}
