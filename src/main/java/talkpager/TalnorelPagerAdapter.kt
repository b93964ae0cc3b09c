package talkpager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.talnorel.TalkListFragment

/** The daily pager's two pages: the morning talks' list, then the evening talks' list. */
class TalnorelPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = TalkListFragment.newInstance(position == 0)
}
