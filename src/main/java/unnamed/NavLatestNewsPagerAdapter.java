/*
 * Page list for the news tab's pager. Pages are set, appended or inserted, and each change
 * notifies the pager. getItemPosition looks a page up in the list, so a page that is no longer in
 * it is reported as gone and removed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The news list pages of the news tab; a page no longer in the list is removed. */
public class NavLatestNewsPagerAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> mFragments = new ArrayList<>();

    public NavLatestNewsPagerAdapter(FragmentManager fm) {
        // Only the visible page reaches the resumed state; the other live pages are held at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(List<BaseFragment> fragments) {
        // The list is taken over, not copied: later add and insert calls also change the caller's
        // list.
        mFragments = fragments;
        notifyDataSetChanged();
    }

    public void addFragment(BaseFragment fragment) {
        mFragments.add(fragment);
        notifyDataSetChanged();
    }

    public void insertFragment(int at, BaseFragment fragment) {
        mFragments.add(at, fragment);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseFragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        int position = mFragments.indexOf(object);
        // A page found in the list keeps its current index, so an inserted page shifts the pages
        // after it. A page not found returns POSITION_NONE, and the pager then destroys it.
        return position < 0 ? POSITION_NONE : position;
    }
}
