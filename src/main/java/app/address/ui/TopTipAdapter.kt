/*
 * Binds tip rows, each with an image and a text, in a RecyclerView. The image list is chosen once
 * from screen width and whether a car remote is present. When a later tip is longer than the
 * first, the first row is bound first with the longest text, and a TextSetLayoutListener is
 * attached with the holder and adapter.
 */
package app.address.ui

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.oplus.travelengine.R

class TopTipAdapter(
    items: List<String>, hasCarRemote: Boolean, val resources: Resources
) : RecyclerView.Adapter<AddressViewHolder>() {
    @JvmField val items: List<String> = items
    var hasLongerTip: Boolean = false
    var tipImages = arrayListOf(R.drawable.ic_img_tip1, R.drawable.ic_img_tip2, R.drawable.ic_img_tip3)
    var longestTip: String

    init {
        // Width in dp is pixels over density, e.g. 1080 px at density 3.0 gives 360 dp, which
        // keeps the small-screen images.
        val widthDp = resources.displayMetrics.widthPixels / resources.displayMetrics.density
        if (widthDp >= 600) {
            tipImages = arrayListOf(R.drawable.ic_img_tip1, R.drawable.ic_img_large_tip2, R.drawable.ic_img_large_tip3)
        }
        if (hasCarRemote) {
            // Positions then shift, so items[0] pairs with the second image. Items may have no
            // more entries than the images left.
            tipImages.removeAt(0) // 如果有车遥控需要隐藏第一个tip
        }
        // items must not be empty, or this throws.
        longestTip = items[0]
        for (i in 1..<items.size) {
            if (longestTip.length < this.items[i].length) {
                longestTip = this.items[i]
                // Set only when a later tip is strictly longer than the first, e.g. lengths [5, 8,
                // 3] pick items[1] and set it, while [8, 5] leave it false.
                hasLongerTip = true
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.iconView.setImageResource(tipImages[position])
        val textView = holder.textView
        // The empty-text test limits this to a row whose text has not been set yet.
        if (position == 0 && hasLongerTip && textView.getText().toString().isEmpty()) {
            textView.setText(longestTip)
            // 添加布局变化监听器
            textView.viewTreeObserver.addOnGlobalLayoutListener(
                TextSetLayoutListener(holder, this)
            )
        } else {
            textView.setText(items[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        // 创建一个新的视图，定义 RecyclerView 的 UI 元素，初始化自定义项布局
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_top_tip, parent, false)
        val viewHolder = AddressViewHolder(view)
        // Uses the same 600 dp threshold as the image choice in init.
        if (resources.displayMetrics.widthPixels / resources.displayMetrics.density >= 600) {
            val layoutParams = viewHolder.iconView
                .layoutParams as LinearLayout.LayoutParams
            layoutParams.width = parent.resources
                .getDimensionPixelSize(R.dimen.large_screen_image_width)
            layoutParams.height = parent.resources
                .getDimensionPixelSize(R.dimen.large_screen_image_height)
            viewHolder.iconView.setLayoutParams(layoutParams)
        }
        return AddressViewHolder(view)
    }
}
