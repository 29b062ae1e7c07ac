/*
 * Sets a row's text to the adapter's first item on the next global layout, then unregisters
 * itself, so it runs once for each registration.
 */
package app.address.ui;

import android.view.ViewTreeObserver;

public final class TextSetLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	public final TopTipAdapter adapter;
	public final AddressViewHolder holder;

	public TextSetLayoutListener(AddressViewHolder addressViewHolder, TopTipAdapter topTipAdapter) {
		this.holder = addressViewHolder;
		this.adapter = topTipAdapter;
	}

	@Override
	public final void onGlobalLayout() {
		AddressViewHolder addressViewHolder = this.holder;
		// The item is cast to CharSequence; an item that is not text fails here.
		addressViewHolder.textView.setText((CharSequence) this.adapter.items.get(0));
		addressViewHolder.textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
	}
}
