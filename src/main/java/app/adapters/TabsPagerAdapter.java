package app.adapters;

import java.util.ArrayList;

import n.o.c.b0;
import n.o.c.i0;
import n.o.c.m_2;
import p.q.b.g;

/**
 * Pager adapter backed by two parallel lists. addFragment keeps the fragment and title at the same
 * index.
 */
public final class TabsPagerAdapter extends i0 {
  public final ArrayList<m_2> fragments = new ArrayList<>();
  public final ArrayList<String> titles = new ArrayList<>();

  public TabsPagerAdapter(b0 fragmentManager) {
    super(fragmentManager);
    g.e(fragmentManager, "supportfragmentmanager");
  }

  @Override
  public final int c() {
    return fragments.size();
  }

  @Override
  public final CharSequence e(int i) {
    // Throws for an index with no title, and the titles come only from addFragment.
    return titles.get(i);
  }

  public final void addFragment(m_2 fragment, String title) {
    g.e(fragment, "fragment");
    g.e(title, "title");
    fragments.add(fragment);
    titles.add(title);
  }

  public m_2 n(int i) {
    Object obj = fragments.get(i);
    g.d(obj, "fragmentList[position]");
    return (m_2) obj;
  }
}
