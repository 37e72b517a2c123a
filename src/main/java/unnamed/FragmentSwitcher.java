/*
 * Wraps one fragment transaction in chained calls. Add, hide and show are queued, and commit
 * applies them together. A transaction can be committed only once, so a switcher is single use.
 */
package unnamed;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/** One fragment transaction: add, hide and show fragments, then commit. */
public class FragmentSwitcher {

    private final FragmentTransaction mTransaction;

    public FragmentSwitcher(FragmentTransaction transaction) {
        mTransaction = transaction;
    }

    public FragmentSwitcher add(@IdRes int containerId, Fragment fragment) {
        mTransaction.add(containerId, fragment);
        // Returning this lets a switch read as a chain, for example add(id,
        // a).hide(b).show(a).commit().
        return this;
    }

    public FragmentSwitcher hide(Fragment fragment) {
        mTransaction.hide(fragment);
        return this;
    }

    public FragmentSwitcher show(Fragment fragment) {
        mTransaction.show(fragment);
        return this;
    }

    public void commit() {
        // The commit runs asynchronously, and it throws if made after the activity has saved its
        // state.
        mTransaction.commit();
    }
}
