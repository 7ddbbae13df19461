/*
 * Supplies a pager with three guide fragments in the fixed order One, Two, Three. All three are
 * created once in the constructor, and getItem returns the same instance each time it is called
 * for a position.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melderio.camera.view.fragment.GuideFragmentOne;
import com.melderio.camera.view.fragment.GuideFragmentThree;
import com.melderio.camera.view.fragment.GuideFragmentTwo;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用教程
 */

public class GuidePagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public GuidePagerAdapter(FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        fragments.add(new GuideFragmentOne());
        fragments.add(new GuideFragmentTwo());
        fragments.add(new GuideFragmentThree());
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside 0 to 2 throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
