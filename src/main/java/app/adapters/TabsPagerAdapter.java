/*
 * Pager adapter that keeps fragments and their tab titles in two parallel lists. Index i in each
 * list refers to the same page, and the page count comes from the fragment list.
 */
package app.adapters;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import p.q.b.g;

public final class TabsPagerAdapter extends FragmentPagerAdapter {
  public final ArrayList<Fragment> fragments = new ArrayList<>();
  public final ArrayList<String> titles = new ArrayList<>();

  public TabsPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
    g.e(fragmentManager, "supportfragmentmanager");
  }

  @Override
  public final int getCount() {
    return fragments.size();
  }

  @Override
  public final CharSequence getPageTitle(int i) {
    return titles.get(i);
  }

  /**
   * Adding to both lists together keeps them the same length, so getPageTitle(i) is valid for
   * every i below getCount.
   */
  public final void addFragment(Fragment fragment, String title) {
    g.e(fragment, "fragment");
    g.e(title, "title");
    fragments.add(fragment);
    titles.add(title);
  }

  public Fragment getItem(int i) {
    Object obj = fragments.get(i);
    g.d(obj, "fragmentList[position]");
    return (Fragment) obj;
  }
}
