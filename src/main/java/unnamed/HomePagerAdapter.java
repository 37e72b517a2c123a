/*
 * Backs the home tab's pager with two lists kept in step by index. One list holds the titles and
 * the other the pages. The pager count comes from the fragments alone.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The home tab's list pages under their titles. */
public class HomePagerAdapter extends FragmentPagerAdapter {

    private final List<String> mTitles = new ArrayList<>();
    private final List<BaseFragment> mFragments = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTitles(List<String> titles) {
        mTitles.clear();
        // No change notification is sent here, so titles should be set before setFragments, whose
        // notification then covers both lists.
        mTitles.addAll(titles);
    }

    public void setFragments(List<BaseFragment> fragments) {
        mFragments.clear();
        mFragments.addAll(fragments);
        // The pager learns of new pages only through this notification.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list must be at least as long as the fragments list, or this index is out of
        // range.
        return mTitles.get(position);
    }
}
