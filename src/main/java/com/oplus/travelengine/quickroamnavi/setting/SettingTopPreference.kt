/*
 * Builds a paged tip carousel for a settings screen. Each bind loads the tip strings and drops the
 * first one when there are no picture keys. It then sizes a dot indicator to the list and gives
 * the list to a ViewPager2 adapter. A callback built with the indicator is kept in a field, so the
 * next bind can unregister it before registering a new one.
 */
package com.oplus.travelengine.quickroamnavi.setting

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.b_2
import com.garberex.appcompat.indicator.COUIPageIndicator
import app.address.ui.TopTipAdapter
import com.oplus.travelengine.R
import config.AppKeys

class SettingTopPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStypeRes: Int = 0
) : Preference(context, attrs, defStyleAttr, defStypeRes) {

    private lateinit var mViewPager: ViewPager2
    private lateinit var mPageIndicator: COUIPageIndicator
    private var mPageCallback: b_2? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        mViewPager = holder.findViewById(com.oplus.travelengine.R.id.address_viewpager) as ViewPager2
        mPageIndicator = holder.findViewById(com.oplus.travelengine.R.id.address_indicator) as COUIPageIndicator

        // 创建数据
        val res = context.resources
        val textArray = res.getStringArray(com.oplus.travelengine.R.array.top_tip_array)
        val textList = textArray.toMutableList()
        val picKeys = AppKeys.getKeys()
        // Null and empty keys both count as having no picture. For example, a three-entry array
        // then leaves two pages, and the adapter also receives the flag.
        val hasNoPic = picKeys == null || picKeys.isEmpty()
        if (hasNoPic) {
            // This throws on an empty string array, because removeAt(0) needs at least one entry.
            textList.removeAt(0)
        }

        // 配置指示器
        mPageIndicator.setDotsCount(textList.size)
        // Tapping a dot moves the pager straight to that page index.
        mPageIndicator.setOnDotClickListener { position ->
            mViewPager.currentItem = position
        }

        // Viewpager
        val adapter = TopTipAdapter(textList, hasNoPic, res)
        mViewPager.adapter = adapter
        // Every page is kept alive off screen. A list size of zero would be rejected, since
        // ViewPager2 accepts only positive limits or its default constant.
        mViewPager.setOffscreenPageLimit(textList.size)
        // 添加回调
        // The callback from an earlier bind is taken off first, so callbacks do not pile up.
        mPageCallback?.let { mViewPager.unregisterOnPageChangeCallback(it) }
        val callback = b_2(mPageIndicator)
        mPageCallback = callback
        mViewPager.registerOnPageChangeCallback(callback)
    }
}
