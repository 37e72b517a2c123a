/*
 * Wraps one fragment manager so that callers can open switch transactions and keep fragments
 * across a re-creation. Each switch gets a fresh transaction. A fragment saved into the state
 * bundle under a key is found again by restoreFragment with the same key.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The activity's fragment manager: switch transactions, and fragments kept across a re-creation.
 */
public class FragmentStateHelper {

    private final FragmentManager mFragmentManager;

    public FragmentStateHelper(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public FragmentSwitcher createSwitcher() {
        // Every call opens a new transaction, so each switcher must be committed on its own.
        return new FragmentSwitcher(mFragmentManager.beginTransaction());
    }

    public void saveFragment(Bundle outState, String key, Fragment fragment) {
        // Only a reference is stored in the bundle, so the fragment must be added to this manager
        // when this is called.
        mFragmentManager.putFragment(outState, key, fragment);
    }

    public Fragment restoreFragment(Bundle savedInstanceState, String key) {
        return mFragmentManager.getFragment(savedInstanceState, key);
    }
}
