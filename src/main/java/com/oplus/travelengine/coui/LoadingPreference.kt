/*
 * Starts an animation view each time the row is bound and cancels it on detach, keeping the most
 * recently bound view in a field.
 */
package com.oplus.travelengine.coui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import com.garberex.appcompat.preference.COUIPreference
import com.oplus.anim.EffectiveAnimationView
import com.oplus.travelengine.R

class LoadingPreference(context: Context, attrs: AttributeSet) : COUIPreference(context, attrs, 0, 0) {

    private var loadingView: EffectiveAnimationView? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The cast throws unless the bound layout has this id on an EffectiveAnimationView.
        loadingView = holder.findViewById(com.oplus.travelengine.R.id.loadingView) as EffectiveAnimationView
        val tv = holder.findViewById(com.oplus.travelengine.R.id.assignment) as TextView
        loadingView?.playAnimation()
    }

    override fun onDetached() {
        super.onDetached();
        // Only the last bound view is cancelled, because each bind overwrites the field.
        loadingView?.cancelAnimation()
    }
}
