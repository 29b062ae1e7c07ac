/*
 * Holds the icon and text views of one list row. Each is looked up once by id when the holder is
 * built, and a missing view fails at construction through the non-null check.
 */
package app.address.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.oplus.travelengine.R;

public final class AddressViewHolder extends RecyclerView.ViewHolder {
	public final ImageView iconView;
	public final TextView textView;

	public AddressViewHolder(View view) {
		super(view);
		View icon = view.findViewById(R.id.icon);
		Intrinsics.checkNotNullExpressionValue(icon, "findViewById(...)");
		this.iconView = (ImageView) icon;
		View text = view.findViewById(R.id.text);
		Intrinsics.checkNotNullExpressionValue(text, "findViewById(...)");
		this.textView = (TextView) text;
	}
}
