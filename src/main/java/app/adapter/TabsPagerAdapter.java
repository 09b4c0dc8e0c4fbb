package app.adapter;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class TabsPagerAdapter extends g.r.b.n_2 {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public TabsPagerAdapter(g.r.b.i_2 fm) {
        super(fm);
    }

    // Number of pages.
    @Override
    public int e() {
        return fragments.size();
    }

    // Title of the page at the given position.
    @Override
    public CharSequence g(int position) {
        return titles.get(position);
    }

    // Fragment of the page at the given position.
    @Override
    public Fragment v(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
